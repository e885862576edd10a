package com.ralnoro.solutions.itms.visuals.wizards.itdatamart;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.common.util.WorkspaceServerKeepAlive;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.FileSystemAllocationTab;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.io.File;
import java.rmi.RemoteException;

/**
 * Wizard to help users create a IT Data Mart.
 * 
 * Things users need to specify:
 * 1) Name
 * 2) Which application server to use
 * 3) Default location for the root path of the SAS libraries
 * 4) Filesystem allocation
 */
public class ITDataMartWizard extends WAWizardDialog {

	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle = new WAdminResource(ITDataMartWizard.class);

	private WAWizardDialog m_parentWizardDialog = null;
	public WATransitionWizardModel m_wizardModel = null;

	private NameDescriptionTab m_nameDescriptionTab = null;

	private OMRAdapter m_omrAdapterWizard = null;
	private BaseModel m_baseModelWizard = null;

	/**
	 * Constructor. This is the callback to create a new IT Data Mart
	 * 
	 * @param parentWizardDialog
	 *            Parent wizard dialog.
	 */
	public ITDataMartWizard(WAWizardDialog parentWizardDialog) throws MdException, RemoteException {
		// The dialog is modal. The parent is kept so that onFinish can hand it to
		// CreateITDataMart.
		super(parentWizardDialog, true); // Modal
		m_parentWizardDialog = parentWizardDialog; // Save off the wizard for later

		// Instantiate the wizard model and set up the transitions
		m_wizardModel = new WATransitionWizardModel();

		// Instantiate the BaseModel that the tabs work off, MUST call before call setWizardModel or addWizardTabs
		initializeData();

		// initializeData must run before this call, because the tabs and the model read
		// "BaseModelWizard" and "omrAdapterWizard" from the wizard data that it stores.
		setWizardModel(m_wizardModel);

		// Now add the tabs that will make up the wizard
		addWizardTabs();
	}


	/**
	 * IT Data Mart wizard for use without a parent wizard
	 */
	public ITDataMartWizard() throws MdException, RemoteException {
		// This constructor has no parent wizard, so m_parentWizardDialog stays null and
		// CreateITDataMart receives null.
		super(Workspace.getWorkspace(), true); // Modal

		// Instantiate the wizard model and set up the transitions
		m_wizardModel = new WATransitionWizardModel();

		// Instantiate the BaseModel that the tabs work off, MUST call before call setWizardModel or addWizardTabs
		initializeData();

		setWizardModel(m_wizardModel);

		// Now add the tabs that will make up the wizard
		addWizardTabs();
	}


