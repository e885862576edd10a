// Stand-in for the platform's Swing wizard panel: a titled panel that reports its changes and can sit in a dialog of its own.
package com.ralnoro.swing.visuals.wizard2;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Wizard extends JPanel {

	private static final long serialVersionUID = 1L;

	private String title;

	private boolean promptOnClose = true;

	private boolean cancelled;

	public Wizard() {
		super(new BorderLayout());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		String old = this.title;
		this.title = title;
		firePropertyChange("title", old, title);
	}

	public void setPromptOnClose(boolean promptOnClose) {
		this.promptOnClose = promptOnClose;
	}

	public boolean isPromptOnClose() {
		return promptOnClose;
	}

	/** Whether the user cancelled the wizard (Cancel or the window's close box). */
	public boolean wasCancelled() {
		return cancelled;
	}

	protected void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/** The window's close box: cancels the wizard and closes the window that holds it. */
	public void doWindowClosingAction() {
		cancelled = true;
		Window window = javax.swing.SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}

	/** A modal dialog over the frame that holds the wizard. */
	public static JDialog getWizardDialog(JFrame frame, Wizard wizard) {
		JDialog dialog = new JDialog(frame, wizard.getTitle(), true);
		dialog.getContentPane().add(wizard, BorderLayout.CENTER);
		return dialog;
	}
}
