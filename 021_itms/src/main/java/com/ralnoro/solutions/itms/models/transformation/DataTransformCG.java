package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IIndex;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeGenerationEnvironment;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.IDesignTimeModel;
import com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.solutions.itms.models.utils.AppBuildInfo;
import com.ralnoro.solutions.itms.models.utils.AppServerUtils;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

/**
 * Code generator for an AbstractDataTransformationModel.
 *
 */
public class DataTransformCG
{
  private static final WAdminResource bundle = WAdminResource
      .getBundle(DataTransformCG.class);

  /**
   * Reference to the AbstractDataTransformationModel used to generate the code
   */
  protected AbstractDataTransformationModel m_model;

  /**
   * Id of the generated private code
   */
  private String     m_privateCodeId;

  /**
   * Reference to library that the generated private code is stored.
   */
  private ILibrary   m_privateCodeLibrary;

  /**
   * Reference to the CodeGenerationEnvironment for the AbstractDataTransformationModel's
   * IJob being generated.
   */
  public ICodeGenerationEnvironment m_cg;

  /**
   * The private code produced by the last call of getPrivateCode.
   */
  public String lastPrivateCode = null;

  private String            lastGeneratedCode        = null;

  private static CodegenResource CR       = CodegenResource
                                              .getInstance(DataTransformCG.class);

  private ILibrary m_admin;

  public DataTransformCG()
  {

  }

  public DataTransformCG(AbstractDataTransformationModel model)
  {
    m_model = model;
  }

  public AbstractDataTransformationModel getModel()
  {
    return m_model;
  }

  /**
   * getGeneratedCode is the main method used to produce the full code to submit to a SAS
   * server session in order to run the transform encapsulated by
   * AbstractDataTransformationModel.
   * <p>
   * 
   * @param codeSegment
   *          a reference to a code segment to add to; can be empty.
   * @return an ICodeSegment with code for this model
   * 
   * @throws CodegenException
   * @throws MdException
   * @throws RemoteException
   * @throws BadServerDefinitionException
   * @throws BadLibraryDefinitionException
   * @throws ServerException
   */
  public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
      throws CodegenException, MdException, RemoteException,
      BadServerDefinitionException, BadLibraryDefinitionException, ServerException
  {
    // The timer is null unless debug logging is enabled for this class; endTimer accepts that null
    // and does nothing.
    ElapsedTimer timer = startTimer("getGeneratedCode (all)");

    // set the code generation environment from the input
    // so that the code generation methods can avoid the argument
    this.m_cg = codeSegment.getCodeGenerationEnvironment();

    // The private code is published to the server by default.
    // Setting the system property DataTransformCG.publishPrivate to
    // anything but "true" only generates the private code instead.
    boolean publishPrivate = true;
    String publishPrivateFlag = System
        .getProperty("DataTransformCG.publishPrivate"); //$NON-NLS-1$
    // An unset or empty property leaves publishing on; any other value goes through
    // Boolean.parseBoolean, so "yes" or "TRUE " turns publishing off.
    if ((null != publishPrivateFlag) && publishPrivateFlag.length() > 0)
    {
      publishPrivate = Boolean.parseBoolean(publishPrivateFlag);
    }
    
    // Either branch sets m_privateCodeLibrary and m_privateCodeId, which getCodeBody needs to
    // build the macro call, so this step must run before the visible code is generated.
    if (publishPrivate) 
    {
      // publishPrivateCode emits debugging information if DEBUG is enabled.
      publishPrivateCode();
    }
    else
    {
      getPrivateCode();
    }

    ElapsedTimer visTimer = startTimer("getGeneratedCode (visible)");

    // Order matters: the header defines trans_rc and the shared macros, the body invokes the
    // stored macro, and the trailer checks trans_rc and clears the admin libref.
    getCodeHeader(codeSegment);
    getCodeBody(codeSegment);
    getCodeCleanup(codeSegment);
    getCodeTrailer(codeSegment);

    // Captured after the trailer so getLastGeneratedCode returns the complete visible program,
    // including any code already in the incoming segment.
    lastGeneratedCode = codeSegment.toString();

    endTimer(visTimer,"getGeneratedCode (visible)");
    
    endTimer(timer, "getGeneratedCode (all)");
    
    return codeSegment;
  }

