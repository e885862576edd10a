/*
 * Copies prompt edits back onto the gallery transformation model. When a prompt value changes, the
 * base listener handles the event first, then the option's current value is read from the prompt
 * model and passed to the model setter matching the prompt name. All of this runs between
 * startCompoundUndoable and endCompoundUndoable.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.impl.BaseDataTransformValueChangedListener;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The Gallery prompt value changed listener
 */
public class GalleryPromptValueChangedListener extends BaseDataTransformValueChangedListener {
	
	/**
	 * Constructor
	 * @param transformModel ITMS transformation model
	 * @param promptModel prompt model
	 */
	public GalleryPromptValueChangedListener(GalleryTransformationModel transformModel, IPromptModel promptModel){
		super(transformModel, promptModel);
	}
	
	/**
	 * @see com.ralnoro.etl.models.prompts.impl.BaseDataTransformValueChangedListener#promptValueChanged(com.ralnoro.prompts.PromptValueChangeEventInterface)
	 */
	public void promptValueChanged(PromptValueChangeEventInterface event) {		
		
		// Returns before the model is touched, and before any compound undoable is started, while
		// listening is switched off.
		if (!this.isListeningForChanges())
			return;
		this.getOwner( ).getModel( ).startCompoundUndoable( );		
		try{		
			super.promptValueChanged(event);
						
			PromptDefinitionInterface def = event.getPromptDefinition( );
			String optionName = def.getPromptName();
			// The value is read back from the prompt model by prompt name rather than taken from
			// the event.
			Object value = m_model.getOptionValue( def.getPromptName());
			
			GalleryTransformationModel transformationModel = (GalleryTransformationModel) this.getOwner();
			
			if(optionName.equals("StyleTemplate")){
				// A null value becomes "" so toString cannot fail; a cleared prompt sets the style
				// template to "".
				if(value == null)
					value = "";
				transformationModel.setStyleTemplate(value.toString());
			}
			
			else if(optionName.equals("StyleSheet")){
				if(value == null)
					value = "";
				transformationModel.setStyleSheet(value.toString());
			}
			
			else if(optionName.equals("CodeBase")){
				if(value == null)
					value = "";
				transformationModel.setCodeBase(value.toString());
			}
			
			else if(optionName.equals("GraphFormat")){
				if(value == null)
					value = "";
				transformationModel.setGraphFormat(value.toString());
			}
			
			else if(optionName.equals("ActiveXLocation")){
				if(value == null)
					value = "";
				transformationModel.setActiveXLocation(value.toString());
			}
			
			else if(optionName.equals("TempLocation")){
				if(value == null)
					value = "";
				transformationModel.setTempLocation(value.toString());
			}
		}
		finally{
			// In finally, so the compound undoable is ended even when the base listener or a
			// setter throws, keeping start and end paired.
			this.getOwner( ).getModel( ).endCompoundUndoable( );
		}		
	}
}
