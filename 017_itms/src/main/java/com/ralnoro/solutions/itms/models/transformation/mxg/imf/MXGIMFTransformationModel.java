/*
 * Defines the "IMF" staging transformation on the shared MXG staging base. It fills in type name,
 * default name, option names and folder name, and passes code generation to
 * MXGStagingTransformationCG. The class and role fields are set after the base initializes its
 * variables, and every call to getGeneratedCode creates a new generator.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.imf;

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

public class MXGIMFTransformationModel extends AbstractMXGStagingTransformationModel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MXGIMFTransformationModel.class);

	/**
	 * Fully qualified name of MXGIMFTransformationType as a literal string, which must track that
	 * class's actual package and name.
	 */
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mxg.imf.MXGIMFTransformationType";

	/**
	 * Passes the resource bundle and the literal key "IMF", which equals ADAPTER_KEY in
	 * MXGIMFTransformationType.
	 */
	public MXGIMFTransformationModel(String sID, IModel model) {
		super(sID, model, bundle, "IMF");
	}

	/**
	 * The assignments follow the super call so the type name replaces whatever the base set for
	 * class and role.
	 */
	protected void initializeVariables () {
    	super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

 	/**
 	 * Adds the same thirteen option names, in the same order, as the EREP and NTSMFMXG models.
 	 */
 	protected void initialize () {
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

	protected String getDefaultName() {
		return bundle.getString("Name.txt");
	}

	/**
	 * Yields "IMF" for both values of isMVS.
	 */
	public String getAdapterPhysicalFolderName(boolean isMVS) {
		if (isMVS)
			return "IMF";
		else
			return "IMF";
	}

    /**
     * Binds a fresh generator to this model and stores it in _codegen. It then returns the
     * caller's segment object itself; the generator's result is ignored and its checked exceptions
     * pass straight through.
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
