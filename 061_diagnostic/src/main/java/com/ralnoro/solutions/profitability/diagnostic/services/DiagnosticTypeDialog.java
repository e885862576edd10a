/*
 * Modal Swing dialog that asks which diagnostic to run. open assembles a BorderLayout with margin
 * strips, an instruction label, a radio-button group and an OK/Exit bar, then blocks while it is
 * visible. It returns the code set by the button that closed it. Radio clicks go through
 * actionPerformed to setDiagnosticType, which maps the selection to a number and enables OK. OK
 * disposes with code 0 and Exit with 2. The chosen number sits in a static field, so it is shared
 * by every instance, and callers read it with getDiagnosticType after open returns.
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

public class DiagnosticTypeDialog extends JDialog implements ActionListener
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * The title text is looked up in Resources by key, and the dialog is owned by the given frame.
	 */
	public DiagnosticTypeDialog ( JFrame frame )
	{
		super ( frame, Resources.getString ( "DiagnosticTypeDialog.Title.txt" ) );
	}

	/**
	 * setModal(true) must come before setVisible(true) so that setVisible blocks until dispose.
	 * Only then does the returned value reflect the button pressed. Closing with the window's
	 * close box leaves returnCode at its initial 2.
	 */
	public int open ( Container parent )
	{
		setModal ( true );
		setDefaultCloseOperation ( WindowConstants.DISPOSE_ON_CLOSE );			
		JPanel sidePane = createSideArea ( );
		
		// Nice margins on right side.
		this.getContentPane ( ).add ( sidePane, BorderLayout.EAST );
		
		// Nice margins on left side.
		sidePane = createSideArea ( );
		this.getContentPane ( ).add ( sidePane, BorderLayout.WEST );

		// Instruction area at the top of the screen.
		JPanel topPane = createTopInstructionArea ( );	
		this.getContentPane ( ).add ( topPane, BorderLayout.NORTH );

		// Area with radio buttons.
		JPanel dialogPane = createDialogArea ( );
		this.getContentPane ( ).add ( dialogPane, BorderLayout.CENTER );

		// Area with buttons at the bottom.
		JPanel buttonPane = createButtonsForButtonBar ( );
		this.getContentPane ( ).add ( buttonPane, BorderLayout.SOUTH );
		
		this.pack ( );
		// setSize after pack replaces the packed size with a fixed 500 by 270 pixels.
		this.setSize ( 500, 270 );
		this.setLocationRelativeTo ( parent );
		setDefaultCloseOperation ( WindowConstants.DISPOSE_ON_CLOSE );
		this.setVisible ( true );
		
		return returnCode;
	}
	
	
	/**
	 * Must be called before open: createDialogArea copies this text into the label when it builds
	 * it, and later calls do not update the shown label.
	 */
	public void setMessage ( String text )
	{
		this.message = text;
	}
	
	// Nice margins on left and right side.
	protected JPanel createSideArea ( )
	{
		JPanel sidePane = new JPanel ( );
		sidePane.setLayout ( new BoxLayout ( sidePane, BoxLayout.X_AXIS ) );
		sidePane.add ( Box.createRigidArea ( new Dimension ( 15, 0 ) ) );
		
		return sidePane;
	}
	
	protected JPanel createTopInstructionArea ( )
	{
		JPanel topPane = new JPanel ( );
		topPane.setLayout ( new BoxLayout ( topPane, BoxLayout.Y_AXIS ) );
		topPane.add ( Box.createRigidArea ( new Dimension ( 0, 8 ) ) );

		JLabel instruction1 = new JLabel ( Resources.getString ( "DiagnosticTypeDialog.Instructions.txt" ) );
		topPane.add ( instruction1 );
		topPane.add ( Box.createRigidArea ( new Dimension ( 0, 8 ) ) );
		
		
		return topPane;
	}
	
	protected JPanel createDialogArea ( )
	{
		JPanel pane = new JPanel ( );
		
		GridBagLayout gridbag = new GridBagLayout ( );
		pane.setLayout ( gridbag );
		
		GridBagConstraints c = new GridBagConstraints ( );
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets ( 2, 2, 2, 2 );
        
		c.weightx = 1.0;
        // REMAINDER puts each component on a row of its own, which stacks the radio buttons
        // vertically. weightx 1.0 lets them stretch across the width.
        c.gridwidth = GridBagConstraints.REMAINDER;
        
        ButtonGroup buttonGroup = new ButtonGroup ( ); 
        
        // The client option exists only on Windows. On other systems chkClientDiagnostic stays
        // null, so setDiagnosticType checks isWindows before touching it.
        if ( Diagnostic.isWindows ( ) )
        {
            chkClientDiagnostic = new JRadioButton ( Resources.getString ( "DiagnosticTypeDialog.Client.txt" ) );
            // Every radio button joins the same ButtonGroup, so at most one can be selected at a
            // time.
            buttonGroup.add( chkClientDiagnostic );
            gridbag.setConstraints ( chkClientDiagnostic, c );
            pane.add ( chkClientDiagnostic );
            chkClientDiagnostic.addActionListener ( this );        	
        }
        
        chkWebDiagnostic = new JRadioButton ( Resources.getString ( "DiagnosticTypeDialog.Web.txt" ) );
        gridbag.setConstraints ( chkWebDiagnostic, c );
        buttonGroup.add( chkWebDiagnostic );
        pane.add ( chkWebDiagnostic );
        chkWebDiagnostic.addActionListener ( this );

        chkServerDiagnostic = new JRadioButton ( Resources.getString ( "DiagnosticTypeDialog.Server.txt" ) );
        gridbag.setConstraints ( chkServerDiagnostic, c );
        buttonGroup.add( chkServerDiagnostic );
        pane.add ( chkServerDiagnostic );
        chkServerDiagnostic.addActionListener ( this );        

        chkAllDiagnostic = new JRadioButton ( Resources.getString ( "DiagnosticTypeDialog.All.txt" ) );
        gridbag.setConstraints ( chkAllDiagnostic, c );
        buttonGroup.add( chkAllDiagnostic );
        pane.add ( chkAllDiagnostic );
        chkAllDiagnostic.addActionListener ( this );
        
        // Display the message if any.
        messageField = new JLabel ( message );
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints ( messageField, c );
        pane.add( messageField );        

		return pane;
	}
	
	protected JPanel createButtonsForButtonBar ( )
	{
		JPanel buttonPane = new JPanel ( );
		buttonPane.setLayout ( new FlowLayout ( FlowLayout.RIGHT ) );
		
		// Registered as the default button so Enter triggers it. It starts disabled until
		// setDiagnosticType sees a valid selection.
		OKButton = new JButton ( Resources.getString ( "Dialog.OK.txt" ) );
		int largestButtonInPixels = OKButton.getPreferredSize ( ).width;
		OKButton.addActionListener ( this );
		buttonPane.add ( OKButton );
		getRootPane ( ).setDefaultButton ( OKButton );
		OKButton.setEnabled ( false );
		
		JButton exitButton = new JButton ( Resources.getString ( "Dialog.Exit.txt" ) );
		largestButtonInPixels = Math.max ( largestButtonInPixels, exitButton.getPreferredSize ( ).width );
		exitButton.addActionListener ( this );
		buttonPane.add ( exitButton );		
		
		// Both buttons get the larger preferred width and the Exit button's preferred height. For
		// example, OK at 60 px and Exit at 72 px both become 72 px wide.
		Dimension buttonSize = exitButton.getPreferredSize ( );
		buttonSize.setSize ( largestButtonInPixels, buttonSize.getHeight ( ) );
		
		OKButton.setPreferredSize ( buttonSize );
		exitButton.setPreferredSize ( buttonSize );
		
		return buttonPane;
	}
	
	public void actionPerformed ( ActionEvent event )
	{
		// Routing uses the action command, which for these buttons is their text. Radio-button
		// labels therefore must not match the OK or Exit strings, or a radio click would close the
		// dialog.
		if ( event.getActionCommand ( ).equalsIgnoreCase ( Resources.getString ( "Dialog.OK.txt" ) ) )
		{
			returnCode = 0;
			this.dispose ( );
		}
		else if ( event.getActionCommand ( ).equalsIgnoreCase ( Resources.getString ( "Dialog.Exit.txt" ) ) )
		{
			returnCode = 2;
			this.dispose ( );
		}
		else
		{
			setDiagnosticType ( );
		}
	}
	
	public int getDiagnosticType ( )
	{
		return diagnosticType;
	}
	
	/**
	 * Maps the selection to a code: all 0, client 1, web 2, server 3. With no button selected the
	 * stored value is left unchanged. OK becomes enabled once the value is 0 or more.
	 */
	public void setDiagnosticType ( )
	{
		if ( chkAllDiagnostic.isSelected ( ) )
		{
			diagnosticType = 0;
		}
		else if ( chkWebDiagnostic.isSelected ( ) )
		{
			diagnosticType = 2;
		}
		else if ( chkServerDiagnostic.isSelected ( ) )
		{
			diagnosticType = 3;
		}
		else if ( Diagnostic.isWindows ( ) && chkClientDiagnostic.isSelected ( ) )
        {
			diagnosticType = 1;
        }
		
		if ( diagnosticType >= 0 )
		{
			OKButton.setEnabled ( true );
		}
		else
		{
			OKButton.setEnabled ( false );
		}
	}
	
	/**
	 * Static and never reset to -1 by this class, so a value chosen in one dialog is still
	 * returned after a later dialog is exited without a choice.
	 */
	private static int diagnosticType = -1;	
	
	private JRadioButton chkClientDiagnostic;
	
	private JRadioButton chkServerDiagnostic;
	private JRadioButton chkWebDiagnostic;
	private JRadioButton chkAllDiagnostic;
	private JLabel messageField;
	private JButton OKButton;
	
	private String message = "";
	
	/**
	 * Package-private. Starting at 2 makes a window-close without a button press report the same
	 * as Exit.
	 */
	int returnCode = 2; // Same code as the Exit button.
	
	
}
