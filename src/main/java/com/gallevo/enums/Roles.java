/*
 * Role names as lowercase strings; the single constant USER renders as "user" through toString.
 */
package com.gallevo.enums;

public enum Roles
{
    USER("user");

    private final String role;

    private Roles(final String role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return role;
    }
}
