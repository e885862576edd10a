package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.wizards.stagedtable.CreateStagedTable;
import com.ralnoro.text.Message;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Dispatcher extends BatchDriver {

    /** Internal vars */
    private String _lastStatus = "OK";
    /**
     * Each public method sets the status to BAD first and to OK only on success, so a caller reads
     * the status and message after a call; the message is not cleared between calls.
     */
    private String _lastMessage = "";

    // create the OMR Adapter used for coordinating the communication
    private OMRAdapter _omr = null;

    // Wrapper object for the OMR methods
    private BaseModel _baseModel = null;

    /**
     * Get all the Adapter Keys currently available in the repository
     * @return a semicolon-separated String of all AdapterKeys in the repository
     */
    public String getAdapterKeys() {
        reportUsedMemory();
        _lastStatus = "BAD";

        StringBuffer result = new StringBuffer("");

        // Every public method follows the same pattern: build a fresh model and adapter, do the
        // work, catch every exception into the message, then dispose of both whatever the outcome.
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            // Adapter keys are stored as Extension objects with the ADAPTERKEY name; an empty
            // filter loads all of them.
            List adapterKeys = ITMSDataUtil.loadInstancesByName(_omr.getOMRStore(), Adapter.ADAPTERKEY, "Extension", "");

            // A null list leaves the status BAD, while an empty list gives OK with an empty
            // string.
            if (adapterKeys != null) {
                for (Iterator it = adapterKeys.iterator(); it.hasNext(); ) {
                    Extension _thisAdapter = (Extension) it.next();

                    result.append(_thisAdapter.getValue());
                    // The separator goes only between values, so three keys give "a;b;c" with no
                    // trailing semicolon.
                    if (it.hasNext()) {
                        result.append(";");
                    }
                }

                _lastStatus = "OK";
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


        // clean up
        if (_omr != null) {
            // Cleanup runs after the try block rather than in a finally, but every exception is
            // caught, so it is still reached on failure.
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        // The fields are cleared so that the next call starts without objects left from a disposed
        // model.
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result.toString();
    }

    /**
     * Create an aggregation transform
     * @param jobID the id for the job
     * @param tableID the id for the table
     * @param name a name for the temporary transform
     * @param purgeInputOnSuccess whether or not to purge rows from input table on transform success
     * @return the new aggregation transform definition ID, can be "" if fail
     */
    public String createAggregationTransform(String jobID, String tableID, String name, String purgeInputOnSuccess) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            // The job and the table are both looked up before either is checked, and a missing job
            // is reported ahead of a missing table.
            BaseJob _job = _findJob(jobID);
            BasePhysicalTable table = _findTable(tableID);

            if (_job == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
            } else if (table == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                // create the object in memory
                String newID = _baseModel.createIDForNewObject(jobID);
                AggregationTransformationModel aggXform = new AggregationTransformationModel(newID, _baseModel);

                if (aggXform != null) {
                    // Only "Y" in any case turns purging on; any other value, including an empty
                    // string, leaves rows in the input table.
                    aggXform.setPurgeInputTable(purgeInputOnSuccess.equalsIgnoreCase("Y") ? true : false);
                    aggXform.addDataSource(table);
                    aggXform.setName(name);
                    // The transform is saved before the job so the job's save can refer to an
                    // object that the adapter already tracks; the final _omr.save() then writes
                    // both together.
                    aggXform.saveToOMR(_omr);

                    // ugly, but we are inside the impl of the job/table object and need to update several properties
                    _job.getTransformsList().add(aggXform);

                    // The table is added to the job's data objects only once, so a job that
                    // already uses this table gets no duplicate entry.
                    if (!_job.getDataObjectsList().contains(table)) {
                        _job.getDataObjectsList().add(table);
                    }

                    // The transform is added to the job's list before this call so that it gets a
                    // place in the job's control order; saving the job before this step would
                    // store a job that has no order entry for the new transform.
                    _job.addAllUnorderedTransformsToControlOrder();
                    _job.saveToOMR(_omr);
                    // Nothing reaches the repository until this save, so an exception in any
                    // earlier step leaves the repository unchanged and the result empty.
                    _omr.save();

                    _lastStatus = "OK";

                    result = aggXform.getID();
                }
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

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Create a staged source/target transform
     * @param jobID the id for the job
     * @param adapterKey the adapter key to use for the transformation (or USERWRITTEN)
     * @param name a name for the temporary transform
     * @return the new staging transform definition ID, can be "" if fail
     */
    public String createStagingTransform(String jobID, String adapterKey, String name) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            BaseJob _job = _findJob(jobID);

            // The USERWRITTEN key is compared without regard to case, so "userwritten" also skips
            // the adapter lookup entirely.
            if (adapterKey.equalsIgnoreCase("USERWRITTEN")) {
                // if this is a user written staging transform, the adapter may not be available, so
                // we don't (and don't want to) check.
                if (_job == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
                } else {
                    // create the object in memory
                    String newID = _baseModel.createIDForNewObject(jobID);
                    UserWrittenStagingTransformationModel stgXform = new UserWrittenStagingTransformationModel(newID, _baseModel);

                    if (stgXform != null) {
                        stgXform.setName(name);
                        stgXform.saveToOMR(_omr);
                        // A user-written staging transform is added to the job and put in control
                        // order in the same way as adapter-based transforms, but it never reads
                        // the adapter.
                        _job.getTransformsList().add(stgXform);
                        _job.addAllUnorderedTransformsToControlOrder();
                        _job.saveToOMR(_omr);
                        _omr.save();

                        _lastStatus = "OK";

                        result = stgXform.getID();
                    }
                }
            } else {
                // The adapter is loaded from the repository by its key through the current adapter
                // and model.
                Adapter _adapter = new Adapter(_omr, adapterKey, _baseModel);

                if (_job == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
                } else if (_adapter == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
                } else {
                    // create the object in memory
                    // very ugly - let's see if there is a nicer way to do this (abstract factory does not appear to
                    // work for overloaded constructors)
                    String newID = _baseModel.createIDForNewObject(jobID);
                    // The concrete staging transform class is named by the adapter in the
                    // repository, so a new adapter can supply its own model class without changes
                    // here, as long as that class is on the classpath.
                    Class myClass = Class.forName(_adapter.getITMSStagingTransformationClass());

                    // The staging class must declare a public constructor taking exactly a String
                    // ID and an IModel; the lookup fails with NoSuchMethodException otherwise,
                    // which leaves the status BAD and the result empty.
                    Constructor stagingXformConstructor = myClass.getConstructor( new Class[] {String.class, IModel.class} );
                    // Reflection passes the new ID and the shared base model, the same pair the
                    // USERWRITTEN branch passes directly, so both kinds of transform join the same
                    // model that is disposed at the end.
                    AbstractStagingTransformationModel stgXform = (AbstractStagingTransformationModel) stagingXformConstructor.newInstance( new Object[] {newID, _baseModel});

                    if (stgXform != null) {
                        stgXform.setName(name);
                        stgXform.saveToOMR(_omr);
                        _job.getTransformsList().add(stgXform);
                        _job.addAllUnorderedTransformsToControlOrder();
                        _job.saveToOMR(_omr);
                        _omr.save();

                        _lastStatus = "OK";

                        result = stgXform.getID();
                    }
                }
            }
        } catch (RemoteException re) {
            _lastMessage = re.getMessage();
            re.printStackTrace();
        } catch (ServiceException se) {
            _lastMessage = se.getMessage();
            se.printStackTrace();
        } catch (MdException me) {
            _lastMessage = me.getMessage();
            me.printStackTrace();
        } catch (ClassNotFoundException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (InstantiationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Retrieve the names of all the template tables associated with the Adapter specified
     * @param adapterKey the adapter key to use for the transformation
     * @return a semicolon-separated String of all the table names
     */
    public String getStagedTemplateTables(String adapterKey) {
        reportUsedMemory();
        _lastStatus = "BAD";

        StringBuffer result = new StringBuffer("");

        Adapter _adapter = null;
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            _adapter = new Adapter(_omr, adapterKey, _baseModel);

            if (_adapter == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
            } else {
                List tables = _adapter.getTemplateTables();

                // A null list of template tables still gives OK with an empty result, the same as
                // an adapter with no tables.
                if (tables != null) {
                    for (Iterator it = tables.iterator(); it.hasNext(); ) {
                        ITTemplateTable table = (ITTemplateTable) it.next();

                        result.append(table.getName());
                        if (it.hasNext()) {
                            result.append(";");
                        }
                    }
                }

                _lastStatus = "OK";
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
        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result.toString();
    }

    /**
     * Add a staged data (i.e., new) table from a template
     * @param jobID the id for the job
     * @param transformID the id for the transformation
     * @param name the template name
     * @param recColsOnly whether or not to include only required columns in the new table
     * @param folderID the id of the folder containing the job
     * @param formulaFolderID the id of the folder containing the formulae for the job
     * @param libraryID the id of the library to which the table should be registered
     * @return the newly staged table ID, or "" if it was not staged (check method status for results)
     */
    public String addStagedTableFromTemplate(String jobID, String transformID, String name,
                                             String recColsOnly, String folderID, String formulaFolderID, String libraryID) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            // All lookups run before any checks, and the first missing item in the order folder,
            // job, formula folder, library sets the message.
            Tree _folder = _findFolder(folderID);
            BaseJob _job = _findJob(jobID);
            BaseLibrary _library = _findLibrary(libraryID);

            AbstractStagingTransformationModel xform = _findStagingTransform(transformID);
            Tree _formulaFolder = _findFolder(formulaFolderID);

            if (_folder == null) {
                // need to create a better message than this...
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            } else if (_job == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
            } else if (_formulaFolder == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFormulaFolderID.fmt", formulaFolderID);
            } else if (_library == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
            } else if (xform != null) {
                // the folder you pass is a tree, and we need to make into a BaseFolder
                // to get the path to the folder.
                IFolder _formulaBaseFolder = new BaseFolder(_formulaFolder.getId(), _baseModel);
                _formulaBaseFolder.loadFromOMR(_omr);
                String formulaFolderPath = _formulaBaseFolder.getURLtoFolder();
                // add the template
                List templateNames = new ArrayList();
                templateNames.add(name);

                //--- ?? is it ok to include existing column definitions?
                CreateStagedTable runCreateStagedTable = new CreateStagedTable(xform, _folder, (recColsOnly.equalsIgnoreCase("Y")), formulaFolderPath,
                                                                               templateNames, _library, _baseModel);
                runCreateStagedTable.run();

                // The wizard reports failure through wasSuccessful rather than by throwing, so it
                // must be checked here before target tables are searched.
                if (!runCreateStagedTable.wasSuccessful()) {
                    _lastMessage = RB.getStringResource("Dispatcher.Error.AddingStagedTable.txt");
                } else {
                    // find the newly created table and get the id
                    ITable[] tables = xform.getTargetTables();
                    boolean found = false;

                    // The loop stops at the first target table whose name matches exactly, with
                    // case counted, so only that table's ID is returned even if several match.
                    for (int i = 0; i < tables.length && !found; i++) {
                        ITable table = tables[i];

                        if (table.getName().compareTo(name) == 0) {
                            // The job is saved only once the new table has been found; if the
                            // wizard succeeded but no matching table exists, nothing is saved and
                            // the status stays BAD.
                            xform.getJob().saveToOMR(_omr);
                            _omr.save();

                            _lastStatus = "OK";

                            found = true;
                            result = table.getID();
                        }
                    }

                    if (!found) {
                        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoTemplateTable.fmt", name);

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

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Find a job, returning the description
     * @param jobID the id to be used to find the job
     * @return the description of the matching job.
     */
    public String findJob(String jobID) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            BaseJob _job = _findJob(jobID);

            result = _job.getDescription();

            // The status becomes OK only after the description was read; on an exception the
            // result holds the exception text instead of a description.
            _lastStatus = "OK";
        } catch (MdException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (RemoteException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (ServiceException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (Exception e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a SAS library with the given folder and server name.
     * @param folderID the id for the containing folder
     * @param serverName the containing server name
     * @param libref the sas libref name
     * @param name the name to give the new sas library
     * @param path the path of the new sas library
     * @return the new libary ID or "" if not created, check method status
     */
    public String registerLibrary(String folderID, String serverName, String libref, String name, String path) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            Tree _folder = _findFolder(folderID);
            if (_folder == null) {
                // need to create a better message than this...
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            }

            // The server is looked up even when the folder was not found, so a missing folder and
            // a missing server both surface, with the folder message taking precedence.
            ServerContext server = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

            if (_folder == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFolderID.fmt", folderID);
            } else if (server == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidServerName.fmt", serverName);
            } else if (!LibraryUtil.isLibraryNameUnique(name, null, server)) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.DupSASLibrary.fmt", name, serverName);
            } else {
                IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
                _BaseFolder.loadFromOMR(_omr);

                // The library is built in the loaded folder under the given server; a null return
                // leaves the status BAD without a message.
                BaseLibrary library = ITMSDataUtil.createBaseLibrary(_omr, _baseModel, name, libref, path, null, server, _BaseFolder);
                if (library != null) {
                    library.saveToOMR(_omr);
                    _omr.save();

                    _lastStatus = "OK";

                    result = library.getID();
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

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a table, returning the new ID or "" if it failed
     * @param libraryID the id for the containing library
     * @param folderID the id for the containing folder
     * @param name the name of the table to register
     * @param label the label of the table to register
     * @return the new table ID, or "" if it failed
     */
    public String registerTable(String libraryID, String folderID, String name, String label) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            Tree _folder = _findFolder(folderID);
            BaseLibrary _library = _findLibrary(libraryID);

            if (_folder == null) {
                // set a better message later
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            } else if (_library == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
            } else {
                // The new table's ID is derived from the library ID, tying it to the library's
                // repository context.
                String newID = _baseModel.createIDForNewObject(libraryID);
                BasePhysicalTable table = new BasePhysicalTable(newID, _baseModel);
                // The containing folder is loaded before the table is saved, so the table is
                // stored with a fully loaded folder.
                IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
                _BaseFolder.loadFromOMR(_omr);

                table.setName(name);
                table.setFolder(_BaseFolder);
                table.setLibrary(_library);
                table.setDescription(label);
                // New tables are registered as plain, uncompressed, unencrypted physical tables
                // whose SAS table name equals the given name.
                table.setEncrypted(false);
                table.setCompressed(false);
                table.setSASTableName(name);
                table.setView(false);

                table.saveToOMR(_omr);
                _omr.save();

                _lastStatus = "OK";

                result = table.getID();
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


        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a column
     * @param tableID the id of the parent table
     * @param name the name of the new column
     * @param label the label of the new column
     * @param type the type of the new column (N=Numeric, C=Character)
     * @param length the length of the new column
     * @param format the format of the new column
     * @param informat the informat of the new column
     * @return the new column ID, or "" if it failed to be created
     */
    public String registerColumn(String tableID, String name, String label, String type, String length,
                                 String format, String informat) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            IPhysicalTable table = _findTable(tableID);

            if (table == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                // The new column's ID is derived from the table ID.
                String newID = _baseModel.createIDForNewObject(tableID);
                BaseColumn col = new BaseColumn(newID, _baseModel);

                col.setName(name);
                col.setFormat(format);
                col.setInformat(informat);
                col.setDescription(label);
                col.setNullable(true);

                // Only "N" in any case gives a numeric column (type 1); every other value,
                // including an empty string, gives a character column (type 0).
                if (type.equalsIgnoreCase("N")) {
                    col.setType(1);
                } else {
                    col.setType(0);
                }

                // The length must parse as a decimal integer; a non-numeric or empty string throws
                // NumberFormatException, which the last catch turns into the message with an empty
                // result.
                Integer len = new Integer(length);
                col.setLength(len);

                // The column is attached to its table before both are saved, so that the table's
                // save includes the new column.
                table.addColumn(col);

                col.saveToOMR(_omr);
                table.saveToOMR(_omr);
                _omr.save();

                _lastStatus = "OK";

                result = col.getID();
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

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

}
