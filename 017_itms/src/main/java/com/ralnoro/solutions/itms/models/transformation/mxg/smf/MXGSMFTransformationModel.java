/*
 * Describes the SMF staging transformation for MXG and ties its resource bundle and the SMF
 * adapter key to the shared staging base. It names its type, lists the options it accepts and
 * picks an adapter folder. Unlike the other MXG models here, it hands code generation to the SMF
 * generator, which adds JES and view steps.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.smf;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.mxg.AbstractMXGStagingTransformationModel;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;

public class MXGSMFTransformationModel extends
		AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGSMFTransformationModel.class);
	/**
	 * Spells the qualified name of MXGSMFTransformationType and becomes both class and role once
	 * super.initializeVariables has run.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.smf.MXGSMFTransformationType";
	
	public MXGSMFTransformationModel(String sID, IModel generatedBy) {
		super(sID, generatedBy, bundle, MXGSMFTransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables() {
		super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

	protected void initialize() {
		// Sixteen option names are added, more than any other model here, including the view, JES,
		// spin and pre-summary settings.
		optionNames.add("Dupmode");
		optionNames.add("FutureData");
		optionNames.add("PresummarizationDuration");
		optionNames.add("UseView");		
		optionNames.add("JES");
		optionNames.add("SpinLibrary");
		optionNames.add("RawDataInputType");
		optionNames.add("RawDataInputFileDirectory");
		optionNames.add("HostName");
		optionNames.add("Port");
		optionNames.add("UserID");
		optionNames.add("Password");
		optionNames.add("ExternalFileName");
		optionNames.add("OnTape");
		optionNames.add("RCMD");
		optionNames.add("Debug");

	}
	
	public static String getTransformationType(){
		return MXGSMFTransformationModel.TRANSFORMATION_TYPE;
	}	

	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}

	/**
	 * Both branches return SMF, so the flag does not change the folder, while the TMON models
	 * shorten theirs when it is true.
	 */
	public String getAdapterPhysicalFolderName(boolean mxg391IsInstalledOnZOS){
		if (mxg391IsInstalledOnZOS)
			return "SMF";
		else
			return "SMF";
	}	
	
	public ICodeSegment getGeneratedCode(ICodeSegment segment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException {
		// A new generator bound to this model is made on each call and kept in the inherited
		// field; the caller gets back the same segment it passed in.
		_codegen = new MXGSMFStagingTransformationCG(this);
		_codegen.getGeneratedCode(segment);
		return segment;
	}	
}