	/**
	 * Adds the tabs that are displayed for the wizard.
	 */
	private void addWizardTabs() {

		// Keep track of which wizard we're running
		replaceWizardData("Which_is_this_wizard", "ITDATAMART_WIZARD"); //$NON-NLS-1$ //$NON-NLS-2$

		// Set the global help product
		setHelpProduct("itmsdis"); //$NON-NLS-1$

		// Set the wizard title
		String wizardTitle = bundle.getString("ITDataMartWizard.Title.txt");

		// Bring "IT Data Mart" Tree Tab for the sake of ITCreateDM/EditDM Wizard
		VisualUtil.focusITDataMartTab();

		setTitle(wizardTitle);

		// The generated name seeds the name tab's default, such as the localized prefix, a space,
		// then a random int.
		String name = null;

		// need to make sure the ItDataMart name has not already been used.
		// if it has...keep generating different name until a unique name
		// has been generated
		while (true) {
			// The loop only ends when the metadata server reports the name as unused among
			// TextStore objects. It makes one uniqueness round trip per attempt and has no retry
			// limit.
			int randomNumber = WsMetadataNameUtil.getRandomInt();
			name = bundle.getString("ITDataMartWizard.Name.Value.txt") + " " + String.valueOf(randomNumber); //$NON-NLS-1$ 
			if (WsMetadataNameUtil.isNameUnique("TextStore", name)) { //$NON-NLS-1$
				// found unique name...break out of loop
				break;
			}
		}

		// Add Name Description Tab
		m_nameDescriptionTab = new NameDescriptionTab(bundle.getString("ITDataMartWizard.NameDescriptionTab.Description.txt"), name,
				true, false, false, true);
		m_nameDescriptionTab.setHelpProduct("itmsdis"); //$NON-NLS-1$
		m_nameDescriptionTab.setHelpTopic("itms-itdmw-name"); //$NON-NLS-1$
		addTab(bundle.getString("ITDataMartWizard.NameDescriptionTab.Title.txt"), //$NON-NLS-1$
				"NameDescriptionTab", m_nameDescriptionTab, "NoImage", null, false); //$NON-NLS-1$ //$NON-NLS-2$

		// Add AppServer Tab
		AppServerTab appServerTab = new AppServerTab();
		appServerTab.setHelpProduct("itmsdis"); //$NON-NLS-1$
		appServerTab.setHelpTopic("itms-itdmw-appser"); //$NON-NLS-1$
		addTab(bundle.getString("ITDataMartWizard.AppServerTab.Title.txt"), //$NON-NLS-1$
				"AppServerTab", appServerTab, "NoImage", null, false); //$NON-NLS-1$ //$NON-NLS-2$

		// Add Default Root Path Tab
		DefaultRootPathTab defaultRootPathTab = new DefaultRootPathTab();
		defaultRootPathTab.setHelpProduct("itmsdis"); //$NON-NLS-1$
		defaultRootPathTab.setHelpTopic("itms-itdmw-rootpath"); //$NON-NLS-1$
		addTab(bundle.getString("ITDataMartWizard.DefaultRootPathTab.Title.txt"), //$NON-NLS-1$
				"DefaultRootPathTab", defaultRootPathTab, "NoImage", null, false); //$NON-NLS-1$ //$NON-NLS-2$

		// Add FileSystem Allocation Tab
		FileSystemAllocationTab fileSystemAllocationTab = new FileSystemAllocationTab();
		fileSystemAllocationTab.setHelpProduct("itmsdis"); //$NON-NLS-1$
		fileSystemAllocationTab.setHelpTopic("itms-zos"); //$NON-NLS-1$
		addTab(bundle.getString("ITDataMartWizard.FileSystemAllocation.Title.txt"), //$NON-NLS-1$
				"FileSystemAllocationTab", fileSystemAllocationTab, "NoImage", null, false); //$NON-NLS-1$ //$NON-NLS-2$

		// Add Finish tab
		WizardFinishTab finish = new WizardFinishTab(bundle.getString("ITDataMartWizard.FinishTab.Description.txt")); //$NON-NLS-1$
		finish.setHelpTopic("itms-itw-summary"); //$NON-NLS-1$
		// The finish tab is added with a null title and a final flag of true, unlike the other
		// tabs.
		addTab(null, "FinishTab", finish, "NoImage", null, true); //$NON-NLS-1$ //$NON-NLS-2$

		// Set the transitions. This is not the most efficient data structure
		// for the transitions, but it works, and is easy to extend.
		String[][] transitionList = { { "NameDescriptionTab", "NEXT", "AppServerTab" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "AppServerTab", "NEXT", "DefaultRootPathTab" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "DefaultRootPathTab", "NEXT_FileSystemAllocationTab", "FileSystemAllocationTab" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "DefaultRootPathTab", "NEXT", "FinishTab" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "FileSystemAllocationTab", "NEXT", "FinishTab" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// From DefaultRootPathTab the wizard takes one of two routes. The
		// "NEXT_FileSystemAllocationTab" event goes through file system allocation, while plain
		// "NEXT" skips straight to FinishTab. Tab ids here must match the ids passed to addTab.
		m_wizardModel.addTransitions(transitionList);
	}


	/**
	 * Called after the whole wizard is created and we are about to show the wizard on the screen. Used to exchange data between model and wizard.
	 * 
	 * @param bSaveToModel
	 *            True if exchange is from the wizard to the model
	 * @return TRUE if successful
	 */
	public boolean doDataExchange(boolean bSaveToModel) {
		boolean result = true;

		try {
			// A save to the model always reports false, even though no error occurred.
			if (bSaveToModel) {
				// Nothing is saved to the model here
				result = false;
			} else {

				// Set up the location this DataMart will go into
				Tree mdoITDataMartTree = ITMSDataUtil.getDefaultLocationFor(m_omrAdapterWizard, "ITMS:ITDataMarts"); //$NON-NLS-1$
				// The default "ITMS:ITDataMarts" folder becomes both the name tab's tree and the
				// "FolderLocation" wizard data, so the new mart is placed there.
				m_nameDescriptionTab.setCustomTree(mdoITDataMartTree);
				// The folder where this IT Data Mart will go into
				replaceWizardData("FolderLocation", mdoITDataMartTree); //$NON-NLS-1$
			}
		} catch (MdException e) {
			MessageUtil.displayMetadataExceptionMessage(e, "Accessing"); //$NON-NLS-1$
			// Each failure path has already shown its message, so it only reports false here.
			result = false;
		} catch (RemoteException re) {
			Workspace.handleRemoteException(re);
			result = false;
		} catch (ServiceException se) {
			// failed to retrieve a service
			MessageUtil.displayServiceExceptionMessage(se);
			result = false;
		}

		return result;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.workspace.WAWizardDialog#dispose()
	 */
	public void dispose() {
		// calling saveSettingsAndCleanUp to close AppServerObject and
		// AppServerKeepAlive objects.
		saveSettingsAndCleanUp();
		// Cleanup runs first so that the keep-alive thread and app server are released before the
		// dialog's resources go.
		super.dispose();
	}


	/**
	 * Cleans up the app server objects and the metadata adapter.
	 */
	public void saveSettingsAndCleanUp() {
		// Clean up the app server keep alive object since we don't need it anymore
		WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive) getWizardData("AppServerKeepAlive"); //$NON-NLS-1$
		if (appServerKeepAlive != null) {
			// The keep-alive is interrupted rather than joined, so cleanup does not wait for it to
			// stop.
			appServerKeepAlive.interrupt();
		}

		WsAppServer appServer = (WsAppServer) getWizardData("AppServerObject"); //$NON-NLS-1$
		if (appServer != null) {
			appServer.close();
		}

		// Clean up any service objects we control.
		if (m_omrAdapterWizard != null) {
			// The metadata adapter created in initializeData is owned here and disposed here.
			// onCancel does not dispose it, and leaves that to dispose().
			m_omrAdapterWizard.dispose();
		}
	}


	/**
	 * Provides the chance to finish up the details before the finish action executes.
	 */
	public void runFinish() {
		super.runFinish();

		// Each run writes its log to a new "ITDMWlog" txt file, and the file's path is shown in
		// the finish summary.
		File wizardLogFile = Util.getFile("ITDMWlog", null, "txt", null); //$NON-NLS-1$ //$NON-NLS-2$
		replaceWizardData("WizardLogFile", wizardLogFile); //$NON-NLS-1$
		StringBuffer finishString = new StringBuffer();
		String finishInfo = (String) getWizardData("FINISHINFO"); //$NON-NLS-1$
		// If "FINISHINFO" is not set yet, StringBuffer appends the text "null".
		finishString.append(finishInfo);
		finishString.append("\n"); //$NON-NLS-1$

		// Remote Host and Port
		finishString.append("----------------------------------\n"); //$NON-NLS-1$
		Util.appendHostPortUser(finishString);

		// Pass the wizard log file into the finish string
		finishString.append(bundle.formatString("Common.Finish.WizardLogFile.msg.fmt", wizardLogFile.getAbsolutePath())); //$NON-NLS-1$

		// Now set the finishInfo string
		replaceWizardData("FINISHINFO", finishString.toString()); //$NON-NLS-1$
	}


	/**
	 * This gets invoked when the Finish button is pressed on the wizard.
	 * 
	 * @return TRUE if dialog should close
	 */
	protected boolean onFinish() {
		Workspace.getWorkspace().clearStatusText();

		// Create the IT Data Mart
		CreateITDataMart runCreateITDataMart = new CreateITDataMart(this, m_parentWizardDialog);

		// make sure that the command gets executed
		OpRequestUI op = new OpRequestUI();
		op.setTitle(bundle.getString("Common.ProgressIndicator.Msg.Title.txt")); //$NON-NLS-1$
		op.setMessage(bundle.getString("Common.ProgressIndicator.Msg.Creating.txt")); //$NON-NLS-1$
		// Creation runs under a progress indicator with this dialog and the optional parent
		// wizard.
		op.execute(runCreateITDataMart);

		if (!runCreateITDataMart.wasSuccessful()) {
			MessageUtil.displayMessage(bundle.getString("ITDataMartWizard.Failed.txt"), //$NON-NLS-1$
					bundle.getString("Common.Error.txt"), 0); //$NON-NLS-1$
		}

		// The dialog always closes, even after a failed create, once the error message has been
		// shown.
		return true;
	}


	/*
	 * Cleans up the app server objects when the wizard is cancelled
	 * @see com.ralnoro.workspace.WAWizardDialog#onCancel()
	 */
	public boolean onCancel() {
		// Only the app server objects are released here. The metadata adapter is left for
		// dispose(), which calls saveSettingsAndCleanUp.
		Workspace.getWorkspace().clearStatusText();
		// Clean up the app server keep alive object since we don't need it anymore
		WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive) getWizardData("AppServerKeepAlive"); //$NON-NLS-1$
		if (appServerKeepAlive != null) {
			appServerKeepAlive.interrupt();
		}
		// Clean up the AppServerObject using the close method.
		WsAppServer appServer = (WsAppServer) getWizardData("AppServerObject"); //$NON-NLS-1$
		if (appServer != null) {
			appServer.close();
		}
		return true;
	}


	/**
	 * Initializes the base model data, and the service
	 * 
	 * @throws RemoteException
	 * @throws MdException
	 */
	private void initializeData() throws RemoteException, MdException {
		// Create the BaseModel
		m_baseModelWizard = new BaseModel();

		// Create the service for this BaseModel
		m_omrAdapterWizard = new OMRAdapter(m_baseModelWizard, Workspace.getMdFactory(), getClass().getName());

		// Set the BaseModel as wizard data
		replaceWizardData("BaseModelWizard", m_baseModelWizard); //$NON-NLS-1$
		// The same adapter instance is both a field and wizard data, so the tabs share it with
		// this dialog.
		replaceWizardData("omrAdapterWizard", m_omrAdapterWizard); //$NON-NLS-1$
	}

}
