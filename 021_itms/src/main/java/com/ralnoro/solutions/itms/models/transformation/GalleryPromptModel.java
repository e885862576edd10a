package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.IPromptValueChangeListener;
import com.ralnoro.etl.models.prompts.impl.BaseDataTransformPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The prompt model for the GalleryTransformationModel
 */
public class GalleryPromptModel extends BaseDataTransformPromptModel implements IPromptModel {
	
	/**
	 * Constructor
	 * @param transformationModel model with which to associate the prompt model
	 * @throws IOException thrown if the prompt xml cannot be read
	 * @throws ParserConfigurationException thrown if the prompt xml cannot be parsed
	 * @throws SAXException thrown if an error occurs with the parser
	 * @throws FileNotFoundException thrown if the prompt xml cannot be found
	 * @throws ServerConnectionException thrown if unable to connect to metadata server
	 * @throws ServiceException thrown if a Bridge service fails
	 * @throws MdException thrown if there are metadata access errors
	 */
	public GalleryPromptModel(GalleryTransformationModel transformationModel) throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException{
		super( transformationModel.getModel(), transformationModel);		
	}
	
	/**
	 * @see com.ralnoro.etl.models.prompts.impl.BaseDataTransformPromptModel#getPromptGroup()
	 */
	protected PromptGroupInterface getPromptGroup() throws IOException, ParserConfigurationException, SAXException, FileNotFoundException {
		
		// The path is relative, so the XML is looked up in this class's package; getResource
		// returns null when the file is absent there.
		URL xmlURL = this.getClass().getResource("res/GalleryPrompts.xml");
		PromptGroupInterface itmsPromptGroup = createPromptGroup(xmlURL);		
		return itmsPromptGroup;
	}
	
	/**
	 * @see com.ralnoro.etl.models.prompts.impl.BaseDataTransformPromptModel#setValuesFromModel()
	 */
	protected void setValuesFromModel() throws RemoteException, MdException, ServiceException, ServerConnectionException {
		// Base values are set first, then the gallery options below.
		super.setValuesFromModel();
		
		GalleryTransformationModel transformationModel = (GalleryTransformationModel) getOwner();
		
		// These option names must match the prompt names in GalleryPrompts.xml and the names both
		// listeners compare against.
		setOptionValue("StyleTemplate",    transformationModel.getStyleTemplate());
		setOptionValue("CodeBase",         transformationModel.getCodeBase());
		setOptionValue("GraphFormat",      transformationModel.getGraphFormat());
		
		// A null or empty style sheet leaves the StyleSheet prompt unchanged, while every other
		// option is set even when its value is null.
		String styleSheet = transformationModel.getStyleSheet();
		if(styleSheet != null && !styleSheet.equals("")){
			// The stored style sheet string is passed through FileLocation, and the prompt
			// receives its getFileLocation() form.
			FileLocation fileLocation = new FileLocation(styleSheet);	
			
			if(fileLocation != null)
				setOptionValue("StyleSheet", fileLocation.getFileLocation());
			else
				setOptionValue("StyleSheet", "");
		}
		
		setOptionValue("ActiveXLocation",  transformationModel.getActiveXLocation());
		setOptionValue("TempLocation",     transformationModel.getTempLocation());		
	}	
	
	/**
	 * @see com.ralnoro.etl.models.prompts.impl.BasePromptModel#createModelListener()
	 */
	protected IModelListener createModelListener(){
		// The cast assumes the owner is the GalleryTransformationModel given to the constructor.
		return new GalleryPromptModelChangeListener((GalleryTransformationModel) getOwner(), this);
	}
	
	/**
	 * @see com.ralnoro.etl.models.prompts.impl.BasePromptModel#createChangeListener()
	 */
	protected IPromptValueChangeListener createChangeListener() {
		// The same owner cast applies here; the listener writes prompt edits back to that model.
		return new GalleryPromptValueChangedListener((GalleryTransformationModel) getOwner(), this);
	}
}
