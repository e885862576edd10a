/*
 * Defines the "IMS" staging transformation on the MXG staging base, supplying type name, default
 * name and folder name. Unlike the EREP, IMF and NTSMFMXG models, it registers no option names.
 * Code generation goes through a new MXGStagingTransformationCG on each call.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.ims;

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

public class MXGIMSTransformationModel extends AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGIMSTransformationModel.class);

	/**
	 * Literal fully qualified name of MXGIMSTransformationType; it must change if that class moves
	 * or is renamed.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.ims.MXGIMSTransformationType";

	public MXGIMSTransformationModel(String sID, IModel model) {
		super(sID, model, bundle, "IMS");
	}

	/**
	 * Overwrites class and role after the base has run, so the type name wins over any base
	 * defaults.
	 */
	protected void initializeVariables () {
    	super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

 	/**
 	 * Left empty, so this model adds nothing to optionNames.
 	 */
 	protected void initialize () {
 	}

	public static String getTransformationType() {
		return TRANSFORMATION_TYPE;
	}

	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}

	/**
	 * Gives "IMS" regardless of isMVS.
	 */
	public String getAdapterPhysicalFolderName(boolean isMVS) {
		if (isMVS)
			return "IMS";
		else
			return "IMS";
	}

    /**
     * Creates a new generator for this model and lets it work on codeSegment. It then returns that
     * same object, drops the generator's return value and propagates its exceptions.
     */
    public ICodeSegment getGeneratedCode( ICodeSegment codeSegment )
        throws CodegenException, MdException, RemoteException,
               BadServerDefinitionException, BadLibraryDefinitionException, ServerException 
	{
        _codegen = new MXGStagingTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        return codeSegment;
    }

}
