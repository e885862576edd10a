/*
 * Describes the TMONDB2 staging transformation for MXG and wires its bundle and adapter key into
 * the shared staging base. It names its type, lists its options and picks a folder name from a
 * flag. Code generation uses the plain MXGStagingTransformationCG, built anew for each call and
 * bound to this model.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2;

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

public class MXGTMONDB2TransformationModel extends
		AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGTMONDB2TransformationModel.class);
	/**
	 * Matches the qualified name of MXGTMONDB2TransformationType and fills both class and role
	 * after super.initializeVariables runs.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2.MXGTMONDB2TransformationType";
	
	public MXGTMONDB2TransformationModel(String sID, IModel generatedBy) {
		super(sID, generatedBy, bundle, MXGTMONDB2TransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables() {
		super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

	protected void initialize() {
		// Only four options are registered; unlike the TMON2CIC model, SpinLibrary is absent.
		optionNames.add("Dupmode");
		optionNames.add("FutureData");
		optionNames.add("LogicalRecordLength");
		optionNames.add("RawDataInputFileDirectory");
	

	}
	
	public static String getTransformationType(){
		return MXGTMONDB2TransformationModel.TRANSFORMATION_TYPE;
	}	

	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}
	
	/**
	 * With the flag true the result is TMNDB2, otherwise TMONDB2, the same text as the adapter
	 * key.
	 */
	public String getAdapterPhysicalFolderName(boolean mxg391IsInstalledOnZOS){
		if (mxg391IsInstalledOnZOS)
			return "TMNDB2";
		else
			return "TMONDB2";
	}	

	public ICodeSegment getGeneratedCode(ICodeSegment segment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException {
		_codegen = new MXGStagingTransformationCG(this);
		// The segment handed in is returned as it is, not the value the generator returns.
		_codegen.getGeneratedCode(segment);
		return segment;
	}

}
