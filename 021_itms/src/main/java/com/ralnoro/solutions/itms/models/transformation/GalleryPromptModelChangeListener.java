package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.ModelLogger;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.impl.BaseDataTransformModelListener;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.rmi.RemoteException;

/**
 * Model change listener for the GalleryPromptModel 
 */
public class GalleryPromptModelChangeListener extends BaseDataTransformModelListener {
	
	/**
	 * Constructor
	 * @param modelObject model object the listener is listening to
	 * @param promptModel the listener's prompt model
	 */
	public GalleryPromptModelChangeListener(IObject modelObject, IPromptModel promptModel){
		super(modelObject, promptModel);
	}
		
	/**
	 * This method is invoked when a change has occurred on the model object being
	 * listened to.  This implementation will set the appropriate value on the model's
	 * prompt when a change on the model has occurred that affects the prompt's value.
	 * 
	 * @see com.ralnoro.etl.models.prompts.impl.BaseDataTransformModelListener#modelChanged(com.ralnoro.etl.models.impl.ModelEvent)
	 */
	public void modelChanged(ModelEvent ev) {
		
		// Events from any other object are ignored, so only this transformation's changes reach
		// its prompts.
		if ( ev.getModelObject( ) != getModelObject( ) ) return;
		super.modelChanged( ev );
	
		// Listening is switched off so that setting prompt values here does not trigger the
		// value-changed listener, which would write the same values back into the model.
		getPromptModel().setListeningForChanges(false);
		// Event types must match these strings exactly; any other type falls through with no
		// prompt update.
		String type = ev.getType();
		try{		
			GalleryTransformationModel transformationModel = (GalleryTransformationModel)this.getModelObject();
			
			if (type.equals("GalleryTransformationModel:StyleTemplateChanged")){
				m_promptModel.setOptionValue("StyleTemplate", transformationModel.getStyleTemplate());
			}
			
			else if (type.equals("GalleryTransformationModel:StyleSheetChanged")){
				// Unlike setValuesFromModel, the style sheet is passed as stored, without
				// conversion through FileLocation.
				m_promptModel.setOptionValue("StyleSheet", transformationModel.getStyleSheet());
			}
			
			else if (type.equals("GalleryTransformationModel:CodeBaseChanged")){
				m_promptModel.setOptionValue("CodeBase", transformationModel.getCodeBase());
			}
			
			else if (type.equals("GalleryTransformationModel:GraphFormatChanged")){
				m_promptModel.setOptionValue("GraphFormat", transformationModel.getGraphFormat());
			}
			
			else if (type.equals("GalleryTransformationModel:ActiveXLocationChanged")){
				m_promptModel.setOptionValue("ActiveXLocation", transformationModel.getActiveXLocation());
			}
			
			else if (type.equals("GalleryTransformationModel:TemporaryLocationChanged")){
				m_promptModel.setOptionValue("TempLocation", transformationModel.getTempLocation());
			}			
		}
		catch(RemoteException exc)           { ModelLogger.getDefaultLogger( ).error( "RemoteException", exc ); }
		catch(MdException exc)               { ModelLogger.getDefaultLogger( ).error( "MdException", exc ); }
		catch(ServerConnectionException exc) { ModelLogger.getDefaultLogger( ).error( "ServerConnectionException", exc ); }
		catch(ServiceException exc)          { ModelLogger.getDefaultLogger( ).error( "ServiceException", exc ); }
		finally{
			// The finally block turns listening back on after every event, including ones that
			// failed or matched no type.
			getPromptModel().setListeningForChanges(true);
		}		 
	}
}
