/*
 * Starts the program once for the whole class, with a JDK path, an SDK path and a keystore
 * location that does not exist yet already stored. The tests then check the Android settings
 * window, the signing mode kept across shutdown and startup, and the new-key form that runs
 * keytool. All tests share that one running application.
 */
package com.sonyericsson.web.sdk.controller;

import static com.sonyericsson.web.sdk.SwingTestSupport.find;
import static com.sonyericsson.web.sdk.SwingTestSupport.onEdt;
import static com.sonyericsson.web.sdk.SwingTestSupport.stub;
import static com.sonyericsson.web.sdk.SwingTestSupport.visibleWindow;
import static com.sonyericsson.web.sdk.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.web.sdk.model.AndroidKeys;
import com.sonyericsson.web.sdk.model.Settings;
import com.sonyericsson.web.sdk.utils.RegistryHandler;
import com.sonyericsson.web.sdk.view.AndroidPanel;
import com.sonyericsson.web.sdk.view.KeyInfoView;

import java.awt.event.WindowEvent;
import java.io.File;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.application.Application;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program as WebSDK.main starts it, with a JDK path stored by an earlier run.
 */
public class WebSDKTest {

    /**
     * Holds the keystore file, which keytool creates when the first key is saved.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static File keystore;
    private static WebSDK app;

    @BeforeClass
    public static void startWithStoredSettings() throws Exception {
        Preferences.userNodeForPackage(RegistryHandler.class).clear();
        keystore = new File(folder.getRoot(), "release.p12");
        Settings settings = new Settings();
        // A stored JDK path is what makes startup skip the wizard.
        settings.setJDKPath(stub("jdk").getPath());
        settings.setAndroidSDKPath(stub("android-sdk").getPath());
        // Only the keystore location is stored from these keys; the Settings built in startup
        // makes its own AndroidKeys from it.
        settings.setAndroidKeys(new AndroidKeys(keystore.getPath()));
        WebSDK.main(new String[0]);
        waitFor(() -> Application.getInstance(WebSDK.class).getMainFrame().isShowing());
        app = Application.getInstance(WebSDK.class);
    }

    @Test
    public void aStoredJdkPathShowsTheAndroidSettingsAtOnce() throws Exception {
        assertTrue(app.getMainView().getComponent() instanceof AndroidPanel);
        assertEquals(stub("jdk").getPath(), ((JTextField) find(app.getMainFrame(), "jdkTextField")).getText());
    }

    @Test
    public void exitStoresTheSigningModeAndTheNextStartRestoresIt() throws Exception {
        onEdt(() -> ((AbstractButton) find(app.getMainFrame(), "unsignedReleaseRadioButton")).doClick());
        // shutdown writes the panel's signing mode to the store, where 1 is unsigned release, and
        // a new Settings reads it back from there.
        onEdt(app::shutdown);
        assertEquals(1, new Settings().getSigning());
        // startup builds a new Settings and a new Android settings window, so the radio button is
        // checked in a window built afresh.
        onEdt(app::startup);
        assertTrue(((AbstractButton) find(app.getMainFrame(), "unsignedReleaseRadioButton")).isSelected());
    }

    private static void fill(KeyInfoView form, String field, String text) {
        ((JTextField) find(form, field)).setText(text);
    }

    @Test
    public void newKeyFormSavesTheKeyItsFieldsDescribeAndCancelOrClosingKeepsTheProgram() throws Exception {
        // The File menu's one item runs the newKey action, which opens a KeyInfoView.
        onEdt(() -> app.getMainView().getMenuBar().getMenu(0).getItem(0).doClick());
        KeyInfoView form = visibleWindow(KeyInfoView.class);
        onEdt(() -> {
            fill(form, "aliasField", "release");
            // When no keystore password is set, createKey makes this key password the store
            // password as well, so the checks below open the keystore with it.
            fill(form, "passwordField", "keypass");
            fill(form, "validityField", "365");
            fill(form, "nameField", "Jane Doe");
            fill(form, "organisationUnitField", "Apps");
            fill(form, "organisationField", "Example");
            fill(form, "locationField", "Lund");
            fill(form, "stateField", "Skane");
            fill(form, "countryField", "SE");
            ((AbstractButton) find(form, "saveButton")).doClick();
        });
        JTable keys = find(app.getMainFrame(), "androidKeysTable");
        // createKey reloads the keys after keytool runs, so the table already shows the alias in
        // column 1, after the Selected checkbox.
        assertEquals(1, keys.getRowCount());
        assertEquals("release", keys.getValueAt(0, 1));

        X509Certificate certificate = (X509Certificate) KeyStore.getInstance(keystore, "keypass".toCharArray()).getCertificate("release");
        // keytool got the name with ", " separators; getName returns the RFC 2253 form, without
        // the spaces.
        assertEquals("CN=Jane Doe,OU=Apps,O=Example,L=Lund,ST=Skane,C=SE", certificate.getSubjectX500Principal().getName());
        // A validity of 365 days: notAfter minus notBefore, in milliseconds, converts back to 365.
        assertEquals(365, TimeUnit.MILLISECONDS.toDays(certificate.getNotAfter().getTime() - certificate.getNotBefore().getTime()));

        // Closing the form with the window button disposes of the form only, and the main frame
        // stays up.
        onEdt(() -> form.dispatchEvent(new WindowEvent(form, WindowEvent.WINDOW_CLOSING)));
        assertFalse(form.isDisplayable());
        assertTrue(app.getMainFrame().isShowing());

        // Cancel closes a filled-in form without creating its key.
        onEdt(() -> app.getMainView().getMenuBar().getMenu(0).getItem(0).doClick());
        KeyInfoView cancelled = visibleWindow(KeyInfoView.class);
        onEdt(() -> {
            fill(cancelled, "aliasField", "cancelled");
            fill(cancelled, "passwordField", "keypass");
            ((AbstractButton) find(cancelled, "cancelButton")).doClick();
        });
        assertFalse(cancelled.isDisplayable());
        assertEquals(1, keys.getRowCount());
        // The first key's password opens the store, which shows that Cancel created no key under
        // the new alias.
        assertFalse(KeyStore.getInstance(keystore, "keypass".toCharArray()).containsAlias("cancelled"));
        assertTrue(app.getMainFrame().isShowing());
    }
}
