package com.ralnoro.solutions.itms.models.transformation.hpovpa;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;

/**
 * AbstractStagingTransformationModel implementation for HPOVPA transformations.
 */
public class HPOVPATransformationModel extends AbstractStagingTransformationModel {
    private static final WAdminResource bundle = WAdminResource.getBundle(HPOVPATransformationModel.class);
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.hpovpa.HPOVPATransformationType";

    /**
     * Constructs an HPOVPA transformation model object.
     * @param sID The metadata identifier for the object.
     * @param model The model that instantiated the object.
     */
    public HPOVPATransformationModel(String sID, IModel model) {
        super(sID, model, bundle, "HPOVPA");
    }

    @Override
    protected void initializeVariables() {
        super.initializeVariables();
        // Class and role both use the type's fully qualified class name, which
        // getTransformationType also returns for migration.
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
    }

    /**
     * Lists the option names this transformation carries. Migration and option handling look them
     * up by these exact strings.
     */
    protected void initialize() {
    	optionNames.add("Dupmode");
    	optionNames.add("FutureData");
    	optionNames.add("RawDataInputFileDirectory");
    }

    public static String getTransformationType() {
        return TRANSFORMATION_TYPE;
    }

    /**
     * Returns the default name for the object.
     */
    public String getDefaultName() {
        return bundle.getString("Name.txt");
    }
    
	/**
	 * Gets the physical folder name used by the adapter - used to determine options..
	 * @param isMVS true if data is on MVS, false otherwise.
	 */
	public String getAdapterPhysicalFolderName(boolean isMVS) {
		// MVS data uses a different physical folder name, and the adapter uses the name to decide
		// which options apply.
		if (isMVS) {
			return "HPPERF";
		} else {
			return "HPPerfAgent";
		}
	}

    /**
     * Generates the code for the model.
     */
    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
        // A new codegen object is made on each call, so it always reflects the model's current
        // state.
        _codegen = new HPOVPATransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        return codeSegment;
    }

    public String getAdapterName()
    {
        return bundle.getString("Name.txt");
    }

    public com.ralnoro.etl.models.prompts.IPromptModel createStagingPromptModel() throws java.io.IOException,
        javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException, com.ralnoro.storage.exception.ServerConnectionException,
        com.ralnoro.services.ServiceException, MdException
    {
        return new com.ralnoro.solutions.itms.models.transformation.StagingPromptModel(this) { };
    }

    /** This adapter has no user-defined templates to generate. */
    public void generateUserDefinedTemplates(com.ralnoro.workspace.WsAppServer wsAppServer, com.ralnoro.etl.models.impl.OMRAdapter omr,
        com.ralnoro.etl.models.data.IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day, boolean week,
        boolean month, boolean shift, boolean keymetrics)
    {
    }
}
