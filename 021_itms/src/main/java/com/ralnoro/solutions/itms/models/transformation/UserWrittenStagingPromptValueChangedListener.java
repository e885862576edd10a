/*
 * Writes prompt edits back into the UserWrittenStagingTransformationModel that owns them. Each
 * change runs inside a compound undoable that is started before the base-class handling and ended
 * in a finally block. As a result, the base updates and the setter call here undo as one step, and
 * the step is closed even if a setter throws. The method dispatches on the prompt name: RawData
 * and UWCode pass null through, while the other options turn null into an empty string.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

public class UserWrittenStagingPromptValueChangedListener extends StagingPromptValueChangedListener 
{
	public UserWrittenStagingPromptValueChangedListener(
		AbstractStagingTransformationModel transformModel, IPromptModel promptModel) 
	{
		super(transformModel, promptModel);
	}

	public void promptValueChanged(PromptValueChangeEventInterface event)
	{
		// Returning before startCompoundUndoable keeps the start and end calls paired.
		if (!isListeningForChanges())
		{
			return;
		}

		// start compound undoable
		getOwner().getModel().startCompoundUndoable();

		try
		{
			super.promptValueChanged(event);

			PromptDefinitionInterface def = event.getPromptDefinition();
			String optionName = def.getPromptName();
			// The current value is read from the prompt model by name rather than from the event.
			Object value = m_model.getOptionValue(def.getPromptName());
			UserWrittenStagingTransformationModel model = (UserWrittenStagingTransformationModel)getOwner();

			// Names not matched below get only the base-class handling.
			if (optionName.equals("RawData"))
			{
				if (value == null)
				{
					model.setRawData(null);
				}
				else
				{
					model.setRawData(value.toString());
				}
			}

			if (optionName.equals("UWCode"))
			{
				if (value == null)
				{
					model.setUWCode(null);
				}
				else
				{
					model.setUWCode(value.toString());
				}
			}

			// For example, a TARGETS prompt whose value is null stores "" on the model, not null.
			if (optionName.equals("TARGETS"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setTARGETS(value.toString());
			}

			if (optionName.equals("SOURCE"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setSOURCE(value.toString());
			}

			if (optionName.equals("TARGET_OPTIONS"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setTARGET_OPTIONS(value.toString());
			}

			if (optionName.equals("TABINFO"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setTABINFO(value.toString());
			}

			if (optionName.equals("ATTRIB"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setATTRIB(value.toString());
			}

			if (optionName.equals("COMPUTED"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setCOMPUTED(value.toString());
			}

			if (optionName.equals("COLLIST"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setCOLLIST(value.toString());
			}

			if (optionName.equals("MISSING"))
			{
				if (value == null)
				{
					value = "";
				}

				model.setMISSING(value.toString());
			}
		}
		finally
		{
			getOwner().getModel().endCompoundUndoable();
		}
	}
}
