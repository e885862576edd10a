package com.ralnoro.solutions.itms.visuals.template.aggregation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.common.util.WorkspaceServerKeepAlive;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.FileSystemAllocationTab;
import com.ralnoro.solutions.itms.visuals.ITDataMartITFormulaLocationTab;
import com.ralnoro.solutions.itms.visuals.LibraryTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.solutions.itms.visuals.util.LibraryDetails;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;

public class AggregationTemplateWizard extends WAWizardDialog
{

    private static final long serialVersionUID = 1L;
    public static final int NUMBER_OF_TABLES_SHOW_MESSAGE = 10;

    private WAdminResource bundle  = new WAdminResource(AggregationTemplateWizard.class);

    // The aggregation transformation model that we will be adding tables to.
    private AggregationTransformationModel m_aggTransformationModel;

    /*
     * This is the base table that we will be acting on.
     */
    StagedTable                       m_sourceTable           = null;
    
    /*
     * Map of available templates in this server.
     */
    Map<String, AggTemplateAttributes> m_templates            = null;

    /*
     * The wizard navigation model.
     */
    public WATransitionWizardModel    _wizardModel            = null;

    private ITDataMartITFormulaLocationTab m_itDataMartITFormulaLocationTab = null;

    /*
     * Temporary construct needed for transient omr objects.
     */
    private OMRAdapter                m_omrAdapterWizard      = null;

    /*
     * This is the node from which all model objects are descended.
     */
    private BaseModel                 m_baseModelWizard       = null;

    /*
     * Wizard log output and processing timestamps.
     */
    private PrintStream               m_wizardLogWriter       = null;
    private Date                      m_startTimer            = null;
    private Date                      m_endTimer              = null;
    private boolean                   m_bTablesAssigned       = false;



    /**
     * Creates the new AggregationTemplateWizard instance
     * 
     * @param title :
     *            The title of the wizard.
     * @param aggTransformationModel :
     *            The aggregation transformation model for the wizard.
     * @param srcTable :
     *            Selected table info.
     * @param templates :
     *            Map of available templates that can be used for this aggregation.
     * @throws MdException
     * @throws RemoteException
     */
    public AggregationTemplateWizard(String title, AggregationTransformationModel aggTransformationModel,
            StagedTable srcTable, Map<String, AggTemplateAttributes> templates) throws MdException, RemoteException
    {
        super(Workspace.getWorkspace(), title, true);
        this.m_aggTransformationModel = aggTransformationModel;
        this.m_sourceTable = srcTable;
        this.m_templates = templates;
        _wizardModel = new WATransitionWizardModel();
        initializeData();
        setWizardModel(_wizardModel);
        addWizardTabs();
        putWizardData();
    }

