/*
 * Shows a setup step that asks for a JDK folder, starting from the JDK path stored in Settings.
 * The path lives only in one text field. isNextEnabled accepts it when lib/tools.jar exists
 * beneath it, and getPath hands the text back. The browse action, every key release and every
 * showing of the panel call the inherited firePanelChanged. Layout, texts and icons are loaded
 * from the application framework's resource map, and links in the help pane open in the system
 * browser.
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

public class SetupJDKPanel extends AbstractPanel {

	public SetupJDKPanel(Settings settings) {
		// Creates jdkBrowseTextField and the other components; it has to precede setText, or that
		// call would hit a null field.
		initComponents();
		// Only the starting value; later edits stay in the field and are read back through
		// getPath, not written into Settings here.
		jdkBrowseTextField.setText(settings.getJDKPath());
		this.addComponentListener(new ComponentAdapter() {

			@Override
			public void componentHidden(ComponentEvent e) {
			}

			@Override
			public void componentShown(ComponentEvent e) {
				System.out.println("downloadPanel.componentShown");
				// Notifies on each showing, so the Next state reflects the current field text when
				// the user arrives at this step.
				firePanelChanged();
			}
		});
	}

	/**
	 * Passes only if tools.jar is present in the lib folder of the typed path; File normalises
	 * "//", so "C:\jdk" becomes "C:\jdk\lib\tools.jar" on Windows.
	 */
	@Override
	public boolean isNextEnabled() {
		File jdkToolJar = new File(jdkBrowseTextField.getText() + "//lib//tools.jar");
		return jdkToolJar.exists();
	}

	/**
	 * Found by name through the framework's ActionMap in initComponents, so the method name must
	 * match the "browseJDKPath" string there.
	 */
	@Action
	public void browseJDKPath() {
		JFileChooser chooser = new JFileChooser();
		// Only folders can be chosen, because the choice is treated as the JDK root for the
		// tools.jar check.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedFolder = chooser.getSelectedFile();
			jdkBrowseTextField.setText(selectedFolder.getPath());
		}
		// Fires after approve and cancel alike; a cancelled dialog leaves the text as it was, but
		// it is still re-evaluated.
		firePanelChanged();
	}

	/**
	 * Returns the unchecked field text; use isNextEnabled to know whether it points at a folder
	 * containing lib/tools.jar.
	 */
	public String getPath() {
		return jdkBrowseTextField.getText();
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jdkTopPanel = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jdkMainPanel = new javax.swing.JPanel();
        jdkBrowsePanel = new javax.swing.JPanel();
        jdkBrowseTextField = new javax.swing.JTextField();
        jdkBrowseButton = new javax.swing.JButton();
        jdkBrowseLabel = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();

        // Each resource is fetched by the component name set with setName, so renaming a component
        // means renaming its resource keys too.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getResourceMap(SetupJDKPanel.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setName("Form"); // NOI18N
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        jdkTopPanel.setBackground(resourceMap.getColor("jdkTopPanel.background")); // NOI18N
        jdkTopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jdkTopPanel.setName("jdkTopPanel"); // NOI18N
        jdkTopPanel.setOpaque(false);
        jdkTopPanel.setPreferredSize(new java.awt.Dimension(90, 90));
        jdkTopPanel.setLayout(new java.awt.BorderLayout());

        jLabel7.setFont(resourceMap.getFont("jLabel7.font")); // NOI18N
        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N
        jdkTopPanel.add(jLabel7, java.awt.BorderLayout.LINE_START);

        jLabel8.setIcon(resourceMap.getIcon("jLabel8.icon")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N
        jdkTopPanel.add(jLabel8, java.awt.BorderLayout.LINE_END);

        add(jdkTopPanel, java.awt.BorderLayout.PAGE_START);

        jdkMainPanel.setBackground(resourceMap.getColor("jdkMainPanel.background")); // NOI18N
        jdkMainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jdkMainPanel.setName("jdkMainPanel"); // NOI18N
        jdkMainPanel.setLayout(new java.awt.BorderLayout());

        jdkBrowsePanel.setName("jdkBrowsePanel"); // NOI18N
        jdkBrowsePanel.setOpaque(false);
        jdkBrowsePanel.setLayout(new java.awt.BorderLayout());

        jdkBrowseTextField.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jdkBrowseTextField.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jdkBrowseTextField.setName("jdkBrowseTextField"); // NOI18N
        // In a BorderLayout CENTER slot the width is stretched to fit, so effectively only the
        // 30-pixel height of this size is used.
        jdkBrowseTextField.setPreferredSize(new java.awt.Dimension(30, 30));
        // Re-fires the panel change on each released key, keeping the Next state in step with
        // typing.
        jdkBrowseTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jdkBrowseTextFieldKeyReleased(evt);
            }
        });
        jdkBrowsePanel.add(jdkBrowseTextField, java.awt.BorderLayout.CENTER);

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getActionMap(SetupJDKPanel.class, this);
        // Links the button to the @Action method of this instance; the ActionMap is keyed by
        // method name.
        jdkBrowseButton.setAction(actionMap.get("browseJDKPath")); // NOI18N
        jdkBrowseButton.setIcon(resourceMap.getIcon("jdkBrowseButton.icon")); // NOI18N
        jdkBrowseButton.setText(resourceMap.getString("jdkBrowseButton.text")); // NOI18N
        jdkBrowseButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 10, 0, 0));
        jdkBrowseButton.setBorderPainted(false);
        jdkBrowseButton.setContentAreaFilled(false);
        jdkBrowseButton.setFocusPainted(false);
        jdkBrowseButton.setName("jdkBrowseButton"); // NOI18N
        jdkBrowseButton.setPressedIcon(resourceMap.getIcon("jdkBrowseButton.pressedIcon")); // NOI18N
        jdkBrowseButton.setRolloverIcon(resourceMap.getIcon("jdkBrowseButton.rolloverIcon")); // NOI18N
        jdkBrowsePanel.add(jdkBrowseButton, java.awt.BorderLayout.LINE_END);

        jdkBrowseLabel.setText(resourceMap.getString("jdkBrowseLabel.text")); // NOI18N
        jdkBrowseLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jdkBrowseLabel.setName("jdkBrowseLabel"); // NOI18N
        jdkBrowsePanel.add(jdkBrowseLabel, java.awt.BorderLayout.PAGE_START);

        jdkMainPanel.add(jdkBrowsePanel, java.awt.BorderLayout.PAGE_END);

        jScrollPane1.setBackground(resourceMap.getColor("jScrollPane1.background")); // NOI18N
        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        jScrollPane1.setOpaque(false);

        jTextPane1.setBackground(resourceMap.getColor("jTextPane1.background")); // NOI18N
        jTextPane1.setBorder(null);
        jTextPane1.setContentType(resourceMap.getString("jTextPane1.contentType")); // NOI18N
        // Must stay non-editable: Swing's HTML support delivers hyperlink events only when the
        // pane cannot be edited.
        jTextPane1.setEditable(false);
        jTextPane1.setText(resourceMap.getString("jTextPane1.text")); // NOI18N
        jTextPane1.setFocusable(false);
        jTextPane1.setName("jTextPane1"); // NOI18N
        jTextPane1.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                jTextPane1testHyperlinkListener(evt);
            }
        });
        jScrollPane1.setViewportView(jTextPane1);

        jdkMainPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        add(jdkMainPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void jdkBrowseTextFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jdkBrowseTextFieldKeyReleased
        firePanelChanged();
    }//GEN-LAST:event_jdkBrowseTextFieldKeyReleased

    /**
     * Acts on clicks (ACTIVATED) only; hovering produces ENTERED and EXITED events that fall
     * through. The link's href text is parsed as the URI.
     */
    private void jTextPane1testHyperlinkListener(javax.swing.event.HyperlinkEvent evt) {//GEN-FIRST:event_jTextPane1testHyperlinkListener
        // Get an instance of the current desktop of the user in order to be able
        // to open a new Web browser window from the application.
        if (evt.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED) && Desktop.isDesktopSupported()) {
			// Reached only after isDesktopSupported is true; getDesktop would otherwise throw
			// UnsupportedOperationException.
			Desktop desktop = Desktop.getDesktop();
			if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    System.out.println("Got a link event! " + evt.getDescription());
                    desktop.browse(new URI(evt.getDescription()));
                } catch (IOException ex) {
                    // A launch failure is written to the log at SEVERE and otherwise ignored, with
                    // no dialog for the user.
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                } catch (URISyntaxException ex) {
                    // An href that is not a valid URI is caught here and logged in the same way.
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
		}    
    }//GEN-LAST:event_jTextPane1testHyperlinkListener

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.JButton jdkBrowseButton;
    private javax.swing.JLabel jdkBrowseLabel;
    private javax.swing.JPanel jdkBrowsePanel;
    /**
     * The single holder of the JDK path; isNextEnabled, getPath and browseJDKPath all go through
     * it.
     */
    private javax.swing.JTextField jdkBrowseTextField;
    private javax.swing.JPanel jdkMainPanel;
    private javax.swing.JPanel jdkTopPanel;
    // End of variables declaration//GEN-END:variables

}
