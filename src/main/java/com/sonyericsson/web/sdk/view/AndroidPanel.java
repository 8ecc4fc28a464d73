/*
 * A Swing settings panel for an Android build setup, with three tabs: paths for the Android SDK,
 * the JDK and the project; a table of build targets; and release signing with a keystore. The
 * constructor reads starting values from Settings, builds the components, validates each path and
 * the target choice, then attaches the Targets and AndroidKeys table models to their tables. A
 * path is valid when one expected file exists beneath it. A valid path is written back to Settings
 * and its label keeps its normal colour, while an invalid one turns the label red. Typing,
 * browsing or a change to the targets table re-runs the matching check and then notifies the
 * optional PanelListener. Choosing signed release enables the keystore controls and may open a
 * password dialog, whose ok callback passes the password to AndroidKeys and reloads it.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.model.AndroidKeys;
import com.sonyericsson.web.sdk.model.Settings;
import com.sonyericsson.web.sdk.model.Targets;
import com.sonyericsson.web.sdk.utils.Logger;
import com.sonyericsson.web.sdk.utils.RegistryHandler;
import com.sonyericsson.web.sdk.view.dialog.DialogListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 *
 * Panel for configuring Android settings.
 *
 */
public class AndroidPanel extends AbstractPanel implements DialogListener, TableModelListener{

    /**
     * Working copies of the three paths. Key and browse handlers update them before calling the
     * check methods, which build file paths from these fields rather than from the text fields.
     */
    private String sdkPath = "";
    private String jdkPath = "";
    private String projectPath = "";

    /**
     * Table model for the targets tab. Its selected index, with -1 meaning none, decides whether
     * the target check passes.
     */
    private Targets targets;
    /**
     * Table model for the keystore tab. It holds the keystore location, the password and the list
     * of key aliases.
     */
    private AndroidKeys androidKeys;
    /**
     * Follows the keystore text field on every key release. It reaches androidKeys only when
     * setKeystoreLocation runs, through the load button or after browsing.
     */
    private String keystoreLocation;
    /**
     * A new dialog is created on each prompt. ok() reads the password from the most recent one.
     */
    private PromptDialog passwordDialog;
    /**
     * Owner window for the password dialog.
     */
    private JFrame parent;
    /**
     * Results of the last checkJDK, checkProject and checkAndroidSDK runs. isCreateable and
     * isInstallable combine them.
     */
    private boolean jdkToolsExists;
    private boolean projectExists;
    private boolean sdkToolsExists;
    /**
     * Told about every user edit. It may be null, so each call site checks it first.
     */
    private PanelListener listener;
    /**
     * Set by checkTargets: true when a target row is selected.
     */
    private boolean targetsOk;

	/**
	 * Supplies the starting values, and receives each path only after that path passes its check.
	 * An invalid edit therefore leaves the last valid path stored.
	 */
	Settings settings;



    /** Creates new form AndroidPanel
     * @param parent
     * @param settings
     * @param panelListener
     */
    public AndroidPanel(JFrame parent, Settings settings, PanelListener panelListener) {
        this.parent = parent;
        this.listener = panelListener;
		this.settings = settings;



        // Paths are taken as stored. Only the project path gets a fallback when it is null or
        // empty.
        this.sdkPath = this.settings.getAndroidSDKPath();
        this.jdkPath = this.settings.getJDKPath();
        this.projectPath = this.settings.getProjectPath();

        if (projectPath == null || projectPath.equals("")) {
            // For example, an install directory of D:/Tools gives
            // D:/Tools/PhonegapSDK/Default/Android, which checkProject then tests for an
            // AndroidManifest.xml.
            projectPath = this.settings.getInstallDirectory() + "/PhonegapSDK/Default/Android";
        }

        // The panel keeps these same model objects, so edits made through the tables change what
        // Settings returned.
        this.targets = this.settings.getTargets();
        this.androidKeys = this.settings.getAndroidKeys();
        this.keystoreLocation = androidKeys.getKeystoreLocation();

        // Every component field is null until this runs, so the setText calls and the checks below
        // must come after it.
        initComponents();

        sdkTextField.setText(sdkPath);
        jdkTextField.setText(jdkPath);
        projectTextField.setText(projectPath);
        keystoreTextField.setText(keystoreLocation);

        // Each check colours its label and may write the path back to Settings. Running them here
        // makes the panel show the state of the loaded values before the user edits anything.
        checkAndroidSDK();
        checkJDK();
        checkProject();
        checkTargets();

        // The listener is added before the model is attached. From then on, any change to the
        // targets model runs checkTargets again and notifies the panel listener.
        targets.addTableModelListener(this);
        targetTable.setModel(targets);
        androidKeysTable.setModel(androidKeys);

        // This runs last because selecting the signed-release button fires
        // signedReleaseRadioButtonItemStateChanged. That handler reads the keystore fields and
        // tables, which must already exist and be filled. Values other than 0, 1 or 2 leave the
        // debug button selected, which is the default set in initComponents. Selecting debug or
        // unsigned release fires no handler that disables the keystore controls, so the next line
        // sets them to follow the signed-release button.
        setSigning(settings.getSigning());
        setKeystoreEnabled(signedReleaseRadioButton.isSelected());
    }

    
    /**
     * Despite its name, this returns true only when androidKeys reports not loaded and holds a
     * non-empty location. It decides whether a password prompt is needed. It reads the location
     * stored in androidKeys, not the keystoreLocation field, so typing alone does not change the
     * result until setKeystoreLocation pushes the text across.
     */
    private boolean isKeystoreLocationValid(){
        boolean valid = false;
        if ( !androidKeys.isLoaded() &&
                androidKeys.getKeystoreLocation() != null &&
                !androidKeys.getKeystoreLocation().equals("")
                ) {
            valid = true;
        }
        return valid;
        }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds the whole component tree: a tabbed pane with a paths tab, a targets tab and a
        // signing tab. It wires each key, focus, item and component listener to the handler
        // methods below.
        signingGroup = new ButtonGroup();
        androidTabbedPane = new JTabbedPane();
        androidGeneralPanel = new JPanel();
        pathsPanel = new JPanel();
        sdkPanel = new JPanel();
        sdkTopPanel = new JPanel();
        sdkPathLabel = new JLabel();
        sdkTextField = new JTextField();
        sdkBrowseButton = new JButton();
        jdkPanel = new JPanel();
        jdkTopPanel = new JPanel();
        jdkPathLabel = new JLabel();
        jdkTextField = new JTextField();
        jdkBrowseButton = new JButton();
        projectPanel = new JPanel();
        projectTopPanel = new JPanel();
        projectPathLabel = new JLabel();
        projectTextField = new JTextField();
        projectBrowseButton = new JButton();
        androidSDKPanel = new JPanel();
        jSeparator1 = new JSeparator();
        androidSDKButton = new JButton();
        targetsPanel = new JPanel();
        targetPanel = new JPanel();
        jPanel3 = new JPanel();
        jButton3 = new JButton();
        targetScrollPane = new JScrollPane();
        targetTable = new JTable();
        targetLabel = new JLabel();
        signingPanel = new JPanel();
        signingMenuPanel = new JPanel();
        debugRadioButton = new JRadioButton();
        unsignedReleaseRadioButton = new JRadioButton();
        signedReleaseRadioButton = new JRadioButton();
        keyStorePanel = new JPanel();
        keyStoreScrollPane = new JScrollPane();
        androidKeysTable = new JTable();
        jPanel6 = new JPanel();
        jLabel5 = new JLabel();
        keystoreTextField = new JTextField();
        jPanel7 = new JPanel();
        keystoreBrowseButton = new JButton();
        keystoreLoadButton = new JButton();

