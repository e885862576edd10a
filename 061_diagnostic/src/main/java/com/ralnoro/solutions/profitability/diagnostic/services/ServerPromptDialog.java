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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ServerPromptDialog is a dialog that asks the human for server location information
 * and "instructions" text to display.  The human dismisses this dialog
 * with the "OK" or "Cancel" buttons.
 */
public class ServerPromptDialog extends JDialog implements ActionListener {

    /**
     * This dialog is serializable.
     */
    private static final long serialVersionUID = 1L;
    private JTextField txtBaseSASLocation;
    private JTextField txtServerLocation;
    private JTextField txtSASITLocation;
    private JTextField txtSASAccessLocation;
    private JTextField txtOLAPLocation;
    private JCheckBox useSASLocationCheckBox;

    /**
     * Creates the dialog; call the "open" method to display the dialog.
     * 
     * @param owner
     *            the window that this dialog is "parented" to.
     * @param title
     *            the title for the dialog box.
     * @param instructions
     *            the HTML text to display as instructions to the human.
     */
    public ServerPromptDialog(JFrame owner, String title, String instructions) {
        super(owner, title);
        this.instructions = instructions;
    }

    /**
     * Opens the dialog (gives it focus).
     * 
     * @param owner
     *            the window that this dialog is "parented" to.
     * @return Returns the return code: JOptionPane.OK_OPTION or JOptionPane.CANCEL_OPTION
     */
    public int open(Container owner) {
        // Modal, so setVisible below blocks until the dialog is disposed, and only then is
        // returnCode read and returned.
        setModal(true);
        // Closing the window without a button leaves returnCode at its initial CANCEL_OPTION, so
        // the caller sees a cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // EAST and WEST each need their own panel, because a Swing component can have only one
        // parent at a time.
        JPanel sidePane = createSideArea();
        this.getContentPane().add(sidePane, BorderLayout.EAST);
        sidePane = createSideArea();
        this.getContentPane().add(sidePane, BorderLayout.WEST);
        JPanel topPane = createTopInstructionArea();
        this.getContentPane().add(topPane, BorderLayout.NORTH);
        JPanel dialogPane = createDialogArea();
        this.getContentPane().add(dialogPane, BorderLayout.CENTER);
        JPanel buttonPane = createButtonsForButtonBar();
        this.getContentPane().add(buttonPane, BorderLayout.SOUTH);
        // pack lays out the children first; setSize then replaces the packed size with a fixed 600
        // by 400 window.
        pack();
        setSize(600, 400);
        // Centres the dialog over the given container, which may differ from the frame passed to
        // the constructor.
        setLocationRelativeTo(owner);
        setVisible(true);
        return returnCode;
    }

    /**
     * Returns the server location (or the base SAS location if this option is being used)
     * that was formerly entered in the dialog.
     */
    public String getServerLocation() {
        // With the check box selected, every location getter except getBaseSASLocation returns the
        // base SAS field and ignores the text in its own field.
        if (usingSASLocation) {
            return txtBaseSASLocation.getText();
        }
        return txtServerLocation.getText();
    }

    /**
     * Returns the base SAS location that was formerly entered in the dialog.
     */
    public String getBaseSASLocation() {
        return txtBaseSASLocation.getText();
    }

    /**
     * Returns the SAS I.T. Location (or the base SAS location if this option is being used)
     * that was formerly entered in the dialog.
     */
    public String getSASITLocation() {
        // Same rule as getServerLocation: the checked state makes the base SAS location stand in
        // for this one.
        if (usingSASLocation) {
            return txtBaseSASLocation.getText();
        }
        return txtSASITLocation.getText();
    }

    /**
     * Returns the SAS Access Location (or the base SAS location if this option is being used)
     * that was formerly entered in the dialog.
     */
    public String getSASAccessLocation() {
        if (usingSASLocation) {
            return txtBaseSASLocation.getText();
        }
        return txtSASAccessLocation.getText();
    }

    /**
     * Returns the OLAP Schema Location (or the base SAS location if this option is being used)
     * that was formerly entered in the dialog.
     */
    public String getOLAPLocation() {
        if (usingSASLocation) {
            return txtBaseSASLocation.getText();
        }
        return txtOLAPLocation.getText();
    }

    /**
     * Creates an area of the dialog window to use as a margin at the side. The margin is 15 pixels wide and contains no content.
     * 
     * @return Returns a JPanel that is configured to be used as a side margin.
     */
    protected JPanel createSideArea() {
        // A rigid area 15 pixels wide and 0 high keeps the margin fixed as the window is resized.
        JPanel sidePane = new JPanel();
        sidePane.setLayout(new BoxLayout(sidePane, BoxLayout.X_AXIS));
        sidePane.add(Box.createRigidArea(new Dimension(15, 0)));
        return (sidePane);
    }

