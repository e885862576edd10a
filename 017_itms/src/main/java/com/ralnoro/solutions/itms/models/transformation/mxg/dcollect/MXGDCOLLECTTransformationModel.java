package com.ralnoro.solutions.itms.models.transformation.mxg.dcollect;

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

public class MXGDCOLLECTTransformationModel extends AbstractMXGStagingTransformationModel
{
	private static final WAdminResource bundle = WAdminResource.getBundle(MXGDCOLLECTTransformationModel.class);
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.dcollect.MXGDCOLLECTTransformationType";

	public MXGDCOLLECTTransformationModel(String sID, IModel model)
	{
		// The adapter key passed here must match the one the type class registers.
		super(sID, model, bundle, MXGDCOLLECTTransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables()
	{
		super.initializeVariables();
		// Class and role both carry the type class name so the staging framework resolves this
		// model to its type.
		m_transformationClass = MXGDCOLLECTTransformationModel.getTransformationType();
		m_transformationRole  = MXGDCOLLECTTransformationModel.getTransformationType();
	}

	protected void initialize()
	{
		// Option names listed here are the options the transformation handles, including
		// connection details such as host, port, user and password.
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

	public static String getTransformationType()
	{
		return TRANSFORMATION_TYPE;
	}

   /** 
	* Method which gets the default name of the MXGDCOLLECTTransformationModel
	* 
	* @return String - the name of the model
	*/
	protected String getDefaultName()
	{
		return bundle.getString("Name.txt");
	}

	/**
	* Method which returns the physical folder name depending if on MVS or UNIX
	* 
	* @param isMVS - true if generating code for MVS server, else false
	* @return String - the "physical" folder name of the data model
	*/	
	public String getAdapterPhysicalFolderName(boolean isMVS)
	{
		// On MVS the folder name is the shorter "DCOLECT" rather than the adapter key; other
		// servers use "DCOLLECT".
		if(isMVS)
        {
			return "DCOLECT";
        }
		else
        {
			return MXGDCOLLECTTransformationType.ADAPTER_KEY;
        }
	}

	/**
	 * Method which generates the code using the MXGStagingTransformationCG
	 * 
	 * @param codeSegment - the code of the job
	 * @return ICodeSegment - the generated code
	 * @throws CodegenException
	 * @throws MdException
	 * @throws RemoteException
	 * @throws BadServerDefinitionException
	 * @throws BadLibraryDefinitionException
	 * @throws ServerException
	 */
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) 
		throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException
		, ServerException
	{
		// A fresh generator is created on each call, replacing any earlier one held in _codegen.
		_codegen = new MXGStagingTransformationCG(this);
		_codegen.getGeneratedCode(codeSegment);
		
		return codeSegment;
	}
}
