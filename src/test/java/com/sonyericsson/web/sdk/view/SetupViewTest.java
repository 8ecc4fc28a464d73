/*
 * Drives the setup wizard through its Back and Next buttons and the text fields of each page. It
 * checks which folders let Next proceed, what the summary shows, and what Finish stores and
 * installs. Before each test a fresh application stores a JDK path, and the wizard is built on the
 * event thread with a finish callback. Pages are the children of cardPanel, and the page shown is
 * taken as the first visible child, so field lookups search the current page. Stored results are
 * checked through a new Settings.
 */
package com.sonyericsson.web.sdk.view;

import static com.sonyericsson.web.sdk.SwingTestSupport.find;
import static com.sonyericsson.web.sdk.SwingTestSupport.onEdt;
import static com.sonyericsson.web.sdk.SwingTestSupport.stub;
import static com.sonyericsson.web.sdk.SwingTestSupport.type;
import static com.sonyericsson.web.sdk.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.web.sdk.SwingTestSupport;
import com.sonyericsson.web.sdk.model.Settings;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The setup wizard as WebSDK builds it, driven through its buttons and fields.
 */
public class SetupViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SetupView view;
    /**
     * Set by the finish callback to whether it ran on the event dispatch thread, so waiting on it
     * checks both that the wizard finished and where the callback ran.
     */
    private final AtomicBoolean done = new AtomicBoolean();

    @Before
    public void buildWizard() throws Exception {
        SwingTestSupport.freshApplication();
        new Settings().setJDKPath("/stored/jdk");
        // The JDK path stored just before construction is what the JDK page starts with.
        view = onEdt(() -> new SetupView(new Settings(), () -> done.set(SwingUtilities.isEventDispatchThread())));
    }

    private JButton button(String name) {
        return find(view, name);
    }

    private void next() throws Exception {
        onEdt(() -> button("nextButton").doClick());
    }

    private Component[] pages() {
        return ((Container) find(view, "cardPanel")).getComponents();
    }

    /** The page shown, whose fields are found by name. */
    private Component page() {
        for (Component page : pages()) {
            if (page.isVisible()) {
                return page;
            }
        }
        return null;
    }

    private JTextField field(String name) {
        return find(page(), name);
    }

    @Test
    public void backAndNextFollowThePageShown() throws Exception {
        // On the welcome page Back is hidden and Next is enabled; Back appears from the JDK page
        // on.
        assertFalse(button("backButton").isVisible());
        assertTrue(button("nextButton").isEnabled());
        next();
        assertTrue(page() instanceof SetupJDKPanel);
        assertTrue(button("backButton").isVisible());
        onEdt(() -> button("backButton").doClick());
        assertTrue(page() instanceof SetupWelcomePanel);
        assertFalse(button("backButton").isVisible());
    }

    @Test
    public void eachFolderStepEnablesNextOnlyForAFolderThatPassesItsCheck() throws Exception {
        next();
        // The stored path fills the field but fails the JDK check, so Next starts disabled.
        assertEquals("/stored/jdk", field("jdkBrowseTextField").getText());
        assertFalse(button("nextButton").isEnabled());
        // Each check is specific to its page: the SDK folder fails as a JDK, and below the JDK
        // folder fails as an SDK.
        onEdt(() -> type(field("jdkBrowseTextField"), stub("android-sdk").getPath()));
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("jdkBrowseTextField"), stub("jdk").getPath()));
        assertTrue(button("nextButton").isEnabled());

        next();
        onEdt(() -> type(field("androidBrowseTextField"), stub("jdk").getPath()));
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("androidBrowseTextField"), stub("android-sdk").getPath()));
        assertTrue(button("nextButton").isEnabled());

        next();
        // With the plugin unticked, the Eclipse step needs no folder. Ticking it enables the field
        // and holds Next until an Eclipse folder is given.
        assertTrue(button("nextButton").isEnabled());
        assertFalse(field("pluginBrowseTextField").isEnabled());
        onEdt(() -> ((JCheckBox) find(page(), "pluginDownloadCheckBox")).doClick());
        assertTrue(field("pluginBrowseTextField").isEnabled());
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("pluginBrowseTextField"), stub("jdk").getPath()));
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("pluginBrowseTextField"), stub("eclipse").getPath()));
        assertTrue(button("nextButton").isEnabled());

        next();
        // The simulator page starts with a default under the install folder, and that default
        // passes its check.
        assertEquals(stub("install").getPath() + "/PhoneGap Simulator", field("phonegapBrowseTextField").getText());
        assertTrue(button("nextButton").isEnabled());
        // A folder with two files named as simulators fails the check, and so does a folder with
        // none or a blank field.
        File twoSimulators = folder.newFolder();
        new File(twoSimulators, "A Simulator.exe").createNewFile();
        new File(twoSimulators, "B Simulator.exe").createNewFile();
        onEdt(() -> type(field("phonegapBrowseTextField"), twoSimulators.getPath()));
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("phonegapBrowseTextField"), folder.getRoot().getPath()));
        assertFalse(button("nextButton").isEnabled());
        onEdt(() -> type(field("phonegapBrowseTextField"), ""));
        assertFalse(button("nextButton").isEnabled());
    }

    /** Walks to the summary with the stand-in folders and the given Eclipse folder, if any. */
    private void walkToSummary(File eclipse) throws Exception {
        // Steps through the JDK, SDK and plugin pages; the last two Next presses pass the
        // simulator page with its default folder and reach the summary.
        next();
        onEdt(() -> type(field("jdkBrowseTextField"), stub("jdk").getPath()));
        next();
        onEdt(() -> type(field("androidBrowseTextField"), stub("android-sdk").getPath()));
        next();
        if (eclipse != null) {
            onEdt(() -> ((JCheckBox) find(page(), "pluginDownloadCheckBox")).doClick());
            onEdt(() -> type(field("pluginBrowseTextField"), eclipse.getPath()));
        }
        next();
        next();
    }

    @Test
    public void summaryShowsTheChoicesAndFinishStoresThemAndInstallsThePlugin() throws Exception {
        File eclipse = folder.newFolder();
        // The plugin jar is later expected inside this plugins folder.
        new File(eclipse, "plugins").mkdir();
        walkToSummary(eclipse);
        assertTrue(page() instanceof SetupResultPanel);
        assertEquals(stub("jdk").getPath(), ((JLabel) find(page(), "jdkValueLabel")).getText());
        assertEquals(stub("android-sdk").getPath(), ((JLabel) find(page(), "androidValueLabel")).getText());
        assertEquals("Will be installed.", ((JLabel) find(page(), "pluginValueLabel")).getText());
        assertEquals(stub("install").getPath() + "/PhoneGap Simulator", ((JLabel) find(page(), "phonegapValueLabel")).getText());

        // Clicking Finish and checking the page in the same event-thread task sees the please-wait
        // state, with both buttons disabled, before the finishing work can complete.
        onEdt(() -> {
            button("nextButton").doClick();
            assertTrue(page() instanceof SetupPleaseWaitPanel);
            assertFalse(button("nextButton").isEnabled());
            assertFalse(button("backButton").isEnabled());
        });
        // Polls until the callback has run on the event thread.
        waitFor(done::get);
        Settings stored = new Settings();
        assertEquals(stub("jdk").getPath(), stored.getJDKPath());
        assertEquals(stub("android-sdk").getPath(), stored.getAndroidSDKPath());
        assertEquals(stub("install").getPath() + "/PhoneGap Simulator", stored.getPhonegapPath());
        // Finish copied the plugin jar into the Eclipse plugins folder.
        assertTrue(new File(eclipse, "plugins/android-build-plugin_1.0.0.jar").isFile());
    }

    @Test
    public void aFailedPluginCopyStillFinishesAndAnUntickedPluginIsNotInstalled() throws Exception {
        walkToSummary(null);
        assertEquals("Will NOT be installed.", ((JLabel) find(page(), "pluginValueLabel")).getText());
        // Two Back presses from the summary return to the plugin page, passing through the
        // simulator page.
        onEdt(() -> button("backButton").doClick());
        File eclipse = folder.newFolder();
        // A folder in the plugin's place makes its copy fail.
        new File(eclipse, "plugins/android-build-plugin_1.0.0.jar/inside").mkdirs();
        onEdt(() -> button("backButton").doClick());
        onEdt(() -> ((JCheckBox) find(page(), "pluginDownloadCheckBox")).doClick());
        onEdt(() -> type(field("pluginBrowseTextField"), eclipse.getPath()));
        next();
        next();
        // The summary now says the plugin will be installed, even though its copy will fail.
        assertEquals("Will be installed.", ((JLabel) find(page(), "pluginValueLabel")).getText());
        next();
        // Finish still reaches the callback after the failed copy, and the JDK path chosen earlier
        // is stored.
        waitFor(done::get);
        assertEquals(stub("jdk").getPath(), new Settings().getJDKPath());
    }

    @Test
    public void eachComponentPageLinksToWhereItIsGot() throws Exception {
        // Pages 1 to 4 follow the welcome page at index 0. Their text panes reuse the names
        // jTextPane1 and jTextPane2, and each name is looked up within its own page.
        String[] textPanes = {"jTextPane1", "jTextPane2", "jTextPane1", "jTextPane2"};
        for (int i = 0; i < textPanes.length; i++) {
            JTextPane text = find(pages()[i + 1], textPanes[i]);
            // Takes the first anchor tag in the pane's HTML; it must exist, and its href must have
            // a scheme beginning with http.
            HTMLDocument.Iterator link = ((HTMLDocument) text.getDocument()).getIterator(HTML.Tag.A);
            assertTrue(link.isValid());
            assertTrue(new URI((String) link.getAttributes().getAttribute(HTML.Attribute.HREF)).getScheme().startsWith("http"));
        }
    }
}
