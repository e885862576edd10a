/*
 * Collects the settings for creating staged tables from a staging transformation model and then
 * runs the creation job behind a progress dialog. The constructor creates a base model and
 * metadata adapter and stores both in the shared wizard data before the tabs are built. It then
 * adds five tabs and a transition table that decides where each Next leads. The dialog and its
 * tabs pass values through named wizard data keys such as "FormulaLocation", "WizardLogFile" and
 * "FINISHINFO". While the job runs, the wizard listens for title and message events so the
 * progress dialog text follows the job. On dispose it stops the keep-alive thread, closes the app
 * server and disposes the adapter.
 */
package com.ralnoro.solutions.itms.visuals.wizards.stagedtable;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.EventHandler;
import com.ralnoro.solutions.itms.common.util.EventListenerInterface;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.common.util.WorkspaceServerKeepAlive;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.visuals.FileSystemAllocationTab;
import com.ralnoro.solutions.itms.visuals.ITDataMartITFormulaLocationTab;
import com.ralnoro.solutions.itms.visuals.LibraryTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.solutions.itms.visuals.util.CustomOpRequestUI;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;

import java.awt.Dimension;
import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Wizard using the same framework as the WAdmin wizard framework.
 * 
 */
public class StagedTableWizard extends WAWizardDialog implements EventListenerInterface
{
   /** Serialization version */
   private static final long serialVersionUID = 1L;

   /** Resource bundle */
   private static WAdminResource bundle = new WAdminResource(StagedTableWizard.class);

   /** The wizard model */
   public WATransitionWizardModel _wizardModel;

   /** Staging Transformation */
   private AbstractStagingTransformationModel m_abstractStagingTransformationModel;

   /** The ITDataMartITFormulaLocationTab */
   private ITDataMartITFormulaLocationTab m_itDataMartITFormulaLocationTab;

   /** The OMR adapter */
   private OMRAdapter m_omrAdapterWizard = null;

   /**
    * BaseModel
    */
   private BaseModel m_baseModelWizard = null;

   /** CustomOpRequestUI */
   private CustomOpRequestUI m_CustomOpRequestUI = null;

   /**
    * Constructor for the StagedTableWizard
    * 
    * @param abstractStagingTransformationModel
    * @throws MdException
    * @throws RemoteException
    */
   public StagedTableWizard(AbstractStagingTransformationModel abstractStagingTransformationModel)
      throws MdException,
         RemoteException
   {
      super(Workspace.getWorkspace(), true);

      _wizardModel = null;

      m_itDataMartITFormulaLocationTab = null;

      m_baseModelWizard = null;
      m_omrAdapterWizard = null;

      m_CustomOpRequestUI = null;

      m_abstractStagingTransformationModel = abstractStagingTransformationModel;
      _wizardModel = new WATransitionWizardModel();

      // The base model and adapter are stored in the wizard data here, so they are already present
      // when addWizardTabs builds the tabs.
      initializeData();

      setWizardModel(_wizardModel);

      // addWizardTabs both adds the tabs to the dialog and fills the transition table of
      // _wizardModel, so the model must exist before it runs.
      addWizardTabs();
   }

