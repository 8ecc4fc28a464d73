package com.sonyericsson.web.sdk.utils;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The program's store, kept with java.util.prefs: the registry on Windows, a file elsewhere.
 * Every write is flushed at once, so a value stored survives the program.
 */
public class RegistryHandler {

    private static final String ANDROID_TARGET = "AndroidTarget";
    private static final Preferences PREFERENCES = Preferences.userNodeForPackage(RegistryHandler.class);

    /**
     * Returns the stored value, or "" when none is stored.
     */
    public static String getValue(String key) {
        return PREFERENCES.get(key, "");
    }

    public static void setValue(String key, String value) {
        PREFERENCES.put(key, value);
        flush();
    }

    /**
     * Returns the index of the chosen Android target, or -1 when none is stored.
     */
    public static int getAndroidTarget() {
        return PREFERENCES.getInt(ANDROID_TARGET, -1);
    }

    public static void setAndroidTarget(int target) {
        PREFERENCES.putInt(ANDROID_TARGET, target);
        flush();
    }

    private static void flush() {
        try {
            PREFERENCES.flush();
        } catch (BackingStoreException e) {
            Logger.print(PREFERENCES, "could not store settings: " + e.getMessage());
        }
    }
}
