/*
 * Shows a modal, undecorated prompt with a message and a masked input field, centred over its
 * parent frame or dialog. Both constructors delegate to init. init builds the components, replaces
 * their resource-map defaults with the given message and starting value, and then positions the
 * dialog. Ok and Cancel hide the dialog, which releases a caller blocked in setVisible(true), and
 * then notify the optional DialogListener. Cancel clears the field first, so getValue returns an
 * empty string afterwards.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.view.dialog.DialogListener;

import java.awt.Component;

import org.jdesktop.application.Action;

public class PromptDialog extends javax.swing.JDialog {

    /** Creates new form PromptDialog */
    public PromptDialog(javax.swing.JFrame parent, String title, String information, String value, boolean password) {
        // Modal: a call to setVisible(true) on this dialog blocks until Ok or Cancel hides it.
        super(parent, true);
        init(information, value, parent);
    }

    /** Creates new form PromptDialog */
    public PromptDialog(javax.swing.JDialog parent, String title, String information, String value, boolean password) {
        // Same as the frame constructor, but owned by another dialog, so a prompt can open on top
        // of a dialog.
        super(parent, true);
        init(information, value, parent);
    }

    private void init(String information, String value, Component parent) {
        // Must run before the dialog becomes displayable; Swing rejects a change to decoration
        // after that.
        setUndecorated(true);
        // Make the window non-opaque where the platform supports it
        try {
            // Catching Throwable rather than Exception also absorbs link errors raised when this
            // class is absent from the runtime.
            com.sun.awt.AWTUtilities.setWindowOpaque(this, false);
        } catch (Throwable e) {
            // Do nothing
        }

        // The components must exist before their text is set. Setting text after initComponents
        // also overrides the text it loaded from the resource map.
        initComponents();

        titleLabel.setText(information);
        valueTextField.setText(value);

        // pack has already sized the dialog, so this centres it over the parent. For example, a
        // parent at x 100 that is 800 wide, with a 300 wide dialog, gives x = 100 + (800 - 300) /
        // 2 = 350.
        setLocation(parent.getX() + (parent.getWidth() - this.getWidth()) / 2,
                parent.getY() + (parent.getHeight() - this.getHeight()) / 2);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundedRectanglePanel1 = new com.sonyericsson.web.sdk.view.panel.RoundedRectanglePanel();
        jPanel1 = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        valueTextField = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();

        setName("Form"); // NOI18N

        roundedRectanglePanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
        // With equal minimum and preferred sizes, pack makes the dialog about 300 by 130.
        roundedRectanglePanel1.setMinimumSize(new java.awt.Dimension(300, 130));
        roundedRectanglePanel1.setName("roundedRectanglePanel1"); // NOI18N
        roundedRectanglePanel1.setPreferredSize(new java.awt.Dimension(300, 130));
        roundedRectanglePanel1.setLayout(new java.awt.BorderLayout());

        jPanel1.setName("jPanel1"); // NOI18N
        // Non-opaque so the rounded panel painted behind it shows through.
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.BorderLayout());

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getResourceMap(PromptDialog.class);
        titleLabel.setText(resourceMap.getString("titleLabel.text")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N
        jPanel1.add(titleLabel, java.awt.BorderLayout.PAGE_START);

        valueTextField.setText(resourceMap.getString("valueTextField.text")); // NOI18N
        valueTextField.setName("valueTextField"); // NOI18N
        jPanel1.add(valueTextField, java.awt.BorderLayout.CENTER);

        roundedRectanglePanel1.add(jPanel1, java.awt.BorderLayout.PAGE_START);

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new java.awt.BorderLayout());

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(com.sonyericsson.web.sdk.controller.WebSDK.class).getContext().getActionMap(PromptDialog.class, this);
        // The keys "Cancel" and "Ok" are case-sensitive and must match the @Action method names
        // below.
        cancelButton.setAction(actionMap.get("Cancel")); // NOI18N
        cancelButton.setIcon(resourceMap.getIcon("cancelButton.icon")); // NOI18N
        cancelButton.setText(resourceMap.getString("cancelButton.text")); // NOI18N
        // With no border, no filled content area and no focus ring, each button shows only its
        // icon and text. Its pressed and rollover icons give the visual feedback.
        cancelButton.setBorder(null);
        cancelButton.setBorderPainted(false);
        cancelButton.setContentAreaFilled(false);
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.setPressedIcon(resourceMap.getIcon("cancelButton.pressedIcon")); // NOI18N
        cancelButton.setRolloverIcon(resourceMap.getIcon("cancelButton.rolloverIcon")); // NOI18N
        jPanel2.add(cancelButton, java.awt.BorderLayout.LINE_START);

        okButton.setAction(actionMap.get("Ok")); // NOI18N
        okButton.setIcon(resourceMap.getIcon("okButton.icon")); // NOI18N
        okButton.setText(resourceMap.getString("okButton.text")); // NOI18N
        okButton.setBorder(null);
        okButton.setBorderPainted(false);
        okButton.setContentAreaFilled(false);
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.setPressedIcon(resourceMap.getIcon("okButton.pressedIcon")); // NOI18N
        okButton.setRolloverIcon(resourceMap.getIcon("okButton.rolloverIcon")); // NOI18N
        jPanel2.add(okButton, java.awt.BorderLayout.LINE_END);

        roundedRectanglePanel1.add(jPanel2, java.awt.BorderLayout.PAGE_END);

        getContentPane().add(roundedRectanglePanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Optional receiver of the ok and cancel callbacks; when it is null, the dialog only hides.
     */
    private DialogListener listener;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton okButton;
    private com.sonyericsson.web.sdk.view.panel.RoundedRectanglePanel roundedRectanglePanel1;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JPasswordField valueTextField;
    // End of variables declaration//GEN-END:variables

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Action
    public void Ok() {
        // Hiding first releases the caller blocked in setVisible(true) before the listener runs.
        setVisible(false);
        if (listener != null) {
            listener.ok();
        }
    }

    @Action
    public void Cancel() {
        // Clearing the field first means a later getValue returns "" rather than the text typed
        // before cancelling.
        valueTextField.setText("");
        setVisible(false);
        if (listener != null) {
            listener.cancel();
        }
    }

    public String getValue() {
        // getPassword returns a char array, and new String builds the value from it.
        return new String(valueTextField.getPassword());
    }
}
