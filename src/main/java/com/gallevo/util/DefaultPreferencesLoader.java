package com.gallevo.util;

/**
 * Switches meaning, mnemonic and example on while none of them is, which the preferences screen
 * never allows, so no choice of the user is overwritten. The other switches default to off.
 */
public class DefaultPreferencesLoader {
    private final MySharedPreferences mySharedPreferences;

    public DefaultPreferencesLoader(MySharedPreferences mySharedPreferences) {
        this.mySharedPreferences = mySharedPreferences;
    }

    public void setDefaultParams() {
        if (!mySharedPreferences.readBoolean("switch_meaning", false)
                && !mySharedPreferences.readBoolean("switch_mnemonic", false)
                && !mySharedPreferences.readBoolean("switch_example", false)) {
            mySharedPreferences.writeBoolean("switch_meaning", true);
            mySharedPreferences.writeBoolean("switch_mnemonic", true);
            mySharedPreferences.writeBoolean("switch_example", true);
        }
    }
}
