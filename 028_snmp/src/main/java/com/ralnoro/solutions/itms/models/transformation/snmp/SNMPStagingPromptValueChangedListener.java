/*
 * Writes prompt edits back into the SNMP transformation model. Each call is wrapped in a single
 * compound undoable on the owner's model, so the parent's common handling and the SNMP setter form
 * one undo step. endCompoundUndoable runs in finally even when a setter throws. The option's
 * current value is read from the prompt model by name and sent to the model setter that matches
 * that name.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptValueChangedListener;

public class SNMPStagingPromptValueChangedListener extends StagingPromptValueChangedListener {

	public SNMPStagingPromptValueChangedListener(AbstractStagingTransformationModel transformModel,
			IPromptModel promptModel) {
		super(transformModel, promptModel);
	}

	public void promptValueChanged(PromptValueChangeEventInterface event) {
		// Returns before any compound edit is opened, so nothing is recorded while listening is
		// off.
		if (!isListeningForChanges()) {
			return;
		}

		getOwner().getModel().startCompoundUndoable();

		try {
			super.promptValueChanged(event);
			
			PromptDefinitionInterface def = event.getPromptDefinition();
			String optionName = def.getPromptName();
			// The value is an Object; each branch below converts it with toString(), so a
			// non-string value reaches the model as its string form.
			Object value = m_model.getOptionValue(def.getPromptName());

			SNMPTransformationModel abstractStagingTransformationModel = (SNMPTransformationModel)getOwner();

			if (optionName.equals("RSHHostCommand")) {
				// Plain text settings turn null into an empty string, while the four path settings
				// below pass null straight to their setter.
				if (value == null) {
					value = "";
				}
				abstractStagingTransformationModel.setRSHHostCommand(value.toString());
			}

			if (optionName.equals("UseSNMPWALK")) {
				if (value == null) {
					value = "";
				}
				abstractStagingTransformationModel.setUseSNMPWALK(value.toString());
			}

			if (optionName.equals("SNMPWALKCommand")) {
				if (value == null) {
					abstractStagingTransformationModel.setSNMPWALKCommand(null);
				}
				else {
					abstractStagingTransformationModel.setSNMPWALKCommand(value.toString());
				}
			}
			
			if (optionName.equals("SNMPWALKHostFile")) {
				if (value == null) {
					abstractStagingTransformationModel.setSNMPWALKHostFile(null);
				}
				else {
					abstractStagingTransformationModel.setSNMPWALKHostFile(value.toString());
				}
			}
			
			if (optionName.equals("SNMPWALKCommunity")) {
				if (value == null) {
					value = "";
				}
				abstractStagingTransformationModel.setSNMPWALKCommunity(value.toString());
			}

			if (optionName.equals("AccessCommandType")) {
				if (value == null) {
					value = "";
				}
				abstractStagingTransformationModel.setAccessCommandType(value.toString());
			}

			if (optionName.equals("SNMPColDumpCommand")) {
				if (value == null) {
					abstractStagingTransformationModel.setSNMPColDumpCommand(null);
				}
				else {
					abstractStagingTransformationModel.setSNMPColDumpCommand(value.toString());
				}
			}
			
			if (optionName.equals("RRDToolCommand")) {
				if (value == null) {
					abstractStagingTransformationModel.setRRDToolCommand(null);
				}
				else {
					abstractStagingTransformationModel.setRRDToolCommand(value.toString());
				}
			}
			
			if (optionName.equals("RRDToolNumDays")) {
				// A null day count becomes "2", so setRRDToolNumDays("2") is called; any other
				// value is passed as its toString().
				if (value == null) {
					value = "2";
				}
				abstractStagingTransformationModel.setRRDToolNumDays(value.toString());
			}

		}
		finally {
			getOwner().getModel().endCompoundUndoable();
		}
	}
}
