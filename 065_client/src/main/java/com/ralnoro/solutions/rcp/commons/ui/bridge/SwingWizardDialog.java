/*
 * Wraps a Swing wizard in a modal dialog that is sized to the wizard and placed over its owner.
 * The dialog's title follows the wizard's title property, and the close box is left to the wizard.
 */
package com.ralnoro.solutions.rcp.commons.ui.bridge;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A modal Swing dialog that holds a Swing wizard: its title follows the wizard's, and its close box is
 * the wizard's to answer.
 */
public class SwingWizardDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public SwingWizardDialog(Frame owner, final Wizard wizard) {
		super(owner, wizard.getTitle(), true);
		getContentPane().add(wizard, BorderLayout.CENTER);
		wizard.addPropertyChangeListener("title", new PropertyChangeListener() { //$NON-NLS-1$
			public void propertyChange(PropertyChangeEvent event) {
				setTitle((String) event.getNewValue());
			}
		});
		// With DO_NOTHING_ON_CLOSE the close box alone never hides the dialog; the wizard's
		// closing action decides what happens.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				wizard.doWindowClosingAction();
			}
		});
		// The dialog takes the wizard's preferred size before it is centred on the owner.
		pack();
		setLocationRelativeTo(owner);
	}
}
