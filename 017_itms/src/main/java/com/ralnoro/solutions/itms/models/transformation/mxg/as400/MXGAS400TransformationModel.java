package com.ralnoro.solutions.itms.models.transformation.mxg.as400;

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

/**
 * Model for the AS400 MXG staging transformation; unlike DCOLLECT it registers no option names.
 */
public class MXGAS400TransformationModel extends AbstractMXGStagingTransformationModel
{
	private static final WAdminResource bundle = WAdminResource.getBundle(MXGAS400TransformationModel.class);
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.as400.MXGAS400TransformationType";

	public MXGAS400TransformationModel(String sID, IModel model)
	{
		// The adapter key ties this model to its type class and is also used as the physical
		// folder name.
		super(sID, model, bundle, MXGAS400TransformationType.ADAPTER_KEY);
	}

	protected void initializeVariables()
	{
		super.initializeVariables();
		// Class and role are both set to the type class name, which is what the type lookup
		// matches against.
		m_transformationClass = MXGAS400TransformationModel.getTransformationType();
		m_transformationRole = MXGAS400TransformationModel.getTransformationType();
	}

	/**
	 * Left empty, so this model exposes no transformation options.
	 */
	protected void initialize()
	{
	}

	public static String getTransformationType()
	{
        return TRANSFORMATION_TYPE;
	}

	/** Method which gets the default name of the MXGAS400TransformationModel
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
		// Both platforms use the same folder name, the adapter key.
		if(isMVS)
        {
			return MXGAS400TransformationType.ADAPTER_KEY;
        }
		else
        {
			return MXGAS400TransformationType.ADAPTER_KEY;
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
		// The generator writes into the segment passed in, and that same segment is returned.
		_codegen.getGeneratedCode(codeSegment);
		
		return codeSegment;
	}
}