   /*
    * Add Wizard tabs
    */
   private void addWizardTabs()
   {
      // Records which wizard this is under the "Which_is_this_wizard" key, for any code that reads
      // that key from the shared wizard data.
      replaceWizardData("Which_is_this_wizard", "STAGED_TABLE_WIZARD");

      setHelpProduct("itmsdis");

      final String wizardTitle = bundle.getString("StagedTableWizard.Title.txt");
      setTitle(wizardTitle);

      {
         // The location tab is kept in a field because doDataExchange later hands it the default
         // formula tree.
         m_itDataMartITFormulaLocationTab = new ITDataMartITFormulaLocationTab(
            m_abstractStagingTransformationModel);
         m_itDataMartITFormulaLocationTab.setHelpProduct("itmsdis");
         m_itDataMartITFormulaLocationTab.setHelpTopic("itms-stw-location");

         addTab(bundle.getString("StagedTableWizard.ITDataMartITFormulaLocationTab.Title.txt"),
            "ITDataMartITFormulaLocationTab",
            m_itDataMartITFormulaLocationTab,
            "NoImage",
            null,
            false);
      }

      {
         // The template tab receives only the adapter key of the staging model, not the model
         // itself.
         final TemplateTreeTableTab templateTreeTableTab = new TemplateTreeTableTab(
            m_abstractStagingTransformationModel.getAdapterKey());
         templateTreeTableTab.setHelpProduct("itmsdis");
         templateTreeTableTab.setHelpTopic("itms-stw-template");

         addTab(
            bundle.getString("StagedTableWizard.TemplateTreeTableTab.Title.txt"),
            "TemplateTreeTableTab",
            templateTreeTableTab,
            "NoImage",
            null,
            false);
      }

      {
         final LibraryTab libraryTab = new LibraryTab(m_abstractStagingTransformationModel);
         libraryTab.setHelpProduct("itmsdis");
         libraryTab.setHelpTopic("itms-saslib");

         addTab(
            bundle.getString("StagedTableWizard.LibraryTab.Title.txt"),
            "LibraryTab",
            libraryTab,
            "NoImage",
            null,
            false);
      }

      {
         // The allocation tab takes no model and is reached only through the LibraryTab action
         // "NEXT_FileSystemAllocationTab" in the transition table below.
         final FileSystemAllocationTab fileSystemAllocationTab = new FileSystemAllocationTab();
         fileSystemAllocationTab.setHelpProduct("itmsdis");
         fileSystemAllocationTab.setHelpTopic("itms-zos");

         addTab(
            bundle.getString("StagedTableWizard.FileSystemAllocation.Title.txt"),
            "FileSystemAllocationTab",
            fileSystemAllocationTab,
            "NoImage",
            null,
            false);
      }

      {
         final WizardFinishTab finish = new WizardFinishTab(
            bundle.getString("StagedTableWizard.FinishTab.Description.txt"));
         finish.setHelpTopic("itms-stw-summary");
         // The finish tab has no title and uses "Image" instead of "NoImage"; it is the only tab
         // added with true as the last argument.
         addTab(null, "FinishTab", finish, "Image", null, true);
      }

      // Each row is {from tab, action, to tab}. For example, from TemplateTreeTableTab the
      // "LibraryTab" action leads to LibraryTab, while plain NEXT jumps straight to FinishTab.
      // LibraryTab likewise goes either to the allocation tab or to the finish tab.
      final String transitionList[][] = {
         {"ITDataMartITFormulaLocationTab", "NEXT", "TemplateTreeTableTab"},
         {"TemplateTreeTableTab", "LibraryTab", "LibraryTab"},
         {"TemplateTreeTableTab", "NEXT", "FinishTab"},
         {"LibraryTab", "NEXT_FileSystemAllocationTab", "FileSystemAllocationTab"},
         {"LibraryTab", "NEXT", "FinishTab"},
         {"FileSystemAllocationTab", "NEXT", "FinishTab"}};
      _wizardModel.addTransitions(transitionList);
   }

   /*
    * Initialize model Data
    */
   private void initializeData()
      throws RemoteException,
         MdException
   {
      // A fresh base model and adapter are created for each wizard instance;
      // saveSettingsAndCleanUp disposes the adapter when the dialog closes.
      m_baseModelWizard = new BaseModel();

      // Create OMR adapter.
      m_omrAdapterWizard = new OMRAdapter(
         m_baseModelWizard,
         Workspace.getMdFactory(),
         this.getClass().getName());

      // Store Base Model & Adapter association.
      replaceWizardData("BaseModelWizard", m_baseModelWizard);
      replaceWizardData("omrAdapterWizard", m_omrAdapterWizard);
   }

   /**
    * Exchange data with SAS server.
    */
   @Override
   public boolean doDataExchange(boolean bSaveToModel)
   {
      // With bSaveToModel true nothing is read or written. Otherwise the default tree for
      // "ITMS:SharedITFormulas" is looked up and pushed into both the location tab and the wizard
      // data.
      try
      {
         // 1. Load dialog data from OMR
         if (bSaveToModel)
         {
            return true;
         }

         // 2. get formula location

         final Tree mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(
            m_omrAdapterWizard,
            "ITMS:SharedITFormulas");
         m_itDataMartITFormulaLocationTab.setFormulaTree(mdoFormulaTree);
         replaceWizardData("FormulaLocation", mdoFormulaTree);
      }
      catch (final MdException e)
      {
         // Metadata, remote and service errors are only reported to the user, so the wizard
         // continues without a formula tree.
         MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
      }
      catch (final RemoteException re)
      {
         Workspace.handleRemoteException(re);
      }
      catch (final ServiceException se)
      {
         MessageUtil.displayServiceExceptionMessage(se);
      }
      // Every path returns true, so a failed lookup never blocks the page change.
      return true;
   }

