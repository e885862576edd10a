/*
 * Shows a modal Swing dialog that asks for a JDK folder, either typed in or picked with a
 * directory chooser, and reports whether OK or Cancel closed it. The constructor stores the
 * instruction text. open then builds the side margins, instruction label, input row, message label
 * and button bar into the border layout, and blocks while the dialog is visible. Button clicks
 * reach actionPerformed, which records returnCode and disposes the dialog so open can return that
 * code. Call setMessage before open, because open creates the message label from it. Read
 * getJDKLocation only after open, because the text field exists only once open has built it.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebPromptDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = 1L;

    public WebPromptDialog(JFrame frame, String title, String instructions) {
        super(frame, title);
        this.instructions = instructions;
    }

    /**
     * Returns JOptionPane.OK_OPTION or CANCEL_OPTION. The dialog is modal, so setVisible(true)
     * does not return until actionPerformed or the window's close button disposes it. Closing
     * through the window leaves returnCode at its CANCEL_OPTION default.
     */
    public int open(Container parent) {

        setModal(true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JPanel sidePane = createSideArea();
        getContentPane().add(sidePane, BorderLayout.EAST);

        sidePane = createSideArea();
        getContentPane().add(sidePane, BorderLayout.WEST);

        JPanel topPane = createTopInstructionArea();
        getContentPane().add(topPane, BorderLayout.NORTH);

        JPanel dialogPane = createDialogArea();
        getContentPane().add(dialogPane, BorderLayout.CENTER);

        JPanel buttonPane = createButtonsForButtonBar();
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        pack();

        // Replaces whatever size pack computed just above, so the dialog always opens at 550 by
        // 200 pixels.
        setSize(550, 200);

        setLocationRelativeTo(parent);
        setVisible(true);
        return returnCode;
    }

    /**
     * Set message that will show up (usually some error message) in the
     * dialog.
     * 
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getJDKLocation() {
        log.debug("JDK is at " + txtJDKLocation.getText());
        return txtJDKLocation.getText();
    }

    /**
     * Returns an empty panel holding only a rigid area 15 pixels wide; open uses two of these as
     * the left and right margins.
     */
    protected JPanel createSideArea() {
        JPanel sidePane = new JPanel();
        sidePane.setLayout(new BoxLayout(sidePane, BoxLayout.X_AXIS));
        sidePane.add(Box.createRigidArea(new Dimension(15, 0)));
        return sidePane;
    }

    protected JPanel createTopInstructionArea() {
        JPanel topPane = new JPanel();
        topPane.setLayout(new BoxLayout(topPane, BoxLayout.Y_AXIS));
        topPane.add(Box.createRigidArea(new Dimension(0, 8)));

        JLabel instruction1 = new JLabel(instructions);
        topPane.add(instruction1);

        topPane.add(Box.createRigidArea(new Dimension(0, 8)));

        return topPane;
    }

    /**
     * Lays out one row of label, text field and Browse button, then puts the message label alone
     * on the next row. The constraints object is reused, so each setting carries over until it is
     * changed. Weights of 0.5, 5.0 and 0.3 give the text field most of any extra width. RELATIVE
     * makes the field the next-to-last cell, and REMAINDER ends the row at the button. The message
     * label inherits weightx 0.3 and takes a full row through its own REMAINDER.
     */
    protected JPanel createDialogArea() {
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        pane.setLayout(gridbag);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(4, 4, 4, 4);
        constraints.weightx = 0.5;
        constraints.gridwidth = 1;

        // JDK Location
        constraints.weightx = 0.5;
        JLabel labelJDKLocation = new JLabel(com.ralnoro.solutions.profitability.diagnostic.ui.Resources.getString("Diagnostic.GetJDKLocation.txt"));
        gridbag.setConstraints(labelJDKLocation, constraints);
        pane.add(labelJDKLocation);

        txtJDKLocation = new JTextField();
        constraints.weightx = 5.0;
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(txtJDKLocation, constraints);
        pane.add(txtJDKLocation);

        JButton browseJDKLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));
        browseJDKLocation.addActionListener(
           new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   // getBrowsedLocation returns the current text when nothing was chosen, so
                   // cancelling the chooser leaves the field unchanged.
                   txtJDKLocation.setText(getBrowsedLocation());
                   log.debug("JDK is at " + txtJDKLocation.getText());
               }
           }
        );
        constraints.weightx = 0.3;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseJDKLocation, constraints);
        pane.add(browseJDKLocation);

        // Message area
        messageField = new JLabel(message);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(messageField, constraints);
        pane.add(messageField);
        return pane;
    }

    /**
     * Creates OK and Cancel buttons - The pressing of the button sets the
     * user choice and closes the dialog.
     */
    protected JPanel createButtonsForButtonBar() {
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

        JButton okButton = new JButton(Resources.getString("Dialog.OK.txt"));
        // find largest size for the buttons
        int largestButtonInPixels = okButton.getPreferredSize().width;
        okButton.addActionListener(this);
        buttonPane.add(okButton);
        // Pressing Enter anywhere in the dialog activates OK.
        this.getRootPane().setDefaultButton(okButton);

        JButton cancelButton = new JButton(Resources.getString("Dialog.Cancel.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, cancelButton
                .getPreferredSize().width);
        cancelButton.addActionListener(this);
        buttonPane.add(cancelButton);

        // now set all buttons to the same size.
        Dimension buttonSize = cancelButton.getPreferredSize();
        // Both buttons get the larger preferred width and Cancel's preferred height. For example,
        // preferred widths of 60 for OK and 75 for Cancel give both buttons a width of 75.
        buttonSize.setSize(largestButtonInPixels, buttonSize.getHeight());
        okButton.setPreferredSize(buttonSize);
        cancelButton.setPreferredSize(buttonSize);

        return buttonPane;
    }

    /*
     * Set a return code which is based on either pressing ok or cancel
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand().equalsIgnoreCase(
                Resources.getString("LoginDialog.OK.txt"))) {
            returnCode = JOptionPane.OK_OPTION;
        } else {
            returnCode = JOptionPane.CANCEL_OPTION;
        }
        // Disposing ends the modal wait inside open, which then returns the code just set.
        dispose();
    }

    /**
     * Opens a directory-only chooser over this dialog and returns the chosen folder's path. When
     * getSelectedFile is null it returns the text field's current content instead, so the field
     * must already have been built by open.
     */
    public String getBrowsedLocation() {
        File location = null;
        JFileChooser fileChooser = new JFileChooser();       
                
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.showOpenDialog(this);
        
        location = fileChooser.getSelectedFile();
        // nothing chosen: keep the current entry
        if (location == null) {
            return txtJDKLocation.getText();
        }
        return location.getPath();
    }

    private JTextField txtJDKLocation;
    private JLabel messageField;
    private String message = "";    
    private String instructions = "";

    // control return
    int returnCode = JOptionPane.CANCEL_OPTION;
    private static final Log log = LogFactory
            .getLog(WebPromptDialog.class);

}
