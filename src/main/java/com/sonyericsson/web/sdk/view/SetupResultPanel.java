/*
 * Shows a summary step listing the JDK path, Android path, Eclipse plugin decision and PhoneGap
 * path chosen in a setup view. The constructor builds a fixed Swing layout whose captions, fonts
 * and colours come from the application resource map. It then registers a listener that calls the
 * inherited firePanelChanged whenever the panel becomes visible. The value labels are filled from
 * the shared SetupView only when updateInfo is called, and showing the panel does not refresh
 * them, so the owner must call updateInfo after the earlier steps change their choices.
 */
package com.sonyericsson.web.sdk.view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class SetupResultPanel extends AbstractPanel {
    /**
     * Source of every value shown, read again on each updateInfo call rather than copied. It must
     * be non-null before any populate method runs, since each one dereferences it.
     */
    SetupView setupView;

    /** Creates new form SetupResultPanel */
    public SetupResultPanel(SetupView setupView) {
        this.setupView = setupView;
        initComponents();

        // Each time the panel becomes visible, a message is printed to standard output and the
        // inherited firePanelChanged runs; hiding the panel does nothing.
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                System.out.println("downloadPanel.componentShown");
                firePanelChanged();
            }
            @Override
            public void componentHidden(ComponentEvent e) {
            }
        });
    }

    /**
     * Refreshes all four value labels from setupView in one pass; the order has no effect because
     * each method writes a separate label.
     */
    public void updateInfo() {
        populateAndroidInfo();
        populateJDKInfo();
        populateEclipsePluginInfo();
        populatePhonegapInfo();
    }

    /**
     * Copies the Android path exactly as returned; whatever string the view gives, including an
     * empty one, replaces the label text.
     */
    public void populateAndroidInfo() {
        androidValueLabel.setText(setupView.getAndroidPanelPath());
    }
    public void populateJDKInfo() {
        jdkValueLabel.setText(setupView.getJDKPanelPath());
    }
    /**
     * Maps the boolean decision to one of two fixed, non-localised messages instead of a path,
     * e.g. true gives "Will be installed.".
     */
    public void populateEclipsePluginInfo() {
        if(setupView.shouldPluginBeInstalled()) {
            pluginValueLabel.setText("Will be installed.");
        } else {
            pluginValueLabel.setText("Will NOT be installed.");
        }

    }
    /**
     * Until this runs the PhoneGap label is blank, because initComponents gives it no starting
     * text, unlike the other three value labels.
     */
    public void populatePhonegapInfo() {
        phonegapValueLabel.setText(setupView.getPhonegapPanelPath());
    }

    /**
     * Builds the component tree once: a 90-pixel-high heading band at the top and, below it, a
     * column of four caption/value pairs in the order JDK, Android, plugin, PhoneGap. Each
     * resource key is the name given to setName plus a property, e.g. "jdkResultLabel.text", so
     * renaming a component also requires renaming its keys.
     */
    private void initComponents() {
        summaryTopPanel = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        summaryMainPanel = new javax.swing.JPanel();
        componentPanel = new javax.swing.JPanel();
        jdkResultPanel = new javax.swing.JPanel();
        jdkResultLabel = new javax.swing.JLabel();
        jdkValueLabel = new javax.swing.JLabel();
        androidResultPanel = new javax.swing.JPanel();
        androidResultLabel = new javax.swing.JLabel();
        androidValueLabel = new javax.swing.JLabel();
        pluginResultPanel = new javax.swing.JPanel();
        pluginResultLabel = new javax.swing.JLabel();
        pluginValueLabel = new javax.swing.JLabel();
        phonegapResultPanel = new javax.swing.JPanel();
        phonegapResultLabel = new javax.swing.JLabel();
        phonegapValueLabel = new javax.swing.JLabel();

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(SetupResultPanel.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setName("Form"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        summaryTopPanel.setBackground(resourceMap.getColor("summaryTopPanel.background")); // NOI18N
        summaryTopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        summaryTopPanel.setName("summaryTopPanel"); // NOI18N
        summaryTopPanel.setOpaque(false);
        // BorderLayout at PAGE_START stretches the band across the full width, so only the
        // 90-pixel height of this size is used.
        summaryTopPanel.setPreferredSize(new java.awt.Dimension(90, 90));
        summaryTopPanel.setLayout(new java.awt.BorderLayout());

        jLabel15.setFont(resourceMap.getFont("jLabel15.font")); // NOI18N
        jLabel15.setText(resourceMap.getString("jLabel15.text")); // NOI18N
        jLabel15.setName("jLabel15"); // NOI18N
        summaryTopPanel.add(jLabel15, java.awt.BorderLayout.CENTER);

        add(summaryTopPanel, java.awt.BorderLayout.PAGE_START);

        summaryMainPanel.setBackground(resourceMap.getColor("summaryMainPanel.background")); // NOI18N
        summaryMainPanel.setName("summaryMainPanel"); // NOI18N
        summaryMainPanel.setOpaque(false);
        // A left-aligned FlowLayout with no gaps lets componentPanel keep its preferred size and
        // sit in the top-left corner instead of stretching across the centre area.
        summaryMainPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        componentPanel.setBackground(resourceMap.getColor("componentPanel.background")); // NOI18N
        componentPanel.setName("componentPanel"); // NOI18N
        // Stacks the result panels vertically in the order they are added below.
        componentPanel.setLayout(new javax.swing.BoxLayout(componentPanel, javax.swing.BoxLayout.PAGE_AXIS));

        jdkResultPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jdkResultPanel.setName("jdkResultPanel"); // NOI18N
        jdkResultPanel.setOpaque(false);
        jdkResultPanel.setLayout(new java.awt.BorderLayout());

        jdkResultLabel.setFont(resourceMap.getFont("jdkResultLabel.font")); // NOI18N
        jdkResultLabel.setText(resourceMap.getString("jdkResultLabel.text")); // NOI18N
        jdkResultLabel.setName("jdkResultLabel"); // NOI18N
        // In each result panel the caption sits at PAGE_START and its value at PAGE_END, with 10
        // pixels of empty border on every side.
        jdkResultPanel.add(jdkResultLabel, java.awt.BorderLayout.PAGE_START);

        jdkValueLabel.setText(resourceMap.getString("jdkValueLabel.text")); // NOI18N
        jdkValueLabel.setName("jdkValueLabel"); // NOI18N
        jdkResultPanel.add(jdkValueLabel, java.awt.BorderLayout.PAGE_END);

        componentPanel.add(jdkResultPanel);

        androidResultPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        androidResultPanel.setName("androidResultPanel"); // NOI18N
        androidResultPanel.setOpaque(false);
        androidResultPanel.setLayout(new java.awt.BorderLayout());

        androidResultLabel.setFont(resourceMap.getFont("androidResultLabel.font")); // NOI18N
        androidResultLabel.setText(resourceMap.getString("androidResultLabel.text")); // NOI18N
        androidResultLabel.setName("androidResultLabel"); // NOI18N
        androidResultPanel.add(androidResultLabel, java.awt.BorderLayout.PAGE_START);

        androidValueLabel.setText(resourceMap.getString("androidValueLabel.text")); // NOI18N
        androidValueLabel.setName("androidValueLabel"); // NOI18N
        androidResultPanel.add(androidValueLabel, java.awt.BorderLayout.PAGE_END);

        componentPanel.add(androidResultPanel);

        pluginResultPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pluginResultPanel.setName("pluginResultPanel"); // NOI18N
        pluginResultPanel.setOpaque(false);
        pluginResultPanel.setLayout(new java.awt.BorderLayout());

        pluginResultLabel.setFont(resourceMap.getFont("pluginResultLabel.font")); // NOI18N
        pluginResultLabel.setText(resourceMap.getString("pluginResultLabel.text")); // NOI18N
        pluginResultLabel.setName("pluginResultLabel"); // NOI18N
        pluginResultPanel.add(pluginResultLabel, java.awt.BorderLayout.PAGE_START);

        pluginValueLabel.setText(resourceMap.getString("pluginValueLabel.text")); // NOI18N
        pluginValueLabel.setName("pluginValueLabel"); // NOI18N
        pluginResultPanel.add(pluginValueLabel, java.awt.BorderLayout.PAGE_END);

        componentPanel.add(pluginResultPanel);

        phonegapResultPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        phonegapResultPanel.setName("phonegapResultPanel"); // NOI18N
        phonegapResultPanel.setOpaque(false);
        phonegapResultPanel.setLayout(new java.awt.BorderLayout());

        phonegapResultLabel.setFont(resourceMap.getFont("phonegapResultLabel.font")); // NOI18N
        phonegapResultLabel.setText(resourceMap.getString("phonegapResultLabel.text")); // NOI18N
        phonegapResultLabel.setName("phonegapResultLabel"); // NOI18N
        phonegapResultPanel.add(phonegapResultLabel, java.awt.BorderLayout.PAGE_START);

        phonegapValueLabel.setName("phonegapValueLabel"); // NOI18N
        phonegapResultPanel.add(phonegapValueLabel, java.awt.BorderLayout.PAGE_END);

        componentPanel.add(phonegapResultPanel);

        summaryMainPanel.add(componentPanel);

        add(summaryMainPanel, java.awt.BorderLayout.CENTER);
    }


    /**
     * These widget fields are assigned only in initComponents; the value labels are the ones
     * rewritten later by the populate methods.
     */
    private javax.swing.JLabel androidResultLabel;
    private javax.swing.JPanel androidResultPanel;
    private javax.swing.JLabel androidValueLabel;
    private javax.swing.JPanel componentPanel;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jdkResultLabel;
    private javax.swing.JPanel jdkResultPanel;
    private javax.swing.JLabel jdkValueLabel;
    private javax.swing.JLabel phonegapResultLabel;
    private javax.swing.JPanel phonegapResultPanel;
    private javax.swing.JLabel phonegapValueLabel;
    private javax.swing.JLabel pluginResultLabel;
    private javax.swing.JPanel pluginResultPanel;
    private javax.swing.JLabel pluginValueLabel;
    private javax.swing.JPanel summaryMainPanel;
    private javax.swing.JPanel summaryTopPanel;

}