  /**
   * getCodeHeader adds the model's code header to the code segment.
   * <p>
   * 
   * @param codeSegment
   *          a reference to a code segment; can be empty.
   * @return a code segment with the model's code header
   * @throws CodegenException
   */
  public ICodeSegment getCodeHeader(ICodeSegment codeSegment)
      throws CodegenException
  {
    String systemOptions = getModel().getSystemOptions();
    if (null != systemOptions && systemOptions.length() > 0)
    {
      codeSegment.genSystemOptions(systemOptions);
    }
    
    try
    {
      // A bad library definition is reported as a CodegenException so callers see a single codegen
      // failure type.
      getModel().getPreDiagnostics(codeSegment);
    } catch (BadLibraryDefinitionException e)
    {
      e.printStackTrace();
      throw new CodegenException(e.getLocalizedMessage(), getModel());
    }

    // Both the admin libname and the _itms_allTargets table must exist before the step statistics
    // macro runs below.
    CodegenUtils.genAdminLibname(m_model, codeSegment);

    // Insert macro definitions that are used by more than one substep.
    codeSegment.addSourceCode(CR.getString("DataTransformCG.getCodeHeader"));

    // Builds _itms_allTargets from the target tables; genEndOfStepStats deletes the same table
    // name, so the two must stay paired.
    genStartOfStepStats(codeSegment, true);

    // We add a bunch of macro variable definitions that describe
    // this AbstractDataTransformationModel.
    codeSegment.addCommentLine("Generate macro variables for basic transform descriptors");
    CodegenUtils.genStrLet(codeSegment, "transformName",
        m_model.getName());
    CodegenUtils.genStrLet(codeSegment, "transformDesc",
        m_model.getDescription());
    CodegenUtils.genLet(codeSegment, "transformID",
        m_model.getClassifierMapId());
    CodegenUtils.genLet(codeSegment, "transformType",
        m_model.getClass().getName());
    CodegenUtils.genLet(codeSegment, "transformRole",
        m_model.getTransformRole());
    CodegenUtils.genLet(codeSegment, "transformCreated",
        m_model.getMetadataCreated());
    CodegenUtils.genLet(codeSegment, "transformUpdated",
        m_model.getMetadataUpdated());
    CodegenUtils.genLet(codeSegment, "transformSoftwareVersion",
        m_model.getUsageVersion());
    
    
    // TODO: Make this driven by a dialog
    CodegenUtils.genLet(codeSegment, "loggerlevel", "INFO");
    // trans_rc starts at 0; the generated checks treat 4 or less as success and greater than 4 as
    // failure.
    CodegenUtils.genLet(codeSegment, "trans_rc", "0");

    // Emit macro definitions that are incredibly useful.
    codeSegment.addSourceCode(CR.getString("General.UsefulInternalMacros"));

    // Runs after the shared macros are emitted because %rmverchk is expected to be among them.
    codeSegment.addSourceCode("\n%rmverchk;\n\n");
    return codeSegment;
  }

  /**
   * getCodeBody adds the invocation of the stored private macro to the code segment.
   * <p>
   * 
   * @param codeSegment
   *          a reference to a code segment; can be empty.
   * @return a code segment with the model's code body
   */
  public ICodeSegment getCodeBody(ICodeSegment codeSegment)
  {
    codeSegment.addCommentLine("Invoke the stored macro");
    // Depends on fields set by getPrivateCode; called before it, the library is null and this
    // throws NullPointerException.
    codeSegment.addSourceCode(CR.formatString("DataTransformCG.getCodeBody",
        m_privateCodeLibrary.getLibref(), m_privateCodeId));

    getReturnCodeCheck(codeSegment);

    return codeSegment;
  }

