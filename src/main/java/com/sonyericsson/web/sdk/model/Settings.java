package com.sonyericsson.web.sdk.model;

import com.sonyericsson.web.sdk.utils.RegistryHandler;

/**
 * The program's settings. Each value is read from and written through to RegistryHandler, so a
 * new Settings reads back what an earlier one stored. Paths read "" when unset.
 */
public class Settings {

    private static final String JDK_PATH = "JDKPath";
    private static final String ANDROID_SDK_PATH = "AndroidSDKPath";
    private static final String PHONEGAP_PATH = "PhonegapPath";
    private static final String PROJECT_PATH = "ProjectPath";
    private static final String KEYSTORE_LOCATION = "KeystoreLocation";
    private static final String SIGNING = "Signing";

    private final Targets targets;
    private final AndroidKeys androidKeys;

    public Settings() {
        androidKeys = new AndroidKeys(RegistryHandler.getValue(KEYSTORE_LOCATION));
        targets = new Targets(this);
    }

    public String getJDKPath() {
        return RegistryHandler.getValue(JDK_PATH);
    }

    public void setJDKPath(String jdkPath) {
        RegistryHandler.setValue(JDK_PATH, jdkPath);
    }

    public String getAndroidSDKPath() {
        return RegistryHandler.getValue(ANDROID_SDK_PATH);
    }

    public void setAndroidSDKPath(String androidSDKPath) {
        RegistryHandler.setValue(ANDROID_SDK_PATH, androidSDKPath);
    }

    public String getPhonegapPath() {
        return RegistryHandler.getValue(PHONEGAP_PATH);
    }

    public void setPhonegapPath(String phonegapPath) {
        RegistryHandler.setValue(PHONEGAP_PATH, phonegapPath);
    }

    public String getProjectPath() {
        return RegistryHandler.getValue(PROJECT_PATH);
    }

    public void setProjectPath(String projectPath) {
        RegistryHandler.setValue(PROJECT_PATH, projectPath);
    }

    /**
     * The folder the program was started in.
     */
    public String getInstallDirectory() {
        return System.getProperty("user.dir");
    }

    public Targets getTargets() {
        return targets;
    }

    public AndroidKeys getAndroidKeys() {
        return androidKeys;
    }

    /**
     * Stores the keystore location the keys carry.
     */
    public void setAndroidKeys(AndroidKeys androidKeys) {
        RegistryHandler.setValue(KEYSTORE_LOCATION, androidKeys.getKeystoreLocation());
    }

    /**
     * 0 is debug, 1 is unsigned release and 2 is signed release; 0 when unset.
     */
    public int getSigning() {
        String signing = RegistryHandler.getValue(SIGNING);
        return signing.equals("") ? 0 : Integer.parseInt(signing);
    }

    public void setSigning(int signing) {
        RegistryHandler.setValue(SIGNING, String.valueOf(signing));
    }
}
