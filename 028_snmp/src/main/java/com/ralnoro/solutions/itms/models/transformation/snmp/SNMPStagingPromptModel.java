/*
 * Fills a staging prompt with the settings of an SNMP transformation model, on top of the common
 * staging values, and supplies the two listeners that keep prompt and model in step.
 * setValuesFromModel first lets the parent set the shared options. It then reads each SNMP setting
 * from the owning model and writes it to the prompt option named after that setting. The path-like
 * settings go through FileLocation before they are stored. createModelListener and
 * createChangeListener hand the owner and this prompt to the SNMP-specific listener classes.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.IPromptValueChangeListener;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SNMPStagingPromptModel extends StagingPromptModel implements IPromptModel {

	public SNMPStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformationModel)
			throws IOException, ParserConfigurationException, SAXException, FileNotFoundException,
			ServerConnectionException, ServiceException, MdException {
		
		super(abstractStagingTransformationModel);
		
	}
	
	/**
	 * The owner must be an SNMPTransformationModel, or the cast below throws ClassCastException
	 * after the common values have already been set.
	 */
	protected void setValuesFromModel() throws RemoteException, MdException,
			ServiceException, ServerConnectionException {

		// Set the common staging values
		
		super.setValuesFromModel();

		// Set the SNMP specific values
		
		SNMPTransformationModel transform = (SNMPTransformationModel)getOwner();

        // Plain settings are copied as the model returns them, null included.
        setOptionValue("RSHHostCommand", transform.getRSHHostCommand());

        setOptionValue("UseSNMPWALK", transform.getUseSNMPWALK());
        
        String SNMPWALKCommand = transform.getSNMPWALKCommand();
		// A null or empty command path sets nothing, so the option keeps whatever value it already
		// had. Otherwise the prompt stores what FileLocation.getFileLocation returns for the path,
		// not the raw string.
		if( (SNMPWALKCommand != null) && (! SNMPWALKCommand.equals("")) ) {
			FileLocation fileLocation = new FileLocation(SNMPWALKCommand);
			if(fileLocation != null) {
				setOptionValue("SNMPWALKCommand", fileLocation.getFileLocation());
			}
			else {
				setOptionValue("SNMPWALKCommand", "");
			}
        }

        // Same rule as the walk command: a null or empty host file leaves the option unchanged.
        String SNMPWALKHostFile = transform.getSNMPWALKHostFile();
		if( (SNMPWALKHostFile != null) && (! SNMPWALKHostFile.equals("")) ) {
			FileLocation fileLocation = new FileLocation(SNMPWALKHostFile);
			if(fileLocation != null) {
				setOptionValue("SNMPWALKHostFile", fileLocation.getFileLocation());
			}
			else {
				setOptionValue("SNMPWALKHostFile", "");
			}
        }
        
        // Community and access type skip the FileLocation step and are stored exactly as the model
        // returns them.
        setOptionValue("SNMPWALKCommunity", transform.getSNMPWALKCommunity());

        setOptionValue("AccessCommandType", transform.getAccessCommandType());

		// The collector dump and RRD tool paths follow the same skip-if-empty rule as the other
		// paths.
		String SNMPColDumpCommand = transform.getSNMPColDumpCommand();
		if( (SNMPColDumpCommand != null) && (! SNMPColDumpCommand.equals("")) ) {
			FileLocation fileLocation = new FileLocation(SNMPColDumpCommand);
			if(fileLocation != null) {
				setOptionValue("SNMPColDumpCommand", fileLocation.getFileLocation());
			}
			else {
				setOptionValue("SNMPColDumpCommand", "");
			}
		}
		
		String RRDToolCommand = transform.getRRDToolCommand();
		if( (RRDToolCommand != null) && (! RRDToolCommand.equals("")) ) {
			FileLocation fileLocation = new FileLocation(RRDToolCommand);
			if(fileLocation != null) {
				setOptionValue("RRDToolCommand", fileLocation.getFileLocation());
			}
			else {
				setOptionValue("RRDToolCommand", "");
			}
		}
		
		// The day count is copied without a default here; the null-to-"2" fallback lives only in
		// the value listener.
		setOptionValue("RRDToolNumDays", transform.getRRDToolNumDays());
	}

	/**
	 * Receives model events so that later changes to the transformation reach this prompt.
	 */
	protected IModelListener createModelListener() {
		return new SNMPStagingPromptModelChangeListener((AbstractStagingTransformationModel)getOwner(), this);
	}

	/**
	 * Sends prompt edits back into the owning transformation model.
	 */
	protected IPromptValueChangeListener createChangeListener() {
		return new SNMPStagingPromptValueChangedListener((AbstractStagingTransformationModel)getOwner(), this);
	}
}
