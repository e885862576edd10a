package com.ralnoro.solutions.itms.models.transformation.hpovrep;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.SCLBasedStagingTransformationCG;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;

/**
 * Staging transformation for the HPOVREP adapter; it sets its class and role to the type name and
 * supplies option names, folder names and generated code.
 */
public class HPOVREPTransformationModel extends AbstractStagingTransformationModel {
    private final static WAdminResource bundle = WAdminResource.getBundle(HPOVREPTransformationModel.class);
    /**
     * Fully qualified name of HPOVREPTransformationType, used as both class and role so the
     * factory plugin can match it.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.hpovrep.HPOVREPTransformationType";

    /**
     * Public constructor.

     * @param sID String
     * @param model IModel
     */
    public HPOVREPTransformationModel(String sID, IModel model) {
        // "HPOVREP" matches HPOVREPTransformationType.ADAPTER_KEY; the two must stay equal.
        super(sID, model, bundle, "HPOVREP");
    }

    /**
     * Initialize low-level variables of the class.
     */
    @Override
    protected void initializeVariables() {
        super.initializeVariables();
        // Assigned after the superclass initialization so these values replace whatever it set.
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
    }

    /**
     * Initialize option names.
     */
    protected void initialize() {
        // These names are added to the option list and must match the option keys stored in
        // metadata.
        optionNames.add("FutureData");//$NON-NLS-1$
        optionNames.add("PresummarizationDuration");//$NON-NLS-1$
        optionNames.add("RawDataInputLibrary");//$NON-NLS-1$
    }

    /**
     * Get model specific transformation type.
     * @return String
     */
    public static String getTransformationType() {
        // Static so the factory plugin can compare types without creating a model.
        return TRANSFORMATION_TYPE;
    }

    /**
     * Model specific method to get the default name of the transformation.
     * @return The default transformation name.
     */
    public String getDefaultName() {
        return bundle.getString("Name.txt");
    }

    /**
     * Model specific method to return the relative folder path in which to find staged tables.
     * @param isMVS A boolean indicating if the associated host is OS390/MVS.
     * @return The adapter folder name for the host.
     */
    public String getAdapterPhysicalFolderName(boolean isMVS) {
        // The MVS host uses a shorter folder name than other hosts.
        if (isMVS)
            return "HPREP";
        else
            return "HPReporter";
    }

    /**
     * Special method for the model to return the SCLBasedStagingTransformationCG object.
     * @param obj ICodeSegment
     * @throws CodegenException
     * @throws MdException
     * @throws RemoteException
     * @throws BadServerDefinitionException
     * @throws BadLibraryDefinitionException
     * @throws ServerException
     * @return ICodeSegment
     */
    public ICodeSegment getGeneratedCode(ICodeSegment obj) throws CodegenException, MdException, RemoteException,
            BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
        // A new code generator is created on each call, replacing any earlier one stored in
        // _codegen.
        _codegen = new SCLBasedStagingTransformationCG(this);
        _codegen.getGeneratedCode(obj);
        // The same segment that was passed in is returned after the generator has filled it.
        return obj;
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