  public ICodeSegment getCodeCleanup(ICodeSegment codeSegment)
  {
    codeSegment.addSourceCode(CR.getString("DataTransformCG.getCodeCleanup"));

    return codeSegment;
  }

  /**
   * Returns the last physical table in target order, skipping non-physical ones, or null when
   * there are none, which is passed to genSyslast as is.
   */
  public IPhysicalTable getLastTargetTable()
  {
    // The length check is redundant with the loop bound but harmless; an empty array falls
    // straight through to null.
    ITable[] targets = getModel().getTargetTables();
    if (targets.length > 0)
    {
      // Traverse the collection of target tables in reverse
      // and return the first one found.
      for (int i = targets.length - 1; i >= 0; i--)
      {
        if (targets[i] instanceof IPhysicalTable)
        {
          return (IPhysicalTable) targets[i];
        }
      }
    }

    // Couldn't find a usable physical target
    return null;
  }

  protected ICodeSegment getBackupRestoreCodeExample(ICodeSegment codeSegment)
  {
    return codeSegment;
  }

  public ICodeSegment getCodeTrailer(ICodeSegment codeSegment)
  {
    try
    {
      // Failures to set the last-table reference are only printed, so the rest of the trailer is
      // still generated.
      codeSegment.genSyslast(getLastTargetTable());
    } catch (CodegenException e)
    {
      e.printStackTrace();
    } catch (BadLibraryDefinitionException e)
    {
      e.printStackTrace();
    }

    genEndOfStepStats(codeSegment, true);

    // Abort the stored process if the transform's return code signals an error.
    genCheckReturnCode(codeSegment, true);

    // Cleared last so the admin library stays assigned while the statistics and return-code code
    // above still run.
    ILibrary admin = CodegenUtils.getAdminLibrary(m_model);
    if (admin != null)
      codeSegment.addSourceCode("LIBNAME " + admin.getLibref() + " CLEAR;\n");

    // Subclasses may override this hook to append code; the base version returns the segment
    // unchanged.
    codeSegment = getBackupRestoreCodeExample(codeSegment);

    return codeSegment;
  }

  /**
   *
   * Sets the diagnostics informational statistics of job duration.
   * <p>
   * @param codeSegment
   *              The code segment, an ICodeSegment
   * @param needIndent
   *              Whether additional levels of indentation are needed
   */
  public void genEndOfStepStats(ICodeSegment codeSegment, boolean needIndent)
  {
    if (needIndent) 
    {
      codeSegment.indent(); 
    }
    
    codeSegment
        .addCommentLine(
            bundle.getString("DataTransformationCG.PerfStatsEndComment.msg.txt"))
        .addSourceCode("%if (&trans_rc le 4) %then\n").addSourceCode("%do;\n")
        .indent().addSourceCode("%rmPrfStt;\n").unIndent().addSourceCode(
            "%end;\n").addSourceCode("%else\n").indent().addSourceCode(
            "%symdel _itms_begin_datetime / nowarn;\n\n").unIndent()
        .genTableDelete("_itms_allTargets");
    
    if (needIndent) 
    {
      codeSegment.unIndent(); 
    }
  }

  /**
   *
   * Sets the diagnostics informational statistics of start time, 
   * and creates a list of all tables targeted for the codeSegment. 
   * <p>
   * @param codeSegment
   *              The code segment, an ICodeSegment
   * @param needIndent
   *              Whether additional levels of indentation are needed
   */
  public void genStartOfStepStats(ICodeSegment codeSegment, boolean needIndent)
  {
    ITable[] target = m_model.getTargetTables();
    genMakeTableOfTables(codeSegment, target, "_itms_allTargets", needIndent);

    if (needIndent) 
    {
      codeSegment.indent(); 
    }
    
    codeSegment
        .addCommentLine(
            bundle
                .getString("DataTransformationCG.PerfStatsBeginComment.msg.txt"))
        .addSourceCode("%rmPrfStt;\n\n");
    
    if (needIndent) 
    {
      codeSegment.unIndent(); 
    }
    
  }