    /**
     * This method adds all the wizard tabs.
     * 
     */
    private void addWizardTabs()
    {
        setHelpProduct("itmsdis");

        String wizardTitle = bundle.getString("AggregationTemplateWizard.Title.txt");
        setTitle(wizardTitle);

        // IT Datamart Location tab.
        m_itDataMartITFormulaLocationTab = new ITDataMartITFormulaLocationTab(m_aggTransformationModel, false);
        m_itDataMartITFormulaLocationTab.setHelpProduct("itmsdis");
        m_itDataMartITFormulaLocationTab.setHelpTopic("itms-aw-tmp-loc");
        addTab(bundle.getString("AggregationTemplateWizard.ITDataMartITFormulaLocationTab.Title.txt"),
                ITDataMartITFormulaLocationTab.class.getSimpleName(), m_itDataMartITFormulaLocationTab,
                "Image", null, false);

        // Template Selection.
        AggregationTemplateTab templateTab = new AggregationTemplateTab();
        templateTab.setHelpProduct("itmsdis");
        templateTab.setHelpTopic("itms-aw-tmp-tbls");
        addTab(bundle.getString("AggregationTemplateWizard.TemplateTab.Title.txt"), "TemplateTab", templateTab,
                "Image", null, false);

        // SAS Library tab
        LibraryTab libraryTab = new LibraryTab(m_aggTransformationModel);
        libraryTab.setHelpProduct("itmsdis");
        libraryTab.setHelpTopic("itms-saslib");
        addTab(bundle.getString("AggregationTemplateWizard.LibraryTab.Title.txt"), LibraryTab.class.getSimpleName(),
                libraryTab, "Image", null, false);

        // ZOS File System panel.
        FileSystemAllocationTab fileSystemAllocationTab = new FileSystemAllocationTab();
        fileSystemAllocationTab.setHelpProduct("itmsdis");
        fileSystemAllocationTab.setHelpTopic("itms-zos");
        addTab(bundle.getString("AggregationTemplateWizard.FileSystemAllocation.Title.txt"), FileSystemAllocationTab.class
                .getSimpleName(), fileSystemAllocationTab, "NoImage", null, false);

        // Finish tab.
        WizardFinishTab finish = new WizardFinishTab(bundle.getString("AggregationTemplateWizard.FinishTab.Description.txt"));
        finish.setHelpTopic("itms-aw-summary");
        addTab(null, "FinishTab", finish, "Image", null, true);

        // Add wizard navigation logic.
        String[][] transitionList = {
                { ITDataMartITFormulaLocationTab.class.getSimpleName(), "NEXT", "TemplateTab" },
                { "TemplateTab", LibraryTab.class.getSimpleName(), LibraryTab.class.getSimpleName() },
                { "TemplateTab", "NEXT", "FinishTab" },
                { LibraryTab.class.getSimpleName(), "NEXT_FileSystemAllocationTab",
                        FileSystemAllocationTab.class.getSimpleName() },
                // This is needed if the library tab was skipped.
                { LibraryTab.class.getSimpleName(), "NEXT", "FinishTab" },
                { FileSystemAllocationTab.class.getSimpleName(), "NEXT", "FinishTab" } };
        _wizardModel.addTransitions(transitionList);

    } // addWizardTabs()

    /**
     * This method initializes the Model reference data.
     * 
     * @throws RemoteException
     * @throws MdException
     * 
     */
    private void initializeData() throws RemoteException, MdException
    {

        // Instantiate the temporary model objects.
        m_baseModelWizard = new BaseModel();
        // The wizard's own adapter and base model hold transient metadata objects used by the tabs
        // and are kept apart from the aggregation model until finish.
        m_omrAdapterWizard = new OMRAdapter(m_baseModelWizard, Workspace.getMdFactory(), this.getClass().getName());
        // Add model objects to wizard data.
        replaceWizardData("BaseModelWizard", m_baseModelWizard);
        replaceWizardData("omrAdapterWizard", m_omrAdapterWizard);

    } // initializeData()

    /**
     * This method is used to put the input data into the wizard.
     * <p>
     * Following data is put into the wizard before launch:
     * <ul>
     * <li>Available templates</li>
     * <li>Source table</li>
     * <li>Aggregation transformation model</li>
     * <li>Wizard log file</li>
     * </ul>
     * </p>
     * 
     */
    private void putWizardData()
    {
        addWizardData("AggAvailTemplates", m_templates);
        addWizardData("AggSourceTable", m_sourceTable);
        addWizardData("AggXformModel", m_aggTransformationModel);

        // Set the log file.
        File wizardLogFile = Util.getFile("ATGWlog", null, "txt", null);
        replaceWizardData("WizardLogFile", wizardLogFile);

    } // putWizardData()

    /**
     * This method performs data exchange between GUI and object model.
     * 
     * @param bSaveToModel :
     *            Determines the direction of data exchange.
     * 
     * @return true if data exchange was performed properly and false otherwise.
     */
    public boolean doDataExchange(boolean bSaveToModel)
    {
        /*
         * Due to the disconnected model in this wizard, we don't perform any data exchange, as all actions are performed on
         * the model from respective tabs.
         */
        return true;
    }

