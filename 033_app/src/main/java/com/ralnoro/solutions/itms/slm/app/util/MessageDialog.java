/*
 * Shows modal error, warning and information dialogs with icons from the application's icon map.
 * It uses either the standard JOptionPane calls or a custom dialog whose read-only details text
 * can be shown and hidden. Every public static method creates a new MessageDialog only to reach
 * the private helpers: getIcon picks the icon by message type, exceptionToString prints an
 * exception into a string, and createDetailsDialog builds the details dialog. createDetailsDialog
 * grows the size fields to fit a large message, and the show/hide button reads them again later,
 * so each dialog starts from the initial sizes because each call uses a fresh instance.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public final class MessageDialog extends JDialog {
	/**
	 * Per-instance sizes that start from the constants below; createDetailsDialog enlarges them
	 * when the message pane needs more room, and the show/hide listener reads the dialog sizes to
	 * switch between the collapsed and expanded dialog.
	 */
	private int _dialog_height = INITIAL_DIALOG_HEIGHT;
	private int _dialog_width = INITIAL_DIALOG_WIDTH;
	private int _dialog_details_height = INITIAL_DETAILS_DIALOG_HEIGHT;
	private int _jopanel_height = INITIAL_JOPANEL_HEIGHT;
	private int _jopanel_width = INITIAL_JOPANEL_WIDTH;
	private int _jsp_height = INITIAL_JSP_HEIGHT;
	private int _jsp_width = INITIAL_JSP_WIDTH;

	/**
	 * Assigned in createDetailsDialog and read by its own action listener, whose caption decides
	 * which way the next press toggles.
	 */
	private JButton _showhide = null;

	// Initial sizes.
	private static final int INITIAL_JOPANEL_WIDTH = 375;
	private static final int INITIAL_JSP_WIDTH = 475;
	private static final int MAX_JOPT_WIDTH = 365;
	/**
	 * The dialog is 25 pixels wider than the details scroll pane: 475 + 25 = 500.
	 */
	private static final int INITIAL_DIALOG_WIDTH = INITIAL_JSP_WIDTH + 25;

	private static final int INITIAL_JOPANEL_HEIGHT = 110;
	private static final int INITIAL_JSP_HEIGHT = 435;
	/**
	 * Message-pane height allowed before the layout grows: 110 - 20 = 90; the width is measured
	 * against MAX_JOPT_WIDTH, 365.
	 */
	private static final int MAX_JOPT_HEIGHT = INITIAL_JOPANEL_HEIGHT - 20;
	/**
	 * Expanded height holds the scroll pane, the message panel and 50 extra pixels: 435 + 110 + 50
	 * = 595.
	 */
	private static final int INITIAL_DETAILS_DIALOG_HEIGHT =
			INITIAL_JSP_HEIGHT + INITIAL_JOPANEL_HEIGHT + 50;
	/**
	 * Collapsed height fits only the message panel plus 45 pixels: 110 + 45 = 155.
	 */
	private static final int INITIAL_DIALOG_HEIGHT = INITIAL_JOPANEL_HEIGHT + 45;

	private MessageDialog() {
	}

	/**
	 * Static Method to show a message dialog with error message.
	 */
	public static final void showCriticalDialog(App app,
												Component comp,
												Object msg,
												String title) {
		// The instance only gives access to getIcon; no dialog of this class is shown.
		MessageDialog md = new MessageDialog();
		ImageIcon errorIcon = md.getIcon(app, JOptionPane.ERROR_MESSAGE);

		JOptionPane.showMessageDialog(comp, msg, title,
				JOptionPane.ERROR_MESSAGE,
				errorIcon);
	}

	/**
	 * Overloaded method to show a JDialog with error message and a aditional detail 
	 * panel.
	 */
	public static final void showCriticalDialog(App app,
												Component comp,
												Object msg,
												String title,
												String detailsText) {
		MessageDialog md = new MessageDialog();
		ImageIcon errorIcon = md.getIcon(app, JOptionPane.ERROR_MESSAGE);

		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				detailsText,
				JOptionPane.ERROR_MESSAGE,
				errorIcon);

		// The dialog is modal, so show blocks until the OK button disposes it or the window's
		// close control hides it.
		dialog.show();
	}

	/**
	 * Overloaded method to show a JDialog with error message including a details panel.
	 */
	public static final void showCriticalDialog(App app,
												Component comp,
												Object msg,
												String title,
												Exception ex) {
		MessageDialog md = new MessageDialog();
		String exText = md.exceptionToString(ex);
		ImageIcon errorIcon = md.getIcon(app, JOptionPane.ERROR_MESSAGE);

		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				exText,
				JOptionPane.ERROR_MESSAGE,
				errorIcon);
		dialog.show();
	}

	/**
	 * Overloaded method to show a JDialog with error message including a details panel
	 * and an exception.
	 */
	public static final void showCriticalDialog(App app,
												Component comp,
												Object msg,
												String title,
												String detailsText,
												Exception ex) {
		MessageDialog md = new MessageDialog();
		String exText = md.exceptionToString(ex);
		// The caller's details text comes first, then the stack trace, joined with the platform
		// line separator.
		String newDetailsText = detailsText + System.getProperty("line.separator") + exText;
		ImageIcon errorIcon = md.getIcon(app, JOptionPane.ERROR_MESSAGE);
		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				newDetailsText,
				JOptionPane.ERROR_MESSAGE,
				errorIcon);
		dialog.show();
	}

	/**
	 * Method to show a dialog with warning message and a YES and NO button.
	 *
	 * @return the chosen option, Yes(0) No(1)
	 */
	public static final int showWarningYesNoDialog(App app,
												   Component comp,
												   Object msg,
												   String title) {
		MessageDialog md = new MessageDialog();
		ImageIcon warnIcon = md.getIcon(app, JOptionPane.WARNING_MESSAGE);

		// Returns JOptionPane.YES_OPTION (0) or NO_OPTION (1), or CLOSED_OPTION (-1) when the
		// window is closed without a choice.
		return JOptionPane.showConfirmDialog(comp,
				msg,
				title,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE,
				warnIcon);
	}

	/**
	 * Shows a dialog with warning message and YES, NO and CANCEL buttons.
	 *
	 * @return the chosen option
	 */
	public static final int showWarningYesNoCancelDialog(App app,
														 Component comp,
														 Object msg,
														 String title) {
		MessageDialog md = new MessageDialog();
		ImageIcon warnIcon = md.getIcon(app, JOptionPane.WARNING_MESSAGE);

		// CANCEL_OPTION (2) is added to the possible results; closing the window still yields
		// CLOSED_OPTION (-1).
		return JOptionPane.showConfirmDialog(comp,
				msg,
				title,
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE,
				warnIcon);
	}

	/**
	 * Shows a dialog with information message and a YES and NO button.
	 *
	 * @return the chosen option
	 */
	public static final int showInfoYesNoDialog(App app,
												Component comp,
												Object msg,
												String title) {
		MessageDialog md = new MessageDialog();
		ImageIcon informIcon = md.getIcon(app, JOptionPane.INFORMATION_MESSAGE);

		return JOptionPane.showConfirmDialog(comp,
				msg,
				title,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE,
				informIcon);
	}

	/**
	 * Shows a dialog with information message.
	 */
	public static final void showInfoDialog(App app,
											Component comp,
											Object msg,
											String title) {
		MessageDialog md = new MessageDialog();
		ImageIcon informIcon = md.getIcon(app, JOptionPane.INFORMATION_MESSAGE);

		JOptionPane.showMessageDialog(comp,
				msg,
				title,
				JOptionPane.INFORMATION_MESSAGE,
				informIcon);
	}

	/**
	 * Shows a dialog with information message and a details panel.
	 */
	public static final void showInfoDialog(App app,
											Component comp,
											Object msg,
											String title,
											String detailsText) {
		MessageDialog md = new MessageDialog();
		ImageIcon informIcon = md.getIcon(app, JOptionPane.INFORMATION_MESSAGE);
		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				detailsText,
				JOptionPane.INFORMATION_MESSAGE,
				informIcon);

		dialog.show();
	}

	/**
	 * Shows a dialog with information message and the exception in a details panel.
	 */
	public static final void showInfoDialog(App app,
											Component comp,
											Object msg,
											String title,
											Exception ex) {
		MessageDialog md = new MessageDialog();
		String exText = md.exceptionToString(ex);
		ImageIcon informIcon = md.getIcon(app, JOptionPane.INFORMATION_MESSAGE);
		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				exText,
				JOptionPane.INFORMATION_MESSAGE,
				informIcon);
		dialog.show();
	}

	/**
	 * Shows a dialog with information message and a details panel holding the
	 * details text followed by the exception.
	 */
	public static final void showInfoDialog(App app,
											Component comp,
											Object msg,
											String title,
											String detailsText,
											Exception ex) {
		MessageDialog md = new MessageDialog();
		String exText = md.exceptionToString(ex);
		String newDetailsText = detailsText + System.getProperty("line.separator") + exText;
		ImageIcon informIcon = md.getIcon(app, JOptionPane.INFORMATION_MESSAGE);
		JDialog dialog = md.createDetailsDialog(app,
				comp,
				msg,
				title,
				newDetailsText,
				JOptionPane.INFORMATION_MESSAGE,
				informIcon);
		dialog.show();
	}

	// Helper method to create a modal dialog showing the message and a
	// button that shows or hides the details text.
	private JDialog createDetailsDialog(App app,
										Component comp,
										Object msg,
										String title,
										String detailsText,
										int msgtype,
										ImageIcon icon) {
		JDialog dialog = null;
		Container cp = null;
		// Both captions are final so the button's listener can compare the current caption with
		// them.
		final String showstr = com.ralnoro.solutions.itms.slm.app.i18n.RB
				.getString("MessageDialog.showDetails.txt");
		final String hidestr = com.ralnoro.solutions.itms.slm.app.i18n.RB
				.getString("MessageDialog.hideDetails.txt");

		// The option pane supplies only the message, the icon and its default OK button; it is
		// embedded in a panel instead of being shown by JOptionPane itself.
		JOptionPane jopt = new JOptionPane(msg);
		jopt.setMessageType(msgtype);
		jopt.setIcon(icon);

		// The preferred size is measured before any layout sizing, so a long or multi-line message
		// can widen or heighten the whole dialog.
		Dimension dimjopt = jopt.getPreferredSize();

		// Resize the Outer panel if the message is too big.
		if (dimjopt.width > MessageDialog.MAX_JOPT_WIDTH) {
			// Example: a 400-pixel-wide pane exceeds 365 by 35, so the panel becomes 410, the
			// scroll pane 510 and the dialog 535 pixels wide.
			int diff1 = (dimjopt.width - MessageDialog.MAX_JOPT_WIDTH);
			_jopanel_width += diff1;
			_jsp_width += diff1;
			_dialog_width += diff1;
		}

		if (dimjopt.height > MessageDialog.MAX_JOPT_HEIGHT) {
			// Example: a 120-pixel-high pane exceeds 90 by 30, giving panel 140, scroll pane 465
			// and collapsed dialog 185; the expanded height grows by twice as much, 595 + 60 =
			// 655.
			int diff2 = (dimjopt.height - MessageDialog.MAX_JOPT_HEIGHT);
			_jopanel_height += diff2;
			_jsp_height += diff2;
			_dialog_height += diff2;
			_dialog_details_height += (diff2 * 2);
		}

		// A non-null owner that is not a Frame is used as the owner window if it is a window;
		// otherwise the window that contains it becomes the owner.
		if ((comp != null) && (!(comp instanceof Frame))) {
			// A Window is used directly as the owner, and any other component is replaced by its
			// containing window; application modality blocks input to every window of the
			// application.
			Window owner = (comp instanceof Window) ? (Window) comp
					: SwingUtilities.getWindowAncestor(comp);
			dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		} else {
			// Reached for a null or Frame owner; with null, Swing supplies a shared hidden owner
			// frame, and true makes the dialog modal.
			dialog = new JDialog((JFrame) comp, title, true);
		}

		// Size the dialog and make it not resizable.
		dialog.setSize(_dialog_width, _dialog_height);
		dialog.setResizable(false);
		// Centering reads the current bounds, so it must follow setSize; a dialog with an owner
		// keeps its default location.
		if (comp == null) {
			centerDialog(dialog);
		}
		cp = dialog.getContentPane();
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		cp.add(Box.createRigidArea(new Dimension(0, 2)));

		JPanel joPanel = new JPanel();
		Dimension dim = new Dimension(_jopanel_width, _jopanel_height);

		joPanel.setPreferredSize(dim);
		joPanel.setMinimumSize(dim);
		joPanel.setMaximumSize(dim);
		joPanel.setLayout(new BoxLayout(joPanel, BoxLayout.Y_AXIS));
		joPanel.add(Box.createVerticalGlue());
		joPanel.add(jopt);
		_showhide = new JButton(showstr);
		_showhide.setPreferredSize(new Dimension(100, 25));

		JPanel buPanel = new JPanel();
		buPanel.setLayout(new BoxLayout(buPanel, BoxLayout.Y_AXIS));
		buPanel.add(Box.createVerticalGlue());
		buPanel.add(_showhide);
		buPanel.add(Box.createRigidArea(new Dimension(0, 15)));

		JPanel bigPanel = new JPanel();
		bigPanel.setLayout(new BoxLayout(bigPanel, BoxLayout.X_AXIS));
		bigPanel.add(joPanel);
		bigPanel.add(buPanel);
		Dimension dimbig = bigPanel.getPreferredSize();
		// Capping the row at its preferred size stops BoxLayout from stretching it when the dialog
		// grows, so the extra height goes to the details panel below.
		bigPanel.setMaximumSize(dimbig);
		cp.add(bigPanel);

		JTextArea details = new JTextArea(detailsText);
		Dimension dim2 = new Dimension(_jsp_width, _jsp_height);

		details.setEditable(false);

		JScrollPane jsp = new JScrollPane(details);

		jsp.setPreferredSize(dim2);

		JPanel jp = new JPanel();
		jp.setLayout(new BoxLayout(jp, BoxLayout.Y_AXIS));
		jp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		jp.add(jsp);
		cp.add(jp);
		// The scroll pane starts hidden, and the collapsed dialog height shows only the message
		// row until the button is pressed.
		jsp.setVisible(false);

		// Add a Listener to the option pane to close the dialog
		// when the user presses the "OK" button.
		final JDialog final_dialog = dialog;

		// Pressing the pane's OK button sets VALUE_PROPERTY to OK_OPTION, which equals YES_OPTION
		// (0); only that value disposes the dialog.
		jopt.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent ev) {
				if (ev.getPropertyName().equals(JOptionPane.VALUE_PROPERTY)) {
					int value = ((Integer) ev.getNewValue()).intValue();
					if (value == JOptionPane.YES_OPTION) {
						final_dialog.dispose();
					}
				}
			}
		});
		_showhide.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				// Showing the details sets the expanded height and allows resizing; hiding them
				// restores the collapsed size and locks it again, with the width unchanged both
				// ways.
				if (_showhide.getText().equalsIgnoreCase(showstr)) {
					_showhide.setText(hidestr);
					jsp.setVisible(true);
					final_dialog.setResizable(true);
					final_dialog.setSize(_dialog_width, _dialog_details_height);
					final_dialog.show();
				} else {
					_showhide.setText(showstr);
					jsp.setVisible(false);
					final_dialog.setResizable(false);
					final_dialog.setSize(_dialog_width, _dialog_height);
					final_dialog.show();
				}
			}
		});
		return dialog;
	}

	private String exceptionToString(Exception e) {
		String exString = null;
		StringWriter out = null;
		PrintWriter pw = null;

		try {
			out = new StringWriter();
			pw = new PrintWriter(out);
			e.printStackTrace(pw);
			exString = out.toString();
		} catch (RuntimeException rte) {
			// If printing fails with a runtime exception, only the exception's toString text is
			// kept.
			exString = e.toString();
		}

		return exString;
	}

	private ImageIcon getIcon(App app, int type) {
		// The application view's icon map is cast to SLMIconMap, and each icon is looked up by a
		// fixed resource key.
		SLMIconMap iMap = (SLMIconMap)app.getAppView().getIconMap();
		switch (type) {
			case JOptionPane.ERROR_MESSAGE:
				return (ImageIcon) iMap.getIcon("Common.Error.icon.image");

			case JOptionPane.INFORMATION_MESSAGE:
				return (ImageIcon) iMap.getIcon("Common.Inform.icon.image");

			case JOptionPane.WARNING_MESSAGE:
				return (ImageIcon) iMap.getIcon("Common.Warning.icon.image");

			// Any other message type, such as plain or question, gets no icon.
			default:
				return null;
		}
	}

	private void centerDialog(JDialog dialog) {
		Dimension dimscr = dialog.getToolkit().getScreenSize();
		Rectangle abounds = dialog.getBounds();

		// Example: on a 1920x1080 screen a 500x155 dialog is placed at (710, 462), since integer
		// division drops the half pixel.
		dialog.setLocation((dimscr.width - abounds.width) / 2, (dimscr.height - abounds.height) /
				2);
	}
}
