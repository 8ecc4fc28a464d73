/*
 * Shows the first setup step: a heading label above a read-only, scrollable text pane whose
 * content type, text, font and colours all come from the application resource map. As in
 * SetupResultPanel, a listener prints a message and calls the inherited firePanelChanged each time
 * the panel becomes visible. The panel also answers false to isBackVisible.
 */
package com.sonyericsson.web.sdk.view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class SetupWelcomePanel extends AbstractPanel {

    /** Creates new form SetupWelcomePanel */
    public SetupWelcomePanel() {
        initComponents();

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
     * Answers false unconditionally, so callers asking this panel whether a back control is
     * visible are always told no.
     */
    @Override
    public boolean isBackVisible() {
        return false;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        welcomeTopPanel = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        welcomeMainPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();

        setName("Form"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        // The resource map is looked up through the application obtained for the WebSDK class and
        // scoped to this panel's class, so keys resolve to this panel's resources.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getResourceMap(SetupWelcomePanel.class);
        welcomeTopPanel.setBackground(resourceMap.getColor("welcomeTopPanel.background")); // NOI18N
        welcomeTopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Minimum and preferred size are both 90 by 90; at PAGE_START only the height matters,
        // which gives a fixed 90-pixel heading band.
        welcomeTopPanel.setMinimumSize(new java.awt.Dimension(90, 90));
        welcomeTopPanel.setName("welcomeTopPanel"); // NOI18N
        welcomeTopPanel.setOpaque(false);
        welcomeTopPanel.setPreferredSize(new java.awt.Dimension(90, 90));
        welcomeTopPanel.setLayout(new java.awt.BorderLayout());

        jLabel13.setFont(resourceMap.getFont("jLabel13.font")); // NOI18N
        jLabel13.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N
        welcomeTopPanel.add(jLabel13, java.awt.BorderLayout.LINE_START);

        add(welcomeTopPanel, java.awt.BorderLayout.PAGE_START);

        welcomeMainPanel.setName("welcomeMainPanel"); // NOI18N
        welcomeMainPanel.setOpaque(false);
        welcomeMainPanel.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setBackground(resourceMap.getColor("jScrollPane1.background")); // NOI18N
        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextPane1.setBackground(resourceMap.getColor("jTextPane1.background")); // NOI18N
        jTextPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The content type is set before the text because changing the type installs a new
        // document, which would discard text set earlier; the text is then parsed according to
        // that type, for example as HTML.
        jTextPane1.setContentType(resourceMap.getString("jTextPane1.contentType")); // NOI18N
        // Non-editable is required for Swing to deliver hyperlink events from the rendered text to
        // the listener added below.
        jTextPane1.setEditable(false);
        jTextPane1.setFont(resourceMap.getFont("jTextPane1.font")); // NOI18N
        jTextPane1.setText(resourceMap.getString("jTextPane1.text")); // NOI18N
        jTextPane1.setName("jTextPane1"); // NOI18N
        // Link events are forwarded to jTextPane1HyperlinkUpdate, whose body is empty, so
        // activating a link changes nothing.
        jTextPane1.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                jTextPane1HyperlinkUpdate(evt);
            }
        });
        jScrollPane1.setViewportView(jTextPane1);

        welcomeMainPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        add(welcomeMainPanel, java.awt.BorderLayout.CENTER);
    }

    private void jTextPane1HyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
    }

    private javax.swing.JLabel jLabel13;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.JPanel welcomeMainPanel;
    private javax.swing.JPanel welcomeTopPanel;

}
