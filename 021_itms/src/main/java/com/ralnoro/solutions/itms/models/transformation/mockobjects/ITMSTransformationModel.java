/*
 * Defines a staging transformation model that supplies the details its abstract staging superclass
 * asks for: a class and role identifier, option names, a prompt model and a code generator. The
 * constructor hands the shared bundle and ITMSTransformationType.ADAPTER_KEY to the superclass.
 * initializeVariables and initialize fill in fields that the superclass declares. getGeneratedCode
 * builds a new SCLBasedStagingTransformationCG on every call and lets it fill the caller's code
 * segment.
 */
package com.ralnoro.solutions.itms.models.transformation.mockobjects;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.SCLBasedStagingTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ITMSTransformationModel extends AbstractStagingTransformationModel {
    /**
     * This bundle is shared by every instance and is passed to the superclass. getAdapterName
     * reads its "Name.txt" entry.
     */
    private final static WAdminResource bundle = WAdminResource.getBundle(ITMSTransformationModel.class);
    /**
     * The same string serves as both the transformation class and the role, and
     * getTransformationType exposes it without an instance.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.mockobjects.ITMSTransformationType";

    public ITMSTransformationModel(String sID, IModel model) {
        super(sID, model, bundle, ITMSTransformationType.ADAPTER_KEY);
    }

    protected void initializeVariables() {
        // The superclass runs first, so the two assignments below overwrite whatever values it set
        // for class and role.
        super.initializeVariables();
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
    }

    protected void initialize() {
        // Registers twenty option names in the inherited optionNames collection, one add per name
        // in this order. A second call would add them again.
        optionNames.add("Let");
        optionNames.add("Dupmode");
        optionNames.add("FutureData");
        optionNames.add("Delimiter");
        optionNames.add("PresummarizationDuration");
        optionNames.add("InputFileParameters");
        optionNames.add("UseView");
        optionNames.add("SpinLibraryPath");
        optionNames.add("JES");
        optionNames.add("RawDataInputType");
        optionNames.add("RawDataInputLibrary");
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

    public String getAdapterName() {
        return bundle.getString("Name.txt");
    }

    //don't care about mvs, hence same value returned for any combination...
    public String getAdapterPhysicalFolderName(boolean isMVS) {
        return m_adapterKey;
    }

    public IPromptModel createStagingPromptModel() throws IOException,
            ParserConfigurationException, SAXException,
            FileNotFoundException, ServerConnectionException,
            ServiceException, MdException {
        // The prompt model gets this instance as its staging model. The inner class also keeps an
        // implicit reference to it.
        return new ITMSStagingPromptModel(this);
    }

    /**
     * Adds no members of its own and only forwards the model to StagingPromptModel.
     */
    class ITMSStagingPromptModel extends StagingPromptModel {
        public ITMSStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformModel) throws IOException,
                ParserConfigurationException, SAXException, FileNotFoundException,
                ServerConnectionException, ServiceException, MdException {
            super(abstractStagingTransformModel);
        }
    }

    /**
     * The body is empty, so a call creates nothing whatever the flags say.
     */
    public void generateUserDefinedTemplates(WsAppServer wsAppServer, OMRAdapter omr, IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day, boolean week, boolean month, boolean shift, boolean keymetrics) {

    }

    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, java.rmi.RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
        // Replaces the inherited _codegen field on each call, so it always holds the generator
        // that produced the latest code.
        _codegen = new SCLBasedStagingTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        // Returns the same segment object the caller passed in, now filled by the generator.
        return codeSegment;
    }
}
