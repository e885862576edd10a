/*
 * Abstract prompt model for a staging transformation. It loads its prompt group from an XML
 * resource, copies the owning transformation's settings into named prompt options, and creates the
 * listeners that link the transformation and the prompts. Each method that reads the owner casts
 * getOwner() to AbstractStagingTransformationModel, so the owner must be of that type.
 */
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
 * Prompt model for the staging transformation.
 * 
 */
public abstract class StagingPromptModel extends BaseDataTransformPromptModel
	implements IPromptModel
{

    /**
     * Constructor for StagingPromptModel.
     * 
     * @param abstractStagingTransformModel
     *                AbstractStagingTransformationModel to provide prompt model
     *                support for
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws FileNotFoundException
     * @throws ServerConnectionException
     * @throws ServiceException
     * @throws MdException
     */
    public StagingPromptModel(
	    AbstractStagingTransformationModel abstractStagingTransformModel)
	    throws IOException, ParserConfigurationException, SAXException,
	    FileNotFoundException, ServerConnectionException,
	    ServiceException, MdException
    {
	// Passes both the transformation's underlying model and the transformation itself to the base
	// class; later methods cast getOwner() back to the transformation type.
	super(abstractStagingTransformModel.getModel(),
		abstractStagingTransformModel);
    }

    /**
     * Get PromptGroup for the transformation.
     * 
     * @return PromptGroupInterface
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws FileNotFoundException
     */
    protected PromptGroupInterface getPromptGroup() throws IOException,
	    ParserConfigurationException, SAXException, FileNotFoundException
    {
	// The URL comes from an overridable method, so a subclass can supply a different template
	// without changing this method.
	URL xmlURL = getPromptTemplateResourceURL();

	PromptGroupInterface itmsPromptGroup = createPromptGroup(xmlURL);
	return itmsPromptGroup;
    }

    /**
     * @return the URL of the prompt template resource
     */
    protected URL getPromptTemplateResourceURL()
    {
	// Because getClass() returns the runtime subclass, this relative path resolves against that
	// subclass's package. The result is null if no such resource exists there.
	URL xmlURL = getClass().getResource(
		"res/Staging_Prompt_Template.xml");
	return xmlURL;
    }

    /**
     * Copy the transformation's values into the prompt options.
     * 
     * @throws MdException
     * @throws RemoteException
     */
    protected void setValuesFromModel() throws RemoteException, MdException,
	    ServiceException, ServerConnectionException
    {
	// Base option values are set first, and the staging-specific options below are added after
	// them.
	super.setValuesFromModel();

	AbstractStagingTransformationModel transform = (AbstractStagingTransformationModel) getOwner();
	// Boolean settings such as Let, OnTape and Debug become "Yes" or "No" strings. Int settings
	// such as PresummarizationDuration, AgeLimit and Port are wrapped as Integer objects.
	setOptionValue("Let",
		transform.getLet() ? "Yes" : "No");
	setOptionValue("FutureData",
		transform.getFutureData());
	setOptionValue("Delimiter",
		transform.getDelimiter());
	setOptionValue(
		"PresummarizationDuration",
		new Integer(transform.getPreSummarizationDuration()));
	setOptionValue(
		"InputFileParameters",
		transform.getInputFileParameters());
	setOptionValue("AgeLimit",
		new Integer(transform.getAgeLimit()));
	setOptionValue("UseView",
		transform.getUseView());
	setOptionValue("JES",
		transform.getJES());
	setOptionValue(
		"RawDataInputLibrary",
		transform.getRawDataInputLibrary());
	setOptionValue(
		"RawDataInputType",
		transform.getRawDataInputType());
	setOptionValue(
		"ExternalFileName",
		transform.getExternalFileName());
	setOptionValue("RCMD",
		transform.getRCMD());
	setOptionValue("OnTape",
		transform.getOnTape() ? "Yes" : "No");
	setOptionValue("HostName",
		transform.getHostName());
	setOptionValue("Port",
		new Integer(transform.getPort()));
	setOptionValue("UserID",
		transform.getUserID());
	setOptionValue("Password",
		transform.getPassword());
	setOptionValue("Debug",
		transform.getDebug() ? "Yes" : "No");
	setOptionValue("Machine",
		transform.getMachine());
	setOptionValue("SiteName",
		transform.getSiteName());
	setOptionValue(
		"NumberOfProcessors",
		transform.getNumberProcessors());
	setOptionValue("MinimumNumberOfFiles",
		transform.getMinNumFiles());
	setOptionValue(
		"TempWorkSpace",
		transform.getTempWorkSpace());
	setOptionValue(
		"TempWorkLibrary",
		transform.getTempWorkLibrary());
	// SpinLibraryPath is set only when the stored path is non-null and non-empty, and then as the
	// location given by FileLocation. Otherwise the option keeps its earlier value.
	String spinLibraryPath = transform.getSpinLibraryPath();
	if (spinLibraryPath != null && !spinLibraryPath.equals(""))
	{
	    FileLocation fileLocation = new FileLocation(spinLibraryPath);
	    if (fileLocation != null)
		setOptionValue(
			"SpinLibraryPath",
			fileLocation.getFileLocation());
	    else
		setOptionValue(
			"SpinLibraryPath",
			"");
	}
	// RawDataInputFileDirectory follows the same rule: it is converted through FileLocation only
	// when non-null and non-empty, and left untouched otherwise.
	String rawDataInputFileDirectory = transform.getRawDataInputFileDirectory();
	if (rawDataInputFileDirectory != null &&                                                        !rawDataInputFileDirectory.equals(""))
                {
                        FileLocation fileLocation = new FileLocation(rawDataInputFileDirectory);
                        if (fileLocation != null)
                                setOptionValue(
                                        "RawDataInputFileDirectory",
                                        fileLocation.getFileLocation());
                        else
                                setOptionValue(
                                        "RawDataInputFileDirectory",
                                        "");
                }
	// The duplicate-checking settings are copied exactly as the transformation returns them.
	setOptionValue(
		"EnableDuplicateChecking",
		transform.getDuplicateCheckingEnabled());
	setOptionValue("Dupmode",
		transform.getDupmode());
	setOptionValue(
		"DUPCHKSOURCE",
		transform.getDUPCHKSOURCE());
	setOptionValue("IDVARIABLE",
		transform.getIDVARIABLE());
	setOptionValue(
		"TIMESTAMPVARIABLE",
		transform.getTIMESTAMPVARIABLE());
	setOptionValue(
		"ENDFILEVARIABLE",
		transform.getENDFILEVARIABLE());
	setOptionValue("INTVALUE",
		transform.getINTVALUE());
	setOptionValue("KEEPVALUE",
		transform.getKEEPVALUE());
	setOptionValue("DUPREPORT",
		transform.getDUPREPORT());
    }

    /**
     * Create model change listener
     */
    protected IModelListener createModelListener()
    {
	// Gives the listener both the transformation and this prompt model so it can connect changes
	// between them.
	return new StagingPromptModelChangeListener(
		(AbstractStagingTransformationModel) getOwner(), this);
    }

    /**
     * Create values change listener
     */
    protected IPromptValueChangeListener createChangeListener()
    {
	// Gives the value listener the same transformation and prompt model pair as the model
	// listener.
	return new StagingPromptValueChangedListener(
		(AbstractStagingTransformationModel) getOwner(), this);
    }

}
