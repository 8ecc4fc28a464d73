package com.sonyericsson.web.sdk.model;

import static org.junit.Assert.assertEquals;

import com.sonyericsson.web.sdk.SwingTestSupport;
import com.sonyericsson.web.sdk.utils.RegistryHandler;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {

    @Before
    public void clearStore() throws Exception {
        SwingTestSupport.freshApplication();
    }

    @Test
    public void unsetValuesReadEmptyOrDefault() {
        Settings settings = new Settings();
        assertEquals("", settings.getJDKPath());
        assertEquals("", settings.getAndroidSDKPath());
        assertEquals("", settings.getPhonegapPath());
        assertEquals("", settings.getProjectPath());
        assertEquals("", settings.getAndroidKeys().getKeystoreLocation());
        assertEquals(0, settings.getSigning());
        assertEquals(-1, RegistryHandler.getAndroidTarget());
    }

    @Test
    public void aNewSettingsReadsWhatAnEarlierOneStored() {
        Settings settings = new Settings();
        settings.setJDKPath("/jdk");
        settings.setAndroidSDKPath("/sdk");
        settings.setPhonegapPath("/phonegap");
        settings.setProjectPath("/project");
        settings.setSigning(2);
        AndroidKeys keys = new AndroidKeys("/keys.p12");
        settings.setAndroidKeys(keys);

        Settings next = new Settings();
        assertEquals("/jdk", next.getJDKPath());
        assertEquals("/sdk", next.getAndroidSDKPath());
        assertEquals("/phonegap", next.getPhonegapPath());
        assertEquals("/project", next.getProjectPath());
        assertEquals(2, next.getSigning());
        assertEquals("/keys.p12", next.getAndroidKeys().getKeystoreLocation());
        assertEquals(System.getProperty("user.dir"), next.getInstallDirectory());
    }
}