        setName("Form"); // NOI18N
        setOpaque(false);
        setLayout(new BorderLayout());

        // The Swing Application Framework resource map supplies fonts, colours, icons, texts and
        // tooltips by key. A key missing from the resources leaves that property unset.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(AndroidPanel.class);
        androidTabbedPane.setBackground(resourceMap.getColor("androidTabbedPane.background")); // NOI18N
        androidTabbedPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        androidTabbedPane.setToolTipText(resourceMap.getString("androidTabbedPane.toolTipText")); // NOI18N
        androidTabbedPane.setFont(resourceMap.getFont("androidTabbedPane.font")); // NOI18N
        androidTabbedPane.setName("androidTabbedPane"); // NOI18N
        // Preferred size of 542 by 300 pixels for the tab area.
        androidTabbedPane.setPreferredSize(new Dimension(542, 300));

        androidGeneralPanel.setName("androidGeneralPanel"); // NOI18N
        androidGeneralPanel.setOpaque(false);
        androidGeneralPanel.setLayout(new BorderLayout());

        pathsPanel.setName("pathsPanel"); // NOI18N
        pathsPanel.setOpaque(false);
        // Stacks the SDK, JDK and project rows top to bottom. Each row has its label above and the
        // text field with a browse button beside it.
        pathsPanel.setLayout(new BoxLayout(pathsPanel, BoxLayout.PAGE_AXIS));

        sdkPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        sdkPanel.setName("sdkPanel"); // NOI18N
        sdkPanel.setOpaque(false);
        sdkPanel.setLayout(new BorderLayout());

        sdkTopPanel.setName("sdkTopPanel"); // NOI18N
        sdkTopPanel.setOpaque(false);
        sdkTopPanel.setLayout(new BorderLayout());

        sdkPathLabel.setFont(resourceMap.getFont("jdkPathLabel.font")); // NOI18N
        sdkPathLabel.setForeground(resourceMap.getColor("jdkPathLabel.foreground")); // NOI18N
        sdkPathLabel.setText(resourceMap.getString("sdkPathLabel.text")); // NOI18N
        sdkPathLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        sdkPathLabel.setName("sdkPathLabel"); // NOI18N
        sdkTopPanel.add(sdkPathLabel, BorderLayout.LINE_START);

        sdkPanel.add(sdkTopPanel, BorderLayout.PAGE_START);

