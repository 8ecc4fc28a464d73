/*
 * Drives the Android settings panel through its named components, checking folder validation
 * colours, the SDK manager launch, target selection and keystore loading. Each test starts from a
 * fresh application with JDK and SDK paths stored, then opens the panel in a visible frame on the
 * event thread. Helpers find components by name and answer the password prompt. Stored values are
 * checked by constructing a new Settings, which reads back what an earlier instance stored.
 */
package com.sonyericsson.web.sdk.view;

import static com.sonyericsson.web.sdk.SwingTestSupport.find;
import static com.sonyericsson.web.sdk.SwingTestSupport.onEdt;
import static com.sonyericsson.web.sdk.SwingTestSupport.stub;
import static com.sonyericsson.web.sdk.SwingTestSupport.type;
import static com.sonyericsson.web.sdk.SwingTestSupport.visibleWindow;
import static com.sonyericsson.web.sdk.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.web.sdk.SwingTestSupport;
import com.sonyericsson.web.sdk.model.Settings;
import com.sonyericsson.web.sdk.model.Targets;
import com.sonyericsson.web.sdk.utils.RegistryHandler;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Android settings window as WebSDK builds it: new AndroidPanel(mainFrame, settings, null).
 */
public class AndroidPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Settings settings;
    private AndroidPanel panel;

    /**
     * The paths set here on one Settings instance are what the panel and later Settings instances
     * read as stored; the instance itself is then dropped.
     */
    @Before
    public void storeStandIns() throws Exception {
        SwingTestSupport.freshApplication();
        Settings stored = new Settings();
        stored.setJDKPath(stub("jdk").getPath());
        stored.setAndroidSDKPath(stub("android-sdk").getPath());
    }

    /**
     * Builds the frame and panel on the event thread and keeps the Settings given to the panel in
     * a field, so tests can reach its targets and keys.
     */
    private void open() throws Exception {
        panel = onEdt(() -> {
            settings = new Settings();
            JFrame frame = new JFrame();
            AndroidPanel androidPanel = new AndroidPanel(frame, settings, null);
            frame.add(androidPanel);
            frame.pack();
            frame.setVisible(true);
            return androidPanel;
        });
    }

    private <T extends Component> T named(String name) {
        return find(panel, name);
    }

    /**
     * A label counts as failing its check only when its foreground equals Color.RED exactly.
     */
    private boolean red(String label) {
        return Color.RED.equals(((JLabel) named(label)).getForeground());
    }

    @Test
    public void aFolderThatPassesItsCheckIsStoredAndOneThatFailsTurnsItsLabelRed() throws Exception {
        open();
        // With no project path stored, the field shows a default under the install folder, and
        // that default is also stored, as the next assertion checks.
        assertEquals(stub("install").getPath() + "/PhonegapSDK/Default/Android", ((JTextField) named("projectTextField")).getText());
        assertFalse(red("sdkPathLabel") || red("jdkPathLabel") || red("projectPathLabel"));
        assertEquals(new File(stub("install"), "PhonegapSDK/Default/Android").getPath(), new Settings().getProjectPath());

        // The temporary root holds nothing yet, so it fails all three folder checks.
        File empty = folder.getRoot();
        onEdt(() -> {
            type(named("sdkTextField"), empty.getPath());
            type(named("jdkTextField"), empty.getPath());
            type(named("projectTextField"), empty.getPath());
        });
        assertTrue(red("sdkPathLabel") && red("jdkPathLabel") && red("projectPathLabel"));
        // A failing SDK folder also disables the SDK manager button.
        assertFalse(((AbstractButton) named("androidSDKButton")).isEnabled());
        Settings stored = new Settings();
        // Failed checks leave the paths stored earlier untouched.
        assertEquals(stub("android-sdk").getPath(), stored.getAndroidSDKPath());
        assertEquals(stub("jdk").getPath(), stored.getJDKPath());

        File project = folder.newFolder("project");
        // An AndroidManifest.xml alone is enough for this folder to pass the project check.
        new File(project, "AndroidManifest.xml").createNewFile();
        onEdt(() -> type(named("projectTextField"), project.getPath()));
        assertFalse(red("projectPathLabel"));
        assertEquals(project.getPath(), new Settings().getProjectPath());
    }

    @Test
    public void theSdkManagerButtonStartsTheManagerOfTheSdk() throws Exception {
        File sdk = folder.newFolder("sdk");
        new File(sdk, "tools").mkdir();
        // tools/adb.exe lets the folder pass the SDK check. The manager file, named android.bat,
        // is a shell script that creates the started file, so its run can be detected.
        new File(sdk, "tools/adb.exe").createNewFile();
        File started = new File(sdk, "started");
        File manager = new File(sdk, "tools/android.bat");
        Files.writeString(manager.toPath(), "#!/bin/sh\ntouch '" + started + "'\n");
        manager.setExecutable(true);
        new Settings().setAndroidSDKPath(sdk.getPath());
        open();
        onEdt(() -> ((AbstractButton) named("androidSDKButton")).doClick());
        // The test polls until the started file appears, since the script may finish after the
        // click returns.
        waitFor(started::exists);
    }

    @Test
    public void targetsAreListedAndTheOneTickedIsStoredAndKeptAfterARefresh() throws Exception {
        open();
        Targets targets = settings.getTargets();
        JTable table = named("targetTable");
        // The table's model is the Targets object held by Settings, so the assertions below read
        // the model directly.
        assertEquals(targets, table.getModel());
        assertEquals(2, targets.getRowCount());
        assertEquals("android-7", targets.getValueAt(0, 1));
        assertEquals("Android 2.2", targets.getValueAt(1, 2));
        assertEquals("8", targets.getValueAt(1, 3));
        // With no target ticked, the target label shows as failing.
        assertTrue(red("targetLabel"));

        onEdt(() -> table.setValueAt(true, 1, 0));
        assertFalse(red("targetLabel"));
        // Ticking row 1 stores index 1; ticking row 0 next unticks row 1, so only one target is
        // ticked at a time.
        assertEquals(1, RegistryHandler.getAndroidTarget());
        onEdt(() -> table.setValueAt(true, 0, 0));
        assertEquals(false, targets.getValueAt(1, 0));
        assertEquals(0, RegistryHandler.getAndroidTarget());

        // After a refresh through jButton3, the ticked row stays at index 0 both in this model and
        // in one freshly read from Settings.
        onEdt(() -> ((AbstractButton) named("jButton3")).doClick());
        assertEquals(0, targets.getSelectedIndex());
        assertEquals(0, new Settings().getTargets().getSelectedIndex());

        onEdt(() -> table.setValueAt(false, 0, 0));
        // Unticking the only ticked row leaves no selection, reported as index -1.
        assertEquals(-1, targets.getSelectedIndex());
        assertTrue(red("targetLabel"));
    }

    @Test
    public void targetsFollowTheApiLevelNotTheFolderName() throws Exception {
        File sdk = folder.newFolder("sdk");
        // Levels are written 10 then 9. Compared as text, android-10 would sort before android-9,
        // so expecting android-9 in row 0 checks that rows are ordered by numeric API level.
        for (int level : new int[] {10, 9}) {
            File platform = new File(sdk, "platforms/android-" + level);
            platform.mkdirs();
            Files.writeString(new File(platform, "source.properties").toPath(),
                    "Platform.Version=2." + level + "\nAndroidVersion.ApiLevel=" + level + "\n");
        }
        // A platform folder without source.properties adds no row, which is why two rows are
        // expected.
        new File(sdk, "platforms/broken").mkdir();
        new Settings().setAndroidSDKPath(sdk.getPath());
        Targets targets = new Settings().getTargets();
        assertEquals(2, targets.getRowCount());
        assertEquals("android-9", targets.getValueAt(0, 1));

        // A stored target beyond the rows selects none.
        RegistryHandler.setAndroidTarget(5);
        targets.refresh();
        assertEquals(-1, targets.getSelectedIndex());
        // The temporary root has no platforms folder of its own, so a refresh there leaves the
        // table empty.
        new Settings().setAndroidSDKPath(folder.getRoot().getPath());
        targets.refresh();
        assertEquals(0, targets.getRowCount());
    }

    /** Presses Load, then answers the password prompt with the password, or cancels it. */
    private void load(String password) throws Exception {
        // Posted rather than run through onEdt, so this thread stays free to find and answer the
        // prompt the click opens while the click may still be in progress.
        SwingUtilities.invokeLater(() -> ((AbstractButton) named("keystoreLoadButton")).doClick());
        waitFor(() -> visibleWindow(PromptDialog.class) != null);
        onEdt(() -> {
            PromptDialog prompt = visibleWindow(PromptDialog.class);
            if (password == null) {
                ((AbstractButton) find(prompt, "cancelButton")).doClick();
            } else {
                ((JTextField) find(prompt, "valueTextField")).setText(password);
                ((AbstractButton) find(prompt, "okButton")).doClick();
            }
        });
        // The caller's assertions run only after the prompt has gone, so they see the state the
        // answer led to.
        waitFor(() -> visibleWindow(PromptDialog.class) == null);
    }

    /** Shows the signing tab afresh, lets its handler run and tells whether a prompt opened. */
    private boolean signingTabPrompts() throws Exception {
        // Moving to tab 0 first makes selecting tab 2 a real change even if tab 2 was already
        // showing.
        onEdt(() -> {
            ((JTabbedPane) named("androidTabbedPane")).setSelectedIndex(0);
            ((JTabbedPane) named("androidTabbedPane")).setSelectedIndex(2);
        });
        // An empty task on the event thread gives events queued by the tab change their turn
        // before the prompt is looked for.
        onEdt(() -> { });
        return visibleWindow(PromptDialog.class) != null;
    }

    @Test
    public void signedReleaseLoadsTheKeystoreThroughThePasswordPrompt() throws Exception {
        // Signing mode 2 is stored before opening, and the panel shows it as signed release.
        new Settings().setSigning(2);
        open();
        assertTrue(((AbstractButton) named("signedReleaseRadioButton")).isSelected());
        // With no keystore set, showing the signing tab asks for no password.
        assertFalse(signingTabPrompts());
        assertTrue(((JTextField) named("keystoreTextField")).isEnabled());
        String keystore = SwingTestSupport.keystore(folder.newFile("release.p12"), "storepw", "release").getPath();
        onEdt(() -> type(named("keystoreTextField"), keystore));

        // A cancelled prompt and a wrong password both leave the keys unloaded and the table
        // empty.
        load(null);
        assertFalse(settings.getAndroidKeys().isLoaded());
        load("wrong");
        assertFalse(settings.getAndroidKeys().isLoaded());
        assertEquals(0, ((JTable) named("androidKeysTable")).getRowCount());
        load("storepw");
        assertTrue(settings.getAndroidKeys().isLoaded());
        assertEquals("release", ((JTable) named("androidKeysTable")).getValueAt(0, 1));

        // Loaded keys are not asked for again, by Load or by a new visit to the tab.
        onEdt(() -> ((AbstractButton) named("keystoreLoadButton")).doClick());
        assertNull(visibleWindow(PromptDialog.class));
        assertFalse(signingTabPrompts());
        // Choosing debug disables the keystore field and reports signing mode 0.
        onEdt(() -> ((AbstractButton) named("debugRadioButton")).doClick());
        assertFalse(((JTextField) named("keystoreTextField")).isEnabled());
        assertEquals(0, panel.getSigning());
    }
}
