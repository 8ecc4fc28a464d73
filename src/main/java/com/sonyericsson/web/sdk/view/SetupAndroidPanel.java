/*
 * Shows a setup step that asks for an Android SDK folder, starting from the path stored in
 * Settings. The folder path is kept only in one text field. isNextEnabled checks that field for a
 * tools entry, and getPath returns it. The browse action, every key release in the field and every
 * showing of the panel call the inherited firePanelChanged, so it runs whenever the path may have
 * changed or the step becomes visible. Texts, icons and colours come from the application
 * framework's resource map, and links clicked in the help pane open in the system browser.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.model.Settings;

import java.awt.Desktop;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.event.HyperlinkEvent;

import org.jdesktop.application.Action;

public class SetupAndroidPanel extends AbstractPanel {

	public SetupAndroidPanel(Settings settings) {
		// initComponents must run first because it creates androidBrowseTextField; setting its
		// text before that would throw a NullPointerException.
		initComponents();
		// Only fills in the starting text; nothing here writes edits back to Settings, so callers
		// read the result through getPath.
		androidBrowseTextField.setText(settings.getAndroidSDKPath());
		this.addComponentListener(new ComponentAdapter() {

			@Override
			public void componentHidden(ComponentEvent e) {
			}

			@Override
			public void componentShown(ComponentEvent e) {
				System.out.println("downloadPanel.componentShown");
				// Re-fires on every showing, so whatever reacts to the change sees a path that was
				// prefilled or edited while the panel was hidden.
				firePanelChanged();
			}
		});
	}

	/**
	 * Enables Next only when a tools entry exists under the typed folder; java.io.File normalises
	 * the doubled separator, so "/opt/sdk" is checked as "/opt/sdk/tools". exists() is also true
	 * if tools is a plain file.
	 */
	@Override
	public boolean isNextEnabled() {
		File sdkToolsFolder = new File(androidBrowseTextField.getText() + "//tools");
		return sdkToolsFolder.exists();
	}

	/**
	 * Bound to the browse button by the string "browseAndroidPath" in initComponents, so renaming
	 * this method silently unbinds the button.
	 */
	@Action
	public void browseAndroidPath() {
		JFileChooser chooser = new JFileChooser();
		// Directories only, because the result is used as the SDK root that isNextEnabled tests.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedFolder = chooser.getSelectedFile();
			androidBrowseTextField.setText(selectedFolder.getPath());
		}
		// Runs whether the dialog was approved or cancelled; on cancel the text is unchanged, but
		// it is still re-checked.
		firePanelChanged();
	}

	/**
	 * Returns the raw field text as typed, without the tools check; callers should consult
	 * isNextEnabled first if they need a valid SDK folder.
	 */
	public String getPath() {
		return androidBrowseTextField.getText();
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        androidTopPanel = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        androidMainPanel = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextPane2 = new javax.swing.JTextPane();
        browsePanel = new javax.swing.JPanel();
        androidBrowseTextField = new javax.swing.JTextField();
        androidBrowseButton = new javax.swing.JButton();
        androidBrowseLabel = new javax.swing.JLabel();

        // Resources are looked up by the component names set below, so the setName strings and the
        // resource keys must stay in step.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getResourceMap(SetupAndroidPanel.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setName("Form"); // NOI18N
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        androidTopPanel.setBackground(resourceMap.getColor("androidTopPanel.background")); // NOI18N
        androidTopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        androidTopPanel.setName("androidTopPanel"); // NOI18N
        androidTopPanel.setOpaque(false);
        androidTopPanel.setPreferredSize(new java.awt.Dimension(90, 90));
        androidTopPanel.setLayout(new java.awt.BorderLayout());

        jLabel3.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N
        androidTopPanel.add(jLabel3, java.awt.BorderLayout.LINE_START);

        jLabel2.setName("jLabel2"); // NOI18N
        androidTopPanel.add(jLabel2, java.awt.BorderLayout.LINE_END);

        jLabel1.setIcon(resourceMap.getIcon("jLabel1.icon")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        androidTopPanel.add(jLabel1, java.awt.BorderLayout.LINE_END);

        add(androidTopPanel, java.awt.BorderLayout.PAGE_START);

        androidMainPanel.setBackground(resourceMap.getColor("androidMainPanel.background")); // NOI18N
        androidMainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        androidMainPanel.setName("androidMainPanel"); // NOI18N
        androidMainPanel.setLayout(new java.awt.BorderLayout());

        jScrollPane2.setBorder(null);
        jScrollPane2.setName("jScrollPane2"); // NOI18N
        jScrollPane2.setOpaque(false);

        jTextPane2.setBackground(resourceMap.getColor("jTextPane2.background")); // NOI18N
        jTextPane2.setBorder(null);
        jTextPane2.setContentType(resourceMap.getString("jTextPane2.contentType")); // NOI18N
        // Swing's HTML support fires hyperlink events only while the pane is not editable, so this
        // line is what makes the help links clickable.
        jTextPane2.setEditable(false);
        jTextPane2.setText(resourceMap.getString("jTextPane2.text")); // NOI18N
        jTextPane2.setFocusable(false);
        jTextPane2.setName("jTextPane2"); // NOI18N
        jTextPane2.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                jTextPane2testHyperlinkListener(evt);
            }
        });
        jScrollPane2.setViewportView(jTextPane2);

        androidMainPanel.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        browsePanel.setName("browsePanel"); // NOI18N
        browsePanel.setOpaque(false);
        browsePanel.setLayout(new java.awt.BorderLayout());

        androidBrowseTextField.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        androidBrowseTextField.setMargin(new java.awt.Insets(0, 0, 0, 0));
        androidBrowseTextField.setMinimumSize(new java.awt.Dimension(30, 30));
        androidBrowseTextField.setName("androidBrowseTextField"); // NOI18N
        // Each key release re-fires the panel change, so the Next state follows typing one
        // character at a time.
        androidBrowseTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                androidBrowseTextFieldKeyReleased(evt);
            }
        });
        browsePanel.add(androidBrowseTextField, java.awt.BorderLayout.CENTER);

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getActionMap(SetupAndroidPanel.class, this);
        // The button gets its action from the framework's ActionMap for this instance, which finds
        // browseAndroidPath through its @Action annotation.
        androidBrowseButton.setAction(actionMap.get("browseAndroidPath")); // NOI18N
        androidBrowseButton.setIcon(resourceMap.getIcon("androidBrowseButton.icon")); // NOI18N
        androidBrowseButton.setText(resourceMap.getString("androidBrowseButton.text")); // NOI18N
        androidBrowseButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 10, 0, 0));
        androidBrowseButton.setBorderPainted(false);
        androidBrowseButton.setContentAreaFilled(false);
        androidBrowseButton.setFocusPainted(false);
        androidBrowseButton.setName("androidBrowseButton"); // NOI18N
        androidBrowseButton.setPressedIcon(resourceMap.getIcon("androidBrowseButton.pressedIcon")); // NOI18N
        androidBrowseButton.setRolloverIcon(resourceMap.getIcon("androidBrowseButton.rolloverIcon")); // NOI18N
        browsePanel.add(androidBrowseButton, java.awt.BorderLayout.LINE_END);

        androidBrowseLabel.setText(resourceMap.getString("androidBrowseLabel.text")); // NOI18N
        androidBrowseLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        androidBrowseLabel.setName("androidBrowseLabel"); // NOI18N
        browsePanel.add(androidBrowseLabel, java.awt.BorderLayout.PAGE_START);

        androidMainPanel.add(browsePanel, java.awt.BorderLayout.PAGE_END);

        add(androidMainPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reacts only to ACTIVATED events (clicks), not to the hover ENTERED and EXITED events. The
     * href text from getDescription is used as the URI.
     */
    private void jTextPane2testHyperlinkListener(javax.swing.event.HyperlinkEvent evt) {//GEN-FIRST:event_jTextPane2testHyperlinkListener
        // Get an instance of the current desktop of the user in order to be able
        // to open a new Web browser window from the application.
        if (evt.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED) && Desktop.isDesktopSupported()) {
			// Desktop.getDesktop is reached only after isDesktopSupported returns true, since
			// otherwise it throws UnsupportedOperationException.
			Desktop desktop = Desktop.getDesktop();
			if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    System.out.println("Got a link event! " + evt.getDescription());
                    desktop.browse(new URI(evt.getDescription()));
                } catch (IOException ex) {
                    // A failed browser launch is only logged at SEVERE; the user sees no message
                    // and the panel stays as it is.
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                } catch (URISyntaxException ex) {
                    // A malformed href, such as one containing spaces, ends here and is logged the
                    // same way as a failed launch.
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
		}
    }//GEN-LAST:event_jTextPane2testHyperlinkListener

    /**
     * Generated handler wired in initComponents; delegates to firePanelChanged so typing and
     * browsing share one notification path.
     */
    private void androidBrowseTextFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_androidBrowseTextFieldKeyReleased
        firePanelChanged();
    }//GEN-LAST:event_androidBrowseTextFieldKeyReleased

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton androidBrowseButton;
    private javax.swing.JLabel androidBrowseLabel;
    /**
     * Holds the only copy of the SDK path in this panel; isNextEnabled, getPath and the browse
     * action all read or write it.
     */
    private javax.swing.JTextField androidBrowseTextField;
    private javax.swing.JPanel androidMainPanel;
    private javax.swing.JPanel androidTopPanel;
    private javax.swing.JPanel browsePanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextPane jTextPane2;
    // End of variables declaration//GEN-END:variables

}