  /**
   *
   * Create a work table which contains the libref and table name of each of
   * the given tables. 
   * <p>
   * @param codeSegment
   *              The code segment, an ICodeSegment
   * @param table
   *              The tables to list
   * @param outTableName
   *              The out table name
   * @param needIndent
   *              Whether additional levels of indentation are needed
   */
  public void genMakeTableOfTables(ICodeSegment codeSegment, ITable[] table, String outTableName, boolean needIndent)
  {

    if (needIndent) 
    {
      // indent and unIndent calls must balance; this extra level is removed at the end of the
      // method.
      codeSegment.addSourceCode("\n").indent();
    }
    
    codeSegment.addSourceCode("data " + outTableName + ";\n").indent();
    codeSegment.addSourceCode("length libref $8 tableName $32;\n");

    for (int i = 0; i < table.length; i++)
    {
      if (!(table[i] instanceof IPhysicalTable))
      {
        continue;
      }
      ILibrary library = ((IPhysicalTable) table[i]).getLibrary();
      String libref = library.getLibref();
      String tableName = table[i].getTableName();

      codeSegment.addSourceCode("libref = '" + libref + "'; " + "tableName = '"
          + tableName + "'; " + " output;\n");
    }
    
    codeSegment.unIndent().addSourceCode("run;\n");
    if (needIndent) 
    {
      codeSegment.unIndent();
    }
  }

  /**
   *
   * Create _itms_checkRC macro in codeSegment; if the return code is greater than 4,
   * it aborts the process.
   * <p>
   * @param codeSegment
   *              The code segment, an ICodeSegment
   * @param needIndent
   *              Whether additional levels of indentation are needed
   */
  public void genCheckReturnCode(ICodeSegment codeSegment, boolean needIndent)
  {

    if (needIndent) 
    {
      codeSegment.addSourceCode("\n").indent();
    }
    
    // unIndent(2) undoes the two indents added for the macro body and the %if.
    codeSegment.addSourceCode("%macro _itms_checkRC;\n").indent().addSourceCode(
        "%if (&trans_rc gt 4) %then\n").indent().addSourceCode(
        "%abort cancel 8;\n").unIndent(2).addSourceCode("%mend;\n").addSourceCode(
        "%_itms_checkRC;\n\n");
    
    if (needIndent) 
    {
      codeSegment.unIndent();
    }
  }

  /**
   * 
   * @return the set of libraries directly written to by this model, or null if
   *         the model has no target tables.
   */
  protected ILibrary[] getUniqueTargetLibraries()
  {
    // Raw HashMap: result order follows hashing, not target order.
    HashMap m = new HashMap();
    ITable[] table = getModel().getTargetTables();
    if (table.length == 0)
    {
      return null;
    }

    for (int i = 0; i < table.length; i++)
    {
      if (table[i] instanceof IPhysicalTable)
      {
        IPhysicalTable pt = (IPhysicalTable) table[i];
        ILibrary l = pt.getLibrary();
        if (l != null)
        {
          m.put(l.getID(), l);
        }
      }
    }

    ILibrary[] results = (ILibrary[]) m.values().toArray(
        new ILibrary[m.size()]);
    return results;
  }

  /**
   * Adds the return code check that follows the invocation of the private code.
   * 
   * @param codeSegment
   * @return the code segment
   */
  public ICodeSegment getReturnCodeCheck(ICodeSegment codeSegment)
  {
    codeSegment.addSourceCode(
      CR.getString("DataTransformCG.getReturnCodeCheck"));
    
    return codeSegment;
  }

