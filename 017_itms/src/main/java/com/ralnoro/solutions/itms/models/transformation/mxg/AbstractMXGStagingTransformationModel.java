/*
 * Staging transformation base for MXG data that turns on MXG support and view updating in its
 * constructor. Code generation first checks the target tables and then hands off to an
 * MXG-specific code generator that fills the given segment. Saving to the metadata repository runs
 * the parent save first and then refreshes MXG views over the target tables, but only when view
 * updating is enabled.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.MXGView;
import com.ralnoro.etl.models.prompts.IPromptModel;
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
 * The transformation model that will load data for MXG
 * 
 */
public abstract class AbstractMXGStagingTransformationModel extends
    AbstractStagingTransformationModel
{

  public AbstractMXGStagingTransformationModel(String sID, IModel model,
      WAdminResource bundle, String adapterKey)
  {
    super(sID, model, bundle, adapterKey);
    // These flags are set after the parent constructor returns, so they replace any values it
    // assigned.
    b_isMXGsupported = true;
    b_updateMXGViews = (true);
  }

  public void generateUserDefinedTemplates(WsAppServer wsAppServer,
      OMRAdapter omr, IFolder targetFolder, boolean bFactTable,
      boolean bSummaryTable, boolean bAggregationTable, boolean bSumDay,
      boolean bSumWeek, boolean bSumMonth, boolean bSumShift, boolean bKPIModel)
  {
  }

  /**
   * A new MXGStagingTransformationCG is stored in _codegen on each call, replacing any earlier
   * generator before it writes code.
   */
  public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
      throws CodegenException, MdException, RemoteException,
      BadServerDefinitionException, BadLibraryDefinitionException,
      ServerException
  {
    // Check the target tables before any code is generated.
    checkTargetTables();

    // MXG tables have special templatization which mandates a special Codegen
    // class
    _codegen = new MXGStagingTransformationCG(this);

    // Generate the code for this transformation
    _codegen.getGeneratedCode(codeSegment);

    // Returns the same segment object it was given, now filled by the generator.
    return codeSegment;
  }

  public void updateMXGViews(OMRAdapter omr)
  {
    if (isUpdateMXGViews())
      MXGView.updateMXGView(omr, getTargetTables());
  }

  public void saveToOMR(OMRAdapter omr) throws RemoteException, MdException
  {
    super.saveToOMR(omr);
    // Runs only if the parent save returns normally, so an exception there leaves the MXG views
    // untouched.
    updateMXGViews(omr);
  }


  public String getAdapterName()
  {
    // The display name comes from the model bundle under the key "Name.txt".
    return m_modelBundle.getString("Name.txt");
  }

  public IPromptModel createStagingPromptModel() throws IOException, ParserConfigurationException, SAXException,
      FileNotFoundException, ServerConnectionException, ServiceException, MdException
  {
    // Anonymous subclass with no overrides, so it behaves as a plain StagingPromptModel bound to
    // this transformation.
    return new StagingPromptModel(this) { };
  }
}
