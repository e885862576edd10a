/*
 * Describes the VMware data acquisition staging transformation as a metadata model. It sets its
 * type identifier and registers its two option names. It also supplies the adapter name, the
 * physical folder name and its own prompt model. When code is requested, it checks the target
 * tables and then hands the segment to a new VMWAREDATransformationCG built over itself.
 */
package com.ralnoro.solutions.itms.models.transformation.vmwareda;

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
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * VMware data acquisition staging transformation.
 * 
 *
 */
public class VMWAREDATransformationModel extends AbstractStagingTransformationModel
{
    /**
     * One bundle serves the whole class: it is passed to the base constructor and supplies the
     * adapter name.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(VMWAREDATransformationModel.class);
    
    // unique code identifier
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationType";
    
    public VMWAREDATransformationModel(String sID, IModel model)
    {
        super(sID, model, bundle,"VMWAREDA");
    }
    
    @Override
    protected void initializeVariables()
    {
        super.initializeVariables();
        // Class and role share one identifier, the same value returned by getTransformationType.
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;
    }
    
    /**
     * Registers the option names used by this transformation.
     * */
    protected void initialize()
    {
        // These names register the age limit and raw data library options with the base class.
        optionNames.add("AgeLimit");
        optionNames.add("RawDataInputLibrary");     
    }
    
    /**
     * @return the type identifier for this transformation
     * 
     */
    public static String getTransformationType()
    {
        return TRANSFORMATION_TYPE;
    }


	public String getAdapterName() {

		return bundle.getString("Name.txt");
	}


	public String getAdapterPhysicalFolderName(boolean isMVS) {
		// The isMVS flag picks the shorter of the two folder names.
		return	isMVS ? "VMWREDA" : "VMwareDataAcq";
	}
    
	public IPromptModel createStagingPromptModel() throws IOException, ParserConfigurationException, 
	SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException  {

		return new VMWAREDAStagingPromptModel(this);
	}  
	
	
	/**
	 * Adds nothing to StagingPromptModel, but it gives this transformation a prompt model type of
	 * its own that is built around this model.
	 */
	class VMWAREDAStagingPromptModel extends StagingPromptModel {
		public VMWAREDAStagingPromptModel(
				AbstractStagingTransformationModel abstractStagingTransformModel)
				throws IOException, ParserConfigurationException, SAXException, FileNotFoundException,
				ServerConnectionException, ServiceException, MdException {
			super(abstractStagingTransformModel);
		}
	} 
	
	public void generateUserDefinedTemplates(WsAppServer wsAppServer, OMRAdapter omr, IFolder folder, 
            						 boolean batch, boolean stage, boolean aggregation, 
            						 boolean day, boolean week, boolean month, 
            						 boolean shift, boolean keymetrics ) {
 }


	protected ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException {
		
		// Target tables are checked before the generator runs, since the generator reads the first
		// target table.
		checkTargetTables();
		
		// get the code generator from the local transformation
		_codegen = new VMWAREDATransformationCG(this);
		_codegen.getGeneratedCode(codeSegment);
		return codeSegment;
	}
}
