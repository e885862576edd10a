/*
 * Describes a VMware staging transformation: it passes the adapter key VMWARE and a resource
 * bundle to its parent, names its own class and role in initializeVariables, and registers the
 * FutureData and RawDataInputLibrary options. Display names come from the bundle's Name.txt entry.
 * Code generation is handed to a new VMWARETransformationCG on each getGeneratedCode call.
 */
package com.ralnoro.solutions.itms.models.transformation.vmware;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * A model class for VMWARE staging .
 */

public class VMWARETransformationModel extends AbstractStagingTransformationModel
{
	private static final WAdminResource bundle = WAdminResource.getBundle (VMWARETransformationModel.class);
    /**
     * Fully qualified name of VMWARETransformationType, used as both the transformation class and
     * the role.
     */
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.vmware.VMWARETransformationType";

    /**
     * Create a VMWARE Staging Transformation model.
     * <p>
     *
     * @param sID - System ID for new model
     * @param model - The parent model
     */
    public VMWARETransformationModel(String sID, IModel model)
    {
        super (sID, model, bundle, "VMWARE");

    }

     // initialize VMWARE specific variables
    protected void initializeVariables ()
    {
        // Parent defaults are set first so the two assignments below override them.
        super.initializeVariables ();

        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
  	}

    protected void initialize ()
    {
    	// Appends to the inherited optionNames list rather than replacing it.
    	optionNames.add("FutureData");
      optionNames.add("RawDataInputLibrary");
    }

    /**
     * @return VMWARE transformation type
     */
    public static String getTransformationType ()
    {
        return TRANSFORMATION_TYPE;
    }

    /*
     * Used for model instantiation when no name is given.
     */
    protected  String getDefaultName ()
    {
        return bundle.getString ("Name.txt");
    }

	public String getAdapterPhysicalFolderName(boolean isMVS)
	{
		// MVS gets the short folder name and every other case the long one.
		return isMVS ? "VMWRE" : "VMwarevCenter";

	}

    /**
     * Adds nothing to StagingPromptModel; as a non-static inner class, each instance is tied to
     * its enclosing model.
     */
    class VMWAREStagingPromptModel extends StagingPromptModel
    {
	    public VMWAREStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformModel) throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
	    {
		    super(abstractStagingTransformModel);
	    }
    }

    public IPromptModel createStagingPromptModel() throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
    {
        return new VMWAREStagingPromptModel(this);
    }

    protected boolean doesNoSourcesMeanIncomplete()
    {
   	    return true;
    }

    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
    {
        // A fresh generator per call replaces any earlier _codegen, so generator state such as
        // newtargets never carries over between runs.
        _codegen = new VMWARETransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
	    return codeSegment;
    }

    public String getAdapterName()
    {
        // Same bundle key as getDefaultName, so the adapter name matches the default model name.
        return bundle.getString("Name.txt");
    }

    /** This adapter has no user-defined templates to generate. */
    public void generateUserDefinedTemplates(com.ralnoro.workspace.WsAppServer wsAppServer, com.ralnoro.etl.models.impl.OMRAdapter omr,
        com.ralnoro.etl.models.data.IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day, boolean week,
        boolean month, boolean shift, boolean keymetrics)
    {
    }
}
