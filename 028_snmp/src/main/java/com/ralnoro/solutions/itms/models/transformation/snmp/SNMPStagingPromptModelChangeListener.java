/*
 * Pushes changes from an SNMP transformation model into its staging prompt. modelChanged ignores
 * events from any other model object and lets the parent handle the common staging events. It then
 * matches the event type string against one name per SNMP setting and copies the model's current
 * value into the prompt option of that name. Prompt listening is switched off while the options
 * are written and switched back on in finally, even when a getter throws. Remote, metadata,
 * connection and service failures are logged and swallowed, so the sender of the event never sees
 * them.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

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

public class SNMPStagingPromptModelChangeListener extends StagingPromptModelChangeListener {

	public SNMPStagingPromptModelChangeListener(IObject modelObject, IPromptModel promptModel) {
		super(modelObject, promptModel);
	}

	public void modelChanged(ModelEvent ev) {

		// This is an identity comparison, so only events raised by this listener's own model
		// object are handled.
		if (ev.getModelObject() != getModelObject()) {
			return;
		}

		// The parent runs before listening is disabled, so any options it sets are written while
		// listening is still on.
		super.modelChanged(ev);
		
		getPromptModel().setListeningForChanges(false);

		String type = ev.getType();
		try {
			// The cast throws ClassCastException if the model object is not an
			// SNMPTransformationModel; that exception is not caught below.
			SNMPTransformationModel abstractStagingTransformationModel = (SNMPTransformationModel)getModelObject();

			// Each type is tested in its own if rather than else-if; the type strings are all
			// distinct, so at most one branch does any work.
			if (type.equals("SNMPTransformationModel:RSHHostCommandChanged")) {
				m_promptModel.setOptionValue("RSHHostCommand",
						abstractStagingTransformationModel.getRSHHostCommand());
			}

			if (type.equals("SNMPTransformationModel:UseSNMPWALKChanged")) {
				m_promptModel.setOptionValue("UseSNMPWALK",
						abstractStagingTransformationModel.getUseSNMPWALK());
			}

			if (type.equals("SNMPTransformationModel:SNMPWALKCommandChanged")) {
				// A null path clears the option to null here, whereas the prompt model's initial
				// fill skips null and empty paths. An empty string is passed through FileLocation
				// here.
				if (abstractStagingTransformationModel.getSNMPWALKCommand() == null) {
					m_promptModel.setOptionValue("SNMPWALKCommand", null);
				}
				else {
					FileLocation fileLocation = new FileLocation(abstractStagingTransformationModel
							.getSNMPWALKCommand());
					if (fileLocation != null) {
						m_promptModel.setOptionValue("SNMPWALKCommand", fileLocation.getFileLocation());
					}
					else {
						m_promptModel.setOptionValue("SNMPWALKCommand", "");
					}
				}
			}
			
			if (type.equals("SNMPTransformationModel:SNMPWALKHostFileChanged")) {
				if (abstractStagingTransformationModel.getSNMPWALKHostFile() == null) {
					m_promptModel.setOptionValue("SNMPWALKHostFile", null);
				}
				else {
					FileLocation fileLocation = new FileLocation(abstractStagingTransformationModel
							.getSNMPWALKHostFile());
					if (fileLocation != null) {
						m_promptModel.setOptionValue("SNMPWALKHostFile", fileLocation.getFileLocation());
					}
					else {
						m_promptModel.setOptionValue("SNMPWALKHostFile", "");
					}
				}
			}
			
			// Community and access type are copied directly, with no null check and no
			// FileLocation step.
			if (type.equals("SNMPTransformationModel:SNMPWALKCommunityChanged")) {
					m_promptModel.setOptionValue("SNMPWALKCommunity", 
							abstractStagingTransformationModel.getSNMPWALKCommunity());
			}

			if (type.equals("SNMPTransformationModel:AccessCommandTypeChanged")) {
					m_promptModel.setOptionValue("AccessCommandType", 
							abstractStagingTransformationModel.getAccessCommandType());
			}

			if (type.equals("SNMPTransformationModel:SNMPColDumpCommandChanged")) {
				if (abstractStagingTransformationModel.getSNMPColDumpCommand() == null) {
					m_promptModel.setOptionValue("SNMPColDumpCommand", null);
				}
				else {
					FileLocation fileLocation = new FileLocation(abstractStagingTransformationModel
							.getSNMPColDumpCommand());
					if (fileLocation != null) {
						m_promptModel.setOptionValue("SNMPColDumpCommand", fileLocation.getFileLocation());
					}
					else {
						m_promptModel.setOptionValue("SNMPColDumpCommand", "");
					}
				}
			}

			if (type.equals("SNMPTransformationModel:RRDToolCommandChanged")) {
				if (abstractStagingTransformationModel.getRRDToolCommand() == null) {
					m_promptModel.setOptionValue("RRDToolCommand", null);
				}
				else {
					FileLocation fileLocation = new FileLocation(abstractStagingTransformationModel
							.getRRDToolCommand());
					if (fileLocation != null) {
						m_promptModel.setOptionValue("RRDToolCommand", fileLocation.getFileLocation());
					}
					else {
						m_promptModel.setOptionValue("RRDToolCommand", "");
					}
				}
			}

			// The day count is copied as is; no default is applied in this direction.
			if (type.equals("SNMPTransformationModel:RRDToolNumDaysChanged")) {
				m_promptModel.setOptionValue("RRDToolNumDays",
						abstractStagingTransformationModel.getRRDToolNumDays());
			}
			
		} 
		catch (RemoteException exc) {
			// Each exception is logged under its type name with the default model logger and is
			// not rethrown.
			ModelLogger.getDefaultLogger().error("RemoteException", exc);
		}
		catch (MdException exc) {
			ModelLogger.getDefaultLogger().error("MdException", exc);
		}
		catch (ServerConnectionException exc) {
			ModelLogger.getDefaultLogger().error("ServerConnectionException", exc);
		}
		catch (ServiceException exc) {
			ModelLogger.getDefaultLogger().error("ServiceException", exc);
		}
		finally {
			// Runs on every path, including a caught exception, so the prompt never stays deaf to
			// changes after this method returns.
			getPromptModel().setListeningForChanges(true);
		}
	}
}
