/*
 * Drives the setup wizard through its buttons from an empty store, then checks that finishing it
 * swaps in the Android settings window built from the SDK folder just chosen.
 */
package com.sonyericsson.web.sdk.controller;

import static com.sonyericsson.web.sdk.SwingTestSupport.find;
import static com.sonyericsson.web.sdk.SwingTestSupport.onEdt;
import static com.sonyericsson.web.sdk.SwingTestSupport.stub;
import static com.sonyericsson.web.sdk.SwingTestSupport.type;
import static com.sonyericsson.web.sdk.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.web.sdk.utils.RegistryHandler;
import com.sonyericsson.web.sdk.view.AndroidPanel;
import com.sonyericsson.web.sdk.view.SetupView;

import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.jdesktop.application.Application;
import org.junit.Test;

/**
 * The program as WebSDK.main starts it with nothing stored yet.
 */
public class WebSDKFirstRunTest {

    @Test
    public void theWizardShowsFirstAndTheAndroidSettingsTakeItsPlaceWhenItIsDone() throws Exception {
        // With nothing stored, the JDK path reads empty, so startup shows the wizard.
        Preferences.userNodeForPackage(RegistryHandler.class).clear();
        WebSDK.main(new String[0]);
        waitFor(() -> Application.getInstance(WebSDK.class).getMainFrame().isShowing());
        WebSDK app = Application.getInstance(WebSDK.class);
        JFrame frame = app.getMainFrame();
        assertTrue(app.getMainView().getComponent() instanceof SetupView);

        Runnable next = () -> ((AbstractButton) find(frame, "nextButton")).doClick();
        onEdt(next);
        onEdt(() -> type(find(frame, "jdkBrowseTextField"), stub("jdk").getPath()));
        onEdt(next);
        onEdt(() -> type(find(frame, "androidBrowseTextField"), stub("android-sdk").getPath()));
        // From the Android SDK page, these clicks reach the plugin, PhoneGap and summary pages,
        // and the fourth click finishes on the summary.
        for (int page = 0; page < 4; page++) {
            onEdt(next);
        }
        // Finishing stores the paths on a worker thread and swaps the view only when it is done,
        // so the test waits for the swap.
        waitFor(() -> app.getMainView().getComponent() instanceof AndroidPanel);
        assertNull(find(frame, "cardPanel"));
        assertEquals(1, frame.getContentPane().getComponentCount());
        // Two rows means the targets were refreshed from the stub SDK path that the wizard stored.
        assertEquals(2, ((JTable) find(frame, "targetTable")).getRowCount());
    }
}
