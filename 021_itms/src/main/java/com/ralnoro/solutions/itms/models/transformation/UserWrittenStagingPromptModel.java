/*
 * Prompt model for the user-written staging transformation. It loads its prompt layout from an XML
 * resource, copies values from the owning transformation model into named options, and creates the
 * listeners that link the prompts to that model. setValuesFromModel lets the base class fill its
 * prompts first and then sets RawData, FutureData, UWCode and eight further string options. The
 * owner must be a UserWrittenStagingTransformationModel, because the casts here rely on it.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.IPromptValueChangeListener;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This is the default implementation of the prompt model for the staging user transformation.
 * 
 */
public class UserWrittenStagingPromptModel extends StagingPromptModel implements IPromptModel
{
	public UserWrittenStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformModel) 
		throws IOException, ParserConfigurationException, SAXException, 
		FileNotFoundException, ServerConnectionException, ServiceException, MdException
	{
		super(abstractStagingTransformModel);
	}

	protected URL getPromptTemplateResourceURL()
	{
		// The path is resolved relative to this class's package by Class.getResource, which
		// returns null if the resource is absent.
		URL xmlURL = getClass().getResource("res/UserWrittenStagingTransformationPrompts.xml");

		return xmlURL;
	}
	
	/**
	 * Set the prompt values from the transformation model.
	 * 
	 * @throws RemoteException
	 * @throws MdException
	 * @throws ServiceException
	 * @throws ServerConnectionException
	 */
	protected void setValuesFromModel() throws RemoteException, MdException, ServiceException, ServerConnectionException 
	{
		// Base prompts are set before the additional ones below.
		super.setValuesFromModel();

		// now set the additional prompts 
		UserWrittenStagingTransformationModel transform = (UserWrittenStagingTransformationModel)getOwner();
		
		// RawData is set only when the stored value is non-empty; a null or empty value leaves the
		// option as it already is. The stored string goes through FileLocation, and the option
		// receives getFileLocation() rather than the raw text.
		String rawData = transform.getRawData();
		if(null!=rawData && !rawData.equals(""))
		{
			FileLocation fileLocation = new FileLocation(rawData);
			if(null!=fileLocation)
				setOptionValue("RawData", fileLocation.getFileLocation());
			else
				setOptionValue("RawData", "");
		}

		// FutureData is passed through as stored, with no empty check.
		setOptionValue("FutureData", transform.getFutureData());

		// UWCode follows the same rule as RawData: it is set only when non-empty and is converted
		// through FileLocation.
		String uwCodeDirectory = transform.getUWCode();
		if(null!=uwCodeDirectory && !uwCodeDirectory.equals(""))
		{
			FileLocation fileLocation = new FileLocation(uwCodeDirectory);
			if(null!=fileLocation)
				setOptionValue("UWCode", fileLocation.getFileLocation());
			else
				setOptionValue("UWCode", "");
		}
		
		// These option names must match the names that the value-change listener dispatches on, or
		// edits will not reach the model.
		setOptionValue("TARGETS", transform.getTARGETS());
		setOptionValue("SOURCE", transform.getSOURCE());
		setOptionValue("TARGET_OPTIONS", transform.getTARGET_OPTIONS());
		setOptionValue("TABINFO", transform.getTABINFO());
		setOptionValue("ATTRIB", transform.getATTRIB());
		setOptionValue("COMPUTED", transform.getCOMPUTED());
		setOptionValue("COLLIST", transform.getCOLLIST());
		setOptionValue("MISSING", transform.getMISSING());
	}

	/**
	 * Both listeners receive the owner cast to AbstractStagingTransformationModel, together with
	 * this prompt model.
	 */
	protected IModelListener createModelListener()
	{
		return new UserWrittenStagingPromptModelChangeListener(
			(AbstractStagingTransformationModel)getOwner(),this);
	}

	protected IPromptValueChangeListener createChangeListener() 
	{
		return new UserWrittenStagingPromptValueChangedListener(
			(AbstractStagingTransformationModel)getOwner(),this);
	}

}