  /**
   * Generates the code for the private portion of the stored process,
   * the portion that actually does the work.
   *
   * @return the generated private code
   * @throws CodegenException
   * @throws BadLibraryDefinitionException
   * @throws BadServerDefinitionException
   * @throws MdException
   * @throws RemoteException
   */
  public String getPrivateCode() throws CodegenException,
      BadLibraryDefinitionException, BadServerDefinitionException, MdException,
      RemoteException
  {
    ElapsedTimer timer = startTimer("getPrivateCode");
    
    // The stored macro is written to the first target library, so a model with no targets cannot
    // be generated.
    m_privateCodeLibrary = m_model.getFirstTargetLibrary();
    if (m_privateCodeLibrary == null)
    {
      throw new CodegenException(bundle
          .getString("AbstractDataTransformationModel.NoTargets.txt"), getModel());
    }

    ICodeSegment privateCode = null;

    // create code segment in a new code generation environment to 
    // insulate it from things going on in this one.
    CodeGenerationEnvironment new_cg = new CodeGenerationEnvironment(m_cg.getCurrentServer());
    privateCode = new_cg.createNewCodeSegment(getModel());
    
    getPrivateCodeHeader(privateCode);
    getPrivateCodeBody(privateCode);
    getPrivateCodeTrailer(privateCode);

    // We drop a snapshot of the private code into an optional destination.
    // This can be handy for debugging since even a lost connection or agent
    // error will still include the proposed code.
    String snapshot = System.getProperty("itms.privateCode.snapshot.location");
    // An unset or empty property writes no snapshot; any other value is used as a local file path.
    if ((snapshot != null) && (snapshot.length() > 0))
    {
      CodegenUtils.writeLocalFile(snapshot, privateCode);
    }

    // The text is saved before the segment is cleared; afterward only lastPrivateCode still holds
    // it.
    lastPrivateCode = privateCode.toString();
    
    // clear the private code now that we have saved it as a string.
    privateCode.clearSourceCode();
    
    // Clear out the new_cg code generation environment's code segment
    // collection.
    new_cg.removeCodeSegmentCode(privateCode);

    new_cg.abort();

    endTimer(timer,"getPrivateCode");

    return lastPrivateCode;
  }

  public String getLastPrivateCode()
  {
    return lastPrivateCode;
  }

  public String getLastGeneratedCode()
  {
    return lastGeneratedCode;
  }

  /**
   * getPrivateCodeHeader adds the code for the private portion of the stored process'
   * header into the codeSegment and sets m_privateCodeId with a unique id.
   * <p>
   * 
   * @param codeSegment
   *          a reference to a code segment; can be empty.
   * @throws BadServerDefinitionException
   * @throws BadLibraryDefinitionException
   * @throws MdException
   * @throws RemoteException
   */
  public void getPrivateCodeHeader(ICodeSegment codeSegment)
      throws BadLibraryDefinitionException, BadServerDefinitionException,
      MdException, RemoteException
  {
    // compose a name based on the classifier, with a random number appended
    // to avoid name collisions.

    m_privateCodeId = null;
    Random rand = new Random();
    // Math.abs(Integer.MIN_VALUE) stays negative, so the suffix can very rarely start with "-".
    String randInt = Integer.toString(Math.abs(rand.nextInt()));
    m_privateCodeId = getModel().getClassifierMapId().replace('.', '_')
        .replace('$', '_')
        + "_" + randInt;

    // Uses only the first directory of the library; a library with no directories throws an index
    // exception.
    codeSegment.addSourceCode(CR.formatString(
        "DataTransformCG.getPrivateCodeHeader", m_privateCodeLibrary
            .getLibnameStatement(),
        m_privateCodeLibrary.getDirectories()[0].getDirectoryName(),
        m_privateCodeLibrary.getLibref(), m_privateCodeId, DateFormat
            .getDateTimeInstance().format(new Date()), bundle.formatString(
            "DataTransformCG.invalidLicense.msg.fmt",
            AppBuildInfo.getInstance().getAppName())));
  }

