/*
 * Describes the TMON2CIC staging transformation for MXG and passes its bundle and adapter key to
 * the shared staging base. It names its type, lists its options and picks a folder name from a
 * flag. Code comes from the plain MXGStagingTransformationCG, so no JES or view step is added to
 * the header.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic;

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

public class MXGTMON2CICTransformationModel extends
	AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGTMON2CICTransformationModel.class);
	/**
	 * Equals the qualified name of MXGTMON2CICTransformationType and is set as both class and
	 * role.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic.MXGTMON2CICTransformationType";
	
	public MXGTMON2CICTransformationModel(String sID, IModel generatedBy) {
		super(sID, generatedBy, bundle, MXGTMON2CICTransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables() {
		super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

	protected void initialize() {
		optionNames.add("Dupmode");
		optionNames.add("FutureData");
		// Five options are registered, and LogicalRecordLength appears here but not in the SMF
		// list.
		optionNames.add("LogicalRecordLength");
		optionNames.add("SpinLibrary");
		optionNames.add("RawDataInputFileDirectory");
	
	}
	
	public static String getTransformationType(){
		return MXGTMON2CICTransformationModel.TRANSFORMATION_TYPE;
	}
	
	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}
	
	/**
	 * A true flag yields the shorter TMN2CIC; false yields TMON2CIC, the same text as the adapter
	 * key.
	 */
	public String getAdapterPhysicalFolderName(boolean mxg391IsInstalledOnZOS){
		if (mxg391IsInstalledOnZOS)
			return "TMN2CIC";
		else
			return "TMON2CIC";
	}

	public ICodeSegment getGeneratedCode(ICodeSegment segment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException {
		// Builds a fresh generator on each call and returns the caller's own segment.
		_codegen = new MXGStagingTransformationCG(this);
		_codegen.getGeneratedCode(segment);
		return segment;
	}

}
