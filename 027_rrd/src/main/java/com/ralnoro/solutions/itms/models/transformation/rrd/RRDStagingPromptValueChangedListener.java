/*
 * Writes prompt edits back into the RRDTransformationModel, which is the reverse of the
 * model-change listener. The option name of the edited prompt picks the matching setter. The value
 * is read from the prompt model, not from the event. The base handling and the RRD setter share
 * one compound undoable, so a single edit is undone as one step.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptValueChangedListener;

public class RRDStagingPromptValueChangedListener extends StagingPromptValueChangedListener
{

	public RRDStagingPromptValueChangedListener(AbstractStagingTransformationModel transformModel, IPromptModel promptModel)
	{
		super(transformModel, promptModel);
	}

	public void promptValueChanged(PromptValueChangeEventInterface event)
	{
		// Returns at once while listening is off, so writes made by the model-change listener do
		// not loop back into the model.
		if(!isListeningForChanges())
			return;
		// endCompoundUndoable sits in finally, so the compound is closed even if a setter throws.
		getOwner().getModel().startCompoundUndoable();
		try
		{
			super.promptValueChanged(event);
			PromptDefinitionInterface def = event.getPromptDefinition();
			String optionName = def.getPromptName();
			Object value = m_model.getOptionValue(def.getPromptName());
			RRDTransformationModel transform = (RRDTransformationModel)getOwner();
			if(optionName.equals("RSHHostCommand"))
			{
				// RSHHostCommand is the only option that turns null into an empty string. For
				// example, a cleared host command calls setRSHHostCommand(""), while a cleared
				// RRDCF calls setRRDToolCF(null).
				if(value == null)
					value = "";
				transform.setRSHHostCommand(value.toString());
			}
			if(optionName.equals("RRDToolCommand"))
			{
				if(value == null)
					transform.setRRDToolCommand(null);
				else
					transform.setRRDToolCommand(value.toString());				
			}
			if(optionName.equals("RRDToolStart"))
			{
				if(value == null)
					transform.setRRDToolStart(null);
				else
					transform.setRRDToolStart(value.toString());				
			}
			if(optionName.equals("RRDToolEnd"))
			{
				if(value == null)
					transform.setRRDToolEnd(null);
				else
					transform.setRRDToolEnd(value.toString());				
			}
			if(optionName.equals("RRDCF"))
			{
				if(value == null)
					transform.setRRDToolCF(null);
				else
					transform.setRRDToolCF(value.toString());				
			}
			if(optionName.equals("RRDNormalize"))
			{
				if(value == null)
					transform.setRRDNormalizeDatetime(null);
				else
					transform.setRRDNormalizeDatetime(value.toString());				
			}
			if(optionName.equals("RRDClassVars"))
			{
				if(value == null)
					transform.setRRDClassVars(null);
				else
					transform.setRRDClassVars(value.toString());				
			}
		}
		finally
		{
			getOwner().getModel().endCompoundUndoable();
		}
	}
}
