/*
 * Defines the staging transformation model for TPF input, built on the shared MXG staging model
 * with the adapter key "TPF". The constructor passes the class's resource bundle and that key to
 * the base class. initializeVariables sets both the transformation class and role to the
 * fully-qualified name of MXGTPFTransformationType. The factory plugin compares requested type
 * names against that same string, through getTransformationType, when it creates instances.
 * initialize registers the option names, and getGeneratedCode hands code generation to the shared
 * MXG staging generator.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tpf;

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

public class MXGTPFTransformationModel extends AbstractMXGStagingTransformationModel
{	
    private static final WAdminResource bundle = WAdminResource.getBundle(MXGTPFTransformationModel.class);
    /**
     * Must stay equal to the fully-qualified name of MXGTPFTransformationType, because the factory
     * plugin matches requested type names against this value through getTransformationType.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.tpf.MXGTPFTransformationType";
    

	public MXGTPFTransformationModel (String sID, IModel model)
    {
    	super(sID, model, bundle, MXGTPFTransformationType.ADAPTER_KEY);
    }
	
	protected void initializeVariables()
    {
		super.initializeVariables();
		// The base initialization runs first, so these two assignments replace whatever class and
		// role it may have set.
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
    }
	
	protected void initialize() {
		// Appends thirteen option names to the inherited optionNames collection, the same
		// thirteen, in the same order, that the VMMON model adds.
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
	
	public static String getTransformationType() {
		return TRANSFORMATION_TYPE;
	}

	// Provide the default name for this transformation.
	protected String getDefaultName()
	{
		return bundle.getString("Name.txt");
	}

	/**
	 * Method that will supply the physical folder name as required by each
	 * operating system.
	 * @param isMVS true if data stored on MVS
	 * @return string that matches the folder name required
	 */
	public String getAdapterPhysicalFolderName(boolean isMVS) {
		// Both branches return "TPF", so the result does not depend on isMVS.
		if(isMVS)
		{
			return MXGTPFTransformationType.ADAPTER_KEY;
		}
		else
		{
			return MXGTPFTransformationType.ADAPTER_KEY;
		}
	}

	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {		
		// A new generator is built on each call and stored in the inherited _codegen field; it
		// writes into the segment passed in, and that same segment object is returned.
		_codegen = new MXGStagingTransformationCG(this);
		_codegen.getGeneratedCode(codeSegment);
		return codeSegment;
	}

}
