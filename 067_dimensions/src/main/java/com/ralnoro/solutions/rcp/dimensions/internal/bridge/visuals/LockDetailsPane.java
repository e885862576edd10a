package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.rcp.commons.ui.Formats;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays the details about an OLAP Data Cube Server Lock
 * 
 * @see LockStatus
 *
 */
public class LockDetailsPane
	extends DefaultPanel {

	private LockStatus _lockStatus;
	
	/** Creates a new LockDetailsPane and adds the details
	 *  from <code>lockStatus</code> to the pane.
	 * 
	 */
	public LockDetailsPane(LockStatus lockStatus) {
		_lockStatus = lockStatus;
		
		createGUI();
	}
	
	/** Creates the pane's contents and layout
	 * 
	 */
	private void createGUI() {
		// Set dialog title
		setDialogTitle(Resources.getPaneLockDetailsDialogTitleTxt());
		
		// Two columns, one row per label and value pair.
		setLayout(new AutoSizingGridLayout(0, 2, 3, 6, true, false, true));  
		
		// Add labels and details
		add(new JLabel(Resources.getPaneLockDetailsUserLabelTxt()));
		add(new JLabel(_lockStatus.getOwnerName()));
		add(new JLabel(Resources.getPaneLockDetailsMachineLabelTxt()));
		// This fails if the lock status has no owner address.
		add(new JLabel( _lockStatus.getOwnerInetAddress().toString() ));
		add(new JLabel(Resources.getPaneLockDetailsAcquiredDateLabelTxt()));
		add(new JLabel( Formats.DATE_TIME.format(_lockStatus.getAquisitionDateTime()) ) );
		add(new JLabel(Resources.getPaneLockDetailsExpirationDateLabelTxt()));
		add(new JLabel( Formats.DATE_TIME.format(_lockStatus.getExpirationDateTime()) ) );
		add(new JLabel(Resources.getPaneLockDetailsCommentLabelTxt()));
		add(new JLabel(_lockStatus.getComment()));
	}
	
	/**  Shows a simple modal lock warning dialog window
	 * 
	 * @param overComponent Relative to this component's parent, the dialog will be centered
	 * @param message The warning message
	 * @param title The dialog's title (or null for a generic title)
	 * @param lockStatus The OLAP Data Cube Server lock details
	 */
	public final static boolean showLockWarning(final Component overComponent,
										  String message, 
										  String title, 
										  final LockStatus lockStatus, 
										  boolean showCancelButton) {
		if ( title == null )
			title = Resources.getDialogLockWarningTitleTxt();
		
		// Button flags are passed to Dialog as given: 3 with Cancel, 1 without.
		final int buttons = showCancelButton ? 3 : 1;
		final Frame frame = com.ralnoro.swing.visuals.util.Util.getParentFrame( overComponent );
		final Dialog dialog = new Dialog(frame, title, true, buttons, 5);
		
		dialog.setResizable(false);
		dialog.setCloseOnESC(true);
		
		final JPanel mainPanel = dialog.getMainPanel();
		
		mainPanel.setLayout(new FlowLayout());
		
		// Add the warning text
		mainPanel.add(new JLabel( message ));
		
		// Details button
		String text = Resources.getPaneLockDetailsDetailsButtonLabelTxt();

		final JButton button = new JButton();
		Util.configureMnemonicForButton(button, text);
		button.addActionListener (new ActionListener () {
			public void actionPerformed (final ActionEvent e) { 
				// Display details about lock within a modal dialog
				LockDetailsPane lockDetailsPane = new LockDetailsPane(lockStatus);
				// position the dialog over the overComponent.
				Dialog dlg = new Dialog(frame, lockDetailsPane, 
						 true, 64, 5,
									  null);
				dlg.setResizable(false);
				dlg.setCloseOnESC(true);
				com.ralnoro.solutions.app.visuals.util.Util.showDialog( overComponent, dlg );
				
			}
		} );
		
		dialog.addButton(button);

		Toolkit.getDefaultToolkit().beep();
		
		// The focus owner is captured before the modal dialog opens and restored afterwards, even
		// if showing the dialog throws.
		Component focusComp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		try {
			com.ralnoro.solutions.app.visuals.util.Util.showDialog( overComponent, dialog );
		} finally {
			if ( focusComp != null )
				focusComp.requestFocus();
		}
		
		// True means the user did not cancel; without a Cancel button this depends only on how the
		// dialog was closed.
		return !dialog.wasCancelled();
    }
}
