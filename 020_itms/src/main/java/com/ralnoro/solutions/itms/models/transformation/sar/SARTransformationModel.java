package com.ralnoro.solutions.itms.models.transformation.sar;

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
 * Transformation model object for the SAR staging transformation.
 *
 */
public class SARTransformationModel extends AbstractStagingTransformationModel
{
  /**
   * This is a resource bundle instance.
   */
  private static final WAdminResource       bundle                   = WAdminResource.getBundle(SARTransformationModel.class);
  /**
   * Must match the class property written during migration and the type string the factory plugin
   * compares against.
   */
  private static final String               TRANSFORMATION_TYPE      = "com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationType";

  /**
   * Mutable and public, so a change here affects every model initialized afterwards.
   */
  public static String  SAR_INTVALUE_DEFAULT     = "01:15";

  /**
   * Constructor called by the SARTransformationFactoryPlugin when creating the model.
   * @param sID the transformation ID
   * @param model the model
   */
  public SARTransformationModel(String sID, IModel model)
  {
    // The "SAR" key matches SARTransformationType.ADAPTER_KEY and the physical folder name.
    super(sID, model, bundle, "SAR"); //$NON-NLS-1$
  }

  /**
   * Sets the default interval value and the option names.
   */
  protected void initialize()
  {
    // Default interval applied before any stored value is read.
    m_sINTVALUE = SAR_INTVALUE_DEFAULT;

    // The order and spelling of these names are the option keys used for this transformation; the
    // 3.1.1 keywords are mapped onto them during migration.
    optionNames.add("RawDataInputFileDirectory");
    optionNames.add("NumberOfProcessors");
    optionNames.add("MinimumNumberOfFiles");
    optionNames.add("TempWorkSpace");
    optionNames.add("TempWorkLibrary");
    optionNames.add("FutureData");
    optionNames.add("EnableDuplicateChecking");
    optionNames.add("Dupmode");
    optionNames.add("INTVALUE");
    optionNames.add("KEEPVALUE");
    optionNames.add("DUPREPORT");
  }

  /**
   * Getter for the class property of this transformation
   * @return the class property for the SARTransformationModel
   */
  public static String getTransformationType()
  {
    return TRANSFORMATION_TYPE;
  }

  /**
   * Display name taken from the resource bundle, so it follows the user's locale.
   */
  public String getAdapterName()
  {
    return bundle.getString("Name.txt");
  }

  /**
   * Returns the physical folder name, which is the same on MVS and elsewhere.
   */
  public String getAdapterPhysicalFolderName(boolean isMVS)
  {
    // Both branches give the same name, so the value never depends on the platform.
    if (isMVS) {
      return "SAR";
    } else {
      return "SAR";
    }
  }

  /**
   * Does nothing for this transformation.
   */
  public void generateUserDefinedTemplates(WsAppServer wsAppServer,
      OMRAdapter omr, IFolder folder, boolean batch, boolean stage,
      boolean aggregation, boolean day, boolean week, boolean month,
      boolean shift, boolean keymetrics)
  {
  }

  /**
   * Generates the code for this transformation into the given code segment.
   */
  public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
  {
    // A new code generator is created on each call, so it reflects the model's current state.
    _codegen = new SARTransformationCG(this);
    _codegen.getGeneratedCode(codeSegment);

    // The same segment that was passed in, now filled with the generated code.
    return codeSegment;
  }

  /**
   * Prompt model for the SAR staging transformation.
   *
   */
  class SARStagingPromptModel extends StagingPromptModel
  {
    /**
     * @param abstractStagingTransformModel the transformation to prompt for
     */
    public SARStagingPromptModel(AbstractStagingTransformationModel abstractStagingTransformModel) throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
    {
      super(abstractStagingTransformModel);
    }
  }

  /**
   * Creates the prompt model for this staging transformation.
   */
  public IPromptModel createStagingPromptModel() throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
  {
    // Each call builds a new prompt model; any of the listed exceptions from the superclass
    // constructor propagate to the caller.
    return new SARStagingPromptModel(this);
  }

}