   /*
    * (non-Javadoc)
    * @see com.ralnoro.solutions.itms.common.util.EventListenerInterface#handleEvent(java.lang.String,
    * java.lang.Object[])
    */
   @Override
   public void handleEvent(String eventName, Object[] eventData)
   {
      if (eventData.length < 0)
      {
         return;
      }

      // Title events carry the table name at index 0 and the logical context at index 1; message
      // events carry only the table name. m_CustomOpRequestUI is the progress dialog created in
      // onFinish.
      if (CustomOpRequestUI.CHANGE_TITLE.equals(eventName))
      {
         final String title = bundle.formatString(
            "StagedTableWizard.ProgressIndicator.Title.fmt",
            (String)eventData[0],
            (String)eventData[1]); // 0: tablename, 1: logical context
         m_CustomOpRequestUI.setTitle(title);
      }
      else if (CustomOpRequestUI.CHANGE_MESSAGE.equals(eventName))
      {
         final String message = bundle.formatString(
            "StagedTableWizard.ProgressIndicator.Message.fmt",
            (String)eventData[0]); // 0: tablename
         m_CustomOpRequestUI.setMessage(message);
      }

   }

   /**
    * Appends the log file location and the server details to the finish information.
    */
   @Override
   public void runFinish()
   {
      // The base finish step runs first, and FINISHINFO is read from the wizard data only after it
      // completes.
      super.runFinish();

      // The log file is named from the "STWlog" prefix, the "txt" extension and the adapter key of
      // the staging model.
      final File wizardLogFile = Util.getFile(
         "STWlog",
         null,
         "txt",
         this.m_abstractStagingTransformationModel.getAdapterKey());
      // The File is stored under "WizardLogFile" so other code can find the log through the wizard
      // data.
      this.replaceWizardData("WizardLogFile", wizardLogFile);

      final StringBuffer finishString = new StringBuffer();
      final String finishInfo = (String)this.getWizardData("FINISHINFO");
      // The resulting text is the earlier finish info, a newline, a dashed rule, the host, port
      // and user lines, and then the log path.
      finishString.append(finishInfo);
      finishString.append("\n");
      finishString.append("----------------------------------\n");

      Util.appendHostPortUser(finishString);

      finishString.append(
         bundle.formatString("Common.Finish.WizardLogFile.msg.fmt", wizardLogFile.getAbsolutePath()));
      this.replaceWizardData("FINISHINFO", finishString.toString());
   }

   /**
    * Call the executable code
    * 
    * @return boolean
    */
   @Override
   protected boolean onFinish()
   {
      // The listeners are registered before the job starts so its progress events can reach
      // handleEvent. They are removed again at the end of this method.
      EventHandler.addListener(CustomOpRequestUI.CHANGE_TITLE, this);
      EventHandler.addListener(CustomOpRequestUI.CHANGE_MESSAGE, this);

      final ArrayList selectedTemplateTables = (ArrayList)getWizardData("TemplateTables");

      final CreateStagedTable runCreateStagedTable = new CreateStagedTable(
         this,
         m_abstractStagingTransformationModel);

      final String title = bundle.getString("Common.ProgressIndicator.Initial.Title.txt");
      final String msg = bundle.getString("Common.ProgressIndicator.Initial.Message.txt");
      m_CustomOpRequestUI = new CustomOpRequestUI(Workspace.getWorkspace(), msg, title);
      // A delay of zero allows the cancel dialog to appear at once.
      m_CustomOpRequestUI.setDelayBeforeProgressCancelDialog(0);
      m_CustomOpRequestUI.setMessagePreferredSize(new Dimension(
         300,
         30));
      // The success flag is read only after execute returns. A failure is shown as a message, but
      // onFinish still returns true.
      m_CustomOpRequestUI.execute(runCreateStagedTable);

      if (!runCreateStagedTable.wasSuccessful())
      {
         MessageUtil.displayMessage(
            bundle.getString("StagedTableWizard.Failed.txt"),
            bundle.getString("Common.Fail.txt"),
            0);
      }

      // Only the two event names are passed, so any other listener on these names is dropped as
      // well.
      EventHandler.removeListener(CustomOpRequestUI.CHANGE_TITLE);
      EventHandler.removeListener(CustomOpRequestUI.CHANGE_MESSAGE);
      return true;
   }

   /**
    * dispose
    */
   @Override
   public void dispose()
   {
      // Cleanup runs before super.dispose, while the wizard data that holds the keep-alive thread
      // and app server can still be read.
      saveSettingsAndCleanUp();
      super.dispose();
   }

   /**
    * SaveSettingsAndCleanUp
    */
   public void saveSettingsAndCleanUp()
   {
      // The keep-alive thread and app server come from the wizard data and may never have been
      // stored, so each one is null-checked before use.
      final WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive)this.getWizardData("AppServerKeepAlive");
      if (appServerKeepAlive != null)
      {
         appServerKeepAlive.interrupt();
      }

      final WsAppServer appServer = (WsAppServer)this.getWizardData("AppServerObject");
      if (appServer != null)
      {
         appServer.close();
      }

      // The adapter is disposed last, after the server connection it may depend on has been
      // closed.
      if (m_omrAdapterWizard != null)
      {
         m_omrAdapterWizard.dispose();
      }
   }

}
