/*
 * Collects the details for a new key in a form and passes them to the AndroidKeys model. The
 * constructor calls initComponents. That method builds the rows, takes every label text, font,
 * tooltip and starting field value from the application's resource map, and binds the two buttons
 * to this instance's @Action methods. Pressing save runs saveKey, which reads the fields at that
 * moment, mostly through the getters, and passes them to createKey. Pressing cancel, or closing
 * the window, disposes of the form without creating anything. No shown method keeps a copy of the
 * entered values; every read goes to the live Swing fields.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.model.AndroidKeys;

import javax.swing.JFrame;

import org.jdesktop.application.Action;

/**
 * Each action takes a value from one of the text or password fields at the moment a button is
 * pressed.
 */
public class KeyInfoView extends JFrame {

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel statePanel;
    private javax.swing.JPanel aliasPanel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel countryPanel;
    private javax.swing.JPanel locationPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel middleButtonPanel;
    private javax.swing.JPanel namePanel;
    private javax.swing.JPanel organisationPanel;
    private javax.swing.JPanel organisationUnitPanel;
    private javax.swing.JPanel passwordPanel;
    private javax.swing.JPanel passwordPanel2;
    private javax.swing.JPanel rightButtonPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel valuePanel;
    private javax.swing.JPanel validityPanel;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JPasswordField passwordField;
    private javax.swing.JLabel passwordLabel2;
    private javax.swing.JPasswordField passwordField2;
    private javax.swing.JTextField aliasField;
    private javax.swing.JLabel aliasLabel;
    private javax.swing.JLabel validityLabel;
    private javax.swing.JTextField validityField;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField organisationField;
    private javax.swing.JLabel organisationLabel;
    private javax.swing.JTextField organisationUnitField;
    private javax.swing.JLabel organisationUnitLabel;
    private javax.swing.JTextField locationField;
    private javax.swing.JLabel locationLabel;
    private javax.swing.JTextField stateField;
    private javax.swing.JLabel stateLabel;
    private javax.swing.JTextField countryField;
    private javax.swing.JLabel countryLabel;
    /**
     * Model that receives the createKey call from saveKey. It is set once, when the form is built.
     */
    private final AndroidKeys androidKeys;
    private final String selectedAlias;
    // End of variables declaration//GEN-END:variables