    /**
     * Creates the area of the dialog window that displays the instructions in HTML.
     */
    protected JPanel createTopInstructionArea() {
        JPanel topPane = new JPanel();

        topPane.setLayout(new BoxLayout(topPane, BoxLayout.Y_AXIS));
        // Eight pixel gaps above and below keep the instruction label off the window edge and the
        // fields below it.
        topPane.add(Box.createRigidArea(new Dimension(0, 8)));
        // JLabel renders the text as HTML when it begins with the html tag, which is how the
        // instructions are expected to arrive.
        JLabel instruction1 = new JLabel(instructions);
        topPane.add(instruction1);
        topPane.add(Box.createRigidArea(new Dimension(0, 8)));
        return (topPane);
    }

    /**
     * Creates the area of the dialog window where the data entry text fields exist.
     * 
     * @return Returns a JPanel that contains labels, text fields, and "Browse" buttons for gathering information from the human.
     */
    protected JPanel createDialogArea() {
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();

        pane.setLayout(gridbag);
        // One constraints object is reused for every component; setConstraints copies it, so each
        // field below must reset gridwidth and weightx before use.
        GridBagConstraints c = new GridBagConstraints();

        // BOTH with a weight of 1.0 lets the check box span the full row and grow with the window.
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(4, 4, 4, 4);
        c.weightx = 1.0;

        useSASLocationCheckBox = new JCheckBox(Resources.getString("ServerPromptDialog.UseSASLocation.txt"));

        // REMAINDER ends the row, so the check box sits alone on the first line.
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(useSASLocationCheckBox, c);
        pane.add(useSASLocationCheckBox);
        // ChangeListener fires on any model change, including rollover and press, so boxChecked
        // rereads the selected state instead of toggling.
        useSASLocationCheckBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                boxChecked(e);
            }
        });

        // Each location row follows the same pattern: label at weight 0.5 and width 1, text field
        // at weight 5.0 and RELATIVE width, browse button at 0.3 and REMAINDER to close the row.
        c.weightx = 0.5;
        JLabel labelBaseSASLocation = new JLabel(Resources.getString("ServerPromptDialog.BaseSASLocation.txt"));

        c.gridwidth = 1;
        gridbag.setConstraints(labelBaseSASLocation, c);
        pane.add(labelBaseSASLocation);
        txtBaseSASLocation = new JTextField();
        // With weights 0.5, 5.0 and 0.3, extra horizontal space goes mostly to the text field,
        // about 5 of every 5.8 pixels.
        c.weightx = 5.0;
        // RELATIVE makes the field the next to last cell in the row, leaving the last cell for the
        // browse button.
        c.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(txtBaseSASLocation, c);
        pane.add(txtBaseSASLocation);

        JButton browseBaseSASLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));

        browseBaseSASLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The chosen folder replaces whatever text the field held.
                String location = getBrowsedLocation();
                if (location != null) {
                    txtBaseSASLocation.setText(location);
                }
            }
        });

        c.weightx = 0.3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseBaseSASLocation, c);
        pane.add(browseBaseSASLocation);

        c.weightx = 0.5;
        JLabel labelServerLocation = new JLabel(Resources.getString("ServerPromptDialog.ServerLocation.txt"));

        c.gridwidth = 1;
        gridbag.setConstraints(labelServerLocation, c);
        pane.add(labelServerLocation);
        txtServerLocation = new JTextField();
        c.weightx = 5.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(txtServerLocation, c);
        pane.add(txtServerLocation);

        JButton browseServerLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));

        browseServerLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String location = getBrowsedLocation();
                if (location != null) {
                    txtServerLocation.setText(location);
                }
            }
        });

        c.weightx = 0.3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseServerLocation, c);
        pane.add(browseServerLocation);

        // ==============================================================================
        // SAS I.T. Location ============================================================
        // ==============================================================================
        JLabel labelSASITLocation = new JLabel(Resources.getString("ServerPromptDialog.SASITLocation.txt"));

        // gridwidth and weightx are set here in the opposite order to the other rows; the result
        // is the same because only the values at setConstraints time matter.
        c.gridwidth = 1;
        c.weightx = 0.5;
        gridbag.setConstraints(labelSASITLocation, c);
        pane.add(labelSASITLocation);
        txtSASITLocation = new JTextField();
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.weightx = 5.0;
        gridbag.setConstraints(txtSASITLocation, c);
        pane.add(txtSASITLocation);

        JButton browseSASITLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));

        browseSASITLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String location = getBrowsedLocation();
                if (location != null) {
                    txtSASITLocation.setText(location);
                }
            }
        });
        c.weightx = 0.3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseSASITLocation, c);
        pane.add(browseSASITLocation);
        // ==============================================================================
        // SAS Access Location ======================================================
        // ==============================================================================
        c.weightx = 0.5;
        JLabel labelSASAccessLocation = new JLabel(Resources.getString("ServerPromptDialog.SASAccessLocation.txt"));

        c.gridwidth = 1;
        gridbag.setConstraints(labelSASAccessLocation, c);
        pane.add(labelSASAccessLocation);
        txtSASAccessLocation = new JTextField();
        c.weightx = 5.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(txtSASAccessLocation, c);
        pane.add(txtSASAccessLocation);

        JButton browseSASAccessLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));

        browseSASAccessLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String location = getBrowsedLocation();
                if (location != null) {
                    txtSASAccessLocation.setText(location);
                }
            }
        });
        c.weightx = 0.3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseSASAccessLocation, c);
        pane.add(browseSASAccessLocation);
        // ==============================================================================
        // OLAP Schema Location =========================================================
        // ==============================================================================
        JLabel labelOLAPLocation = new JLabel(Resources.getString("ServerPromptDialog.OLAPLocation.txt"));

        c.gridwidth = 1;
        c.weightx = 0.5;
        gridbag.setConstraints(labelOLAPLocation, c);
        pane.add(labelOLAPLocation);
        txtOLAPLocation = new JTextField();
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.weightx = 5.0;
        gridbag.setConstraints(txtOLAPLocation, c);
        pane.add(txtOLAPLocation);

        JButton browseOLAPLocation = new JButton(Resources.getString("PromptDialog.Browse.txt"));

        browseOLAPLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String location = getBrowsedLocation();
                if (location != null) {
                    txtOLAPLocation.setText(location);
                }
            }
        });

        c.weightx = 0.3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browseOLAPLocation, c);
        pane.add(browseOLAPLocation);

        return (pane);
    }

    /**
     * Creates the group of buttons at the bottom of the dialog window - specifically, the "OK" and "Cancel" buttons. Both buttons listen for ActionEvent's from the button presses.
     * 
     * @return Returns a JPanel that's containing the "OK" and "Cancel" buttons.
     */
    protected JPanel createButtonsForButtonBar() {
        JPanel buttonPane = new JPanel();

        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // The OK and Cancel buttons should be the same size.
        // Set the button with the greatest length size to be the size
        // of the other button.
        JButton OKButton = new JButton(Resources.getString("Dialog.OK.txt"));
        // The wider of the two preferred widths is tracked so both buttons can share it.
        int LargestButtonInPixels = OKButton.getPreferredSize().width;

        OKButton.addActionListener(this);
        buttonPane.add(OKButton);
        // Makes Enter in any field trigger OK.
        getRootPane().setDefaultButton(OKButton);

        JButton cancelButton = new JButton(Resources.getString("Dialog.Cancel.txt"));

        LargestButtonInPixels = Math.max(LargestButtonInPixels, cancelButton.getPreferredSize().width);
        cancelButton.addActionListener(this);
        buttonPane.add(cancelButton);

        // getPreferredSize returns a new Dimension here, which is then resized and set on both
        // buttons so they match.
        Dimension buttonSize = cancelButton.getPreferredSize();

        // For example OK at 48 pixels and Cancel at 75 gives both buttons a width of 75 with
        // Cancel's height.
        buttonSize.setSize(LargestButtonInPixels, buttonSize.getHeight());
        OKButton.setPreferredSize(buttonSize);
        cancelButton.setPreferredSize(buttonSize);

        return (buttonPane);
    }

    public void actionPerformed(ActionEvent event) {
        // The action command of a JButton defaults to its label text, so the press is told apart
        // by comparing that text with a resource string; any other command counts as cancel.
        if (event.getActionCommand().equalsIgnoreCase(Resources.getString("LoginDialog.OK.txt"))) {
            returnCode = JOptionPane.OK_OPTION;
        } else {
            returnCode = JOptionPane.CANCEL_OPTION;
        }
        // Disposing ends the modal loop, letting open return the code set just above.
        dispose();
    }

    /**
     * Lets the human choose a folder.
     * @return
     *    Returns the fully pathed name of the folder chosen by the human, or null if none was chosen.
     */
    public String getBrowsedLocation() {
        File location = null;
        JFileChooser dialog = new JFileChooser();
        // Only folders can be chosen, never plain files.
        dialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The selected file is read only when the chooser was closed with its approve button.
        if (dialog.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        location = dialog.getSelectedFile();

        return location.getPath();
    }

    /**
     * change textFields when the checkbox is selected
     * @param e
     */
    public void boxChecked(ChangeEvent e) {

        // Reacts only to this dialog's check box even if the method is called with other event
        // sources.
        if (e.getSource().equals(useSASLocationCheckBox)) {
            if (useSASLocationCheckBox.isSelected()) {
                // The flag, not the disabled fields, is what the getters consult; disabled fields
                // keep their old text.
                usingSASLocation = true;
                txtServerLocation.setEnabled(false);
                txtSASITLocation.setEnabled(false);
                txtSASAccessLocation.setEnabled(false);
                txtOLAPLocation.setEnabled(false);
            } else {
                usingSASLocation = false;
                txtServerLocation.setEnabled(true);
                txtSASITLocation.setEnabled(true);
                txtSASAccessLocation.setEnabled(true);
                txtOLAPLocation.setEnabled(true);
            }
        }
    }
    /**
     * The instructions to display to the human.
     */
    private String instructions = "";
    /**
     * The return code: CANCELLED or OK.
     */
    int                 returnCode       = JOptionPane.CANCEL_OPTION;

    private boolean usingSASLocation = false;
}
