/*
 * Pushes changes on an RRDTransformationModel into the matching prompt options. Each ModelEvent
 * type string of the form "RRDTransformationModel:<Property>Changed" selects one getter and the
 * option key to write. The base class handles the shared staging events first. Prompt listening is
 * switched off for the whole update and switched back on in a finally block.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.ModelLogger;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModelChangeListener;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.rmi.RemoteException;

public class RRDStagingPromptModelChangeListener extends StagingPromptModelChangeListener
{

	public RRDStagingPromptModelChangeListener(IObject modelObject, IPromptModel promptModel)
	{
		super(modelObject, promptModel);
	}

	public void modelChanged(ModelEvent ev)
	{
		// Events from any other model object are ignored before the base handler runs.
		if(ev.getModelObject() != getModelObject())
			return;
		super.modelChanged(ev);
		// While listening is off, these option writes are made without the prompt's change
		// handling; the finally block turns it back on even when a getter throws.
		getPromptModel().setListeningForChanges(false);
		String type = ev.getType();
		try
		{
			RRDTransformationModel transform = (RRDTransformationModel)getModelObject();
			FileLocation fileLocation = null;
			// The checks are separate ifs, not else-ifs, so an event type that matches none of
			// them changes no option.
			if(type.equals("RRDTransformationModel:RSHHostCommandChanged"))
				m_promptModel.setOptionValue("RSHHostCommand", transform.getRSHHostCommand());
			if(type.equals("RRDTransformationModel:RRDToolCommandChanged")) {
				// A null command clears the option to null, unlike setValuesFromModel, which
				// leaves the option alone when the command is empty.
				if (transform.getRRDToolCommand() == null) {
					m_promptModel.setOptionValue("RRDToolCommand", null);
				} else {
					fileLocation = new FileLocation(transform.getRRDToolCommand());
					if(fileLocation != null)
						m_promptModel.setOptionValue("RRDToolCommand", fileLocation.getFileLocation());
					else
						m_promptModel.setOptionValue("RRDToolCommand", "");
				}
			}
			if(type.equals("RRDTransformationModel:RRDToolStartChanged"))
				m_promptModel.setOptionValue("RRDToolStart", transform.getRRDToolStart());		
			if(type.equals("RRDTransformationModel:RRDToolEndChanged"))
				m_promptModel.setOptionValue("RRDToolEnd", transform.getRRDToolEnd());		
			if(type.equals("RRDTransformationModel:RRDToolCFChanged"))
				m_promptModel.setOptionValue("RRDCF", transform.getRRDToolCF());		
			if(type.equals("RRDTransformationModel:RRDClassVarsChanged"))
				m_promptModel.setOptionValue("RRDClassVars", transform.getRRDClassVars());		
			if(type.equals("RRDTransformationModel:RRDNormalizeDatetimeChanged"))
				m_promptModel.setOptionValue("RRDNormalize", transform.getRRDNormalizeDatetime());		
		}
		catch(RemoteException exc)
		{
			// Each failure is only logged and is not thrown again, so the caller that fired the
			// event carries on.
			ModelLogger.getDefaultLogger().error("RemoteException", exc);
		}
		catch(MdException exc)
		{
			ModelLogger.getDefaultLogger().error("MdException", exc);
		}
		catch(ServerConnectionException exc)
		{
			ModelLogger.getDefaultLogger().error("ServerConnectionException", exc);
		}
		catch(ServiceException exc)
		{
			ModelLogger.getDefaultLogger().error("ServiceException", exc);
		}
		finally
		{
			getPromptModel().setListeningForChanges(true);
		}
	}
}
