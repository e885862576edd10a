package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.DetailTableCG;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.SummaryTableCG;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.wizards.itdatamart.CreateITDataMart;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * Entry points callable from SAS components. Each public method builds its own BaseModel and
 * OMRAdapter, records its outcome in _lastStatus and _lastMessage instead of throwing, and
 * disposes of both before it returns.
 */
public final class Dispatcher extends BatchDriver {

  /**
   * Holds "OK" or "BAD" for the most recent call. Every public method sets it to "BAD" first and
   * sets "OK" only on its success path.
   */
  private String _lastStatus = "OK";
  /**
   * Written only on failure paths, so after a successful call it still holds whatever text the
   * last failing call left.
   */
  private String _lastMessage = "";

  /*********************************************************************************************
   *  Obtain references to private references for Dispatchers use only
   *********************************************************************************************/

  private OMRAdapter _omr = null;
  /**
   * The adapter and model exist only for the length of one public call. They are null between
   * calls, so a method must never reach them outside its own create and dispose bracket.
   */
  private BaseModel _baseModel = null;
  
  /**
   *  generate a local accessible version of the migration code for a summary table fact merge code
   * @param tableID - the id of the migration summary table where the code is retrieved
   * @param codeFile - a local vision of the file path used for saving the code
   */
  public void getMigrationSummaryTableMergeCode(String tableID, String codeFile) {

    Dispatcher.reportUsedMemory();

    // Setting "BAD" up front means every early exit, whether a lookup miss or any caught
    // exception, reports failure without repeating this line.
    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      // The code generators need this context. The adapter is built over the model that was just
      // created, so the model must exist first.
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // obtain the table from metadata
      SummaryTable sumTable = _findSummaryTable(tableID);

      // An unknown table ID is reported through the message and leaves the status "BAD"; no file
      // is written.
      if (sumTable == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidTableID.fmt",
            tableID);
      } else {

        // create a CG, so that we can get access to the code
        SummaryTableCG sumTableCG = new SummaryTableCG(sumTable);

        // obtain code segment and prepare it
        ICodeSegment codeSeg = _getNewCodeSegment(_getServerForTable(sumTable));

        // The code is wrapped in a macro so that %privateFinish: is a macro label, and a macro
        // label is valid only inside a macro definition. For a table named SALES the output is
        // "%macro _sumMerge_SALES;", then the merge code, then "%privateFinish:", then "%mend
        // _sumMerge_SALES;", and finally the call "%_sumMerge_SALES;".
        codeSeg.addCommentLine(" Summary Table Merge Code wrapped in a macro ");
        // The macro name is built from the table name, so the begin, %mend and call lines must all
        // use the same getName() value.
        codeSeg.addSourceCode("%macro _sumMerge_" + sumTable.getName() + "; \n");

        // generate the statistics merge code
        sumTableCG.getStatisticsMergeCode(codeSeg, false);

        // generate the final merge code
        sumTableCG.getFinalMergeCode(codeSeg);

        // The label goes after all the generated merge code and just before %mend, so a jump to it
        // skips to the end of the macro.
        codeSeg.addSourceCode("  %privateFinish: \n");
        codeSeg.addSourceCode("%mend _sumMerge_" + sumTable.getName() + "; \n");
        // The macro is invoked right after it is defined, so running the saved file runs the
        // merge.
        codeSeg.addSourceCode("%_sumMerge_" + sumTable.getName() + "; ");

        // The file is written only after the whole macro text is assembled. A failure before this
        // point leaves nothing saved.
        _saveSASCodeToFile(codeSeg.toString(), codeFile);

        _lastStatus = "OK";
      }
    } catch (PathCreationException e) {
      // Every exception is caught and turned into a message, because SAS callers cannot handle
      // exceptions. Execution always continues to the disposal below.
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    // Disposal sits after the try block instead of in a finally block; this works because every
    // exception is caught above. The adapter is disposed before the model it was built over.
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    // Both fields are cleared so the next call starts from null and builds a fresh context.
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**
   *  generate a local accessible version of the migration code for a detail table merge code
   * @param tableID - the id of the migration detail table where the code is retrieved
   * @param codeFile - a local vision of the file path used for saving the code
   */
  public void getMigrationDetailTableMergeCode(String tableID, String codeFile) {

    // Same structure as the summary table method, but the macro is named _detMerge_ and holds only
    // the detail merge code.
    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // obtain the table from metadata
      DetailTable detTable = _findDetailTable(tableID);

      if (detTable == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidTableID.fmt",
            tableID);
      } else {

        // create a CG, so that we can get access to the code
        DetailTableCG detTableCG = new DetailTableCG(detTable);

        // obtain code segment and prepare it
        ICodeSegment codeSeg = _getNewCodeSegment(_getServerForTable(detTable));

        // For a table named SALES the macro is _detMerge_SALES. The %privateFinish: label must
        // stay inside the macro body, just before %mend.
        codeSeg.addCommentLine(" Detail Table Merge Code wrapped in a macro ");
        codeSeg.addSourceCode("%macro _detMerge_" + detTable.getName() + "; \n");

        // generate the merge code
        detTableCG.getMergeCode(codeSeg);

        codeSeg.addSourceCode("  %privateFinish: \n");
        codeSeg.addSourceCode("%mend _detMerge_" + detTable.getName() + "; \n");
        codeSeg.addSourceCode("%_detMerge_" + detTable.getName() + "; ");

        _saveSASCodeToFile(codeSeg.toString(), codeFile);

        _lastStatus = "OK";
      }
    } catch (PathCreationException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**
   *  Method to generate SAS code to create the directory on the target system
   *      that corresponds to the source directory.
   *
   * @param dir - the directory to create
   * @param delim - the path delimiter of the target system
   * @param codePath - A local path giving the file relative to the cwd where the code should be saved.
   */
  public void getCreateDirectoryCode(String dir, String delim, String codePath) {

    // Only static helpers are used here, but the model and adapter are still created and disposed
    // like in every other entry point.
    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // we do not need code segment, since we use only static methods

      String SAScode = LibraryUtil.createDirectoryBasedLibrary(dir, delim);

      // The generated directory-creation code is saved to codePath, which is relative to the
      // current working directory.
      _saveSASCodeToFile(SAScode, codePath);

      _lastStatus = "OK";
    } catch (PathCreationException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**********************************************************************************************
   *  A "public" method is a method which can be called from SAS components.
   *    Methods MUST throw no Exceptions (the SAS components cannot handle them).
   *  Methods MUST return only SAS-usable types.
   *
   *  To ensure that memory is freed up between method calls, each public method
   *   creates its own model and adapter and disposes of them before it returns.
   *
   *  Exceptions thrown while the method does its work are encoded into
   *   the status and message fields.
   *
   *  For faster performance, you may wish to try to call as few public
   *   methods as possible.
   **********************************************************************************************/


  /***********************************************************************************************
   * Method to create a Folder on the server.
   *
   * @param name - the name of the folder to create
   * @param parentFolderID - the parent where the folder to create lives
   * @return the ID of the created folder
   ***********************************************************************************************/
  public String createFolder(String name, String parentFolderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // The parent is looked up before any ID is created, so an invalid parent creates nothing.
      Tree _parent = _findFolder(parentFolderID);

      if (_parent == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            parentFolderID);
      } else {
        // The new ID is derived from the parent's ID.
        String newID = _baseModel.createIDForNewObject(_parent.getId());
        Tree _newTree = ITMSDataUtil.createTreeObject(_omr, _baseModel, newID, name);
        _newTree.setDesc(name);
        _newTree.setParentTree(_parent);
        // The new folder is added to only the first member Group whose public type is
        // "ITDataMart"; _foundGroup stops the search there. A parent with no such group just gets
        // the plain subfolder.
        AssociationList _parentMembers = _parent.getMembers();
        if (_parentMembers != null) {
          Iterator _pmit = _parentMembers.iterator();
          boolean _foundGroup = false;
          while (_pmit.hasNext() && !_foundGroup) {
            Object o = _pmit.next();
            if (o instanceof Group) {
              // The comparison is on the exact, case-sensitive text "ITDataMart".
              if (((Group) o).getPublicType().equals("ITDataMart")) {
                ((Group) o).getMembers().add(_newTree);
                _foundGroup = true;
              }
            }
          }
        }
        // This runs after the parent and group associations are set, so those associations are
        // written together with the new tree.
        _newTree.updateMetadataAll();
        _lastStatus = "OK";
        // The result stays "" on every failure path, so callers should check the status, not only
        // the returned ID.
        result = _newTree.getId();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Obtain the full URL to this folder
   *
   * @param folderID  The ID of the folder to get the URL + full path
   * @return the full URL
   ***********************************************************************************************/
  public String getFolderFullPath(String folderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _thisFolder = _findFolder(folderID);

      if (_thisFolder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidFolderID.fmt",
            folderID);
      } else {

        // The folder is checked through _findFolder first, then loaded again as a BaseFolder,
        // because the URL comes from the model folder.
        IFolder _baseFolder = new BaseFolder(folderID, _baseModel);
        _baseFolder.loadFromOMR(_omr);
        result = _baseFolder.getURLtoFolder();
        _lastStatus = "OK";
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }


  /***********************************************************************************************
   *  Method to map a name of a column in a particular table to the ID of the column
   *
   * @param tableID   The table to search for the column
   * @param columnName  The name of the column to obtain the ID
   * @return the id of the column in the given table
   ***********************************************************************************************/
  public String getColumnID(String tableID, String columnName) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // find the table
      SummaryTable _table = _findSummaryTable(tableID);

      if (_table == null) {
        _lastMessage = Message.format(
                          RB.getResources(),
                          "Dispatcher.Error.InvalidTableID.fmt",
                          tableID);
      } else {
        IColumn _col = _table.getColumnWithMatchingName(columnName);
        // A missing column is reported under its own message key, which is separate from the
        // invalid-table case.
        if (_col == null) {
          _lastMessage = Message.format(
              RB.getResources(),
              "Dispatcher.Error.NoColumn.fmt",
              columnName);
        } else {
          result = _col.getID();
          _lastStatus = "OK";
        }
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }


  /***********************************************************************************************
   *  Method to obtain a suffix which does not already appear in any job's name.
   *
   * @return A suffix which can be used in a job's name.
   ***********************************************************************************************/
  public String getUniqueRandomSuffixForJobName() {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
    // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // The uniqueness of the suffix rests on what the adapter's metadata shows at the time of the
      // call.
      result = ITMSDataUtil.getUniqueJobSuffix(_omr);
      _lastStatus = "OK";

    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   * Method to create a job on the server.
   *
   * @param folderID - the parent where the job to create lives
   * @param name - the name of the job to create
   * @return the ID of the created job
   ***********************************************************************************************/
  public String createJob(String folderID, String name) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // The job's ID is derived from the folder ID that was passed in, not from the Tree that
        // was looked up.
        String newID = _baseModel.createIDForNewObject(folderID);
        IJob _newJob = new BaseJob(newID, _baseModel);
        _newJob.setName(name);
        _newJob.setDescription(name);
        // New jobs are created with diagnostics, statistics and table statistics collection all
        // turned off.
        _newJob.setCollectDiagnostics(false);
        _newJob.setCollectStatistics(false);
        _newJob.setCollectTableStatistics(false);
        // The folder is acquired through the adapter so the job refers to a model IFolder rather
        // than the raw Tree.
        _newJob.setFolder((IFolder)_omr.acquireObjectUsingTemplate(_folder));
        _newJob.saveToOMR(_omr);
        // saveToOMR only stages the job in the adapter; this save call commits it to the server.
        // Both are needed.
        _omr.save();
        _lastStatus = "OK";
        result = _newJob.getID();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   * Method to create a ITDatamart on the server.
   *
   * @param name - the name of the DataMart to create
   * @param folderID - the parent where the data mart to create lives
   * @return the ID of the created data mart
   ***********************************************************************************************/
  public String createITDM(String name, String folderID , String path, String serverName, String os, String codePath,
                           String fileDevice, String fileSpacePrimary, String fileSpaceSecondary, String fileNoOfVolumes) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    ServerContext appServer = null;
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // the folder is valid, name of the data mart must be unique
        if (!WsMetadataNameUtil.isNameUniqueInFolder(name, _folder, "Folder")) {
          _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.NonUniqueDataMartName.fmt",
            name);
        } else {
          // get the server context object for this data mart
          appServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

          // An unknown server name is reported here, before any creation is attempted.
          if (appServer == null) {  // this server is unknown
            _lastMessage = Message.format(
                                    RB.getResources(),
                                    "Dispatcher.Error.NoServerDef.fmt",
                                    serverName);
          } else {
            // we have the server, so we can use the CreateITDataMart class
            CreateITDataMart runCreateITDataMart = new CreateITDataMart(name, _folder, os, appServer,
                    fileDevice , fileSpacePrimary, fileSpaceSecondary, fileNoOfVolumes, path, codePath);
            // The call is synchronous, so wasSuccessful is only meaningful after run() returns.
            runCreateITDataMart.run();  // run synchronously

            if (!runCreateITDataMart.wasSuccessful())  {
              // Failure inside CreateITDataMart yields only this generic message; the underlying
              // cause is not carried through.
              _lastMessage = RB.getStringResource("Dispatcher.Error.CreatingITDM.txt");
            } else {
              _lastStatus = "OK";
              result = runCreateITDataMart.getIDofCreatedITDataMart();
            }
          }
        }
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Method to create a formula on the server.
   *
   * @param name - the name of the formula to create
   * @param folderID - the folder where the formula is located
   * @param expression - the expression of the formula
   * @return the ID of the formula created
   ***********************************************************************************************/
  public String createFormula(String name, String folderID, String expression) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        String newID = _baseModel.createIDForNewObject(folderID);
        ITFormula _newFormula = new ITFormula(newID, _baseModel);
        _newFormula.setName(name);
        _newFormula.setDescription(name);
        // The folder is acquired through the adapter, the same way as in createJob. The expression
        // is stored as text without any checking here.
        _newFormula.setFolder((IFolder)_omr.acquireObjectUsingTemplate(_folder));
        _newFormula.setStoredText(expression);
        // The formula is staged first and then committed by _omr.save, in the same order as
        // createJob.
        _newFormula.saveToOMR(_omr);
        _omr.save();
        _lastStatus = "OK";
        result = _newFormula.getID();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Method to get the folder containing this ITMS Data Mart.
   *
   * @param itdmID  The ITDataMart's ID.
   * @return the ID of a folder containing the ITDataMart.
   ***********************************************************************************************/
  public String getITDMFolder(String itdmID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    Group _itdm = null;
    StringBuffer results = new StringBuffer("");

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());


      // The ID is loaded as a "Group"; a null result here means there is no such group.
      _itdm = (Group) ITMSDataUtil.loadOMRObjectById(_baseModel, _omr, itdmID, "Group");

      if (_itdm == null) {  // this is not a valid ITDataMart ID
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidITDMID.fmt",
            itdmID);
      } else {
        boolean _notFound = true;
        String name = _itdm.getName();
        // The folder is a tree of the group whose name exactly equals the group's name.
        List l = _itdm.getTrees();
        if ((l != null) && !(l.isEmpty()) ) {
          Iterator it = l.iterator();
          Tree sub = null;
          while (it.hasNext()) {
            Object thiso = it.next();
            if (thiso instanceof Tree) {
              sub = (Tree) thiso;
              // Matching is exact and case-sensitive. Every matching tree's ID is appended with no
              // separator, so two matches give their IDs run together.
              if (sub.getName().compareTo(name) == 0) {
                _notFound = false;
                results.append(sub.getId());
                _lastStatus = "OK";
              }
            }
          }
        }
        // If no tree matches, the status stays "BAD" and the result is "".
        if (_notFound) {
          _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.NoITDM.fmt",
            itdmID);
        }
      }
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return results.toString();
  }

  /***********************************************************************************************
   * Get the direct child folders of a folder
   *
   * @param folderID  The folder to query for child folders.
   * @return The list children folders.
   ************************************************************************************************/
  public String getSubFolders(String folderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    Tree _folder = null;
    StringBuffer results = new StringBuffer("");

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());


      _folder = _findFolder(folderID);

      if (_folder == null) {  // this is not a valid folder ID
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // Only direct subtrees are listed. Members that are not Trees are skipped.
        List l = _folder.getSubTrees();
        if ((l != null) && !(l.isEmpty()) ) {
          Iterator it = l.iterator();
          Tree sub = null;
          while (it.hasNext()) {
            Object thiso = it.next();
            if (thiso instanceof Tree) {
              // The output format is "id1=name1;id2=name2". IDs and names are trimmed, and a name
              // that contains ";" or "=" makes the string ambiguous.
              if (results.length() != 0) {  // there are two or more entries, so add the separator
                results.append(";");
              }
              sub = (Tree) thiso;
              results.append(sub.getId().trim()).append("=").append(sub.getName().trim());
            }
          }
        }
        // A valid folder with no subfolders gives "OK" with an empty string, which callers must
        // tell apart from the "BAD" case with an empty string.
        _lastStatus = "OK";
      }
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return results.toString();
  }

}