        sdkTextField.setToolTipText(resourceMap.getString("sdkTextField.toolTipText")); // NOI18N
        sdkTextField.setBorder(BorderFactory.createTitledBorder(""));
        sdkTextField.setMargin(new Insets(0, 0, 0, 0));
        sdkTextField.setName("sdkTextField"); // NOI18N
        sdkTextField.setPreferredSize(new Dimension(30, 30));
        // Fires on every key release. Each keystroke therefore re-validates the SDK path against
        // the file system and notifies the listener.
        sdkTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                sdkTextFieldKeyReleased(evt);
            }
        });
        sdkPanel.add(sdkTextField, BorderLayout.CENTER);

        // Maps the names of this class's @Action methods to Swing Actions. Each name passed to get
        // below must match a method name exactly; if a method is renamed, get returns null and the
        // button is left without an action.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(AndroidPanel.class, this);
        sdkBrowseButton.setAction(actionMap.get("browseAndroidPath")); // NOI18N
        sdkBrowseButton.setIcon(resourceMap.getIcon("sdkBrowseButton.icon")); // NOI18N
        sdkBrowseButton.setText(resourceMap.getString("sdkBrowseButton.text")); // NOI18N
        sdkBrowseButton.setToolTipText(resourceMap.getString("sdkBrowseButton.toolTipText")); // NOI18N
        sdkBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        sdkBrowseButton.setBorderPainted(false);
        sdkBrowseButton.setContentAreaFilled(false);
        sdkBrowseButton.setFocusPainted(false);
        sdkBrowseButton.setName("sdkBrowseButton"); // NOI18N
        sdkBrowseButton.setPressedIcon(resourceMap.getIcon("sdkBrowseButton.pressedIcon")); // NOI18N
        sdkBrowseButton.setRolloverIcon(resourceMap.getIcon("sdkBrowseButton.rolloverIcon")); // NOI18N
        sdkPanel.add(sdkBrowseButton, BorderLayout.LINE_END);

        pathsPanel.add(sdkPanel);

        jdkPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jdkPanel.setName("jdkPanel"); // NOI18N
        jdkPanel.setOpaque(false);
        jdkPanel.setLayout(new BorderLayout());

        jdkTopPanel.setName("jdkTopPanel"); // NOI18N
        jdkTopPanel.setOpaque(false);
        jdkTopPanel.setLayout(new BorderLayout());

        jdkPathLabel.setFont(resourceMap.getFont("jdkPathLabel.font")); // NOI18N
        jdkPathLabel.setForeground(resourceMap.getColor("jdkPathLabel.foreground")); // NOI18N
        jdkPathLabel.setText(resourceMap.getString("jdkPathLabel.text")); // NOI18N
        jdkPathLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jdkPathLabel.setName("jdkPathLabel"); // NOI18N
        jdkTopPanel.add(jdkPathLabel, BorderLayout.LINE_START);

        jdkPanel.add(jdkTopPanel, BorderLayout.PAGE_START);

        jdkTextField.setToolTipText(resourceMap.getString("jdkTextField.toolTipText")); // NOI18N
        jdkTextField.setBorder(BorderFactory.createTitledBorder(""));
        jdkTextField.setMargin(new Insets(0, 0, 0, 0));
        jdkTextField.setName("jdkTextField"); // NOI18N
        jdkTextField.setPreferredSize(new Dimension(30, 30));
        jdkTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jdkTextFieldKeyReleased(evt);
            }
        });
        jdkPanel.add(jdkTextField, BorderLayout.CENTER);

        jdkBrowseButton.setAction(actionMap.get("browseJDKPath")); // NOI18N
        jdkBrowseButton.setIcon(resourceMap.getIcon("jdkBrowseButton.icon")); // NOI18N
        jdkBrowseButton.setText(resourceMap.getString("jdkBrowseButton.text")); // NOI18N
        jdkBrowseButton.setToolTipText(resourceMap.getString("jdkBrowseButton.toolTipText")); // NOI18N
        jdkBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        jdkBrowseButton.setBorderPainted(false);
        jdkBrowseButton.setContentAreaFilled(false);
        jdkBrowseButton.setFocusPainted(false);
        jdkBrowseButton.setName("jdkBrowseButton"); // NOI18N
        jdkBrowseButton.setPressedIcon(resourceMap.getIcon("jdkBrowseButton.pressedIcon")); // NOI18N
        jdkBrowseButton.setRolloverIcon(resourceMap.getIcon("jdkBrowseButton.rolloverIcon")); // NOI18N
        jdkPanel.add(jdkBrowseButton, BorderLayout.LINE_END);

        pathsPanel.add(jdkPanel);

        projectPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectPanel.setName("projectPanel"); // NOI18N
        projectPanel.setOpaque(false);
        projectPanel.setLayout(new BorderLayout());

        projectTopPanel.setName("projectTopPanel"); // NOI18N
        projectTopPanel.setOpaque(false);
        projectTopPanel.setLayout(new BorderLayout());

        projectPathLabel.setFont(resourceMap.getFont("projectPathLabel.font")); // NOI18N
        projectPathLabel.setForeground(resourceMap.getColor("projectPathLabel.foreground")); // NOI18N
        projectPathLabel.setText(resourceMap.getString("projectPathLabel.text")); // NOI18N
        projectPathLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectPathLabel.setName("projectPathLabel"); // NOI18N
        projectTopPanel.add(projectPathLabel, BorderLayout.LINE_START);

        projectPanel.add(projectTopPanel, BorderLayout.PAGE_START);

        projectTextField.setToolTipText(resourceMap.getString("projectTextField.toolTipText")); // NOI18N
        projectTextField.setBorder(BorderFactory.createTitledBorder(""));
        projectTextField.setMargin(new Insets(0, 0, 0, 0));
        projectTextField.setName("projectTextField"); // NOI18N
        projectTextField.setPreferredSize(new Dimension(30, 30));
        projectTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                projectTextFieldKeyReleased(evt);
            }
        });
        projectPanel.add(projectTextField, BorderLayout.CENTER);

        projectBrowseButton.setAction(actionMap.get("browseProjectPath")); // NOI18N
        projectBrowseButton.setIcon(resourceMap.getIcon("projectBrowseButton.icon")); // NOI18N
        projectBrowseButton.setToolTipText(resourceMap.getString("projectBrowseButton.toolTipText")); // NOI18N
        projectBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        projectBrowseButton.setBorderPainted(false);
        projectBrowseButton.setContentAreaFilled(false);
        projectBrowseButton.setFocusPainted(false);
        projectBrowseButton.setName("projectBrowseButton"); // NOI18N
        projectBrowseButton.setPressedIcon(resourceMap.getIcon("projectBrowseButton.pressedIcon")); // NOI18N
        projectBrowseButton.setRolloverIcon(resourceMap.getIcon("projectBrowseButton.rolloverIcon")); // NOI18N
        projectPanel.add(projectBrowseButton, BorderLayout.LINE_END);

        pathsPanel.add(projectPanel);

        androidGeneralPanel.add(pathsPanel, BorderLayout.PAGE_START);

        androidSDKPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        androidSDKPanel.setName("androidSDKPanel"); // NOI18N
        androidSDKPanel.setOpaque(false);
        androidSDKPanel.setLayout(new BoxLayout(androidSDKPanel, BoxLayout.PAGE_AXIS));

        jSeparator1.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        // A height of 2 and a very large width let the vertical BoxLayout stretch the separator
        // across the panel without giving it extra height.
        jSeparator1.setMaximumSize(new Dimension(32767, 2));
        jSeparator1.setName("jSeparator1"); // NOI18N
        androidSDKPanel.add(jSeparator1);

        androidSDKButton.setAction(actionMap.get("startAndroidSDK")); // NOI18N
        androidSDKButton.setFont(resourceMap.getFont("androidSDKButton.font")); // NOI18N
        androidSDKButton.setForeground(resourceMap.getColor("androidSDKButton.foreground")); // NOI18N
        androidSDKButton.setIcon(resourceMap.getIcon("androidSDKButton.icon")); // NOI18N
        androidSDKButton.setText(resourceMap.getString("androidSDKButton.text")); // NOI18N
        androidSDKButton.setBorder(null);
        androidSDKButton.setBorderPainted(false);
        androidSDKButton.setContentAreaFilled(false);
        androidSDKButton.setFocusPainted(false);
        androidSDKButton.setHorizontalAlignment(SwingConstants.LEFT);
        androidSDKButton.setName("androidSDKButton"); // NOI18N
        androidSDKButton.setPressedIcon(resourceMap.getIcon("androidSDKButton.pressedIcon")); // NOI18N
        androidSDKButton.setRolloverIcon(resourceMap.getIcon("androidSDKButton.rolloverIcon")); // NOI18N
        androidSDKPanel.add(androidSDKButton);

        androidGeneralPanel.add(androidSDKPanel, BorderLayout.CENTER);

        androidTabbedPane.addTab(resourceMap.getString("androidGeneralPanel.TabConstraints.tabTitle"), androidGeneralPanel); // NOI18N

        targetsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        targetsPanel.setName("targetsPanel"); // NOI18N
        targetsPanel.setOpaque(false);
        // Refreshes the targets each time this tab panel itself gains focus.
        targetsPanel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                targetsPanelFocusGained(evt);
            }
        });
        targetsPanel.setLayout(new BorderLayout());

        targetPanel.setName("targetPanel"); // NOI18N
        targetPanel.setOpaque(false);
        targetPanel.setLayout(new BorderLayout());

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setOpaque(false);
        jPanel3.setLayout(new BorderLayout());

        jButton3.setAction(actionMap.get("refreshTargets")); // NOI18N
        jButton3.setIcon(resourceMap.getIcon("jButton3.icon")); // NOI18N
        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setToolTipText(resourceMap.getString("jButton3.toolTipText")); // NOI18N
        jButton3.setBorder(null);
        jButton3.setBorderPainted(false);
        jButton3.setContentAreaFilled(false);
        jButton3.setFocusPainted(false);
        jButton3.setName("jButton3"); // NOI18N
        jButton3.setPressedIcon(resourceMap.getIcon("jButton3.pressedIcon")); // NOI18N
        jButton3.setRolloverIcon(resourceMap.getIcon("jButton3.rolloverIcon")); // NOI18N
        jPanel3.add(jButton3, BorderLayout.PAGE_START);

        targetPanel.add(jPanel3, BorderLayout.LINE_END);

        targetScrollPane.setBackground(resourceMap.getColor("targetScrollPane.background")); // NOI18N
        targetScrollPane.setName("targetScrollPane"); // NOI18N
        targetScrollPane.setOpaque(false);

        // Placeholder model with four empty rows. The constructor replaces it with the Targets
        // model, so these columns and types matter only until then.
        targetTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Selected", "id", "Name", "API Level"
            }
        ) {
            Class[] types = new Class [] {
                Boolean.class, String.class, String.class, String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        targetTable.setToolTipText(resourceMap.getString("targetTable.toolTipText")); // NOI18N
        targetTable.setName("targetTable"); // NOI18N
        targetScrollPane.setViewportView(targetTable);
        // Keeps the checkbox column between 20 and 60 pixels wide so the name columns take the
        // remaining width.
        targetTable.getColumnModel().getColumn(0).setMinWidth(20);
        targetTable.getColumnModel().getColumn(0).setPreferredWidth(60);
        targetTable.getColumnModel().getColumn(0).setMaxWidth(60);

        targetPanel.add(targetScrollPane, BorderLayout.CENTER);

        targetLabel.setFont(resourceMap.getFont("targetLabel.font")); // NOI18N
        targetLabel.setForeground(resourceMap.getColor("targetLabel.foreground")); // NOI18N
        targetLabel.setText(resourceMap.getString("targetLabel.text")); // NOI18N
        targetLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        targetLabel.setName("targetLabel"); // NOI18N
        targetPanel.add(targetLabel, BorderLayout.PAGE_START);

        targetsPanel.add(targetPanel, BorderLayout.CENTER);

        androidTabbedPane.addTab(resourceMap.getString("targetsPanel.TabConstraints.tabTitle"), targetsPanel); // NOI18N

        signingPanel.setName("signingPanel"); // NOI18N
        signingPanel.setOpaque(false);
        // componentShown fires when the signing tab becomes visible, which is when a pending
        // keystore password is asked for.
        signingPanel.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                signingPanelComponentShown(evt);
            }
        });
        signingPanel.setLayout(new BorderLayout());

        signingMenuPanel.setBorder(BorderFactory.createTitledBorder(""));
        signingMenuPanel.setName("signingMenuPanel"); // NOI18N
        signingMenuPanel.setOpaque(false);
        signingMenuPanel.setLayout(new BoxLayout(signingMenuPanel, BoxLayout.Y_AXIS));

        // The group keeps one signing mode selected at a time. Debug is selected first, so
        // getSigning has a defined answer even before setSigning runs.
        signingGroup.add(debugRadioButton);
        debugRadioButton.setFont(resourceMap.getFont("unsignedReleaseRadioButton.font")); // NOI18N
        debugRadioButton.setSelected(true);
        debugRadioButton.setText(resourceMap.getString("debugRadioButton.text")); // NOI18N
        debugRadioButton.setToolTipText(resourceMap.getString("debugRadioButton.toolTipText")); // NOI18N
        debugRadioButton.setFocusPainted(false);
        debugRadioButton.setIcon(resourceMap.getIcon("debugRadioButton.icon")); // NOI18N
        debugRadioButton.setName("debugRadioButton"); // NOI18N
        debugRadioButton.setOpaque(false);
        debugRadioButton.setSelectedIcon(resourceMap.getIcon("debugRadioButton.selectedIcon")); // NOI18N
        debugRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                debugRadioButtonItemStateChanged(evt);
            }
        });
        signingMenuPanel.add(debugRadioButton);

        signingGroup.add(unsignedReleaseRadioButton);
        unsignedReleaseRadioButton.setFont(resourceMap.getFont("unsignedReleaseRadioButton.font")); // NOI18N
        unsignedReleaseRadioButton.setText(resourceMap.getString("unsignedReleaseRadioButton.text")); // NOI18N
        unsignedReleaseRadioButton.setToolTipText(resourceMap.getString("unsignedReleaseRadioButton.toolTipText")); // NOI18N
        unsignedReleaseRadioButton.setFocusPainted(false);
        unsignedReleaseRadioButton.setIcon(resourceMap.getIcon("unsignedReleaseRadioButton.icon")); // NOI18N
        unsignedReleaseRadioButton.setName("unsignedReleaseRadioButton"); // NOI18N
        unsignedReleaseRadioButton.setOpaque(false);
        unsignedReleaseRadioButton.setSelectedIcon(resourceMap.getIcon("unsignedReleaseRadioButton.selectedIcon")); // NOI18N
        unsignedReleaseRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                unsignedReleaseRadioButtonItemStateChanged(evt);
            }
        });
        signingMenuPanel.add(unsignedReleaseRadioButton);

        signingGroup.add(signedReleaseRadioButton);
        signedReleaseRadioButton.setFont(resourceMap.getFont("unsignedReleaseRadioButton.font")); // NOI18N
        signedReleaseRadioButton.setText(resourceMap.getString("signedReleaseRadioButton.text")); // NOI18N
        signedReleaseRadioButton.setToolTipText(resourceMap.getString("signedReleaseRadioButton.toolTipText")); // NOI18N
        signedReleaseRadioButton.setFocusPainted(false);
        signedReleaseRadioButton.setIcon(resourceMap.getIcon("signedReleaseRadioButton.icon")); // NOI18N
        signedReleaseRadioButton.setName("signedReleaseRadioButton"); // NOI18N
        signedReleaseRadioButton.setOpaque(false);
        signedReleaseRadioButton.setSelectedIcon(resourceMap.getIcon("signedReleaseRadioButton.selectedIcon")); // NOI18N
        signedReleaseRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                signedReleaseRadioButtonItemStateChanged(evt);
            }
        });
        signingMenuPanel.add(signedReleaseRadioButton);

        signingPanel.add(signingMenuPanel, BorderLayout.PAGE_START);

        // Titled border around the key list and the keystore path row, with its title text, font
        // and colour taken from resources.
        keyStorePanel.setBorder(BorderFactory.createTitledBorder(null, resourceMap.getString("keyStorePanel.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, resourceMap.getFont("keyStorePanel.border.titleFont"), resourceMap.getColor("keyStorePanel.border.titleColor"))); // NOI18N
        keyStorePanel.setName("keyStorePanel"); // NOI18N
        keyStorePanel.setOpaque(false);
        keyStorePanel.setLayout(new BorderLayout());

        keyStoreScrollPane.setBorder(null);
        keyStoreScrollPane.setName("keyStoreScrollPane"); // NOI18N
        keyStoreScrollPane.setOpaque(false);

        // Placeholder key table whose first column alone is editable. The constructor replaces it
        // with the AndroidKeys model, which then decides editability.
        androidKeysTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Selected", "Alias"
            }
        ) {
            Class[] types = new Class [] {
                Boolean.class, String.class
            };
            boolean[] canEdit = new boolean [] {
                true, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        androidKeysTable.setToolTipText(resourceMap.getString("androidKeysTable.toolTipText")); // NOI18N
        androidKeysTable.setColumnSelectionAllowed(true);
        androidKeysTable.setName("androidKeysTable"); // NOI18N
        androidKeysTable.setOpaque(false);
        keyStoreScrollPane.setViewportView(androidKeysTable);
        // Limits column selection in the key table to one contiguous range.
        androidKeysTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        androidKeysTable.getColumnModel().getColumn(0).setMinWidth(20);
        androidKeysTable.getColumnModel().getColumn(0).setPreferredWidth(60);
        androidKeysTable.getColumnModel().getColumn(0).setMaxWidth(60);

        keyStorePanel.add(keyStoreScrollPane, BorderLayout.CENTER);

        jPanel6.setName("jPanel6"); // NOI18N
        jPanel6.setOpaque(false);
        jPanel6.setLayout(new BorderLayout());

        jLabel5.setFont(resourceMap.getFont("jLabel5.font")); // NOI18N
        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jLabel5.setName("jLabel5"); // NOI18N
        jPanel6.add(jLabel5, BorderLayout.PAGE_START);

        keystoreTextField.setToolTipText(resourceMap.getString("keystoreTextField.toolTipText")); // NOI18N
        keystoreTextField.setBorder(BorderFactory.createTitledBorder(""));
        keystoreTextField.setMargin(new Insets(0, 0, 0, 0));
        keystoreTextField.setName("keystoreTextField"); // NOI18N
        // Unlike the path fields, this field runs no check on keystrokes. It only copies the text
        // into keystoreLocation.
        keystoreTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                keystoreTextFieldKeyReleased(evt);
            }
        });
        jPanel6.add(keystoreTextField, BorderLayout.CENTER);

        jPanel7.setName("jPanel7"); // NOI18N
        jPanel7.setOpaque(false);
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.LINE_AXIS));

        // Browse picks a keystore file, while load pushes the typed location into androidKeys.
        // Both are bound by action name.
        keystoreBrowseButton.setAction(actionMap.get("browseKeystoreLocation")); // NOI18N
        keystoreBrowseButton.setIcon(resourceMap.getIcon("keystoreBrowseButton.icon")); // NOI18N
        keystoreBrowseButton.setText(resourceMap.getString("keystoreBrowseButton.text")); // NOI18N
        keystoreBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        keystoreBrowseButton.setContentAreaFilled(false);
        keystoreBrowseButton.setFocusPainted(false);
        keystoreBrowseButton.setName("keystoreBrowseButton"); // NOI18N
        keystoreBrowseButton.setPressedIcon(resourceMap.getIcon("keystoreBrowseButton.pressedIcon")); // NOI18N
        keystoreBrowseButton.setRolloverIcon(resourceMap.getIcon("keystoreBrowseButton.rolloverIcon")); // NOI18N
        jPanel7.add(keystoreBrowseButton);

        keystoreLoadButton.setAction(actionMap.get("setKeystoreLocation")); // NOI18N
        keystoreLoadButton.setIcon(resourceMap.getIcon("keystoreLoadButton.icon")); // NOI18N
        keystoreLoadButton.setText(resourceMap.getString("keystoreLoadButton.text")); // NOI18N
        keystoreLoadButton.setBorder(null);
        keystoreLoadButton.setBorderPainted(false);
        keystoreLoadButton.setContentAreaFilled(false);
        keystoreLoadButton.setFocusPainted(false);
        keystoreLoadButton.setName("keystoreLoadButton"); // NOI18N
        keystoreLoadButton.setPressedIcon(resourceMap.getIcon("keystoreLoadButton.pressedIcon")); // NOI18N
        keystoreLoadButton.setRolloverIcon(resourceMap.getIcon("keystoreLoadButton.rolloverIcon")); // NOI18N
        jPanel7.add(keystoreLoadButton);

        jPanel6.add(jPanel7, BorderLayout.LINE_END);

        keyStorePanel.add(jPanel6, BorderLayout.PAGE_END);

        signingPanel.add(keyStorePanel, BorderLayout.CENTER);

        androidTabbedPane.addTab(resourceMap.getString("signingPanel.TabConstraints.tabTitle"), signingPanel); // NOI18N

        add(androidTabbedPane, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the text, validates it, and then notifies. Checking first means the listener sees the
     * updated flag and Settings value when it runs.
     */
    private void sdkTextFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_sdkTextFieldKeyReleased
        sdkPath = sdkTextField.getText();
        checkAndroidSDK();
        if (listener != null) {
            listener.changed(this);
        }
    }//GEN-LAST:event_sdkTextFieldKeyReleased

    /**
     * Same flow as the SDK field: copy the text into jdkPath, run checkJDK, then notify the
     * listener.
     */
    private void jdkTextFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jdkTextFieldKeyReleased
        jdkPath = jdkTextField.getText();
        checkJDK();
        if (listener != null) {
            listener.changed(this);
        }
    }//GEN-LAST:event_jdkTextFieldKeyReleased

    /**
     * Logs the event and asks the targets model to refresh. The shown code does not change the
     * target selection here.
     */
    private void targetsPanelFocusGained(FocusEvent evt) {//GEN-FIRST:event_targetsPanelFocusGained
        Logger.print(this, "focus");
        targets.refresh();
    }//GEN-LAST:event_targetsPanelFocusGained

    private void debugRadioButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_debugRadioButtonItemStateChanged
    }//GEN-LAST:event_debugRadioButtonItemStateChanged

    private void unsignedReleaseRadioButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_unsignedReleaseRadioButtonItemStateChanged
    }//GEN-LAST:event_unsignedReleaseRadioButtonItemStateChanged

    /**
     * An ItemListener fires both when a button becomes selected and when it is deselected. Reading
     * isSelected instead of the event type means the keystore controls follow the button in both
     * cases. The prompt opens only while the signing panel is visible; otherwise
     * signingPanelComponentShown asks once the tab appears.
     */
    private void signedReleaseRadioButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_signedReleaseRadioButtonItemStateChanged
        setKeystoreEnabled(signedReleaseRadioButton.isSelected());
        if (isKeystoreLocationValid() && signingPanel.isVisible()) {
            promptPassword();
        }
    }//GEN-LAST:event_signedReleaseRadioButtonItemStateChanged

    private void keystoreTextFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_keystoreTextFieldKeyReleased
        // Typing changes only this field. isKeystoreLocationValid still sees the old location
        // until the load button is pressed.
        keystoreLocation = keystoreTextField.getText();
    }//GEN-LAST:event_keystoreTextFieldKeyReleased

    /**
     * Fires each time the signing tab becomes visible. It prompts only while the keys are not
     * loaded and a keystore location is set; promptPassword itself does nothing unless signed
     * release is selected.
     */
    private void signingPanelComponentShown(ComponentEvent evt) {//GEN-FIRST:event_signingPanelComponentShown
        if (isKeystoreLocationValid()) {
            promptPassword();
        }
    }//GEN-LAST:event_signingPanelComponentShown

    /**
     * Same per-keystroke flow as the SDK field, but applied to the project path.
     */
    private void projectTextFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_projectTextFieldKeyReleased
        projectPath = projectTextField.getText();
        checkProject();
        if (listener != null) {
            listener.changed(this);
        }
    }//GEN-LAST:event_projectTextFieldKeyReleased

    /**
     * Opens a folder chooser at the current SDK path, or at c:\ when the path is empty. Cancel
     * leaves everything unchanged. On approve, the field, the path, the check and the listener are
     * updated in the same order as when typing.
     */
    @Action
    public void browseAndroidPath() {

        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (sdkPath.equals("")) {
            chooser.setCurrentDirectory(new File("c:\\"));
        } else {
            chooser.setCurrentDirectory(new File(sdkPath));
        }
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            sdkTextField.setText(selectedFolder.getPath());
            sdkPath = selectedFolder.getPath();
            checkAndroidSDK();
            if (listener != null) {
                listener.changed(this);
            }
        }
    }

    /**
     * Same flow as browseAndroidPath, applied to the JDK path and checkJDK.
     */
    @Action
    public void browseJDKPath() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (jdkPath.equals("")) {
            chooser.setCurrentDirectory(new File("c:\\"));
        } else {
            chooser.setCurrentDirectory(new File(jdkPath));
        }
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            jdkTextField.setText(selectedFolder.getPath());
            jdkPath = selectedFolder.getPath();
            checkJDK();
            if (listener != null) {
                listener.changed(this);
            }
        }
    }

    /**
     * Same flow as browseAndroidPath, applied to the project path and checkProject.
     */
    @Action
    public void browseProjectPath() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (projectPath.equals("")) {
            chooser.setCurrentDirectory(new File("c:\\"));
        } else {
            chooser.setCurrentDirectory(new File(projectPath));
        }
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            projectPath = selectedFolder.getPath();
            projectTextField.setText(projectPath);
            checkProject();
            if (listener != null) {
                listener.changed(this);
            }
        }
    }



    /**
     * Starts the SDK and AVD manager, tools/android.bat under the SDK folder, as its own process.
     */
    @Action
    public void startAndroidSDK() {
        try {
            // The script path is built from the SDK folder, so C:/sdk resolves to
            // C:/sdk/tools/android.bat. inheritIO shares this program's standard streams with the
            // child process. A launch failure is only logged, and the user sees no message.
            new ProcessBuilder(new File(sdkPath, "tools/android.bat").getPath()).inheritIO().start();
        } catch (IOException e) {
            Logger.print(this, "could not start the SDK manager: " + e.getMessage());
        }
    }

    @Action
    public void refreshTargets() {
        // Bound to the refresh button. If the model fires a change event, tableChanged re-runs
        // checkTargets and notifies the listener.
        targets.refresh();
    }



    @Action
    public void browseKeystoreLocation() {
        // Only files can be chosen. When the current location names a file, JFileChooser opens in
        // that file's parent folder. On approve, the path is stored and pushed into androidKeys,
        // which may prompt for a password, and then the keys object is saved to Settings.
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (keystoreLocation != null && !keystoreLocation.equals("")) {
            chooser.setCurrentDirectory(new File(keystoreLocation));
        } else {
            chooser.setCurrentDirectory(new File("c:\\"));
        }
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            keystoreLocation = selectedFolder.getPath();
            keystoreTextField.setText(keystoreLocation);
            setKeystoreLocation();
            settings.setAndroidKeys(androidKeys);
        }
    }


    @Action
    public void setKeystoreLocation() {
        // Copies the local location into the keys model before testing it. Because
        // isKeystoreLocationValid reads the model, the test needs this update to see the new path.
        androidKeys.setKeystoreLocation(keystoreLocation);

        if (isKeystoreLocationValid()) {
            promptPassword();
        }
    }

    @SuppressWarnings("static-access")
    private void checkAndroidSDK() {
        // Tests sdkPath + "/tools/adb.exe". For example, C:/android-sdk resolves to
        // C:/android-sdk/tools/adb.exe. The SDK manager button is enabled only when this file
        // exists.
        File sdkToolsFolder = new File(sdkPath + "/tools/adb.exe");

        sdkToolsExists = sdkToolsFolder.exists();
        if (sdkToolsExists) {
            settings.setAndroidSDKPath(sdkPath);
            // A null foreground makes the label inherit its parent's colour again, which undoes an
            // earlier red.
            sdkPathLabel.setForeground(null);
        } else {
            sdkPathLabel.setForeground(Color.RED);
        }

        androidSDKButton.setEnabled(sdkToolsExists);
    }

    private void checkJDK() {
        // The JDK counts as valid when tools.jar exists in its lib folder. The path goes to
        // Settings only in that case.
        File jdkToolJar = new File(jdkPath + "/lib//tools.jar");
        jdkToolsExists = jdkToolJar.exists();

        if (jdkToolsExists) {
            settings.setJDKPath(jdkPath);
            jdkPathLabel.setForeground(null);
        } else {
            jdkPathLabel.setForeground(Color.RED);
        }
    }

    @SuppressWarnings("static-access")
    private void checkProject() {
        // The project folder counts as valid when it contains AndroidManifest.xml.
        File projectManifest = new File(projectPath + "/AndroidManifest.xml");
        projectExists = projectManifest.exists();
        if (projectExists) {
            settings.setProjectPath(projectPath);
            projectPathLabel.setForeground(null);
        }else{
            projectPathLabel.setForeground(Color.RED);
        }
    }

    @SuppressWarnings("static-access")
    private void checkTargets() {
        // An index of -1 means no target row is selected. Any other index is stored through
        // RegistryHandler and clears the red label.
        int chosenTarget = targets.getSelectedIndex();
        targetsOk = (chosenTarget != -1);

        if (targetsOk) {
            RegistryHandler.setAndroidTarget(chosenTarget);
            targetLabel.setForeground(null);
        } else {
            targetLabel.setForeground(Color.RED);
        }
    }

    /**
     * Does nothing unless signed release is selected. Otherwise it opens a fresh password dialog
     * with this panel as its listener, so ok or cancel calls come back here.
     */
    private void promptPassword() {
        System.out.println("promptPassword");
        if (signedReleaseRadioButton.isSelected()) {
            passwordDialog = new PromptDialog(parent, "Keystore Password",
                    "Please enter the password for the keystore",
                    "",true);
            passwordDialog.setDialogListener(this);
            passwordDialog.setVisible(true);
        }
    }

    /**
     * Turns the key table, the location field, both keystore buttons and the scroll pane on or off
     * together.
     */
    private void setKeystoreEnabled(boolean selected) {
        androidKeysTable.setEnabled(selected);
        keystoreTextField.setEnabled(selected);
        keystoreBrowseButton.setEnabled(selected);
        keystoreLoadButton.setEnabled(selected);
        keyStoreScrollPane.setEnabled(selected);
    }

    /**
     * Inverse of getSigning: 0 selects debug, 1 selects unsigned release and 2 selects signed
     * release. Selecting signed release fires its item handler.
     */
    private void setSigning(int signingValue) {
        switch (signingValue) {
            case 0:
            {
                debugRadioButton.setSelected(true);
                break;
            }
            case 1:
            {
                unsignedReleaseRadioButton.setSelected(true);
                break;
            }
            case 2:
            {
                signedReleaseRadioButton.setSelected(true);
                break;
            }
        }
    }


    @Override
    public void ok() {
        // Only reached from a dialog created by promptPassword, so passwordDialog is set. The
        // password is stored first, then reload uses it.
        androidKeys.setKeystorePassword(passwordDialog.getValue());
        androidKeys.reload();

    }


    /**
     * Cancelling stores no password and does not reload. The conditions that triggered the prompt
     * are left as they were.
     */
    @Override
    public void cancel() {
    }

    /**
     * Returns the live text, even when it failed validation. Settings, by contrast, holds only the
     * last path that passed its check.
     */
    public String getJDKPath() {
        return jdkTextField.getText();
    }

    public String getAndroidSDKPath() {
        return sdkTextField.getText();
    }

    public Targets getTargets() {
        return targets;
    }

    public AndroidKeys getAndroidKeys() {
        return androidKeys;
    }

    /**
     * Maps the radio buttons to 0 for debug, 1 for unsigned release and 2 for signed release.
     * Debug is also the fallback, for example if neither release button is selected.
     */
    public int getSigning() {
        if(unsignedReleaseRadioButton.isSelected())
            return  1;
        if(signedReleaseRadioButton.isSelected())
            return  2;
        return 0;
   }

	@SuppressWarnings("static-access")
	boolean isCreateable() {
        // True only when the JDK, the SDK tools and the project manifest were all found, and a
        // target is selected. The target selection is read live from the model rather than from
        // targetsOk.
        if (jdkToolsExists && sdkToolsExists && targets.getSelectedIndex() != -1 && projectExists) {
            return true;
        }
		return false;
	}

	@SuppressWarnings("static-access")
	boolean isInstallable() {
        // Uses exactly the same four conditions as isCreateable.
        if (jdkToolsExists && sdkToolsExists && targets.getSelectedIndex() != -1 && projectExists) {
            return true;
        }
		return false;
	}

    @Override
    public void tableChanged(TableModelEvent e) {
        // Triggered by the Targets model, which the constructor registered. It re-checks the
        // selection so the label colour and the stored target stay current, then notifies the
        // listener.
        checkTargets();
        if(listener != null)
            listener.changed(this);
    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel androidGeneralPanel;
    private JTable androidKeysTable;
    private JButton androidSDKButton;
    private JPanel androidSDKPanel;
    private JTabbedPane androidTabbedPane;
    private JRadioButton debugRadioButton;
    private JButton jButton3;
    private JLabel jLabel5;
    private JPanel jPanel3;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JSeparator jSeparator1;
    private JButton jdkBrowseButton;
    private JPanel jdkPanel;
    private JLabel jdkPathLabel;
    private JTextField jdkTextField;
    private JPanel jdkTopPanel;
    private JPanel keyStorePanel;
    private JScrollPane keyStoreScrollPane;
    private JButton keystoreBrowseButton;
    private JButton keystoreLoadButton;
    private JTextField keystoreTextField;
    private JPanel pathsPanel;
    private JButton projectBrowseButton;
    private JPanel projectPanel;
    private JLabel projectPathLabel;
    private JTextField projectTextField;
    private JPanel projectTopPanel;
    private JButton sdkBrowseButton;
    private JPanel sdkPanel;
    private JLabel sdkPathLabel;
    private JTextField sdkTextField;
    private JPanel sdkTopPanel;
    private JRadioButton signedReleaseRadioButton;
    /**
     * Holds the three signing radio buttons. getSigning depends on exactly one of them being
     * selected.
     */
    private ButtonGroup signingGroup;
    private JPanel signingPanel;
    private JPanel signingMenuPanel;
    private JLabel targetLabel;
    private JPanel targetPanel;
    private JScrollPane targetScrollPane;
    private JTable targetTable;
    private JPanel targetsPanel;
    private JRadioButton unsignedReleaseRadioButton;
    // End of variables declaration//GEN-END:variables

   
}
