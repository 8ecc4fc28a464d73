/*
 * Shows a single centred message taken from the resource map, framed by four transparent spacer
 * panels in the BorderLayout edges so the text sits in the middle; it holds no state and has no
 * methods beyond construction.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.controller.WebSDK;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class SetupPleaseWaitPanel extends AbstractPanel {

    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextField1;
    private JPanel panelBottom;
    private JPanel panelTop;

    public SetupPleaseWaitPanel() {
        initComponents();
    }

    private void initComponents() {

        jTextField1 = new JTextField();
        panelTop = new JPanel();
        panelBottom = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();

        // Resources are looked up through the WebSDK application instance, under keys named after
        // the components.
        ResourceMap resourceMap = Application.getInstance(WebSDK.class).getContext().getResourceMap(SetupPleaseWaitPanel.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        setMinimumSize(new Dimension(129, 132));
        setName("Form"); // NOI18N
        // This fixed preferred size replaces the size computed from the children, so the spacers'
        // own preferred sizes do not set the panel's size.
        setPreferredSize(new Dimension(423, 124));
        setLayout(new BorderLayout());

        jTextField1.setFont(resourceMap.getFont("jTextField1.font")); // NOI18N
        // Centring is needed because the field stretches across the whole CENTER region.
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        // With no border and no opaque background, the field reads as plain text on the panel's
        // colour.
        jTextField1.setBorder(null);
        jTextField1.setName("jTextField1"); // NOI18N
        jTextField1.setOpaque(false);
        add(jTextField1, BorderLayout.CENTER);

        panelTop.setName("panelTop"); // NOI18N
        panelTop.setOpaque(false);

        // addGap(0, 450, Short.MAX_VALUE) makes an empty panel whose preferred width is 450 and
        // preferred height 100, yet it may shrink to 0 or grow without limit.
        GroupLayout panelTopLayout = new GroupLayout(panelTop);
        panelTop.setLayout(panelTopLayout);
        panelTopLayout.setHorizontalGroup(
            panelTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 450, Short.MAX_VALUE)
        );
        panelTopLayout.setVerticalGroup(
            panelTopLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // BorderLayout gives PAGE_START and PAGE_END their preferred heights and LINE_START and
        // LINE_END their preferred widths; in a 600 by 400 panel the message keeps the middle 400
        // by 200.
        add(panelTop, BorderLayout.PAGE_START);

        panelBottom.setName("panelBottom"); // NOI18N
        panelBottom.setOpaque(false);

        GroupLayout panelBottomLayout = new GroupLayout(panelBottom);
        panelBottom.setLayout(panelBottomLayout);
        panelBottomLayout.setHorizontalGroup(
            panelBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 450, Short.MAX_VALUE)
        );
        panelBottomLayout.setVerticalGroup(
            panelBottomLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        add(panelBottom, BorderLayout.PAGE_END);

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Only this spacer's width of 100 matters in LINE_START; its height follows the space left
        // between the top and bottom spacers.
        add(jPanel1, BorderLayout.LINE_START);

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        add(jPanel2, BorderLayout.LINE_END);
    }
}