    /**
     * This method is called when the Finish button is pressed. It creates the tables, logs the progress and reports
     * tables with missing columns to the user.
     * 
     * @return true indicating that all the data exchanges have been performed correctly.
     */
    protected boolean onFinish()
    {
    	OpRequestUI request = new OpRequestUI(this, bundle.getString("AggregationTemplateWizard.Msg.Message.txt"),
                bundle.getString("AggregationTemplateWizard.Msg.Title.txt"));
    	request.setProgressShownOnStatusBar(false);

        /*
         * Turn of model events so that UI is not refreshed multiple times.
         */
        boolean isEventEnabled = m_aggTransformationModel.getModel().isModelEventsEnabled();
        m_aggTransformationModel.getModel().setModelEventsEnabled(false);
        
        
        try
        {
            // Start the logging.
            File wizardLogFile = (File) getWizardData("WizardLogFile");
            m_wizardLogWriter = Util.getFileWriter(wizardLogFile);
            m_startTimer = new Date();
            m_wizardLogWriter.println("Aggregation through Template wizard processing started at: " + m_startTimer);
            String finishInfo = (String) getWizardData("FINISHINFO");
            Util.logFinishInfo(m_wizardLogWriter, finishInfo);
            m_wizardLogWriter.println("Logging the progress:");
            m_wizardLogWriter.println("=====================\n");
        	
            
            // The runnable carries its result lists out of the operation request; the
            // missed-column map and deleted-name list are filled in place by onCompletion, and the
            // created list is replaced by its return value.
            final cOnCompletionRunnable ocr = createOnCompletionRunnable();
            // Create the tables and write to metadata.
            request.execute(ocr);

            // These could potentially be a LOT of tables.
            m_aggTransformationModel.getModel().setModelEventsEnabled(isEventEnabled);
            VisualUtil.refreshPFDjob(this);
            
            final List tabs = ocr.getCreatedTables();
            final List deletedTableNames = ocr.getDeletedTableNames();
            m_endTimer = new Date();
            
            /*
             * If any tables were created / deleted, notify the user.
             */
            if ((tabs.size() == 0) && (deletedTableNames.size() == 0))
            {
                return true;
            }

            // Now display the list of tables created, and templates not
            // applied.
            StringBuffer createdTables = new StringBuffer();
            int sz = tabs.size();
            for (int i = 0; i < sz; i++)
            {
                String name = ((ITable) tabs.get(i)).getName();
                createdTables.append(name);
                if (i != (sz - 1))
                {
                    createdTables.append(", ");
                }
            }

            StringBuffer deletedTables = new StringBuffer();
            // Only the first NUMBER_OF_TABLES_SHOW_MESSAGE deleted names are listed, followed by
            // "... " when more exist; with 12 names the message shows 10 of them.
            int sz1 = (deletedTableNames.size() > NUMBER_OF_TABLES_SHOW_MESSAGE) ? NUMBER_OF_TABLES_SHOW_MESSAGE
                    : deletedTableNames.size();
            for (int i = 0; i < sz1; i++)
            {
                String name = (String) deletedTableNames.get(i);
                deletedTables.append(name);
                if (i != (sz1 - 1))
                {
                    deletedTables.append(", ");
                }
            }

            StringBuffer fullMessage = new StringBuffer();
            // fullMessage stays empty when no tables were deleted, so the details dialog for
            // missed columns can open with an empty main message.
            if (sz1 > 0)
            {
                if (deletedTableNames.size() > NUMBER_OF_TABLES_SHOW_MESSAGE)
                {
                    deletedTables.append("... ");
                }
                fullMessage.append(bundle.formatString(
                        "AggregationTemplateWizard.TablesCreatedMissingColumns.fmt", deletedTables.toString()));
                fullMessage.append(bundle.getString("AggregationTemplateWizard.KnowMoreDetails.txt"));
            }

            Map missedCols = ocr.getMissedColumns();
            if (missedCols.size() > 0)
            {
                StringBuffer missedColBuf = new StringBuffer();
                // Each missed column is written as "name: reason" on its own line, or just "name"
                // when the reason is null.
                for (Iterator it = missedCols.keySet().iterator(); it.hasNext();)
                {
                    String colName = (String) it.next();
                    missedColBuf.append(colName);
                    String reason = (String) missedCols.get(colName);
                    if (reason != null)
                    {
                        missedColBuf.append(": ").append(reason);
                    }
                    missedColBuf.append("\n");
                }
                
                // Log the list of missed columns.
                m_wizardLogWriter.println();
                m_wizardLogWriter.println(bundle.formatString("AggregationTemplateWizard.TablesCreatedMissingColumns.fmt", deletedTables.toString()));
                m_wizardLogWriter.println();
                m_wizardLogWriter.println(missedColBuf.toString());
                
                WATextArea txtDetails = new WATextArea(missedColBuf.toString());
                txtDetails.setBehavior(2);
                JScrollPane scrPane = new JScrollPane(txtDetails);
                scrPane.setPreferredSize(new Dimension(300, 150));
                MessageUtil.displayDetailsMessage(fullMessage.toString(), 1, scrPane);
            }
            else
            {
                if (deletedTableNames.size() > 0)
                {
                    MessageUtil.displayMessage(fullMessage.toString(), 1);
                }
            }
        }
        finally
        {
            // The finally block runs even when an exception came before the log writer or either
            // timer was set; in that case these dereferences throw and mask the original
            // exception, so the writer and both dates must be assigned before anything that can
            // fail.
            m_wizardLogWriter.println("\nAggregation through Template wizard processing finished at: " + m_endTimer);
            // Elapsed time is whole seconds, truncated toward zero: a start of 1000 ms and an end
            // of 3999 ms logs 2 seconds.
            long startMs = m_startTimer.getTime();
            long endMs = m_endTimer.getTime();
            long diffSec = (endMs - startMs) / 1000;
            m_wizardLogWriter.println("Total elapsed time: " + Long.toString(diffSec) + " seconds");
            m_wizardLogWriter.close();
        }

        return true;
    } // onFinish()

