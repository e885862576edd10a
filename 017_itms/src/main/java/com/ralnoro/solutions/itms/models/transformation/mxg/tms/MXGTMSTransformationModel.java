/*
 * Describes the TMS staging transformation for MXG and binds its bundle and the TMS adapter key to
 * the shared staging base. It names its type, lists the options it accepts and picks an adapter
 * folder. Code generation goes through the plain MXGStagingTransformationCG, so unlike SMF no JES
 * or view step is added.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tms;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.mxg.AbstractMXGStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.MXGStagingTransformationCG;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;

public class MXGTMSTransformationModel extends
	AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGTMSTransformationModel.class);
	/**
	 * Spells the qualified name of MXGTMSTransformationType; initializeVariables sets it as class
	 * and role after the base has done its own setup.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.tms.MXGTMSTransformationType";
	
	public MXGTMSTransformationModel(String sID, IModel generatedBy) {
		super(sID, generatedBy, bundle, MXGTMSTransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables() {
		super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

	protected void initialize() {
		// Thirteen options are added. They share the raw-data, host, port, user, password, tape,
		// RCMD and debug names with SMF, add LogicalRecordLength, and leave out the pre-summary,
		// view, JES and spin settings.
		optionNames.add("Dupmode");
		optionNames.add("FutureData");
		optionNames.add("LogicalRecordLength");
		optionNames.add("RawDataInputType");
		optionNames.add("RawDataInputFileDirectory");
		optionNames.add("ExternalFileName");
		optionNames.add("RCMD");
		optionNames.add("OnTape");
		optionNames.add("HostName");
		optionNames.add("Port");
		optionNames.add("UserID");
		optionNames.add("Password");
		optionNames.add("Debug");

	}
	
	public static String getTransformationType(){
		return MXGTMSTransformationModel.TRANSFORMATION_TYPE;
	}	
	
	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}
	
	/**
	 * Both branches give TMS, so the flag does not change the folder.
	 */
	public String getAdapterPhysicalFolderName(boolean mxg391IsInstalledOnZOS){
		if (mxg391IsInstalledOnZOS)
			return "TMS";
		else
			return "TMS";
	}

	public ICodeSegment getGeneratedCode(ICodeSegment segment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException {
		// Each call makes a new generator and returns the segment it received.
		_codegen = new MXGStagingTransformationCG(this);
		_codegen.getGeneratedCode(segment);
		return segment;
	}	


}
