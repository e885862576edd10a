/*
 * Pane for a formula's name, stored as its description, in a length-limited text field that
 * rejects empty text. onInitialize and onUpdate move the description between the Formula and the
 * field. initializeMessageSupport registers an invalid-name error with the error manager and keeps
 * the pane's contents-valid flag in step with whether that error is on the error stack. Contents
 * start invalid, and only the error-manager listener changes them.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.app.visuals.util.TextValidator;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ErrorManager;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Simple pane for entry of the formula description.
 */
public class FormulaIdentificationPane extends AbstractFormulaTargetPane {
	
	private LabeledTextField _name;

	/**
	 * Key that ties the validator's error to the error manager's map and stack.
	 */
	private static final String INVALID_NAME_ID = "invalidName";

	/**
	 * Simple formula name editor.
	 */
	public FormulaIdentificationPane(boolean inWizard, boolean readOnly) {
		super(readOnly);
		setDialogTitle(Resources.getPaneFormulaIdentificationWindowTitle());
		setTabTitle(Resources.getPaneFormulaIdentificationTabTitle());

		_name = new LabeledTextField(RB.getString("NameLabel.508.txt"));

		// In a wizard the field sits in an auto-sizing one-column grid; elsewhere it sits at the
		// top of a border layout.
		if (inWizard) {
			setLayout(new AutoSizingGridLayout(0, 1, 6, 6, true, false, false));
			add(_name);
		} else {
			setLayout(new BorderLayout(6, 6));
			add(_name,		BorderLayout.NORTH);
		}

		_name.setMaxTextLength(BaseEntityDTO.getMaxNameLen());
		// Empty names are invalid.
		_name.getValidator().setEmptyTextValid(false);
	   	_name.getTextComponent().setEditable(!isReadOnly());

		setContentsValid(false);
		setHelpID("tabformulageneral");
	}

	LabeledTextField getNameComponent() {
		return _name;
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.AbstractFormulaTargetPane#onInitialize(com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula)
	 */
	protected void onInitialize(Formula target) {
		_name.setText(target.getDescription());
		TextValidator validator = _name.getValidator();
		// Force validator to run in case the name is still not valid.
		if (!validator.isTextValid()) {
			// Switching valid and then invalid makes the validator report a change even though the
			// final value is the same, so its listeners see the invalid name again.
			validator.setTextValid(true);
			validator.setTextValid(false);
		}
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.AbstractFormulaTargetPane#onUpdate(com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula)
	 */
	protected void onUpdate(Formula target) {
		// The field's text is written back as the description without trimming.
		target.setDescription(_name.getText());
	}

	/**
	  * Overridden to register validators and setup listeners.
	  *
	  * @param messageSupport The object for subscribing to status and validation listeners.
	  */
	public void initializeMessageSupport(IMessageSupport messageSupport) {

		// The one error ID this pane owns.
		setErrorIDs(new Object[]{ INVALID_NAME_ID });

		ErrorManager errorManager = messageSupport.getErrorManager();

		// The error map entry supplies the message shown for this ID.
		errorManager.getErrorMap().put(INVALID_NAME_ID, new InvalidNameMessage(getNameComponent()));

		// Validator changes are reported to the error manager under this ID through this listener.
		getNameComponent().getValidator().addPropertyChangeListener(
			new ValidatorErrorPropertyChangeListener(errorManager, INVALID_NAME_ID));

		errorManager.addChangeListener(
			new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					ErrorManager em = (ErrorManager) event.getSource();
					// Valid exactly when the ID is absent from the error stack, recomputed on
					// every error manager change.
					setContentsValid(! em.getErrorStack().contains(INVALID_NAME_ID));
				}
			}
		);
	}

	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);
	   	// Keeps the field's editability in step with the read-only flag.
	   	_name.getTextComponent().setEditable(!isReadOnly());
	}

}
