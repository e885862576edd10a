/*
 * Shows a modal login dialog that collects a user name, password, metadata server host, port and
 * server architecture, and writes them into a ConnectionInfo. open builds the side, instruction,
 * field and button panels, sets the initial focus and then blocks in setVisible until
 * actionPerformed disposes the dialog. The widgets created in createDialogArea are fields shared
 * with actionPerformed, boxChecked and MetadataArchChanged, so those handlers only work once the
 * dialog has been built. setMessage and setConnectionInfo must be called before open, because
 * their values are read only while the panels are built.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginDialog extends JDialog implements ActionListener {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Starts from a new ConnectionInfo, so the caller gets the entered values back only through
	 * getConnectionInfo.
	 */
	public LoginDialog(JFrame frame, String title, String instructions, boolean initial) {
		super(frame, title);
		
		this.instructions = instructions;
		this.isInitialLogon = initial;
		this.connectionInfo = new ConnectionInfo();
	}

	/**
	 * Keeps the caller's ConnectionInfo object, so pressing OK writes the entered values straight
	 * into it and they can be read from the caller's reference once open returns.
	 */
	public LoginDialog(JFrame frame, String title, String instructions, boolean initial, ConnectionInfo connectionInfo) {
		super(frame, title);
		
		this.instructions  = instructions;
		this.isInitialLogon = initial;
		this.connectionInfo = connectionInfo;
	}

    /**
     * Open the dialog box.
     *
     * @param parent the parent container
     * @param clearPassword not used
     *
     * @return 0 if the OK button pressed, 2 if the cancel button pressed
     */
	public int open(Container parent, boolean clearPassword) {
		// Modal, so the setVisible(true) call below does not return until actionPerformed calls
		// dispose, and returnCode then holds the choice.
		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		//
		// Build the components.
		//
		JPanel sidePane = createSideArea();
		// Each border side needs its own panel instance, because a Swing component can have only
		// one parent; createSideArea is called again below for the west side.
		getContentPane().add(sidePane, BorderLayout.EAST);
		
		sidePane = createSideArea();
		getContentPane().add(sidePane, BorderLayout.WEST);
		
		JPanel topPane = createTopInstructionArea();
		getContentPane().add(topPane, BorderLayout.NORTH);
		
		JPanel dialogPane = createDialogArea();
		getContentPane().add(dialogPane, BorderLayout.CENTER);
		
		JPanel buttonPane = createButtonsForButtonBar();
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		//
		// Pack the dialog
		//
		pack(); 
		// Replaces the packed size with a fixed 350 by 270 pixel size.
		setSize(350, 270);
		setLocationRelativeTo(parent);
		
        //
        // Set the display focus.
        //
		if (txtUserName.getText().length() > 0) {
			// A user name already filled in, either from ConnectionInfo or from the local login,
			// makes the password the next field to type.
			txtPassword.grabFocus();
			txtPassword.setCaretPosition(0);
		} else {
			txtUserName.grabFocus();
			txtUserName.setCaretPosition(0);
		}		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		//
		// Show the dialog box.
		//
		setVisible(true);
	
		// OK_OPTION is 0 and CANCEL_OPTION is 2; closing the window without a button leaves the
		// initial CANCEL_OPTION, so the result is 2.
		return returnCode;
	}

	/**
	 * Copied into the message label only once, inside createDialogArea, so later calls do not
	 * change a dialog that is already open.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}
	
	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}
	
	protected JPanel createSideArea() {
		JPanel sidePane = new JPanel();

		sidePane.setLayout(new BoxLayout(sidePane, BoxLayout.X_AXIS));
		// A 15 pixel wide strut that acts as a horizontal margin.
		sidePane.add(Box.createRigidArea(new Dimension(15,0)));
		
		return sidePane;
	}

	protected JPanel createTopInstructionArea() {
		JLabel instruction1;
		
		JPanel topPane = new JPanel();

		topPane.setLayout(new BoxLayout(topPane, BoxLayout.Y_AXIS));
		// Places 8 pixel gaps above and below the instruction label.
		topPane.add(Box.createRigidArea(new Dimension(0,8)));
		instruction1 = new JLabel(instructions);
		topPane.add(instruction1);
		topPane.add(Box.createRigidArea(new Dimension(0,8)));
		
		return topPane;
	}
	
	protected JPanel createDialogArea() {
		JPanel pane = new JPanel();
		
		GridBagLayout gridbag = new GridBagLayout();
		pane.setLayout(gridbag);
		
		// One constraints object is reused for every row: labels get RELATIVE (next to last) and
		// fields get REMAINDER (end of row), which pairs each label with its field.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(2, 2, 2, 2);
		
		//
		// Set up the labels and textFields in GridBagLayout.
		//			
		String userName = connectionInfo.getUsername();
		
		//
		// Default to the local user name, prefixed with the
		// domain on Windows.
		//
	    if ( userName.length() <= 0) {
	    	if (Diagnostic.isWindows()) {
	    		userName = System.getenv("USERDOMAIN")+"\\";
	    	}
	    	userName += System.getProperty("user.name");
	    }

		JLabel labelUserName;
		
		c.weightx = 1.0;
		
		// The peer authentication checkbox is created only here; on other systems, or for that one
		// account name, it stays null, which is why actionPerformed and MetadataArchChanged test
		// it for null.
		if (System.getProperty( "os.name" ).startsWith( "Windows" ) && !userName.equalsIgnoreCase("sasadm@saspw")) {
		    usePeerAuthCheckBox = new JCheckBox(Resources.getString("LoginDialog.UsePeerAuth.txt"));
			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(usePeerAuthCheckBox, c);
			pane.add(usePeerAuthCheckBox);
			usePeerAuthCheckBox.addChangeListener( new ChangeListener() {
		    	// A button's ChangeListener fires on any model change, such as rollover or press,
		    	// so boxChecked runs only when the selected state actually flips.
		    	private boolean wasSelected = false;
		    	public void stateChanged( ChangeEvent e ) {
		    		if (usePeerAuthCheckBox.isSelected() != wasSelected) {
		    			wasSelected = usePeerAuthCheckBox.isSelected();
		    			boxChecked( );
		    		}
		    	}
		    } );
		}
		
		
		c.weightx = 1.0;
		labelUserName = new JLabel(Resources.getString("LoginDialog.Username.txt"));
		c.gridwidth = GridBagConstraints.RELATIVE;      // next to last
		gridbag.setConstraints(labelUserName, c);
		pane.add(labelUserName);

		txtUserName = new JTextField(userName);
		c.gridwidth = GridBagConstraints.REMAINDER;     // end row
		gridbag.setConstraints(txtUserName, c);
		pane.add(txtUserName);
		
		JLabel labelPassword;
		labelPassword = new JLabel(Resources.getString("LoginDialog.Password.txt"));
		c.gridwidth = GridBagConstraints.RELATIVE;      // next to last
		gridbag.setConstraints(labelPassword, c);
		pane.add(labelPassword);
		
		txtPassword = new JPasswordField();
		c.gridwidth = GridBagConstraints.REMAINDER;     // end row
		gridbag.setConstraints(txtPassword, c);
		pane.add(txtPassword);
		
		JLabel labelServer;
		labelServer = new JLabel(Resources.getString("LoginDialog.MetadataServer.txt"));
		c.gridwidth = GridBagConstraints.RELATIVE;      // next to last
		gridbag.setConstraints(labelServer, c);
		pane.add(labelServer);
		
		txtServer = new JTextField(connectionInfo.getHost());
		
		// If an existing metadata server has been set then 
		// do not allow modification.
		if ( txtServer.getText().length() > 0 && !isInitialLogon ) {
			txtServer.setEditable(false);
		}
			
		c.gridwidth = GridBagConstraints.REMAINDER;/*     end row */
		gridbag.setConstraints(txtServer, c);
		pane.add(txtServer);
		
		JLabel labelPort;
		labelPort = new JLabel(Resources.getString("LoginDialog.MetadataPort.txt"));
		c.gridwidth = GridBagConstraints.RELATIVE;      // next to last
		gridbag.setConstraints(labelPort, c);
		pane.add(labelPort);

		String port = connectionInfo.getPort();
		if (port != null && port.length() > 0) {
			txtPort = new JTextField(port);
			if ( !isInitialLogon ) { 
				txtPort.setEditable(false);
			}
		} else {
			// With no stored port, the field starts with the text "8561" and stays editable.
			txtPort = new JTextField("8561");
		}
		
		c.gridwidth = GridBagConstraints.REMAINDER;     // end row
		gridbag.setConstraints(txtPort, c);
		pane.add(txtPort);
		
		messageField = new JLabel(message);
		c.gridwidth = GridBagConstraints.REMAINDER;     //end row
		gridbag.setConstraints(messageField, c);
		pane.add(messageField);
		
		JLabel labelArch;
		labelArch = new JLabel(Resources.getString("LoginDialog.MetadataArch.txt"));
		c.gridwidth = GridBagConstraints.RELATIVE;      // next to last
		gridbag.setConstraints(labelArch, c);
		pane.add(labelArch);
		
		String[] choices = {Resources.getString("LoginDialog.Windows.txt"), Resources.getString("LoginDialog.UNIX.txt")};
		comboServerArch = new JComboBox<String>(choices);
		String arch = connectionInfo.getArchitecture();
		// An empty stored architecture leaves the first choice selected and the combo box enabled.
		if (arch.length() > 0) {
			comboServerArch.setSelectedItem(arch);
			if ( !isInitialLogon ) { 
				comboServerArch.setEnabled(false);
			}
		}
		// Registered after the stored architecture is selected, so that selection does not call
		// MetadataArchChanged.
		comboServerArch.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { MetadataArchChanged(); }} );
		c.gridwidth = GridBagConstraints.REMAINDER;     // end row
		gridbag.setConstraints(comboServerArch, c);
		pane.add(comboServerArch);
		return pane;
	}

	protected JPanel createButtonsForButtonBar() {
		JPanel buttonPane = new JPanel();
		
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		JButton OKButton = new JButton(Resources.getString("Dialog.OK.txt"));
			
		// Both buttons get the wider preferred width; for example, with OK at 50 px and Cancel at
		// 75 px, both become 75 px wide, using Cancel's height.
		int largestButtonInPixels = OKButton.getPreferredSize().width;
		
		OKButton.addActionListener(this);
		buttonPane.add(OKButton);
			
		// Pressing Enter activates OK.
		getRootPane().setDefaultButton(OKButton);
		
		JButton cancelButton = new JButton(Resources.getString("Dialog.Cancel.txt"));
		largestButtonInPixels = 
			java.lang.Math.max(largestButtonInPixels, cancelButton.getPreferredSize().width);
		
		cancelButton.addActionListener(this);
		buttonPane.add(cancelButton);
		
		Dimension buttonSize = cancelButton.getPreferredSize();
		buttonSize.setSize(largestButtonInPixels, buttonSize.getHeight());
		
		OKButton.setPreferredSize(buttonSize);
		cancelButton.setPreferredSize(buttonSize);
		
		return buttonPane;
	}

	public void actionPerformed(ActionEvent event) {
		// Both buttons route here. A button's action command defaults to its label, so matching
		// the localized OK text selects OK, and anything else counts as cancel.
		if (event.getActionCommand().equalsIgnoreCase(Resources.getString("Dialog.OK.txt"))) {
			// With peer authentication, the bare local user name (without the domain shown in the
			// field) is stored, and the password in ConnectionInfo is left unchanged.
			if ( usePeerAuthCheckBox != null && usePeerAuthCheckBox.isSelected()) {
				connectionInfo.setUsePeerAuth(true);
				connectionInfo.setUsername(System.getProperty("user.name"));
			} else {
				connectionInfo.setUsePeerAuth(false);
				connectionInfo.setUsername(txtUserName.getText().trim());

				String passString = new String(txtPassword.getPassword());			
			    connectionInfo.setPassword(passString);
			}
		    connectionInfo.setHost(txtServer.getText().trim());
		    connectionInfo.setPort(txtPort.getText().trim());
		    connectionInfo.setArchitecture(((String) comboServerArch.getSelectedItem()).trim());
		    returnCode = JOptionPane.OK_OPTION;
		    // The password is left out of the log line.
		    log.debug("Logging on the Metadata server with user " + connectionInfo.getUsername() + " Host " + connectionInfo.getHost() + " Port " + connectionInfo.getPort());
		} else {
			returnCode = JOptionPane.CANCEL_OPTION;
		}
		// Disposing ends the modal wait inside open, which then returns returnCode.
		dispose();
	}

	/**
	 * Only the Windows choice allows peer authentication; unchecking the box here also fires its
	 * listener, so boxChecked restores the user name and password fields.
	 */
	public void MetadataArchChanged() {
		if ( usePeerAuthCheckBox != null) {
			String arch = (String) comboServerArch.getSelectedItem();
			if (!arch.equals (Resources.getString("LoginDialog.Windows.txt")) ) {
				// Turn off and disable the use peer auth checkbox
				usePeerAuthCheckBox.setSelected(false);
				usePeerAuthCheckBox.setEnabled(false);
			} else {
			    // Re-enable the use peer auth checkbox
			    usePeerAuthCheckBox.setEnabled(true);
			}
		}
	}
	
	/**
	 * Called from the checkbox listener only when the selection actually changes, and uses
	 * txtUserName, txtPassword and txtServer, so the dialog area must already exist.
	 */
	public void boxChecked( ) {
	    
		if (usePeerAuthCheckBox.isSelected() == true) {
	    	// Shows the domain-qualified local name, locks the user name and password fields, and
	    	// moves focus on to the server field.
	    	String userName = System.getenv("USERDOMAIN")+"\\"+System.getProperty("user.name");
	    	txtUserName.setText(userName);
	        // Disable the editable feature of the txtUserName and txtPassword
	        txtUserName.setEnabled(false);
	        txtPassword.setEnabled(false);
			txtServer.grabFocus();
			txtServer.setCaretPosition(0);
	    } else {
	    	// Unchecking clears the name instead of restoring what was there before.
	    	txtUserName.setText("");
	    	// Enable the input fields again
	    	txtUserName.setEnabled(true);
	    	txtPassword.setEnabled(true);
			txtUserName.grabFocus();
			txtUserName.setCaretPosition(0);
	    }
	}
	
	/**
	 * When false, a host, port or architecture already stored in ConnectionInfo is shown locked.
	 */
	private boolean isInitialLogon  = false;
	private ConnectionInfo connectionInfo;

	private String message = "";
	private String instructions = "";
	
	private JTextField txtUserName;
	public JPasswordField txtPassword;
	private JTextField txtServer;
	private JComboBox comboServerArch;
	private JTextField txtPort;
	private JLabel messageField;
	private JCheckBox usePeerAuthCheckBox;
	/**
	 * Stays CANCEL_OPTION unless OK is pressed.
	 */
	int returnCode = JOptionPane.CANCEL_OPTION;
	private static final Log log = LogFactory.getLog(LoginDialog.class);
}