    public KeyInfoView(AndroidKeys androidKeys, String selectedAlias) {
        // initComponents runs before the final fields are assigned. Nothing inside it reads
        // androidKeys, and the actions bound to this instance use androidKeys only when a button
        // is clicked, after the constructor has finished.
        initComponents();

        this.androidKeys = androidKeys;
        this.selectedAlias = selectedAlias;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any of them is configured or added, so the wiring
        // below can refer to any component in any order.
        mainPanel = new javax.swing.JPanel();
        bottomPanel = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        buttonPanel = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        rightButtonPanel = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        middleButtonPanel = new javax.swing.JPanel();
        valuePanel = new javax.swing.JPanel();
        passwordPanel = new javax.swing.JPanel();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        passwordPanel2 = new javax.swing.JPanel();
        passwordLabel2 = new javax.swing.JLabel();
        passwordField2 = new javax.swing.JPasswordField();
        aliasPanel = new javax.swing.JPanel();
        aliasField = new javax.swing.JTextField();
        aliasLabel = new javax.swing.JLabel();
        validityPanel = new javax.swing.JPanel();
        validityField = new javax.swing.JTextField();
        validityLabel = new javax.swing.JLabel();
        namePanel = new javax.swing.JPanel();
        nameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        organisationPanel = new javax.swing.JPanel();
        organisationField = new javax.swing.JTextField();
        organisationLabel = new javax.swing.JLabel();
        organisationUnitPanel = new javax.swing.JPanel();
        organisationUnitField = new javax.swing.JTextField();
        organisationUnitLabel = new javax.swing.JLabel();
        locationPanel = new javax.swing.JPanel();
        locationField = new javax.swing.JTextField();
        locationLabel = new javax.swing.JLabel();
        statePanel = new javax.swing.JPanel();
        stateField = new javax.swing.JTextField();
        stateLabel = new javax.swing.JLabel();
        countryPanel = new javax.swing.JPanel();
        countryField = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();

        // Closing this window disposes of this form only; the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // 5 px empty margin on all four sides around both the rows and the button bar.
        mainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setLayout(new java.awt.BorderLayout());

        bottomPanel.setName("bottomPanel"); // NOI18N
        // bottomPanel stacks the separator line at PAGE_START over the button row at PAGE_END.
        bottomPanel.setLayout(new java.awt.BorderLayout());

        jSeparator1.setName("jSeparator1"); // NOI18N
        bottomPanel.add(jSeparator1, java.awt.BorderLayout.PAGE_START);

        buttonPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        buttonPanel.setName("buttonPanel"); // NOI18N
        buttonPanel.setLayout(new java.awt.BorderLayout());

        // Resource keys follow the pattern "<component name>.<property>", for example
        // "cancelButton.text". The setName call on each component gives it the name those keys
        // use.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getResourceMap(KeyInfoView.class);
        // The action map is built from this instance's @Action methods. A key passed to get must
        // equal a method name, as "cancel" and "saveKey" do.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getActionMap(KeyInfoView.class, this);
        // setText runs after setAction, so the text from the resource map replaces the name that
        // setAction copied from the action. In the opposite order, the action's name would show on
        // the button.
        cancelButton.setAction(actionMap.get("cancel")); // NOI18N
        cancelButton.setText(resourceMap.getString("cancelButton.text")); // NOI18N
        cancelButton.setToolTipText(resourceMap.getString("cancelButton.toolTipText")); // NOI18N
        cancelButton.setName("cancelButton"); // NOI18N
        // Cancel sits at the left edge and save at the right edge, inside rightButtonPanel at
        // LINE_END. middleButtonPanel fills the width between them.
        buttonPanel.add(cancelButton, java.awt.BorderLayout.LINE_START);

        rightButtonPanel.setName("rightButtonPanel"); // NOI18N
        rightButtonPanel.setLayout(new java.awt.BorderLayout());

        saveButton.setAction(actionMap.get("saveKey")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setToolTipText(resourceMap.getString("saveButton.toolTipText")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N
        rightButtonPanel.add(saveButton, java.awt.BorderLayout.LINE_END);

        buttonPanel.add(rightButtonPanel, java.awt.BorderLayout.LINE_END);

        middleButtonPanel.setName("middleButtonPanel"); // NOI18N

        // Empty spacer panel with a default size of 405 by 23 that can stretch without limit. It
        // holds no components and only takes up the centre of the button row.
        javax.swing.GroupLayout middleButtonPanelLayout = new javax.swing.GroupLayout(middleButtonPanel);
        middleButtonPanel.setLayout(middleButtonPanelLayout);
        middleButtonPanelLayout.setHorizontalGroup(
            middleButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 405, Short.MAX_VALUE)
        );
        middleButtonPanelLayout.setVerticalGroup(
            middleButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 23, Short.MAX_VALUE)
        );

        buttonPanel.add(middleButtonPanel, java.awt.BorderLayout.CENTER);

        bottomPanel.add(buttonPanel, java.awt.BorderLayout.PAGE_END);

        mainPanel.add(bottomPanel, java.awt.BorderLayout.PAGE_END);

        valuePanel.setName("valuePanel"); // NOI18N

        // Every row panel follows the same pattern: an empty border of 10 px top and bottom and 5
        // px at the sides, and a BorderLayout with a 10 px horizontal gap, with the label at
        // PAGE_START above the field.
        passwordPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        passwordPanel.setName("passwordPanel"); // NOI18N
        passwordPanel.setLayout(new java.awt.BorderLayout(10, 0));

        passwordLabel.setFont(resourceMap.getFont("passwordLabel.font")); // NOI18N
        passwordLabel.setText(resourceMap.getString("passwordLabel.text")); // NOI18N
        passwordLabel.setToolTipText(resourceMap.getString("passwordLabel.toolTipText")); // NOI18N
        passwordLabel.setName("passwordLabel"); // NOI18N
        passwordPanel.add(passwordLabel, java.awt.BorderLayout.PAGE_START);

        // The password field's starting text comes from the resource map like the other fields.
        // Here the field sits at PAGE_END, while the text rows put their field in CENTER under the
        // label.
        passwordField.setText(resourceMap.getString("passwordField.text")); // NOI18N
        passwordField.setName("passwordField"); // NOI18N
        passwordPanel.add(passwordField, java.awt.BorderLayout.PAGE_END);

        // Second password row, built the same way as the first. saveKey passes only the first
        // password field to createKey.
        passwordPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        passwordPanel2.setName("passwordPanel2"); // NOI18N
        passwordPanel2.setLayout(new java.awt.BorderLayout(10, 0));

        passwordLabel2.setFont(resourceMap.getFont("passwordLabel2.font")); // NOI18N
        passwordLabel2.setText(resourceMap.getString("passwordLabel2.text")); // NOI18N
        passwordLabel2.setToolTipText(resourceMap.getString("passwordLabel2.toolTipText")); // NOI18N
        passwordLabel2.setName("passwordLabel2"); // NOI18N
        passwordPanel2.add(passwordLabel2, java.awt.BorderLayout.PAGE_START);

        passwordField2.setText(resourceMap.getString("passwordField2.text")); // NOI18N
        passwordField2.setName("passwordField2"); // NOI18N
        passwordPanel2.add(passwordField2, java.awt.BorderLayout.PAGE_END);

        aliasPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        aliasPanel.setName("aliasPanel"); // NOI18N
        aliasPanel.setLayout(new java.awt.BorderLayout(10, 0));

        // The starting alias comes from the "aliasField.text" resource; getAlias returns whatever
        // the field holds when it is called.
        aliasField.setText(resourceMap.getString("aliasField.text")); // NOI18N
        aliasField.setAction(actionMap.get("setName")); // NOI18N
        aliasField.setName("aliasField"); // NOI18N
        aliasPanel.add(aliasField, java.awt.BorderLayout.CENTER);

        aliasLabel.setFont(resourceMap.getFont("aliasLabel.font")); // NOI18N
        aliasLabel.setText(resourceMap.getString("aliasLabel.text")); // NOI18N
        aliasLabel.setToolTipText(resourceMap.getString("aliasLabel.toolTipText")); // NOI18N
        aliasLabel.setName("aliasLabel"); // NOI18N
        aliasPanel.add(aliasLabel, java.awt.BorderLayout.PAGE_START);

        validityPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        validityPanel.setName("validityPanel"); // NOI18N
        validityPanel.setLayout(new java.awt.BorderLayout(10, 0));

        // getValidity parses this field's text as an int. If the resource default is not numeric
        // text, pressing save with the field unchanged fails before createKey is reached.
        validityField.setText(resourceMap.getString("validityField.text")); // NOI18N
        validityField.setAction(actionMap.get("setName")); // NOI18N
        validityField.setName("validityField"); // NOI18N
        validityPanel.add(validityField, java.awt.BorderLayout.CENTER);

        validityLabel.setFont(resourceMap.getFont("validityLabel.font")); // NOI18N
        validityLabel.setText(resourceMap.getString("validityLabel.text")); // NOI18N
        validityLabel.setToolTipText(resourceMap.getString("validityLabel.toolTipText")); // NOI18N
        validityLabel.setName("validityLabel"); // NOI18N
        validityPanel.add(validityLabel, java.awt.BorderLayout.PAGE_START);

        namePanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        namePanel.setName("namePanel"); // NOI18N
        namePanel.setLayout(new java.awt.BorderLayout(10, 0));

        // The value typed here is read directly by saveKey, since no getter is defined for it.
        nameField.setText(resourceMap.getString("nameField.text")); // NOI18N
        nameField.setAction(actionMap.get("setName")); // NOI18N
        nameField.setName("nameField"); // NOI18N
        namePanel.add(nameField, java.awt.BorderLayout.CENTER);

        nameLabel.setFont(resourceMap.getFont("nameLabel.font")); // NOI18N
        nameLabel.setText(resourceMap.getString("nameLabel.text")); // NOI18N
        nameLabel.setToolTipText(resourceMap.getString("nameLabel.toolTipText")); // NOI18N
        nameLabel.setName("nameLabel"); // NOI18N
        namePanel.add(nameLabel, java.awt.BorderLayout.PAGE_START);

        organisationPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        organisationPanel.setName("organisationPanel"); // NOI18N
        organisationPanel.setLayout(new java.awt.BorderLayout(10, 0));

        organisationField.setText(resourceMap.getString("organisationField.text")); // NOI18N
        organisationField.setAction(actionMap.get("setName")); // NOI18N
        organisationField.setName("organisationField"); // NOI18N
        organisationPanel.add(organisationField, java.awt.BorderLayout.CENTER);

        organisationLabel.setFont(resourceMap.getFont("organisationLabel.font")); // NOI18N
        organisationLabel.setText(resourceMap.getString("organisationLabel.text")); // NOI18N
        organisationLabel.setToolTipText(resourceMap.getString("organisationLabel.toolTipText")); // NOI18N
        organisationLabel.setName("organisationLabel"); // NOI18N
        organisationPanel.add(organisationLabel, java.awt.BorderLayout.PAGE_START);

        organisationUnitPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        organisationUnitPanel.setName("organisationUnitPanel"); // NOI18N
        organisationUnitPanel.setLayout(new java.awt.BorderLayout(10, 0));

        organisationUnitField.setText(resourceMap.getString("organisationUnitField.text")); // NOI18N
        organisationUnitField.setAction(actionMap.get("setName")); // NOI18N
        organisationUnitField.setName("organisationUnitField"); // NOI18N
        organisationUnitPanel.add(organisationUnitField, java.awt.BorderLayout.CENTER);

        organisationUnitLabel.setFont(resourceMap.getFont("organisationUnitLabel.font")); // NOI18N
        organisationUnitLabel.setText(resourceMap.getString("organisationUnitLabel.text")); // NOI18N
        organisationUnitLabel.setToolTipText(resourceMap.getString("organisationUnitLabel.toolTipText")); // NOI18N
        organisationUnitLabel.setName("organisationUnitLabel"); // NOI18N
        organisationUnitPanel.add(organisationUnitLabel, java.awt.BorderLayout.PAGE_START);

        locationPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        locationPanel.setName("locationPanel"); // NOI18N
        locationPanel.setLayout(new java.awt.BorderLayout(10, 0));

        locationField.setText(resourceMap.getString("locationField.text")); // NOI18N
        locationField.setAction(actionMap.get("setName")); // NOI18N
        locationField.setName("locationField"); // NOI18N
        locationPanel.add(locationField, java.awt.BorderLayout.CENTER);

        locationLabel.setFont(resourceMap.getFont("locationLabel.font")); // NOI18N
        locationLabel.setText(resourceMap.getString("locationLabel.text")); // NOI18N
        locationLabel.setToolTipText(resourceMap.getString("locationLabel.toolTipText")); // NOI18N
        locationLabel.setName("locationLabel"); // NOI18N
        locationPanel.add(locationLabel, java.awt.BorderLayout.PAGE_START);

        statePanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        statePanel.setName("statePanel"); // NOI18N
        statePanel.setLayout(new java.awt.BorderLayout(10, 0));

        stateField.setText(resourceMap.getString("stateField.text")); // NOI18N
        stateField.setAction(actionMap.get("setName")); // NOI18N
        stateField.setName("stateField"); // NOI18N
        // Each key release in the state field is passed to stateFieldKeyReleased. The country
        // field is wired the same way to countryFieldKeyReleased.
        stateField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                stateFieldKeyReleased(evt);
            }
        });
        statePanel.add(stateField, java.awt.BorderLayout.CENTER);

        stateLabel.setFont(resourceMap.getFont("stateLabel.font")); // NOI18N
        stateLabel.setText(resourceMap.getString("stateLabel.text")); // NOI18N
        stateLabel.setToolTipText(resourceMap.getString("stateLabel.toolTipText")); // NOI18N
        stateLabel.setName("stateLabel"); // NOI18N
        statePanel.add(stateLabel, java.awt.BorderLayout.PAGE_START);

        countryPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        countryPanel.setName("countryPanel"); // NOI18N
        countryPanel.setLayout(new java.awt.BorderLayout(10, 0));

        // Country field placed in the fixed 85 px column beside the state field, as set in the
        // horizontal group below.
        countryField.setText(resourceMap.getString("countryField.text")); // NOI18N
        countryField.setAction(actionMap.get("setName")); // NOI18N
        countryField.setName("countryField"); // NOI18N
        countryField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                countryFieldKeyReleased(evt);
            }
        });
        countryPanel.add(countryField, java.awt.BorderLayout.CENTER);

        countryLabel.setFont(resourceMap.getFont("countryLabel.font")); // NOI18N
        countryLabel.setText(resourceMap.getString("countryLabel.text")); // NOI18N
        countryLabel.setToolTipText(resourceMap.getString("countryLabel.toolTipText")); // NOI18N
        countryLabel.setName("countryLabel"); // NOI18N
        countryPanel.add(countryLabel, java.awt.BorderLayout.PAGE_START);

        // Each row spans the same width, 537 by default, and grows with the window. The exception
        // is the state and country row: a fixed 85 px countryPanel sits beside statePanel, which
        // takes the rest. So 446 + a small related gap + 85 comes to about 537.
        javax.swing.GroupLayout valuePanelLayout = new javax.swing.GroupLayout(valuePanel);
        valuePanel.setLayout(valuePanelLayout);
        valuePanelLayout.setHorizontalGroup(
            valuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(aliasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(passwordPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(passwordPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(validityPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(namePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(organisationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, valuePanelLayout.createSequentialGroup()
                .addComponent(statePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(countryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(locationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
            .addComponent(organisationUnitPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
        );
        // Rows stack top to bottom in this order: alias, password, second password, validity,
        // name, organisation, unit, location, then state and country. A related gap separates each
        // pair of rows. Alias, both password rows and location are fixed at 56 px; the others take
        // their preferred height. State and country share the last row, aligned at the bottom, and
        // a container gap follows them.
        valuePanelLayout.setVerticalGroup(
            valuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(valuePanelLayout.createSequentialGroup()
                .addComponent(aliasPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(passwordPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(passwordPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(validityPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(namePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(organisationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(organisationUnitPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(locationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(valuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(countryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // valuePanel takes the centre of mainPanel, above bottomPanel, so any extra height from
        // resizing goes to the rows.
        mainPanel.add(valuePanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        // pack sizes the frame to the layouts' preferred sizes, about 537 px of row width plus the
        // 5 px margins on each side of mainPanel.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void stateFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_stateFieldKeyReleased
    }//GEN-LAST:event_stateFieldKeyReleased

    private void countryFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_countryFieldKeyReleased
    }//GEN-LAST:event_countryFieldKeyReleased

    /**
     * Returns the alias text exactly as typed, untrimmed; this is an empty string when the field
     * is blank.
     */
    public String getAlias() {
        return aliasField.getText();
    }

    /**
     * Reads only the first password field and returns its contents as a String.
     */
    public String getPassword() {
        return passwordField.getText();
    }

    /**
     * For example, "365" gives 365. Text such as "", "abc" or " 365" makes Integer.parseInt throw
     * NumberFormatException, which propagates to the caller, including saveKey.
     */
    public int getValidity() {
        return Integer.parseInt(validityField.getText());
    }

    public String getOrganisation() {
        return organisationField.getText();
    }

    /**
     * Returns the organisational unit text; saveKey passes it to createKey ahead of the
     * organisation.
     */
    public String getOrganisationUnit() {
        return organisationUnitField.getText();
    }

    /**
     * Returns the text of the narrow 85 px country field as typed; no length or format check is
     * applied.
     */
    public String getCountry() {
        return countryField.getText();
    }

    public String getLocationInfo() {
        return locationField.getText();
    }

    /**
     * Returns the state field text untrimmed; it is the eighth argument saveKey passes to
     * createKey.
     */
    public String getStateInfo() {
        return stateField.getText();
    }

    /**
     * Bound to cancelButton through the action map key "cancel", which must keep matching this
     * method's name.
     */
    @Action
    public void cancel() {
        // Closes the form as the window's close button does; no key is created.
        dispose();
    }

    /**
     * Arguments are evaluated left to right, so a non-numeric validity throws in getValidity
     * before createKey is called and no key is made. The order is alias, password, validity, name,
     * unit, organisation, location, state, country; a change to createKey's parameter order must
     * be matched here.
     */
    @Action
    public void saveKey() {
        // The alias, first password, validity, name and address fields all reach createKey.
        androidKeys.createKey(aliasField.getText(), passwordField.getText(), getValidity(), nameField.getText(),
                getOrganisationUnit(), getOrganisation(), getLocationInfo(), getStateInfo(), getCountry());
    }
}
