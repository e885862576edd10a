/*
 * A tri-state check box whose state is kept in m_state and shown through the button model.
 * SELECTED shows as selected; DONT_CARE shows as armed and pressed but not selected. getState
 * returns the stored value, not one read back from the model.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import javax.swing.JCheckBox;

/**
 * Check box of a tree node: selected when the whole branch is checked, "don't care" when only
 * part of it is.
 */
public class TristateCheckBox extends JCheckBox
{
	private static final long serialVersionUID = 1L;

	public static final int NOT_SELECTED = 0;

	public static final int SELECTED = 1;

	public static final int DONT_CARE = 2;

	private int m_state = NOT_SELECTED;

	public void setState(int state)
	{
		// A value other than the three constants is stored as given and shows as a plain
		// unselected box.
		m_state = state;
		setSelected(state == SELECTED);
		// A partly checked branch shows as checked but greyed.
		getModel().setArmed(state == DONT_CARE);
		getModel().setPressed(state == DONT_CARE);
	}

	public int getState()
	{
		return m_state;
	}
}
