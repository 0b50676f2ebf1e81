/*
 * Enum of pro feature types whose toString returns a lowercase key string.
 */
package com.gallevo.enums;

public enum ProType
{
    WORD_LISTS("wordlists");

    private final String proType;

    private ProType(final String proType) {
        this.proType = proType;
    }

    @Override
    public String toString() {
        return proType;
    }
}
