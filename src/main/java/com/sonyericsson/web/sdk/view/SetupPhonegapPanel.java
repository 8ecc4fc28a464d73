/*
 * Collects the folder of a PhoneGap simulator. The text field is prefilled from Settings, or from
 * a default under the install directory, and its text is the only state the panel keeps.
 * isNextEnabled accepts the folder only when it lists exactly one entry ending in "Simulator.exe",
 * and getPath hands the raw text back to the caller. Showing the panel, releasing a key in the
 * field and closing the browse dialog each call firePanelChanged, so listeners can ask
 * isNextEnabled again. Links clicked in the help text are passed to the desktop browser.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.model.Settings;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class SetupPhonegapPanel extends AbstractPanel {

    private JPanel browsePanel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane2;
    private JTextPane jTextPane2;
    private JButton phonegapBrowseButton;
    private JLabel phonegapBrowseLabel;
    private JTextField phonegapBrowseTextField;
    private JPanel phonegapMainPanel;
    private JPanel phonegapTopPanel;

    /**
     * Settings is read only here, to prefill the field, and is not kept. initComponents has to run
     * first, because the text field it fills in is created there.
     */
    public SetupPhonegapPanel(Settings settings) {
        initComponents();

        // Try to guess phonegap path
        String phonegapPath = settings.getPhonegapPath();
        // An unset or empty stored path falls back to a folder under the install directory, e.g.
        // C:\SDK becomes C:\SDK/PhoneGap Simulator; java.io.File accepts the mixed separators.
        if (phonegapPath == null || phonegapPath.equals("")) {
            phonegapPath = settings.getInstallDirectory() + "/PhoneGap Simulator";
        }
        phonegapBrowseTextField.setText(phonegapPath);
        
        
        // Add listener
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown (ComponentEvent e) {
                System.out.println("downloadPanel.componentShown");
                firePanelChanged();
            }
            // Do nothing. Just to overide the default empty method
            @Override
            public void componentHidden (ComponentEvent e) {
                // Do nothing
            }
        });        
    }

    /**
     * The result depends only on the current field text and the file system at call time, so it is
     * worked out again on each call rather than cached.
     */
    @Override
    public boolean isNextEnabled() {

        String phonegapFolderStr = phonegapBrowseTextField.getText();

        // Set to false if text field is empty
        if ((phonegapFolderStr == null) || (phonegapFolderStr.length() == 0)) {
            return false;
        } 
               
        // Check for Simulator.exe

        File phonegapFolder = new File(phonegapFolderStr);
        // The filter is a case-sensitive suffix test, so "PhoneGap Simulator.exe" matches but
        // "simulator.exe" does not; list returns null when the path is not a readable directory.
        String phonegapSimulator[] = phonegapFolder.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith("Simulator.exe");
            }
        });

        // Exactly one match is required: a folder holding "Simulator.exe" and "Old Simulator.exe"
        // gives length 2 and returns false, as does a folder with no match.
        if (phonegapSimulator != null && phonegapSimulator.length == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Bound to the browse button by its method name through the ActionMap in initComponents, so
     * renaming it unbinds the button.
     */
    @Action
    public void browsePhonegapPath() {

        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Starts the chooser at the folder currently typed, so a prefilled or half-typed path is
        // where the dialog opens if that folder exists.
        chooser.setSelectedFile(new File(phonegapBrowseTextField.getText()));
        
        int returnVal = chooser.showOpenDialog(this);
        // Cancelling or closing the dialog leaves the field as it was.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            phonegapBrowseTextField.setText(selectedFolder.getPath());
        }
        // Runs on every outcome, so listeners check the field again whether or not it changed.
        firePanelChanged();
    }

    /**
     * Returns the text as typed, without trimming or checking; it can be a path that isNextEnabled
     * rejects.
     */
    public String getPath() {
        return phonegapBrowseTextField.getText();
    }

    private void initComponents() {

        phonegapTopPanel = new JPanel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        phonegapMainPanel = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTextPane2 = new JTextPane();
        browsePanel = new JPanel();
        phonegapBrowseTextField = new JTextField();
        phonegapBrowseButton = new JButton();
        phonegapBrowseLabel = new JLabel();

        // Colours, fonts, icons and texts come from this resource map, looked up by keys named
        // after each component.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(SetupPhonegapPanel.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setName("Form"); // NOI18N
        setOpaque(false);
        setLayout(new BorderLayout());

        phonegapTopPanel.setBackground(resourceMap.getColor("phonegapTopPanel.background")); // NOI18N
        phonegapTopPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        phonegapTopPanel.setName("phonegapTopPanel"); // NOI18N
        phonegapTopPanel.setOpaque(false);
        // In the PAGE_START slot of a BorderLayout only the preferred height counts; the width
        // stretches to fit the panel.
        phonegapTopPanel.setPreferredSize(new Dimension(90, 90));
        phonegapTopPanel.setLayout(new BorderLayout());

        jLabel3.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N
        phonegapTopPanel.add(jLabel3, BorderLayout.LINE_START);

        jLabel2.setName("jLabel2"); // NOI18N
        phonegapTopPanel.add(jLabel2, BorderLayout.LINE_END);

        jLabel1.setIcon(resourceMap.getIcon("jLabel1.icon")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        phonegapTopPanel.add(jLabel1, BorderLayout.LINE_END);

        add(phonegapTopPanel, BorderLayout.PAGE_START);

        phonegapMainPanel.setBackground(resourceMap.getColor("phonegapMainPanel.background")); // NOI18N
        phonegapMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        phonegapMainPanel.setName("phonegapMainPanel"); // NOI18N
        phonegapMainPanel.setLayout(new BorderLayout());

        jScrollPane2.setBorder(null);
        jScrollPane2.setName("jScrollPane2"); // NOI18N
        jScrollPane2.setOpaque(false);

        jTextPane2.setBackground(resourceMap.getColor("jTextPane2.background")); // NOI18N
        jTextPane2.setBorder(null);
        jTextPane2.setContentType(resourceMap.getString("jTextPane2.contentType")); // NOI18N
        // A JTextPane fires hyperlink events only while it is not editable, so this line is what
        // makes the links in the help text clickable.
        jTextPane2.setEditable(false);
        jTextPane2.setText(resourceMap.getString("jTextPane2.text")); // NOI18N
        jTextPane2.setFocusable(false);
        jTextPane2.setName("jTextPane2"); // NOI18N
        jTextPane2.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent evt) {
                jTextPane2testHyperlinkListener(evt);
            }
        });
        jScrollPane2.setViewportView(jTextPane2);

        phonegapMainPanel.add(jScrollPane2, BorderLayout.CENTER);

        browsePanel.setName("browsePanel"); // NOI18N
        browsePanel.setOpaque(false);
        browsePanel.setLayout(new BorderLayout());

        // An empty-titled border draws a frame around the field without a caption.
        phonegapBrowseTextField.setBorder(BorderFactory.createTitledBorder(""));
        phonegapBrowseTextField.setMargin(new Insets(0, 0, 0, 0));
        phonegapBrowseTextField.setMinimumSize(new Dimension(30, 30));
        phonegapBrowseTextField.setName("phonegapBrowseTextField"); // NOI18N
        // keyReleased arrives after the typed character is in the document, so isNextEnabled sees
        // the new text.
        phonegapBrowseTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                phonegapBrowseTextFieldKeyReleased(evt);
            }
        });
        browsePanel.add(phonegapBrowseTextField, BorderLayout.CENTER);

        ActionMap actionMap = Application.getInstance().getContext().getActionMap(SetupPhonegapPanel.class, this);
        // The string must equal the @Action method name browsePhonegapPath.
        phonegapBrowseButton.setAction(actionMap.get("browsePhonegapPath")); // NOI18N
        phonegapBrowseButton.setIcon(resourceMap.getIcon("phonegapBrowseButton.icon")); // NOI18N
        // Icon and text are set after setAction, so these resource values replace the ones the
        // action supplied.
        phonegapBrowseButton.setText(resourceMap.getString("phonegapBrowseButton.text")); // NOI18N
        phonegapBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        phonegapBrowseButton.setBorderPainted(false);
        phonegapBrowseButton.setContentAreaFilled(false);
        phonegapBrowseButton.setFocusPainted(false);
        phonegapBrowseButton.setName("phonegapBrowseButton"); // NOI18N
        phonegapBrowseButton.setPressedIcon(resourceMap.getIcon("phonegapBrowseButton.pressedIcon")); // NOI18N
        phonegapBrowseButton.setRolloverIcon(resourceMap.getIcon("phonegapBrowseButton.rolloverIcon")); // NOI18N
        browsePanel.add(phonegapBrowseButton, BorderLayout.LINE_END);

        phonegapBrowseLabel.setText(resourceMap.getString("phonegapBrowseLabel.text")); // NOI18N
        phonegapBrowseLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        phonegapBrowseLabel.setName("phonegapBrowseLabel"); // NOI18N
        browsePanel.add(phonegapBrowseLabel, BorderLayout.PAGE_START);

        phonegapMainPanel.add(browsePanel, BorderLayout.PAGE_END);

        add(phonegapMainPanel, BorderLayout.CENTER);
    }

    /**
     * Only ACTIVATED events, i.e. clicks, are handled; hover events are ignored. The link's
     * description, the raw href text, is turned into a URI, and a malformed href or a failing
     * browser launch is only logged, with nothing shown to the user.
     */
    private void jTextPane2testHyperlinkListener (HyperlinkEvent evt) {
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED && Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    System.out.println("Got a link event! " + evt.getDescription());
                    desktop.browse(new URI(evt.getDescription()));
                }
                catch (IOException ex) {
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
                catch (URISyntaxException ex) {
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * Any key release, including arrow keys that change nothing, refreshes the Next state.
     */
    private void phonegapBrowseTextFieldKeyReleased (KeyEvent evt) {
        firePanelChanged();
    }
   
}
