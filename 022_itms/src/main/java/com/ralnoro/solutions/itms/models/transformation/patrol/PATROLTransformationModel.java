package com.ralnoro.solutions.itms.models.transformation.patrol;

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
 * Represents a PATROL transformation prefabricated component in ITMS.
 * A PATROL transformation has the following tabs: 
 * <br>Standard Information, 
 * <br>Target Data(AbstractStagingTransformationModel), 
 * <br>Target Table Attributes(AbstractStagingTransformationModel), 
 * <br>Mapping(AbstractStagingTransformationModel), 
 * <br>Customize Code(AbstractStagingTransformationModel), 
 * <br>
 * <br>PATROL transformation has the following options: 
 * <br>Dupmode, 
 * <br>FutureData, 
 * <br>Let, 
 * <br>RawDataInputFileDirectory.
 */	
public class PATROLTransformationModel extends AbstractStagingTransformationModel
{
  /**
   * Supplies the localized strings, including the default name, for every PATROL model.
   */
  private static final WAdminResource bundle = WAdminResource.getBundle(PATROLTransformationModel.class);

  // ITransformationType.getTransformationType()
  private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationType";

  /**
   * Constructs a PATROLTransformationModel instance 
   *
   * @param sID							A string identifier for the PATROLTransformationModel instance
   * @param model						IModel where this new model is placed
   */	
  public PATROLTransformationModel(String sID, IModel model)
  {
    super(sID, model, bundle, "PATROL");
  }

  /**
   * Initializes the instance variables of this class.
   * 
   */	
  @Override
  protected void initializeVariables() 
  {
    super.initializeVariables();

    // Class and role get the same type name, which is also the name of the
    // PATROLTransformationType class, so this model and its role resolve to each other.
    m_transformationClass = TRANSFORMATION_TYPE;
    m_transformationRole = "com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationType";
  }

  /**
   * Initializes the list of options
   *
   * @see AbstractTransformationModel#initialize()
   * 
   */	
  protected void initialize()
  {
    optionNames.add("Dupmode");
    optionNames.add("FutureData");
    optionNames.add("Let");
    optionNames.add("RawDataInputFileDirectory");
  }

  /**
   * The factory and the migrator both compare against this value, so changing it breaks both
   * creating and converting PATROL transformations.
   */
  public static String getTransformationType()
  {
    return TRANSFORMATION_TYPE;
  }

  /**
   * Gets the default name of this prefabricated component. 
   * @return A string representing the default name of this prefabricated component. 
   */
  protected String getDefaultName()
  {
    return bundle.getString("Name.txt");
  }

  /**
   * Folder names differ by platform and are case-sensitive: "BMCPERF" on MVS, "BMCPerfMgr"
   * everywhere else.
   */
  public String getAdapterPhysicalFolderName(boolean isMVS) {
    if (isMVS)
      return "BMCPERF";
    else
      return "BMCPerfMgr";
  }

  /**
   * A new code generator is built on each call so the generated code reflects the model's current
   * state; the code is written into the segment passed in, which is also the one returned.
   */
  public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
    throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
  {
    this._codegen = new SCLBasedStagingTransformationCG(this);
    this._codegen.getGeneratedCode(codeSegment);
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
