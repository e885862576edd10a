/*
 * Runs the maintain-staged-tables wizard for an object picked in the workspace, which is either an
 * IT data mart or a template table. The constructor records the object's public type. It then
 * builds a BaseModel and OMRAdapter and stores them, the selected object and (for template tables)
 * its staged tables under named wizard-data keys for the tabs to read. addWizardTabs builds the
 * tab chain, including the adapter tab only for "ITDataMart". On Finish, runFinish extends the
 * summary with the report and log file paths, and onFinish runs a MaintainTable operation under a
 * progress dialog whose title and message handleEvent updates. Disposing the dialog disposes the
 * OMR adapter.
 */
package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.EventHandler;
import com.ralnoro.solutions.itms.common.util.EventListenerInterface;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.plugins.view.SimpleITDataMartBrowseObjectImpl;
import com.ralnoro.solutions.itms.visuals.AdapterTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.solutions.itms.visuals.util.CustomOpRequestUI;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wizard for managing staged tables.
 * <br>
 *
 */
public class MaintainTableWizard
    extends WAWizardDialog
        implements EventListenerInterface
    {
    private static final long serialVersionUID = 1L;

    private static WAdminResource bundle
            = new WAdminResource(MaintainTableWizard.class);

    /**
     * Transition model registered with the dialog in the constructor; addWizardTabs later adds the
     * NEXT transitions to it.
     */
    public WATransitionWizardModel _wizardModel = null;

    /**
     * Created in initializeData and shared through the "omrAdapterWizard" wizard-data key;
     * disposed in saveSettingsAndCleanUp.
     */
    private OMRAdapter m_omrAdapterWizard = null;

    private BaseModel m_baseModelWizard = null;

    /**
     * Assigned in onFinish before the operation starts, so handleEvent has a dialog to update
     * while that operation raises title and message events.
     */
    private CustomOpRequestUI m_CustomOpRequestUI = null;
    private OperationLevelTab m_operationLevelTab = null;
    /**
     * Stays null unless the wizard was started on an "ITDataMart" object.
     */
    private AdapterTab m_adapterTab = null;
    private SimpleObject m_simpleBrowseObjectImpl = null;
    /* Public type of the object the wizard was started on
     * ("ITDataMart" or "ITTemplateTable").
     */
    private String m_publicTypeOfSimpleObject = null;

    /**
     * Constructor
     */
    public MaintainTableWizard(SimpleObject simpleBrowseObjectImpl)
        throws MdException, RemoteException
    {

        super(Workspace.getWorkspace(), true);
        m_simpleBrowseObjectImpl = simpleBrowseObjectImpl;

        // Read once; this value decides which tabs and transitions exist and whether staged tables
        // are preloaded.
        m_publicTypeOfSimpleObject = m_simpleBrowseObjectImpl.getPublicType();

        /**
         * Create the wizard model and register it
         */
        _wizardModel = new WATransitionWizardModel();
        // The model is registered before initializeData and addWizardTabs, which store wizard data
        // and add tabs and transitions to it.
        setWizardModel(_wizardModel);
        initializeData();
        addWizardTabs();
    }


    /**
     * Adds all of the wizard tabs to the wizard model
     */
    private void addWizardTabs()
        throws MdException
    {

        // Stores a fixed identifier under a fixed key; code that reads it must match both strings
        // exactly.
        replaceWizardData("Which_is_this_wizard", "STAGED_TABLE_WIZARD");


        setHelpProduct("itmsdis");

        String wizardTitle = bundle.getString(
            "MaintainTableWizard.Title.txt");

        setTitle(wizardTitle);


        m_operationLevelTab = new OperationLevelTab(bundle.getString(
            "MaintainTableWizard.OperationLevelTab.Description.txt"));
        m_operationLevelTab.setHelpProduct("itmsdis");
        m_operationLevelTab.setHelpTopic("itms-mt-scope");

        addTab(bundle.getString(
            "MaintainTableWizard.OperationLevelTab.Title.txt"), 
            "OperationLevelTab", m_operationLevelTab, "NoImage", null, false);

        //only add an adapter tab if the wizard was started on an IT data mart
        if (m_publicTypeOfSimpleObject.equals("ITDataMart"))
        {
            m_adapterTab = new AdapterTab(bundle.getString(
                "MaintainTableWizard.AdapterTab.Description.txt"),true);
            m_adapterTab.setHelpProduct("itmsdis");
            m_adapterTab.setHelpTopic("itms-mt-adapter");

            addTab(bundle.getString(
                "MaintainTableWizard.AdapterTab.Title.txt"), 
                "AdapterTab", m_adapterTab, "NoImage", null, false);
        }

        StagedTreeTableTab stagedTreeTableTab  = new StagedTreeTableTab(bundle.getString(
            "MaintainTableWizard.StagedTreeTableTab.Description.txt"));
        stagedTreeTableTab.setHelpProduct("itmsdis");
        stagedTreeTableTab.setHelpTopic("itms-mt-tables");

        addTab(bundle.getString(
            "MaintainTableWizard.StagedTreeTableTab.Title.txt"), 
            "StagedTreeTableTab", stagedTreeTableTab, "NoImage", null, false);             

        ImpactAnalysisTab impactAnalysisTab  = new ImpactAnalysisTab(bundle.getString(
            "MaintainTableWizard.ImpactAnalysisTab.Description.txt"));
        impactAnalysisTab.setHelpProduct("itmsdis");
        impactAnalysisTab.setHelpTopic("itms-mt-impact");

        addTab(bundle.getString(
            "MaintainTableWizard.ImpactAnalysisTab.Title.txt"), 
            "ImpactAnalysisTab", impactAnalysisTab, "NoImage", null, false);             

        WizardFinishTab  finish  = new WizardFinishTab(bundle.getString(
            "MaintainTableWizard.FinishTab.Description.txt"));

        finish.setHelpTopic("itms-mtw-summary");

        addTab(null, "FinishTab", finish, "Image", null, true);

        // Transition ids must match the names given to addTab. For a data mart the chain is
        // OperationLevel → Adapter → StagedTreeTable → ImpactAnalysis → Finish (four steps).
        // Otherwise it has three steps and skips AdapterTab, which was never added in that case.
        if (m_publicTypeOfSimpleObject.equals("ITDataMart"))
        {
            String[][] transitionList =
            {
                {"OperationLevelTab", "NEXT", "AdapterTab"},
                {"AdapterTab", "NEXT", "StagedTreeTableTab"},
                {"StagedTreeTableTab", "NEXT", "ImpactAnalysisTab"},
                {"ImpactAnalysisTab", "NEXT", "FinishTab"}
            };                        
            _wizardModel.addTransitions(transitionList);
        }
        else
        {
            String[][] transitionList =
            {
                {"OperationLevelTab", "NEXT", "StagedTreeTableTab"},
                {"StagedTreeTableTab", "NEXT", "ImpactAnalysisTab"},
                {"ImpactAnalysisTab", "NEXT", "FinishTab"}
            };                        
            _wizardModel.addTransitions(transitionList);
        }

    }

    /**
     * Creates the model and OMR adapter and stores them in the wizard data.
     */
    private void initializeData()
        throws RemoteException, MdException
    {
        m_baseModelWizard = new BaseModel();
        // The adapter works against the new BaseModel and the workspace metadata factory, and is
        // given this class's name.
        m_omrAdapterWizard = new OMRAdapter(m_baseModelWizard, Workspace.getMdFactory(),
                this.getClass().getName());

        /*Handle the case where the simple object passed into the wizard is associated with 
         * a ITTemplateTable.  At this point, we gather up all of the staged tables associated 
         * with the passed in template table and store them in the list for StagedTreeTableTables
         * to make use of on-the-fly.*/
        if (m_publicTypeOfSimpleObject.equals("ITTemplateTable"))
        {
            // Fetches the repository object with the selected object's ID as a "File", then has
            // the adapter turn it into an ITTemplateTable through its template.
            File mdo_File = (File)m_omrAdapterWizard.acquireOMRObject(
                    m_simpleBrowseObjectImpl.getID(), "File");

            ITTemplateTable templateTable =
                (ITTemplateTable)m_omrAdapterWizard.acquireObjectUsingTemplate(mdo_File);

            // A failure to load the template's XML is only printed and not rethrown, so the
            // staged-table lookup below still runs with whatever values the table already holds.
            try
            {
                templateTable.loadFromXML();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Searches the workspace's default repository, identified by its fully qualified ID.
            String m_sContainerID =
                Workspace.getWorkspace().getDefaultRepository().getFQID();

            // Staged tables are matched to the template by its adapter key and its name.
            List foundStagedTables =
                    ITMSDataUtil.getStagedTablesForTemplateTable(
                                    m_omrAdapterWizard.getOMRStore(),
                                    m_sContainerID,
                                    templateTable.getAdapterkey(),
                                    templateTable.getName());

            // Copied into an ArrayList, the type StagedTreeTableModel's constructor takes for the
            // tables it lists.
            ArrayList stagedTablesList = new ArrayList();
            stagedTablesList.addAll(foundStagedTables);
            replaceWizardData("StagedTablesList", stagedTablesList);
        }

        // Stored under this key for both object types, not only data marts.
        replaceWizardData("ITDataMartSimpleObject", m_simpleBrowseObjectImpl);
        
        // place a reference to the BaseModel in the Wizard data
        replaceWizardData("BaseModelWizard", m_baseModelWizard);

        // place a reference to the OMR Adpater in the Wizard data
        replaceWizardData("omrAdapterWizard", m_omrAdapterWizard);
        
    }


    /**
     * Performs data exchange from those tabs that take input from the user
     *
     * @param   bSaveToModel true if saving to the model
     *
     * @return  always true; errors are reported to the user
     */
    public boolean doDataExchange(boolean bSaveToModel)
    {

        try
        {
            // Saving has nothing to write back. Loading re-resolves the shared formulas folder
            // every time data is exchanged into the tabs.
            if (bSaveToModel)
            {
               return true;
            }
            else 
            {
                /* Always use the default ITMS Share IT Formulas folder as the formula
                 * location for the Maintain Table Wizard.
                 */
                Tree mdoFormulaTree =
                    ITMSDataUtil.getDefaultLocationFor(m_omrAdapterWizard, "ITMS:SharedITFormulas");

                //place a reference to the formula location in the Wizard data
                replaceWizardData("FormulaLocation", mdoFormulaTree);
            }
            return true;
        }
        catch (MdException e)
        {
            // Each failure is shown to the user and true is still returned, so the return value
            // never reports failure.
            MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
            return true;
        }
        catch (RemoteException re)
        {
            Workspace.handleRemoteException(re);
            return true;
        }
        catch (ServiceException se)
        {
            MessageUtil.displayServiceExceptionMessage(se);
            return true;
        }

    }

    /**
     * Used within this wizard to handle all events.
     *
     * @param eventName - name of the event
     * @param eventData - used to pass important values
     */
        public void handleEvent(final String eventName, final Object[] eventData)
        {
            if (eventData.length < 0)
            {
                return;
            }
            // CHANGE_TITLE events must carry two strings (eventData[0] and [1]) for the title
            // format. CHANGE_MESSAGE events carry one string for the message format.
            if (CustomOpRequestUI.CHANGE_TITLE.equals(eventName))
            {
                String title;
                title = bundle.formatString(
                    "MaintainTableWizard.ProgressIndicator.Title.fmt",
                    (String) eventData[0], (String) eventData[1]);
                m_CustomOpRequestUI.setTitle(title);
            }
            else if (CustomOpRequestUI.CHANGE_MESSAGE.equals(eventName))
            {
                String message;
                message = bundle.formatString(
                    "MaintainTableWizard.ProgressIndicator.Message.fmt",
                    (String) eventData[0]);
                m_CustomOpRequestUI.setMessage(message);
            }
        }

    /**
     * Called to perform actions when the user chooses the Finish button.
     */
    public void runFinish()
    {
        // The superclass runs first; this method then reads FINISHINFO and replaces it with an
        // extended summary.
        super.runFinish();

        // One timestamp is used for both names, so the log and report files of a run can be
        // paired. Example: stamp S gives "MaintainLog" + S + ".txt" and "MaintainTableReport" + S
        // + ".htm" through Util.getFile.
        String dateTimeStamp = Util.getDateTimeStamp();

        java.io.File wizardLogFile =
                Util.getFile("MaintainLog", dateTimeStamp, "txt", null);

        replaceWizardData("WizardLogFile", wizardLogFile);

        java.io.File reportFile =
                Util.getFile("MaintainTableReport", dateTimeStamp, "htm", null);

        replaceWizardData("WizardReportFile", reportFile);

        StringBuffer finishString = new StringBuffer();

        String finishInfo = (String)getWizardData("FINISHINFO");

        // The heading is chosen by the object's class here, while the rest of the wizard goes by
        // its public-type string.
        if (m_simpleBrowseObjectImpl instanceof SimpleITDataMartBrowseObjectImpl)
        {
            finishString.append(bundle.formatString("MaintainTableWizard.Finish.SelectedITDM.fmt",
                                                    m_simpleBrowseObjectImpl.getName()));
        }
        else
        {
            finishString.append(bundle.formatString("MaintainTableWizard.Finish.SelectedTT.fmt",
                                                    m_simpleBrowseObjectImpl.getName()));
        }

        // The earlier summary text follows the line naming the selected object.
        finishString.append(finishInfo);

        finishString.append("\n");

        finishString.append("----------------------------------\n");
        // Host, port and user details are placed between two separator lines.
        Util.appendHostPortUser(finishString);
        finishString.append("----------------------------------\n");

        // The absolute paths of the report and log files end the summary so the user can find
        // them.
        finishString.append(bundle.formatString(
                "Common.Finish.WizardReportFile.msg.fmt", reportFile.getAbsolutePath()));
            finishString.append("\n");
        finishString.append(bundle.formatString(
            "Common.Finish.WizardLogFile.msg.fmt", wizardLogFile.getAbsolutePath()));


        //replace the wizard data with the newly set data...
        replaceWizardData("FINISHINFO", finishString.toString());
    }


    /**
     * Called when the user selects the Finish button.
     */
        protected boolean onFinish()
        {
            // Listeners are registered before the operation runs so progress events raised during
            // execute reach handleEvent.
            final EventListenerInterface thisRef = this;
            EventHandler.addListener(CustomOpRequestUI.CHANGE_TITLE, thisRef);
            EventHandler.addListener(CustomOpRequestUI.CHANGE_MESSAGE, thisRef);

            // The operation gets the wizard itself, presumably to read the wizard data that the
            // tabs filled in.
            final MaintainTable runCreateStagedTable = new MaintainTable(this);

            String title = bundle.getString(
                    "Common.ProgressIndicator.Initial.Title.txt");
            String msg = bundle.getString(
                    "Common.ProgressIndicator.Initial.Message.txt");

            m_CustomOpRequestUI = new CustomOpRequestUI(Workspace.getWorkspace(), msg, title);
            // Zero delay before the progress/cancel dialog, with a fixed message area of 300×30.
            m_CustomOpRequestUI.setDelayBeforeProgressCancelDialog(0);
            m_CustomOpRequestUI.setMessagePreferredSize(new Dimension(300, 30));
            m_CustomOpRequestUI.execute(runCreateStagedTable);

            // Failure is reported by a message, and onFinish still returns true either way.
            if(!runCreateStagedTable.wasSuccessful())
            {
                MessageUtil.displayMessage(
                    bundle.getString("MaintainTableWizard.Failed.txt"),
                    bundle.getString("Common.Fail.txt"), 0);
            }
            // Both listeners are removed by event name after the operation, whether it succeeded
            // or not.
            EventHandler.removeListener(CustomOpRequestUI.CHANGE_TITLE);
            EventHandler.removeListener(CustomOpRequestUI.CHANGE_MESSAGE);
            return true;
        }


    public void dispose()
    {
        // The adapter is released before the superclass tears down the dialog.
        saveSettingsAndCleanUp();
        super.dispose();
    }

    /**
     * Perform any clean up that needs to be done.
     */
    public void saveSettingsAndCleanUp()
    {
      // The adapter is only set once initializeData has run, so it may still be null here.
      if(m_omrAdapterWizard != null)
          m_omrAdapterWizard.dispose();
    }

}