  public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
      throws BadLibraryDefinitionException, BadServerDefinitionException,
      MdException, RemoteException, CodegenException
  {
    // Table initialization comes before the computed-column macro in the private body.
    codeSegment = generateTableInitializationMacro(codeSegment);
    codeSegment = generateComputedColumnMacro(codeSegment);

    return codeSegment;
  }

  public ICodeSegment getPrivateCodeTrailer(ICodeSegment codeSegment)
      throws BadLibraryDefinitionException, BadServerDefinitionException,
      MdException, RemoteException
  {
    codeSegment.addSourceCode(CR.formatString(
        "DataTransformCG.getPrivateCodeTrailer.1", m_privateCodeId))
        .addSourceCode(CR.formatString(
            "DataTransformCG.getPrivateCodeTrailer.2", m_privateCodeLibrary
                .getLibref(), m_privateCodeId, m_privateCodeLibrary
                .getLibref()));

    return codeSegment;
  }

  /**
   * Generates and submits the private macro code to the server.
   * 
   * @throws BadLibraryDefinitionException
   * @throws BadServerDefinitionException
   * @throws MdException
   * @throws RemoteException
   * @throws CodegenException
   * @throws ServerException
   */
  public void publishPrivateCode() throws CodegenException, MdException,
      RemoteException, BadServerDefinitionException,
      BadLibraryDefinitionException, ServerException
  {
    // Kept outside the try block so the code-exception handler can see a message already read from
    // the server.
    String bestMessage = null;

    ElapsedTimer timer = ElapsedTimer.startTimer(this,"publishPrivateCode (including getPrivateCode)");

    WsAppServer appServer = null;
    AbstractDataTransformationModel adt = getModel();

    // Server lookup order: the model itself, then its enclosing model, then a default server.
    if (adt instanceof IDesignTimeModel)
    {
      // do explicit check
      appServer = ((IDesignTimeModel) adt).getSASAppServer();
    }
    if (appServer == null)
    {
      // we may have another overall model in the mix - and it may be a DesignTimeModel
      IModel io = adt.getModel();
      if (io instanceof IDesignTimeModel) appServer = ((IDesignTimeModel) io).getSASAppServer();
    }

    Workspace.getWorkspace().getIServer();

    if (appServer == null)
    {
      // give up and ask for a connection to any default server
      appServer = WsAppServer.createDefaultAppServer();
    }

    try
    {
      if (!appServer.isSASCodeSessionOpen())
      {
        appServer.openSASCodeSession();
      }

      //If we want to show the source code for debugging purposes, we need to
      //turn off the default logging level temporarily. This is done by setting
      //the property visible to true as follows:  System.setProperty("itms.publishPrivateCode.visible", "true");
      //Note: the default value is false
      boolean visible = false;
      String showMe = System.getProperty("itms.publishPrivateCode.visible");
      if ((null != showMe) && showMe.length() > 0)
      {
        visible = Boolean.parseBoolean(showMe);
      }

      // Raise the default log level while the private code is submitted
      // unless it should be visible.
      int previousLevel = Workspace.getDefaultLogger().getPriority();
      if (visible) 
      {
        Workspace.getDefaultLogger().setPriority(20000);
      }
      else
      {
        Workspace.getDefaultLogger().setPriority(40000);
      }
      
      
      String privateCode = getPrivateCode();
      if (! visible)
      {
        // When not visible, the submitted source is passed through hideSource first.
        privateCode = CodegenUtils.hideSource(privateCode);
      }
      AppServerUtils.submitSASCode(appServer, privateCode);
      
      String result = AppServerUtils.getMacroValue(appServer,
          AppServerUtils.RCMACNAME);

      // reset the log level to original default
      Workspace.getDefaultLogger().setPriority(previousLevel);

      // A non-numeric or null return code throws NumberFormatException, which none of the catch
      // clauses below handle.
      if (Integer.parseInt(result) != 0)
      {
        bestMessage = AppServerUtils.getMacroValue(appServer,
            AppServerUtils.MSGMACNAME);
        // Thrown here so that it is handled by the code-exception branch below in the same way as
        // server-side code errors.
        throw new WsAppServerCodeException(bestMessage, 1);
      }
      
      if (!visible)
      {
        // When not visible, the log is fetched and discarded.
        appServer.getLog();
      }
      
    } catch (WsAppServerFailException failEx)
    {
      // the AppServerUtils.submitSASCode didn't work.
      try
      {
        // A failure while reading the log is ignored so that the original submit failure is what
        // propagates.
        System.out.println(AppServerUtils.getSASLog(appServer));
      } catch (Exception e)
      {
        // this attempt is downright optional
      }

      throw new ServerException(failEx);
    } catch (WsAppServerCodeException codeEx)
    {
      // When there is no server message, the branches below try the return-code mapping, the
      // message macro, the system message and SYSERRORTEXT in turn. Any failure there keeps the
      // generic text.
      if ((bestMessage == null) || bestMessage.trim().length() == 0)
      {
        String userMessage = bundle
            .getString("DataTransformCG.failedPrivatePublish.msg.txt");
        bestMessage = userMessage;
        
        
        try
        {
          Workspace.getDefaultLogger().debug(AppServerUtils.getSASLog(appServer));
          String result = AppServerUtils.getMacroValue(appServer,
              AppServerUtils.RCMACNAME);

          String serverMessage = null;
          
          int sasRC = Integer.parseInt(result);
          // Only -70008 and 10005 are mapped to library-specific messages; other codes fall
          // through to the message macro.
          if (sasRC == -70008)
          {
            // the library does not exist
            serverMessage = bundle.formatString(
                "DataTransformationCG.failedPrivatePublish.LibraryNotExist.fmt",
                m_privateCodeLibrary.getLibref());
          } else if (sasRC == 10005)
          {
            // the library is locked
            serverMessage = bundle.formatString(
                "DataTransformationCG.failedPrivatePublish.LibraryLocked.fmt",
                m_privateCodeLibrary.getLibref());
            
          } else {
            // The more "traditional" route
           serverMessage =AppServerUtils.getMacroValue(appServer,
              AppServerUtils.MSGMACNAME);
          }
          
          // if THAT didn't work, look for another likely source
          if ((serverMessage == null) || serverMessage.trim().length() < 1)
          {
            serverMessage = AppServerUtils.getSysMsg(appServer);  
          }
          // and if THAT doesn't do the business, try one more source.
          if ((serverMessage == null) || serverMessage.trim().length() < 1)
          {
            serverMessage = AppServerUtils.getMacroValue(appServer, 
                "SYSERRORTEXT");
          }
          
          // if no real message appeared, keep the user's generic message.
          if (null != serverMessage) bestMessage = serverMessage;
          

          Workspace.getDefaultLogger().info(userMessage);
          Workspace.getDefaultLogger().info(serverMessage);
          Workspace.getDefaultLogger().info(result);
        } catch (Exception e)
        {}
      }

      throw new CodegenException(bestMessage, getModel());
    } catch (SQLException e)
    {
      // An SQLException is printed and reported as a codegen failure.
      e.printStackTrace();
      throw new CodegenException(e.getLocalizedMessage(), getModel());
    }
    
    ElapsedTimer.endTimer(timer,this,"publishPrivateCode (including getPrivateCode)");
  }