    /**
     * Clean up
     */
    public void dispose()
    {
        // Cleanup runs before the base dispose, so the server connection and keepalive end even if
        // the dialog is closed without finishing.
        saveSettingsAndCleanUp();
        super.dispose();
    } // dispose()

    /**
     * This method cleans up the connection to the app server.
     */
    public void saveSettingsAndCleanUp()
    {
        // Stop the keepalive (if instantiated).
        WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive) getWizardData("AppServerKeepAlive");
        if (appServerKeepAlive != null)
        {
            appServerKeepAlive.interrupt();
        }

        // Disconnect from the app server.
        WsAppServer appServer = (WsAppServer) getWizardData("AppServerObject");
        if (appServer != null)
        {
            appServer.close();
        }

        if (m_omrAdapterWizard != null)
        {
            m_omrAdapterWizard.dispose();
        }

    } // saveSettingsAndCleanUp()

    /*
     * Create the tables, assign them to the library and folder, and then save them to metadata.
     */
    public List onCompletion(Map missedColumns, List deletedTableNames)
    {
        List tables = new ArrayList();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Lists both the selected templates and the ones they depend on; a null or empty list
        // skips creation, so an empty list is returned without touching metadata.
        List<String> selAndDepTemplates = (List<String>) getWizardData("AggTablesToCreate");
        Map<String, AggTemplateAttributes> availTemplates = (Map) getWizardData("AggAvailTemplates");

        if ((selAndDepTemplates != null) && (selAndDepTemplates.size() > 0))
        {
            // Convert to templates as per input.
            List tablesToCreate = getListOfTablesToCreate(selAndDepTemplates, availTemplates);
            
            m_wizardLogWriter.println("Number of tables to be created: " + tablesToCreate.size());
            m_wizardLogWriter.println("Reading aggregation templates and creating tables...");
            
            tables = AggregationUtil.createAggTablesForFiles(m_aggTransformationModel, m_sourceTable, tablesToCreate,
                    missedColumns, deletedTableNames);
            
            m_wizardLogWriter.println("Number of tables created: " + tables.size());
            m_wizardLogWriter.println();
            
            // With no tables there is nothing to save, and this early return also skips restoring
            // the default cursor and calling doCleanup.
            if (tables.size() == 0)
            {
                return tables;
            }
            else
            {
                // Save the tables to metadata.
                OMRAdapter omr = null;
                try
                {
                    // Instantiate the omr adapter.
                    omr = new OMRAdapter(m_aggTransformationModel.getIModel(), Workspace.getMdFactory(), this.getClass()
                            .getName());

                    m_bTablesAssigned = false;
                    assignLibraryAndFolderToTables(tables, omr);
                    // The job diagram is refreshed before the save, so it shows the new tables
                    // even when the save later fails.
                    VisualUtil.refreshPFDjob(this);
                    
                    if (m_bTablesAssigned)
                    {
                        omr.save();
                    }
                }
                catch (RemoteException rme)
                {
                    Workspace.handleRemoteException(rme);
                }
                catch (MdException mde)
                {
                    // TODO - revisit need to do actual error handling?
                    mde.printStackTrace();
                }
                finally
                {
                    if (omr != null)
                    {
                        omr.dispose();
                    }
                }
            }
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        super.doCleanup();

        return tables;

    } // onCompletion()

    /**
     * This method converts the selected template names into qualified template names.
     * 
     * @param selAndDepTemplates :
     *            Names of the selected templates.
     * @param availTemplates :
     *            Mapping of the template names to the objects.
     * @return A list of qualified template names.
     */
    private List getListOfTablesToCreate(List<String> selAndDepTemplates,
            Map<String, AggTemplateAttributes> availTemplates)
    {
        List tablesToCreate = new ArrayList(selAndDepTemplates.size());
        int sz = selAndDepTemplates.size();
        for (int i = 0; i < sz; i++)
        {
            String name = selAndDepTemplates.get(i);
            // Names with no matching entry in the available templates are dropped without a
            // warning, so the result can be shorter than the input.
            AggTemplateAttributes tempAttr = availTemplates.get(name);
            if (tempAttr != null)
            {
                tablesToCreate.add(tempAttr.getQualifiedName());
            }
        }
        return tablesToCreate;
    }

    /**
     * Assigns the library and folder info to the newly created tables.
     * <p>
     * If no library was selected, a new library is created from the wizard data.
     * </p>
     */
    private void assignLibraryAndFolderToTables(List tables, OMRAdapter omr)
    {
        ILibrary library = (ILibrary) getWizardData("SASLibrary");
        boolean bNewLibrary = false;
        boolean m_bSuccessful = false;
        IFolder folder = null;

        try
        {
            Tree folderTree = (Tree) getWizardData("FolderLocation");
            if (folderTree != null)
            {
                // Create Folder
                Tree mdo_Tree = (Tree) omr.acquireOMRObject(folderTree.getFQID(), "Tree");
                folder = (IFolder) omr.acquireObjectUsingTemplate(mdo_Tree);
            }

            try
            {
                // A null library means the user asked for a new one on the library tab, so it is
                // built from the library details stored in the wizard data.
                if (library == null)
                {
                    bNewLibrary = true;
                    String newLibraryID = m_aggTransformationModel.getModel().createIDForNewObject(
                            Workspace.getWorkspace().getDefaultRepository().getFQID());

                    LibraryDetails libDetails = getLibraryDetails();
                    
                    m_wizardLogWriter.print("Creating SAS library: " + libDetails.libraryName);
                    SASLibrary mdoSASLibrary = AggregationUtil.createSASLibrary(omr, newLibraryID, libDetails);
                    library = (BaseLibrary) omr.acquireObjectUsingTemplate(mdoSASLibrary);
                    if (folder != null)
                    {
                        library.setFolder(folder);
                    }
                    library.saveToOMR(omr);
                }
                else
                {
                    m_wizardLogWriter.print("Loading SAS library: " + library.getName());
                    // Just get the model representation.
                    SASLibrary mdoSASLibrary = (SASLibrary) omr.acquireOMRObject(library);
                    library = (BaseLibrary) omr.acquireObjectUsingTemplate(mdoSASLibrary);
                }
                m_wizardLogWriter.println(" - DONE");
            }
            catch (PathCreationException e)
            {
                m_wizardLogWriter.println(" - ERROR: Failed to create Library:");
                m_wizardLogWriter.println(e.getLocalizedMessage());
                e.printStackTrace(m_wizardLogWriter);
                // TODO: We need to delete all the Physical Tables Created.
                return;
            }

            m_wizardLogWriter.println("Saving aggregation tables...");
            // With neither a library nor a folder, no table is renamed or saved here, though the
            // caller still calls save on the adapter afterwards.
            if (library != null || folder != null)
            {
                for (int i = 0, sz = tables.size(); i < sz; i++)
                {
                    BasePhysicalTable phTable = (BasePhysicalTable) tables.get(i);
                    if (library != null)
                    {
                        phTable.setLibrary(library);
                    }
                    // Check if the table name is unique in the folder.
                    int counter = 0;
                    String name = phTable.getName();
                    String newName = name + "_";
                    // Names are made unique by appending "_" and a counter to the original name,
                    // so "SALES" becomes "SALES_1", then "SALES_2"; the base stays "SALES_" and
                    // never accumulates suffixes.
                    while (!WsMetadataNameUtil.isNameUniqueInFolder(name, folderTree, "PhysicalTable"))
                    {
                        counter++;
                        name = newName + counter;
                        
                        /*
                         * Give up after 10000 attempts and keep the last generated name.
                         */
                        if (counter >= 10000)
                        {
                            break;
                        }
                    }
                    phTable.setName(name);
                    phTable.setSASTableName(name);
                    if (folder != null)
                    {
                        phTable.setFolder(folder);
                    }
                    m_wizardLogWriter.print((i + 1) + ") " + name);
                    phTable.saveToOMR(omr);
                    m_wizardLogWriter.println(" - DONE");
                }
            }
            // Not reached after a library creation failure, because the inner catch of
            // PathCreationException returns early; the library is then rolled back and the
            // caller does not save the tables.
            m_bSuccessful = true;
            m_bTablesAssigned = true;
        }
        catch (RemoteException rme)
        {
            m_wizardLogWriter.println(" - ERROR: Failed to save aggregation table.");
            m_wizardLogWriter.println(rme.getLocalizedMessage());
            rme.printStackTrace(m_wizardLogWriter);
            // TODO - Handle remote exception.
        }
        catch (MdException mde)
        {
            m_wizardLogWriter.println(" - ERROR: Failed to save aggregation table.");
            m_wizardLogWriter.println(mde.getLocalizedMessage());
            mde.printStackTrace(m_wizardLogWriter);
            // TODO - Handle error if MDFactory could not be found.
        }
        finally
        {
            // Rollback is limited to a library this method created itself; an existing library
            // chosen on the library tab is never deleted, and tables already saved to metadata
            // stay in place.
            if ((omr != null) && (m_bSuccessful == false))
            {
                try
                {
                    if (bNewLibrary && library != null)
                    {
                        library.deleteFromOMR(omr);
                    }
                }
                catch (RemoteException e)
                {
                    m_wizardLogWriter.println(" - ERROR: Failed to delete library.");
                    m_wizardLogWriter.println(e.getLocalizedMessage());
                    e.printStackTrace(m_wizardLogWriter);
                }
                catch (MdException e)
                {
                    m_wizardLogWriter.println(" - ERROR: Failed to delete library.");
                    m_wizardLogWriter.println(e.getLocalizedMessage());
                    e.printStackTrace(m_wizardLogWriter);
                }
            }
        }
    } // assignLibraryAndFolderToTables()

    /**
     * This method extracts the library details from the wizard data and puts them into a LibraryDetails object.
     * @return LibraryDetails object
     */
    private LibraryDetails getLibraryDetails()
    {
        LibraryDetails libraryDetails = new LibraryDetails();
        libraryDetails.wsAppServer = (WsAppServer) getWizardData("AppServerObject");
        libraryDetails.libraryName = (String)getWizardData("SASLibraryName");
        libraryDetails.libraryDesc = (String)getWizardData("SASLibraryDescription");
        libraryDetails.libraryRef  = (String)getWizardData("SASLibraryRef");
        String libraryPath = (String)getWizardData("SASLibraryPath");
        libraryDetails.libraryPath = libraryPath;

        String m_operatingSystem = (String) getWizardData("AppServerOS");
        // Only the value "OS", case ignored, is treated as z/OS; a missing AppServerOS entry makes
        // this call throw a NullPointerException.
        boolean m_isZOS = (m_operatingSystem.equalsIgnoreCase("OS")) ? true : false;

        libraryDetails.isZOS = m_isZOS;

        // The file allocation values are read only on z/OS, where the file system allocation tab
        // supplies them; on other systems these fields are left unset.
        if (m_isZOS)
        {
            libraryDetails.fileDevice   = (String)getWizardData("FILEDEV");
            libraryDetails.fileSpacePrimary   = (String)getWizardData("FILESPPRI");
            libraryDetails.fileSpaceSecondary   = (String)getWizardData("FILESPSEC");
            libraryDetails.fileNoOfVolumes = (String)getWizardData("DEFAULT_VOLUME_IS_1");
        }
        return libraryDetails;
    } // getLibraryDetails()

    /**
     * This method modifies the finish information to add the path to the log file.
     * @see com.ralnoro.workspace.WAWizardDialog#runFinish()
     */
    public void runFinish()
    {
        // The base finish runs first, so the log file path is appended to the finish text it
        // produced, after a separator line and the host, port and user.
        super.runFinish();

        File logFile = (File) getWizardData("WizardLogFile");

        StringBuffer finishString = new StringBuffer();
        String finishInfo = (String) getWizardData("FINISHINFO");
        finishString.append(finishInfo);
        finishString.append("\n");
        finishString.append("----------------------------------\n");
        Util.appendHostPortUser(finishString);
        finishString.append(bundle.formatString("AggregationTemplateWizard.Finish.WizardLogFile.msg.fmt",
                logFile.getAbsolutePath()));
        replaceWizardData("FINISHINFO", finishString.toString());
    } // runFinish()

    /**
     * An on completion runnable which holds generated artifacts and warnings.
     */
    protected class cOnCompletionRunnable implements Runnable
    {
        List createdTables = new ArrayList();
        Map <String, String> missedColumns = new HashMap();
        List deletedTableNames = new ArrayList();

        public cOnCompletionRunnable()
        {
        }

        /**
         * Synchronized so a reader that also locks the runnable does not see the result fields
         * while onCompletion is still filling them.
         */
        public synchronized void run()
        {
            createdTables = AggregationTemplateWizard.this.onCompletion(missedColumns, deletedTableNames);
        }

        public List getCreatedTables()
        {
            return createdTables;
        }
        
        public Map getMissedColumns()
        {
            return missedColumns;
        }
        
        public List getDeletedTableNames()
        {
            return deletedTableNames;
        }
    }

    protected cOnCompletionRunnable createOnCompletionRunnable()
    {
        return new cOnCompletionRunnable();
    }
    
} // end AggregationTemplateWizard
