/*
 * Builds a warning dialog with a single OK button, listing who holds the locks that could not be
 * taken. Each constructor appends a description of the holders to the caller's message. With
 * application locks, every holder of each server lock that failed is listed with the lock's type
 * and display name, and the comment is turned into text through the comment map; with LockStatus
 * holders only the owner and raw comment are listed.
 */
package com.ralnoro.solutions.rcp.commons.ui.dialogs;

import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.ServerLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.IApplicationLockCommentMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Tells the user that locks were refused: the message, then for each refused lock what it locks, who
 * holds it and why (the holder's comment in the user's words).
 */
public class LockWarningDialog extends MessageDialog {

	public LockWarningDialog(Shell shell, IApplicationLock lock, IApplicationLockCommentMap comments, String message) {
		// Wraps the single lock in an array and uses the array constructor.
		this(shell, new IApplicationLock[] { lock }, comments, message);
	}

	public LockWarningDialog(Shell shell, IApplicationLock[] locks, IApplicationLockCommentMap comments, String message) {
		// No title image, warning icon, a single OK button, and index 0 as the default button.
		super(shell, CommonResources.Warning_window_title(), null, message + describe(locks, comments), MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0);
	}

	/** The locks that others hold, each as its holder and comment. */
	public LockWarningDialog(Shell shell, LockStatus[] holders, String message) {
		super(shell, CommonResources.Warning_window_title(), null, message + describe(holders), MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0);
	}

	private static String describe(LockStatus[] holders) {
		StringBuilder text = new StringBuilder();
		// A null array gives no lines.
		for (int i = 0; holders != null && i < holders.length; i++) {
			// Each holder goes on its own line: for owner "userA" with comment "edit" the line is
			// "userA (edit)"; without a comment only the owner is shown.
			text.append("\n").append(holders[i].getOwnerName());
			if (holders[i].getComment() != null) {
				text.append(" (").append(holders[i].getComment()).append(")");
			}
		}
		// A non-empty list gets an extra leading newline, leaving a blank line after the message;
		// an empty one adds nothing.
		return text.length() == 0 ? "" : "\n" + text;
	}

	private static String describe(IApplicationLock[] locks, IApplicationLockCommentMap comments) {
		StringBuilder text = new StringBuilder();
		for (IApplicationLock lock : locks) {
			for (ServerLock serverLock : lock.getServerLocks()) {
				LockStatus[] holders = serverLock.getFailedLockStatus();
				// A server lock with no failed statuses adds no lines.
				for (int i = 0; holders != null && i < holders.length; i++) {
					// Each line reads type, display name, a colon and the owner, for example "Type
					// Name: userA".
					text.append("\n").append(serverLock.getTypeName()).append(" ").append(serverLock.getDisplayName()).append(": ")
							.append(holders[i].getOwnerName());
					if (holders[i].getComment() != null) {
						// The stored comment is a key into the comment map; the text the map
						// returns is what is shown.
						text.append(" (").append(comments.getText(holders[i].getComment())).append(")");
					}
				}
			}
		}
		// Same framing as for plain holders: a blank line before the list, nothing when no lock
		// was refused.
		return text.length() == 0 ? "" : "\n" + text;
	}
}