  /**
   * reloadLibrary fetches the library's metadata from the SAS Metadata server
   * at all depths.
   * <p>
   * 
   * @param ilib
   *          the library to be reloaded from SAS Metadata
   * @throws MdException
   * @throws RemoteException
   * @return the given ILibrary
   */
  public ILibrary reloadLibrary(ILibrary ilib) throws RemoteException,
      MdException
  {
    // The adapter is disposed in the finally block even if the lookup fails.
    OMRAdapter omr = new OMRAdapter(ilib.getModel(), Workspace.getMdFactory(), "getConnectionOptions");
    try
    {
      SASLibrary mdoLibrary = (SASLibrary) omr.acquireOMRObject(ilib);
      
      // The fully loaded object is discarded; the method returns the same ILibrary it was given.
      mdoLibrary = (SASLibrary) Workspace.getMdFactory().getOMIUtil()
          .getMetadataAllDepths(mdoLibrary,
                                null,
                                null, 
                                "", 
                                8);
    } finally
    {
      omr.dispose();
    }
    return ilib;
  }
 
  private String getSASMstoreWorkaround()
  {
    return CR.getString("DataTransformCG.getSASMstoreWorkaround");
  }

  public ICodeSegment generateComputedColumnMacro(ICodeSegment code)
  {
    return ComputedColumnMacroCG.generateRmCmpCol(getModel()
        .getTargetTables(), code);

  }

