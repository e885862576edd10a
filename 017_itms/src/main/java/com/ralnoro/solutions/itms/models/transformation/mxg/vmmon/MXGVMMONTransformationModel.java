/*
 * Defines the staging transformation model for VMMON input, built on the shared MXG staging model
 * with the adapter key "VMMON". The constructor supplies this class's resource bundle and that key
 * to the base class. initializeVariables sets both transformation class and role to the
 * fully-qualified name of MXGVMMONTransformationType. The factory plugin matches incoming type
 * names against that same string through getTransformationType. initialize lists the option names,
 * and getGeneratedCode passes the work to the shared MXG staging code generator.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.vmmon;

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

public class MXGVMMONTransformationModel extends AbstractMXGStagingTransformationModel
{	
    private static final WAdminResource bundle = WAdminResource.getBundle(MXGVMMONTransformationModel.class);
    /**
     * Kept identical to the fully-qualified name of MXGVMMONTransformationType;
     * createTransformation in the factory plugin finds this model by comparing against it.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.vmmon.MXGVMMONTransformationType";
    

	public MXGVMMONTransformationModel (String sID, IModel model)
    {
    	super(sID, model, bundle, MXGVMMONTransformationType.ADAPTER_KEY);    	
    }
	
	protected void initializeVariables()
    {
		super.initializeVariables();
		// Set after the base initialization, so these values win over anything the base assigns.
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
    }
	
	protected void initialize() {
		// Registers thirteen option names on the inherited optionNames collection, matching the
		// TPF model's list name for name.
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
		// Either branch yields "VMMON", so isMVS has no effect on the folder name returned.
		if(isMVS)
		{
			return MXGVMMONTransformationType.ADAPTER_KEY;
		}
		else
		{
			return MXGVMMONTransformationType.ADAPTER_KEY;
		}
	}

	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {		
		// Creates a fresh generator per call and keeps it in _codegen; generated code is added to
		// the given segment, and that same object is returned.
		_codegen = new MXGStagingTransformationCG(this);
		_codegen.getGeneratedCode(codeSegment);
		return codeSegment;
	}

}
