/*
 * Connects the RRD staging transformation's settings to prompt options. setValuesFromModel copies
 * each RRD property from the owning RRDTransformationModel into its prompt option. The two factory
 * methods attach RRD-aware listeners, one for each direction, so that later changes stay in sync.
 * The model-to-prompt listener handles changes made on the model, and the prompt-to-model listener
 * handles edits made in the prompt. Both listeners use the same option keys as this file, such as
 * "RRDCF" and "RRDNormalize".
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.IPromptValueChangeListener;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class RRDStagingPromptModel extends StagingPromptModel
implements IPromptModel
{

	public RRDStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformModel) throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
	{
		super(abstractStagingTransformModel);
	}

	protected void setValuesFromModel()
			throws RemoteException, MdException, ServiceException, ServerConnectionException
	{
		super.setValuesFromModel();
		// The owner must be an RRDTransformationModel, or this cast throws a ClassCastException.
		RRDTransformationModel transform = (RRDTransformationModel)getOwner();
		setOptionValue("RSHHostCommand", transform.getRSHHostCommand());
		String RRDToolCommand = transform.getRRDToolCommand();
	    // When the command is null or empty, the "RRDToolCommand" option is not written at all and
	    // keeps whatever value it already had. When the command is set, the stored path is passed
	    // through FileLocation before it goes into the option.
	    if (!ModelsUtils.isNullOrEmpty(RRDToolCommand)) {
	       FileLocation fileLocation = new FileLocation(RRDToolCommand);
	       if (fileLocation != null)
	    	   setOptionValue("RRDToolCommand", fileLocation.getFileLocation());
	       else
	    	   setOptionValue("RRDToolCommand", "");
	    }
		setOptionValue("RRDToolStart", transform.getRRDToolStart());
		setOptionValue("RRDToolEnd", transform.getRRDToolEnd());
		// The option keys are not always the getter names: getRRDToolCF maps to "RRDCF" and
		// getRRDNormalizeDatetime maps to "RRDNormalize".
		setOptionValue("RRDCF", transform.getRRDToolCF());
		setOptionValue("RRDClassVars", transform.getRRDClassVars());
		setOptionValue("RRDNormalize", transform.getRRDNormalizeDatetime());
	}

	protected IModelListener createModelListener()
	{
		return new RRDStagingPromptModelChangeListener((AbstractStagingTransformationModel)getOwner(), this);
	}

	protected IPromptValueChangeListener createChangeListener()
	{
		return new RRDStagingPromptValueChangedListener((AbstractStagingTransformationModel)getOwner(), this);
	}

}
