/*
 * Describes the NTSMF staging transform on top of AbstractStagingTransformationModel. The
 * constructor hands over the "NTSMF" key and this class's resource bundle. Both the transformation
 * class and role are set to the NTSMFTransformationType class name, and four option names are
 * listed. Each code request builds a new NTSMFTransformationCG over this model. The same type
 * string is what the factory plugin matches to create these models and what the migrator writes as
 * the class property.
 */
package com.ralnoro.solutions.itms.models.transformation.ntsmf;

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

public class NTSMFTransformationModel extends AbstractStagingTransformationModel
{
    /**
     * This one bundle serves every instance, and its "Name.txt" entry supplies both the default
     * name and the adapter name.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(NTSMFTransformationModel.class);
    /**
     * The type is held as the fully qualified class name string of NTSMFTransformationType, not as
     * a Class reference.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.ntsmf.NTSMFTransformationType";

    public NTSMFTransformationModel(String sID, IModel model)
    {
        super(sID, model, bundle, "NTSMF");
    }
    
    protected void initializeVariables()
    {
        // The superclass defaults are set first and then replaced, so that class and role both end
        // up as the NTSMF type string.
        super.initializeVariables();
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
    }
    
    /**
     * This method does not call super, so optionNames holds only what it adds here, in this order:
     * Dupmode, FutureData, Delimiter, RawDataInputFileDirectory.
     */
    protected void initialize() 
    {
    	optionNames.add("Dupmode");
    	optionNames.add("FutureData");
    	optionNames.add("Delimiter");
    	optionNames.add("RawDataInputFileDirectory");
    }
    
    public static String getTransformationType()
    {
        return TRANSFORMATION_TYPE;
    }
    
    protected String getDefaultName() 
    {
        return bundle.getString("Name.txt"); //$NON-NLS-1$
    }

    /**
     * Return the adapter physical folder name of the modeling adapters.
     * 
     * @param isMVS
     *              Whether the MVS folder name is wanted.
     * @return
     *              The adapter's physical folder name on the server.
     */
    public String getAdapterPhysicalFolderName(boolean isMVS) {
    	// Passing true gives the short "DTPRFSN" name, and passing false gives "DTPerfSentry".
    	if (isMVS) {
    		return "DTPRFSN";
    	}
    	else {
    		return "DTPerfSentry";
    	}
    }
    

    /**
     * Return the <code>CodeSegment</code> that represents the code to run 
     * this transformation.
     * 
     * @param codeSegment
     *              The <code>CodeSegment</code> to which the generated code 
     *              should be appended.
     * @return <code>CodeSegment</code>
     */    
    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)  throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
        // A new generator replaces _codegen on each call, so the code always reflects the model's
        // current settings, and codeSegment is filled in place and then returned.
        _codegen = new NTSMFTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
    	return codeSegment;
    }



    public String getAdapterName()
    {
        // This returns the same bundle text as getDefaultName.
        return bundle.getString("Name.txt");
    }

    public com.ralnoro.etl.models.prompts.IPromptModel createStagingPromptModel() throws java.io.IOException,
        javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException, com.ralnoro.storage.exception.ServerConnectionException,
        com.ralnoro.services.ServiceException, MdException
    {
        // The empty anonymous subclass adds no behavior to StagingPromptModel.
        return new com.ralnoro.solutions.itms.models.transformation.StagingPromptModel(this) { };
    }

    /** This adapter has no user-defined templates to generate. */
    public void generateUserDefinedTemplates(com.ralnoro.workspace.WsAppServer wsAppServer, com.ralnoro.etl.models.impl.OMRAdapter omr,
        com.ralnoro.etl.models.data.IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day, boolean week,
        boolean month, boolean shift, boolean keymetrics)
    {
    }
}
