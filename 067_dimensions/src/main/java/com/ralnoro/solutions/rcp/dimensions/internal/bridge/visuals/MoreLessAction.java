/*
 * Toggles the advanced part of a FindEntityPane on and off. It switches its label between the more
 * and less texts and turns the double-arrow icon to match. After each toggle it repacks the dialog
 * stored under FindMemberDialog.DIALOG_KEY, if one is set, so the window resizes to fit.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.ToggleStateAction;
import com.ralnoro.solutions.app.visuals.ArrowIcon;
import com.ralnoro.solutions.app.visuals.DoubleArrowIcon;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.awt.Color;

import javax.swing.JDialog;

class MoreLessAction extends ToggleStateAction {

	private static final String MORE = Resources.getPaneFindMemberMoreLessButtonMoreLabelTxt();
	private static final String LESS = Resources.getPaneFindMemberMoreLessButtonLessLabelTxt();

	private FindEntityPane _pane;
	private ArrowIcon _arrowIcon;

	public MoreLessAction(FindEntityPane pane) {
		_pane = pane;

		_arrowIcon = new DoubleArrowIcon();
		_arrowIcon.setArrowColor(Color.black);
		_arrowIcon.setArrowStyle(2);
		putValue(SMALL_ICON, _arrowIcon);

		// The action starts collapsed, and updateText must follow so the label and arrow match
		// that false state.
		setState(false);
		updateText();
	}

	@Override
	public void performAction() {
		super.performAction();
		_pane.setAdvancedPaneVisible(getState());
		updateText();

		// The value may be absent, so the pack only happens when a dialog has been stored.
		JDialog dialog = (JDialog)getValue(FindMemberDialog.DIALOG_KEY);
		if(dialog != null)
			dialog.pack();
	}

	private void updateText() {
		if(getState()) {
			Util.configureMnemonicForAction(this, LESS);
			_arrowIcon.setDirection(1);
		} else {
			Util.configureMnemonicForAction(this, MORE);
			_arrowIcon.setDirection(5);
		}
	}
}