  public ICodeSegment generateTableInitializationMacro(ICodeSegment code)
  {
    return TableInitCG.generateRmIntTab(getModel().getTargetTables(), code, false);
  }
  
  protected ElapsedTimer startTimer(String phase)
  {
    return ElapsedTimer.startTimer(this,phase);
  }
  
  protected void endTimer(ElapsedTimer timer, String phase)
  {
    ElapsedTimer.endTimer(timer,this,phase);
  }

  
  /**
   *
   * Creates index code string based on IDataTransform model and table information.
   * <p>
   * @param table
   *              The table for which we will generate code
   * @return index code string
   */
  public String generateIndexCode(BasePhysicalTable table)
  {
    return generateIndex(this.m_model, table);
  }
  
  /**
   * Static variant of {@link #generateIndexCode(BasePhysicalTable)}
   * which uses the first transform producing the table to decide
   * whether index creation is enabled.
   * 
   * @param table
   *              The table for which we will generate code
   * @return index code string, empty if no index code is generated
   */
  public static String generateIndex(BasePhysicalTable table)
  {
    String results = "";
    
    IDataTransform[] models = table.getProducerTransforms();
    if (models.length > 0)
    {
      results = generateIndex(models[0], table);
    }
    return results;
  }

  public static String generateIndex(IDataTransform model, BasePhysicalTable table)
  {
    String results = "";
    
    if (model != null
        && model.isGenerateIndexesOnTargetTables())
    {
      results = generateIndexCodeForTable(table);
    }
    return results;
  }
  
  /**
   * Returns "" for null or empty index lists. Otherwise the result has the form INDEX=(name=(col
   * ...) /UNIQUE ...); an index with null or no columns contributes only its name and options.
   */
  public static String generateIndexCodeForTable(BasePhysicalTable table)
  {
    StringBuffer s = new StringBuffer();        
    IIndex[] indexList = table.getIndexes();

    if (indexList != null)
    {
      int nIndex = indexList.length;
      if (nIndex == 0) return s.toString();
      
      s.append("INDEX=(");
      for (int i = 0; i < nIndex; i++)
      {
        IIndex ndx = indexList[i];
        String name = ndx.getName();
        IColumn[] cols = ndx.getColumns();

        s.append(name);
        if (cols != null)
        {
          int nCols = cols.length;
          if (nCols > 0)
          {
            s.append("=(");
            for (int j = 0; j < nCols; j++)
            {
              IColumn c = cols[j];
              s.append("\n ").append(c.getColumnName(false));
            }
            s.append(")");
          }
        }
        if (ndx.isUnique())
        {
          s.append(" /UNIQUE");
        }
        if (ndx.isNoMissingValues())
        {
          s.append(" /NOMISS");
        }
        s.append("\n    ");
      }
      s.append(")");
    }
    return s.toString();
  }

  /**
   *
   * Creates compress option code string based on table information.
   * <p>
   * @param table
   *              The table for which we will generate code
   * @return compress option code string
   */
  public String generateCompressOption(BasePhysicalTable table)
  {
   // For example, a compressed table yields "COMPRESS = YES".
   String compress = (table.isCompressed() ? "YES" : "NO");
   return "COMPRESS = " + compress;

  }
  
}
