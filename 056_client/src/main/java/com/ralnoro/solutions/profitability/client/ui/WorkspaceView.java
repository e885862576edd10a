/*
 * Builds the client's main window and keeps its menus, cool bar and active model in step with the
 * open workspace. The constructor creates the application actions and a WorkspaceManager for the
 * server connection. createPartControl then builds the banner and the four workspaces and
 * registers listeners. From then on, every workspace or area change rebuilds the menu bar and the
 * toolbar from the actions' WorkspaceActionType values. The active model can be changed through
 * the toolbar combo or the model select dialog, and each change is saved to the logon history and
 * written to the audit log. The toolbar combo's data holds the list of visible models, in the same
 * order as its items, and the selection code depends on that order.
 */
package com.ralnoro.solutions.profitability.client.ui;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ServerLogonHistory;
import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceAreaAction;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.jobs.CalculateJob;
import com.ralnoro.solutions.profitability.client.ui.action.ChangeWorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.AboutDialog;
import com.ralnoro.solutions.profitability.client.ui.application.DefineCalculateJob;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ModelSelect;
import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.client.ui.application.ServerConfigurationProperties;
import com.ralnoro.solutions.profitability.client.ui.application.ViewTableDialog;
import com.ralnoro.solutions.profitability.client.ui.application.auditlog.AuditLogDialog;
import com.ralnoro.solutions.profitability.client.ui.widgets.MainContentArea;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.client.ui.widgets.WorkspaceBanner;
import com.ralnoro.solutions.profitability.client.ui.workspace.behaviors.BehaviorsWorkspace;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.ReportsWorkspace;
import com.ralnoro.solutions.profitability.client.ui.workspace.rules.RulesWorkspace;
import com.ralnoro.solutions.profitability.client.ui.workspace.tables.TablesWorkspace;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.AuditLogService;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.BackingStoreException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.CoolBarManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.ViewPart;
import org.hibernate.LazyInitializationException;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.cfg.NamingStrategy;

/**
 * WorkspaceView represents the main view of the PM client application.  
 * It contains actions to open dialogs and characteristics of the windows such as 
 * main toolbar menu etc.
 */

public class WorkspaceView extends ViewPart {

	/** The unique ID of this workspace view. */
	public final static String ID = "com.ralnoro.solutions.profitability.client.views.workspace";
	
	/** The URL of the vendor's main web site. */
	public static String SAS_URL = "http://www.vendor.example";

	/** The URL of the product support web site. */
	public static String PM_URL = "https://support.vendor.example/software/product-support.html";
	
	/** Creates a new WorkspaceView. */
	
	public WorkspaceView() {
		// The actions are created before workspaceManager is assigned; their run methods read the
		// field only when they run, so this order is harmless.
		makeActions();
		workspaceManager = new WorkspaceManager(ServerConnection.getServer());
		// The last opened model may be null; refreshApplicationTitle and the combo code check for
		// that.
		this.workspaceManager.setActiveModel(Application.getInstance().getLastOpenedModel());
	}
	
	/** Initializes the content area of the window */
	
	public void createPartControl(Composite parent) {
		try{
			initializeWidget(parent);
			// Called after initializeWidget because it reaches the manager through
			// getCurrentWorkspace, and that needs the workspaces added there.
			registerModelComboEventListeners();
		}
		catch (ObjectNotFoundException e) {
			_log.error("WorkspaceView.createPartControl() - " + e.getMessage()); //$NON-NLS-1$
			ProfMgtExceptionDetailsDialog dlg = new ProfMgtExceptionDetailsDialog(getSite().getShell(), MessageDialog.ERROR);
			NamingStrategy strategy = SAS9xNamingStrategy.getInstance();
			String clazz = strategy.classToTableName(e.getEntityName());
			// The cast assumes the strategy returned by getInstance is a SAS9xNamingStrategy;
			// tableName is applied to the result of classToTableName.
			String tableName = ((SAS9xNamingStrategy) strategy).tableName(clazz);
			String detail = MessageFormat.format(Resources.getString("WorkspaceView.Object.Not.Found.Exception.fmt"), e.getIdentifier(), tableName); //$NON-NLS-1$
			dlg.setDetail(detail);
			dlg.setShellImage(getTitleImage());
			int retCode =  dlg.open();
            switch (retCode) {
            case Dialog.OK:
    			try {
					// Passing true makes the model select dialog close the application when no
					// usable model comes back from it.
					openModelSelectDialog(true);
				} catch (ProfitabilityManagementException e1) {
					ExceptionHandler.showPMException(Application.getInstance().getShell(), e1);
				}
            	break;
            default:
            	break;
            }
		}
		catch (Exception e) {
			// Any other failure during construction is only reported; the view may be left partly
			// built.
			ExceptionHandler.showError(getSite().getShell(), e);
		}
	}
	
	/** Passing the focus request to the content area. */
	
	public void setFocus() { 
		try{
			// Focus goes to the current area of the current workspace; a missing row found while
			// doing so gets the same recovery as in createPartControl.
			workspaceManager.getCurrentWorkspace().getCurrentArea().setShowFocus();
		}
		catch (ObjectNotFoundException e) { 
			ProfMgtExceptionDetailsDialog dlg = new ProfMgtExceptionDetailsDialog(getSite().getShell(), MessageDialog.ERROR);
			NamingStrategy strategy = SAS9xNamingStrategy.getInstance();
			String clazz = strategy.classToTableName(e.getEntityName());
			String tableName = ((SAS9xNamingStrategy) strategy).tableName(clazz);
			String detail = MessageFormat.format(Resources.getString("WorkspaceView.Object.Not.Found.Exception.fmt"), e.getIdentifier(), tableName); //$NON-NLS-1$
			dlg.setDetail(detail);
		    dlg.setShellImage(getTitleImage());
		    int retCode =  dlg.open();
	        switch (retCode) {
	        case Dialog.OK:
	    		try {
					openModelSelectDialog(true);
				} catch (ProfitabilityManagementException e1) {
					ExceptionHandler.showPMException(Application.getInstance().getShell(), e1);
				}
	        	break;
	        default:
	        	break;
	        }	
		}
		catch (Exception e) {
			ExceptionHandler.showError(getSite().getShell(), e);
		}
	}
	
	/** Registers listeners for model combo events. */
	
	private void registerModelComboEventListeners() {
		// When the manager signals a combo refresh, the combo is first refilled from the server
		// (true forces a re-query), and then the event's model is selected; the selection step
		// needs the data the refill sets.
		this.workspaceManager.getCurrentWorkspace().getWorkspaceManager().addModelComboRefreshListener( 
			new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					_log.debug("registerModelComboEventListeners.handleEvent():: refreshing the combo and selecting default model");
					refreshToolbarModelSelectCombo(true);
					refreshToolBarModelSelectComboWithActiveModel(event.getSelectedModel());
				}
			}
		 );		
	}
	
	/** Set up actions. */
	
	private void makeActions() {

		// Application-level actions carry a WorkspaceActionType, which refreshMenus and
		// refreshToolbars use to place them. Passing false here means cancelling the dialog never
		// closes the client.
		actions.add(new WorkspaceAction(WorkspaceActionType.ApplicationFileAction, "Application.ModelSelect") {
			 public void run() {
				 try {
					   openModelSelectDialog(false);
				   }
                   catch (ProfitabilityManagementException e) { 
				 		ExceptionHandler.showPMException(Application.getInstance().getShell(), e);
				   }

			   }
		});

		// Kept apart from actions so they can be placed as their own group in the View menu and on
		// the toolbar.
		logActions.add(new WorkspaceAction(WorkspaceActionType.ApplicationView, "Application.AuditLog") {
			 public void run() {
				 AuditLogDialog dlg = new AuditLogDialog(Application.getInstance().getShell(), workspaceManager); 
				 dlg.open();
			}
		});
		
		logActions.add(new WorkspaceAction(WorkspaceActionType.ApplicationView, "Application.ViewTable") {
			 public void run() {
				 ViewTableDialog dlg = new ViewTableDialog(Application.getInstance().getShell(), workspaceManager); 
				 dlg.open();
			}
		});
	
		actions.add(new WorkspaceAction(WorkspaceActionType.ApplicationAction, "Application.Calculate") {
			 public void run() {

				 // Calculate needs a behavior table and at least one transaction table; without
				 // either an error box is shown and no dialog opens.
				 if (workspaceManager.getActiveModel().getBehaviorTable()==null) {
						MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
						msg.setText(Resources.getString("MainWindow.txt"));
						msg.setMessage(Resources.getString("WorkspaceView.Error.DefineCalculateNoBehaviorTable.txt"));
						msg.open();
						return;
				 }

				 if (!workspaceManager.getActiveModel().hasTransactionTables()) {
						MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
						msg.setText(Resources.getString("MainWindow.txt"));
						msg.setMessage(Resources.getString("WorkspaceView.Error.DefineCalculateNoTables.txt"));
						msg.open();
						return;
				 } 
				 
				 DefineCalculateJob dlg = new DefineCalculateJob(Application.getInstance().getShell(),
						 workspaceManager.getServer(), workspaceManager.getActiveModel());
						 
				 // Nothing is submitted unless the define dialog returns OK; its period, table
				 // group, summary report and option choices go straight into the job.
				 if (dlg.open()==Dialog.OK) {
					 Collection periodIds = dlg.getSelectedPeriodMembers();
					 Collection tableGroups = dlg.getSelectedTableGroups();
					 Collection summaryReports = dlg.getSelectedSummaryReports();
					 ModelCalculateOptions calcOptions = dlg.getCalculateOptions();
					 String title = Resources.getString("WorkspaceView.CalculateJob.Operation.Title.txt");
					 
					 // Stored in a field so the completion listener, created below, can reach the
					 // job to close its dialog and report the outcome.
					 job = new CalculateJob(title,
							 workspaceManager.getActiveModel(),
							 periodIds, tableGroups, summaryReports, calcOptions);
					 
					 try {
						 job.addJobCompletionListener (
							 new IJobCompletionListener () {
								 public void jobCompleted(final IStatus status) {
									 // syncExec runs the UI work on the display thread and blocks
									 // the caller until it is done, so widgets are touched only
									 // from that thread.
									 Display.getDefault().syncExec(
										 new Runnable() {
											 public void run() {
												 int jobReturnCode = status.getCode();
												 // Every handled outcome closes the progress dialog
												 // and refreshes the active model before reporting.
												 // Status codes other than OK, ERROR and CANCEL fall
												 // through and do nothing.
												 switch (jobReturnCode) {
												 case IStatus.OK:
													 job.closeDialog();
													 workspaceManager.refreshActiveModel(null);
													 job.displaySuccess();
												   	 break;
												 case IStatus.ERROR:
													 job.closeDialog();
													 workspaceManager.refreshActiveModel(null);
													 // parseException digs down to the
													 // CodeExecutionException, if there is one, so the
													 // error shown is the server-side failure and not its
													 // wrapper.
													 job.displayError(parseException(status.getException()));
													 break;
												 case IStatus.CANCEL:
													 job.closeDialog();
													 workspaceManager.refreshActiveModel(null);
													 job.displayCancel();
													 break;
												 }
											 }
									     }
									 );

								 }
							 }
						 );
						 job.submit(WorkspaceView.this, 0L);
					 }
					 catch (Exception ex) {
						 // If submitting fails, the job is ended with done(); any failure inside
						 // done() is swallowed so the original exception is still the one shown.
						 try {
					       job.done();
						 }
						 catch (Exception e) {
 		               		// do nothing
					     }
					     // Resets the shell to the default cursor before the error dialog opens.
					     Application.getInstance().getShell().setCursor(null);
						 ExceptionHandler.showError(Application.getInstance().getShell(), ex);
					 }
				}
			 }
		});

		actions.add(new WorkspaceAction(WorkspaceActionType.ApplicationEditAction, "Application.ServerConfig") {
			 public void run() {
				 IServerConfiguration existingConfiguration = null;
				 try {
					 // The current configuration is needed to fill the dialog; if it cannot be
					 // read, the dialog is not opened at all.
					 existingConfiguration = workspaceManager.getServer().getServerConfiguration();
				 }
				 catch (ProfitabilityManagementException e) {
					 ExceptionHandler.showPMException(Application.getInstance().getShell(),
						Resources.getString("WorkspaceView.Display.Server.Configuration.ERROR.txt"), e);
					 return;
				 }

				 ServerConfigurationProperties dlg = new ServerConfigurationProperties(Application.getInstance().getShell(), 
						 workspaceManager.getServer(), existingConfiguration, WorkspaceView.this);
				 
				 if (dlg.open()==Dialog.OK) {
					// Only a configuration change reported by the server triggers a combo re-query
					// and a forced model choice (bClose true), since the model list may now
					// differ.
					if (workspaceManager.getServer().getIsServerConfigurationUpdated()) {
						try {
							refreshToolbarModelSelectCombo(true);
							openModelSelectDialog(true);
						}
						catch (ProfitabilityManagementException e) {
							ExceptionHandler.showPMException(Application.getInstance().getShell(), e);
						}	
					}
				 }
			 }
		});
		
		
		actionWorkspaceBar = new WorkspaceAction(WorkspaceActionType.ApplicationView, "Application.WorkspaceBar") {
			 public void run() {
				 // Toggles the panel, then updateViewActions shows or clears the check image on
				 // this menu entry.
				 workspaceManager.setWorkspaceSelectorPanelVisible(
						 !workspaceManager.getWorkspaceSelectorPanelVisible());
				 updateViewActions();
			 }
		};

		// Both toggles are of type ApplicationView in actions, so the View menu picks them up
		// after the workspace switch entries.
		actions.add(actionWorkspaceBar);

		actionTaskList = new WorkspaceAction(WorkspaceActionType.ApplicationView, "Application.TaskList") {
			 public void run() {
				 workspaceManager.setTasksPanelVisible(
						 !workspaceManager.getTasksPanelVisible());
				 updateViewActions();
			 }
		};

		actions.add(actionTaskList);
			
		// Plain JFace action without a WorkspaceActionType; refreshMenus finds it by ActionId_Exit
		// through addAction.
		menuActions.add(new Action(Resources.getString("MainWindow.Action.Exit.txt")) {
			 public String getId() {return ActionId_Exit;}
			 public void run() {
				 close();
			 }
		});
		 
	}
	
	/** Opens the model select dialog. */
	
	private void openModelSelectDialog(boolean bClose) throws ProfitabilityManagementException{
		// The dialog works on workspaceManager directly; its return code and flags choose the
		// branch below. For example, with active model A and return code 11 with B selected, A is
		// replaced by B, B is saved, and "A" to "B" is audited. With no active model the old name
		// is written as an empty string.
		ModelSelect dlg = new ModelSelect(Application.getInstance().getShell(), workspaceManager);
	    int response = dlg.open();
		// The title is refreshed at once because the dialog may have changed or refreshed the
		// active model itself.
		refreshApplicationTitle();
		
		// Determine whether the active model has changed or deleted 
		boolean bActiveModelChangedOrDeleted  = false;
		
		if (workspaceManager.getActiveModel()!=null) {
			// Any selection other than the current active model, including no selection at all,
			// counts as a change.
			if (!workspaceManager.getActiveModel().equals(dlg.getSelectedModel())) {
				bActiveModelChangedOrDeleted  = true;
			}
		}
		else {
			bActiveModelChangedOrDeleted  = true;
		}

		// Return code 11 leads to a switch only if the model changed or the server configuration
		// was updated; code 11 with the same model falls to the next branch and only refreshes.
		if (response==11 
				&& (bActiveModelChangedOrDeleted || workspaceManager.getServer().getIsServerConfigurationUpdated())) {
			if (dlg.getSelectedModel()!=null) {
				try {
					Model activeModel = workspaceManager.getActiveModel();
					String oldModelName=""; //$NON-NLS-1$
					if (activeModel!=null)
						oldModelName = activeModel.getName();
					// The new model must be set before saveActiveModel, which reads the id of the
					// active model.
					workspaceManager.setActiveModel(dlg.getSelectedModel());

					// With bClose true, saveActiveModel also clears the logon list and refills and
					// reselects the combo.
					saveActiveModel(bClose);
					
					AuditLogService service = new AuditLogService(workspaceManager.getServer(),
							workspaceManager.getActiveModel());
					String message = MessageFormat.format(Resources.getString("AuditLog.Operation.ChangeActiveModel.fmt"),
							oldModelName, workspaceManager.getActiveModel().getName());
					// The arguments 8 and false are passed through to AuditLogService unchanged.
					service.addAuditLogEntry(message, 8, false);
				}
				catch (ProfitabilityManagementException e) {
					ExceptionHandler.showPMException(Application.getInstance().getShell(),
							Resources.getString("Application.Error.Close.txt"), e);
				}
	   	        catch (ObjectNotFoundException e) {
			 		// Builds the same table-and-identifier detail as createPartControl, but
			 		// rethrows it; since it is thrown from a catch clause, the sibling
			 		// ProfitabilityManagementException handler does not catch it and the caller
			 		// shows it.
			 		log.error("WorkspaceView.openModelSelectDialog()"); //$NON-NLS-1$
              	    NamingStrategy strategy = SAS9xNamingStrategy.getInstance();
					String clazz = strategy.classToTableName(e.getEntityName());
			    	String tableName = ((SAS9xNamingStrategy) strategy).tableName(clazz);
					String detail  = MessageFormat.format(Resources.getString("WorkspaceView.Object.Not.Found.Exception.fmt"), e.getIdentifier(), tableName); //$NON-NLS-1$
					throw new ProfitabilityManagementException(detail, e);
               }
			   catch (LazyInitializationException e) {
			 		log.error("WorkspaceView.openModelSelectDialog() " + e.getMessage()); //$NON-NLS-1$
              	    // A lazy load outside its session is wrapped in the same checked type, so
              	    // callers handle a single exception type.
              	    throw new ProfitabilityManagementException(Resources.getString("WorkspaceView.Lazy.Initialization.Exception.txt"), e);
               }
			} 
			else { 
				// No model is selected and the client can not work without one, so close it.
				MessageBox msg = new MessageBox(Application.getInstance().getShell());
	   			msg.setText(Application.getInstance().getWindowTitle());
	   			msg.setMessage(Resources.getString("MainWindow.Error.NoModelSelected.txt"));
	   			msg.open();
	   			// close() shuts down the whole workbench, not just this view.
	   			close();
			}
		}
		else if ((response!=12) && (response!=1)) {
			// Any return code other than 11 (when it switches), 12 or 1 only refreshes the active
			// model, and only when the dialog asks for it.
			if (dlg.isRefreshNeeded()) {
				workspaceManager.refreshActiveModel(this);
			}
		}
		else {
			// Without a usable selected model the client is closed; otherwise the active model
			// is refreshed when needed.
			if (!workspaceManager.getServer().getIsServerConfigurationUpdated()) {
				if (dlg.getSelectedModel() == null) {
					MessageBox msg = new MessageBox(Application.getInstance().getShell());
					msg.setText(Resources.getString("MainWindow.txt"));
					msg.setMessage(Resources.getString("MainWindow.Error.NoModelSelected.txt"));
					msg.open();
					close();
				}
				else {
					// A deleted active model closes the client whatever bClose is.
					if (dlg.isActiveModelDeleted()) {
						MessageBox msg = new MessageBox(Application.getInstance().getShell());
						msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
						msg.setMessage(Resources.getString("MainWindow.Error.Active.Model.Deleted.And.Dialog.Closed.txt")); //$NON-NLS-1$
						msg.open();
						close();
					} else if (dlg.isRefreshNeeded()) {
						workspaceManager.refreshActiveModel(this);
					}	
				 	else if (bClose) {
						MessageBox msg = new MessageBox(Application.getInstance().getShell());
						msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
						msg.setMessage(Resources.getString("MainWindow.Error.Active.Model.Deleted.And.Dialog.Closed.txt")); //$NON-NLS-1$
						msg.open();
						close();
				 	}
				}
			}
		 	else if (bClose) {
				// After a configuration change, the client closes only when bClose is true; with
				// false this branch does nothing.
				MessageBox msg = new MessageBox(Application.getInstance().getShell());
				msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
				msg.setMessage(Resources.getString("MainWindow.Error.ServerConfigurationChangedAndNoModelSelected.txt")); //$NON-NLS-1$
				msg.open();
				close();
			}
		}
	}

	/**
	 * Extracts the root cause of the specified exception.
	 */
	private Throwable parseException(Throwable th) {
		// Only try to extract the exception cause if we don't already have what we want.
		if (!(th instanceof CodeExecutionException)) {
			// Recurses down the cause chain until a CodeExecutionException is found; if none is
			// found the deepest cause in the chain is returned.
			Throwable cause = th.getCause();
			if (cause != null)
				th = parseException(cause);
		}
		
		// Example: for a chain RuntimeException, then CodeExecutionException, then IOException,
		// the CodeExecutionException is returned; for a chain with none, the innermost cause is
		// returned; a CodeExecutionException passed in comes back as is.
		return th;
	}

	/** Initializes the content area of the window */
	
	private void initializeWidget(Composite parent) {
		// The content area is a one-column grid: a fixed-height banner on top and the main area
		// taking all remaining space.
		contentArea = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 3;
		layout.marginWidth = 3;
		layout.verticalSpacing = 2;
		contentArea.setLayout(layout);

		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		// The banner gets a height hint of 24 pixels and fills the width; only the main area grabs
		// vertical space.
		data.heightHint = 24;
		
		WorkspaceBanner banner = new WorkspaceBanner(contentArea);
		banner.setLayoutData(data);
		
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;

		MainContentArea mainArea = new MainContentArea(contentArea);
		mainArea.setLayoutData(data);

		// Create the different workspaces
		workspaceManager.getWorkspaces().add(new TablesWorkspace(mainArea.getWorkspacePanel(), workspaceManager));
		workspaceManager.getWorkspaces().add(new RulesWorkspace(mainArea.getWorkspacePanel(), workspaceManager));
		workspaceManager.getWorkspaces().add(new BehaviorsWorkspace(mainArea.getWorkspacePanel(), workspaceManager));
		workspaceManager.getWorkspaces().add(new ReportsWorkspace(mainArea.getWorkspacePanel(), workspaceManager));
					
		// One ChangeWorkspaceAction per workspace, in the order added above; this becomes the
		// order of the workspace entries in the View menu.
		Iterator iWorkspace = this.workspaceManager.getWorkspaces().iterator();
		while (iWorkspace.hasNext()) {
			IWorkspace workspace = (IWorkspace)iWorkspace.next();
			changeWorkspaceActions.add(new ChangeWorkspaceAction(this.workspaceManager, workspace));
		}

		mainArea.layout();
		// The manager is given to the main area and banner after the workspaces exist and the
		// layout has run.
		mainArea.setWorkspaceManager(workspaceManager);
		banner.setWorkspaceManager(workspaceManager);
		
		// The model change listener only updates the title and the combo selection; it does not
		// rebuild menus.
		workspaceManager.addModelChangeListener (
			new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					changeActiveModel();
				}
			}
		);

		workspaceManager.addWorkspaceChangeListener (
			new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					// refreshActions rebuilds the toolbar and so creates a new, empty combo; the
					// two combo calls below must follow it, refilling from the cached list before
					// selecting.
					refreshActions();
					updateViewActions();
					refreshToolbarModelSelectCombo(false);
					refreshToolBarModelSelectComboWithActiveModel(event.getSelectedModel());
				}
			}
		);

		workspaceManager.addPanelVisibleChangeListener(
			new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					// Panel visibility changes only affect the check images, so menus are not
					// rebuilt.
					updateViewActions();
				}
			}
		);
		
		Iterator iWorkspace2 = workspaceManager.getWorkspaces().iterator();
		while (iWorkspace2.hasNext()) {
			IWorkspace workspace = (IWorkspace)iWorkspace2.next();
			// Each workspace gets a listener for area changes: the menus and toolbar are rebuilt
			// for the new area's actions and the combo is refilled. View check images are left
			// alone here.
			workspace.addWorkspaceAreaChangeListener(
				new IGenericListener() {
					public void handleEvent(IGenericEvent event) {
						refreshActions();
						refreshToolbarModelSelectCombo(false);
						refreshToolBarModelSelectComboWithActiveModel(event.getSelectedModel());
					}
				}
			); 
		}

		// On this first pass the combo does not exist yet, so changeActiveModel only sets the
		// title; refreshActions then creates the combo, and the last two calls fill it and select
		// the active model.
		changeActiveModel();
		refreshActions();
		updateViewActions();
		refreshToolbarModelSelectCombo(false);
		refreshToolBarModelSelectComboWithActiveModel(null);
	}

	/** Called when the active model for the session changes. */
	private void changeActiveModel() {
		refreshApplicationTitle();
		refreshToolBarModelSelectComboWithActiveModel(null);
	}

	/** Update the main window title to handle a new active model. */
	private void refreshApplicationTitle() {
		// The base title stands alone when there is no manager or active model; otherwise " - "
		// and the model name are appended.
		String applicationTitle = Resources.getString("MainWindow.txt"); //$NON-NLS-1$
		if ((this.workspaceManager != null) && (this.workspaceManager.getActiveModel() != null))
			applicationTitle += " - " + this.workspaceManager.getActiveModel().getName(); //$NON-NLS-1$
		Application.getInstance().getShell().setText(applicationTitle);
	}
	
	/** Sets-up the actions for the application. */
	private void refreshActions() {
		// Menus first, then toolbars; both read the current area's actions, and the toolbar
		// rebuild replaces the combo.
		refreshMenus();
		refreshToolbars();
	}

	/** Updates the view actions to reflect the workspace status. */
	
	private void updateViewActions() {
		
		if (this.workspaceManager.getWorkspaceSelectorPanelVisible()) {
			// The check image is loaded only when missing, so repeated updates do not reload it; a
			// hidden panel clears it.
			if (actionWorkspaceBar.getImageDescriptor()==null) {
				actionWorkspaceBar.setImageDescriptor 
				(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.Action.Check.image")));
			}
		}
		else {
			actionWorkspaceBar.setImageDescriptor(null);
		}
			
		
		if (this.workspaceManager.getTasksPanelVisible()) {
			if (actionTaskList.getImageDescriptor()==null) {
				actionTaskList.setImageDescriptor 
				(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.Action.Check.image")));
			}
		}
		else {
			actionTaskList.setImageDescriptor(null);
		}

		Iterator iAction = changeWorkspaceActions.iterator();
		while (iAction.hasNext()) {
			ChangeWorkspaceAction action = (ChangeWorkspaceAction) iAction.next();
			// Exactly the action whose workspace is active gets the dot image; all others are
			// cleared.
			if (action.isActiveWorkspace()) {
				action.setImageDescriptor 
					(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.Action.DotMark.image")));
			}
			else {
				action.setImageDescriptor(null);
			}
		}
	}
	
	/** refreshes the menus for the application. */
	private void refreshMenus() {
		// Records each action added to any menu, with null entries marking separators; it is
		// shared by all menus and used at the end to attach the update listener.
		ArrayList addedActions = new ArrayList();
		
		IMenuManager mgr = Application.getInstance().getActionBarConfigurer().getMenuManager();
		// The whole menu bar is rebuilt from scratch on every call.
		mgr.removeAll();
		
		Collection areaActions = new ArrayList();
		if ((this.workspaceManager != null) && 
			(this.workspaceManager.getCurrentWorkspace() != null) &&
			(this.workspaceManager.getCurrentWorkspace().getCurrentArea() != null)) {
			// Without a current workspace or area, areaActions stays empty and only application
			// actions appear.
			areaActions = this.workspaceManager.getCurrentWorkspace().getCurrentArea().getActions();
		}
		
		Collection allActions = new ArrayList();
		allActions.addAll(this.actions);
		allActions.addAll(areaActions);
		
		// build the File menu
		MenuManager file = new MenuManager(Resources.getString("WorkspaceView.Menu.File.txt"));
		// Because addedActions is shared by all menus, its empty check only holds for the very
		// first group; later groups with addSeparator true get a separator even at the top of
		// their own menu.
		addActions(file, addedActions, actions, WorkspaceActionType.ApplicationFileAction, false);
		addActions(file, addedActions, areaActions, WorkspaceActionType.ItemNew, true);
		addActions(file, addedActions, areaActions, WorkspaceActionType.ItemProperties, true);
		// Exit is placed last in File, always after a separator.
		addAction(file, addedActions, menuActions, ActionId_Exit, true);
 		mgr.add(file);

		// build the Edit menu 
		MenuManager edit = new MenuManager(Resources.getString("WorkspaceView.Menu.Edit.txt"));
		addActions(edit, addedActions, areaActions, WorkspaceActionType.ItemEdit, true);
		// Uses allActions so that the server configuration action, of type ApplicationEditAction,
		// sits with the area's edit-properties actions.
		addActions(edit, addedActions, allActions, 
					new WorkspaceActionType[] {WorkspaceActionType.ItemEditProperties, WorkspaceActionType.ApplicationEditAction}, true);
		addActions(edit, addedActions, areaActions, 
					new WorkspaceActionType[] {WorkspaceActionType.ItemDeleteAllRules}, true);
		addActions(edit, addedActions, areaActions, 
				new WorkspaceActionType[] {WorkspaceActionType.ItemDeleteAllAssociations}, false);
		mgr.add(edit);
		
		// build the View menu
		MenuManager view = new MenuManager(Resources.getString("WorkspaceView.Menu.View.txt"));
		// Workspace switch entries come first, then the panel toggles from actions, then the audit
		// log and table views, then area preview actions.
		addActions(view, addedActions, changeWorkspaceActions, WorkspaceActionType.ApplicationView, false);
		addActions(view, addedActions, this.actions, WorkspaceActionType.ApplicationView, true);
		addActions(view, addedActions, logActions, WorkspaceActionType.ApplicationView, true);
		addActions(view, addedActions, areaActions, WorkspaceActionType.ItemPreview, false);
		mgr.add(view);
	
		MenuManager actions = new MenuManager(Resources.getString("WorkspaceView.Menu.Actions.txt"));
		// Calculate (ApplicationAction) and the area's ItemAction entries share one group in the
		// Actions menu.
		addActions(actions, addedActions, allActions, 
					new WorkspaceActionType[] {WorkspaceActionType.ApplicationAction, WorkspaceActionType.ItemAction}, false);
		addActions(actions, addedActions, areaActions, WorkspaceActionType.ItemView, true);
		mgr.add(actions);
		
		MenuManager help = new MenuManager(Resources.getString("WorkspaceView.Menu.Help.txt"));
		ActionFactory.HELP_CONTENTS.create(Application.getInstance().getWorkbench().getActiveWorkbenchWindow());
		
		help.add(new Action(Resources.getString("WorkspaceView.Menu.Help.PMOnTheWeb.txt")) { //$NON-NLS-1$
			public void run() {
				try {
					// The web actions open the link only on Windows, through rundll32; on any
					// other system they do nothing.
					if(System.getProperty("os.name").startsWith("Windows")) { //$NON-NLS-1$ //$NON-NLS-2$
						Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + WorkspaceView.PM_URL); //$NON-NLS-1$
					}
				} catch (IOException e) {
   					MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
					msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
					msg.setMessage(Resources.getString("PMonWeb.Error.txt")); //$NON-NLS-1$
					msg.open();
				}
			}
		});
		
		help.add(new Action(Resources.getString("WorkspaceView.Menu.Help.SASOnTheWeb.txt")) { //$NON-NLS-1$
			public void run() {
				try {
					if(System.getProperty("os.name").startsWith("Windows")) { //$NON-NLS-1$ //$NON-NLS-2$
						Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + WorkspaceView.SAS_URL); //$NON-NLS-1$
					}
				} catch (IOException e) {
   					MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
					msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
					msg.setMessage(Resources.getString("SASonWeb.Error.txt")); //$NON-NLS-1$
					msg.open();
				}
			}
		});
		help.add(new Separator());
		help.add(new Action(Resources.getString("WorkspaceView.Menu.Help.About.txt"),
				Application.imageDescriptorFromPlugin(Resources.getString("AboutDialog.image"))) { //$NON-NLS-1$
			public void run() {
				AboutDialog dialog = new AboutDialog(Application.getInstance().getShell());
				dialog.open();
			}
		});

		mgr.add(help);

		// Forces the rebuilt menu items to be created and updated now.
		mgr.updateAll(true);
		
		// register listeners on the actions to prevent
		// having to switch active areas to get enabled/disabled updates...
		// Action.setChecked() and Action.setText() can still occur...
		Iterator iAction = addedActions.iterator();
		while (iAction.hasNext()) {
			IAction action = (IAction)iAction.next();
			if (action != null) {
				// Removing before adding keeps repeated rebuilds from stacking the same listener
				// on an action; null separator markers are skipped.
				action.removePropertyChangeListener(menuUpdateListener);
				action.addPropertyChangeListener(menuUpdateListener);
			}
		}
	}
	
	/** Refresh tool bars. */
	private void refreshToolbars() {
		// A new ToolBarManager is built on every call and replaces all cool bar items, so the
		// model combo is recreated each time.
		ArrayList addedActions = new ArrayList();
		
		ICoolBarManager coolbarMgr = Application.getInstance().getActionBarConfigurer().getCoolBarManager();

		ToolBarManager mgr = new ToolBarManager(coolbarMgr.getStyle());
		
		Collection areaActions = new ArrayList();
		if ((this.workspaceManager != null) && 
			(this.workspaceManager.getCurrentWorkspace() != null) &&
			(this.workspaceManager.getCurrentWorkspace().getCurrentArea() != null)) {
			areaActions = this.workspaceManager.getCurrentWorkspace().getCurrentArea().getActions();
		}
		
		Collection allActions = new ArrayList();
		allActions.addAll(this.actions);
		allActions.addAll(areaActions);
		
		// Toolbar order: model select, area new/properties, edit group, area actions,
		// preview/view, log views, then Calculate; each group gets a separator only if it has
		// actions and something came before it.
		addActions(mgr, addedActions, actions, WorkspaceActionType.ApplicationFileAction, true);
		addActions(mgr, addedActions, areaActions, WorkspaceActionType.ItemNew, true);
		addActions(mgr, addedActions, areaActions, WorkspaceActionType.ItemProperties, true);
		addActions(mgr, addedActions, areaActions, 
				new WorkspaceActionType[] {WorkspaceActionType.ItemEdit, WorkspaceActionType.ItemDeleteAllAssociations, 
											WorkspaceActionType.ItemEditProperties}, true);
		addActions(mgr, addedActions, areaActions, 
					new WorkspaceActionType[] {WorkspaceActionType.ItemAction}, true);
		addActions(mgr, addedActions, areaActions, 
				new WorkspaceActionType[] {WorkspaceActionType.ItemPreview, WorkspaceActionType.ItemView}, true);
		addActions(mgr, addedActions, logActions, WorkspaceActionType.ApplicationView, true);
		addActions(mgr, addedActions, this.actions, WorkspaceActionType.ApplicationAction, true);
		
		// fill up the rest of the toolbar buttons 
		contentArea.getShell().setLayoutDeferred(true);
		// Layout is deferred while the old cool bar items are removed and the new toolbar is
		// added, so the shell lays out once at the end.
		for (org.eclipse.jface.action.IContributionItem item : coolbarMgr.getItems()) coolbarMgr.remove(item);
		coolbarMgr.add(mgr);
		coolbarMgr.update(true);
		// The toolbar control exists only after the cool bar update above has created it.
		Control coolBar = mgr.getControl();
					
		try {
			// Redraw is off while items are added; the finally block turns it back on even if
			// building fails.
			coolBar.setRedraw(false);  
			
			Control itemCtrl = coolBar;
				
			if (itemCtrl instanceof ToolBar) {
				ToolBar itemToolbar = (ToolBar)itemCtrl;
				    			
				// Create a tool item for the separator between the button groups
				ToolItem item = new ToolItem(itemToolbar, SWT.SEPARATOR);
					 			
				// Create a tool item to host the model selection combo
				item = new ToolItem(itemToolbar, SWT.SEPARATOR);
					    			
				// The label and combo are placed with absolute coordinates inside this composite,
				// which is then hosted by a separator tool item.
				Composite modelSelectControl = new Composite(itemToolbar, SWT.NONE);
					    			
				Label label = new Label(modelSelectControl, SWT.LEFT);
				label.setLocation(0, 5);
				label.setText(Resources.getString("WorkspaceView.Toolbar.labelModel.txt"));
				label.pack();
					    			
				toolbarModelSelectCombo = new Combo(modelSelectControl, SWT.READ_ONLY | SWT.FLAT);
					    			 
				toolbarModelSelectCombo.addSelectionListener(
						new SelectionListener() {
							    		 
							// Called when combo changes (enter non edit mode) 
							public void widgetSelected(SelectionEvent e) {
								// The combo data is the visibleModels list, in item order; the
								// loop counts selection down to pick the matching model. For
								// example, selection 2 skips two models and activates the third.
								Collection models =  (Collection)toolbarModelSelectCombo.getData();
								int selection = toolbarModelSelectCombo.getSelectionIndex();
								if (selection < models.size()) {
									Iterator iModel = models.iterator();
									while (iModel.hasNext()) {
										Model model = (Model) iModel.next();
										if (selection ==0) { 
											try { 
												 Model activeModel = workspaceManager.getActiveModel();
												 workspaceManager.setActiveModel(model);
												 
												 // false means only the first logon entry gets the
												 // new model id, and the combo is not reloaded.
												 saveActiveModel(false);
												 
												 AuditLogService service = new AuditLogService(workspaceManager.getServer(),
														 workspaceManager.getActiveModel());
												 String message = MessageFormat.format(Resources.getString("AuditLog.Operation.ChangeActiveModel.fmt"),
														 activeModel.getName(), workspaceManager.getActiveModel().getName());
												 service.addAuditLogEntry(message, 8, false);
												 break;
											} 
											catch (ProfitabilityManagementException ex) {
												ExceptionHandler.showPMException(Application.getInstance().getShell(),
														Resources.getString("Application.Error.Close.txt"), ex);
												break;
											}
										} 
										else {
											selection --;	
										}
									}
								}
							}
									    		 
							public void widgetDefaultSelected(SelectionEvent e) {
								widgetSelected(e);
							}
						} 
					);
					    			
					// The combo is 200 pixels wide and placed 10 pixels right of the label. For
					// example, a 40-pixel label puts the combo at x=50 and makes the host 260
					// pixels wide, and the tool item takes that width.
					toolbarModelSelectCombo.setSize(200, toolbarModelSelectCombo.getSize().y); // 200 pixels wide
					toolbarModelSelectCombo.setLocation(label.getSize().x+10, 1);
					modelSelectControl.setSize(toolbarModelSelectCombo.getSize().x+label.getSize().x+20, itemCtrl.getSize().y);
					item.setWidth(modelSelectControl.getSize().x);
					item.setControl(modelSelectControl);
				
		    			    		 
		    		// Packing lets the toolbar fit the new width of the combo item.
		    		itemToolbar.pack(); 	
		    	}
				
		}
		finally {
			coolBar.setRedraw(true);
		}
		
		contentArea.getShell().setLayoutDeferred(false);
	}
	
	/**
	 * Single-type form of the array overload below.
	 */
	private void addActions(IContributionManager mgr, Collection addedActions, Collection allActions, WorkspaceActionType type, boolean addSeparator) { 
		addActions(mgr, addedActions, allActions, new WorkspaceActionType[] {type}, addSeparator);
	}

	private void addActions(IContributionManager mgr, Collection addedActions, Collection allActions, WorkspaceActionType[] types, boolean addSeparator)
	{
		// At most one separator per call, placed before the first matching action and only when
		// something has already been added; actions are added in the order of types, and within a
		// type in collection order.
		boolean addedSeparator = false;
		for (int iType = 0; iType < types.length; iType++) {
			WorkspaceActionType type = types[iType];
			Iterator iAction = allActions.iterator();
			while(iAction.hasNext()) {
				IWorkspaceAreaAction action = (IWorkspaceAreaAction)iAction.next();
				if (action.getType() == type) {
					if (addSeparator && !addedSeparator) {
						if (!addedActions.isEmpty()) {
							// A null entry marks the separator's place in addedActions; the
							// listener loop in refreshMenus skips it.
							addedActions.add(null);
							mgr.add(new Separator());
						}
						addedSeparator = true;							
					}
					addedActions.add(action);
					mgr.add(action);
				}
			}
		}
	}

	/**
	 * Adds only the first action with the given id; unlike addActions, the separator is added
	 * whenever addSeparator is true, even if nothing came before.
	 */
	private void addAction(ContributionManager mgr, Collection addedActions, Collection allActions, String actionId, boolean addSeparator) {
		Iterator iAction = allActions.iterator();
		while (iAction.hasNext()) {
			IAction action = (IAction)iAction.next();
			if (action.getId() == actionId) {
				if (addSeparator) {
					addedActions.add(null);
					mgr.add(new Separator());
				}
				addedActions.add(action);
				mgr.add(action);
				return;
			}
		}
	}

	/** Closing the application. */
	private void close() {
    	// Closing the workbench ends the application.
    	Application.getInstance().getWorkbench().close();
	}
	
	/**
	 * Application actions picked out by WorkspaceActionType when menus and the toolbar are
	 * rebuilt.
	 */
	private Collection actions = new ArrayList();
	/**
	 * Audit log and table view actions, placed as their own View group.
	 */
	private Collection logActions = new ArrayList();
	/**
	 * Untyped actions looked up by id; only Exit is added here.
	 */
	private Collection menuActions = new ArrayList();

	/**
	 * Id returned by the Exit action and used by refreshMenus to find it.
	 */
	private static final String ActionId_Exit = "com.ralnoro.solutions.profitability.client.ui.action.Exit"; //$NON-NLS-1$
	
	/**
	 * Kept as fields so updateViewActions can change their images.
	 */
	private WorkspaceAction actionWorkspaceBar;
	private WorkspaceAction actionTaskList;
	
	/**
	 * One ChangeWorkspaceAction per workspace, filled in initializeWidget.
	 */
	private Collection changeWorkspaceActions = new ArrayList();
	
	/**
	 * A single instance, so removePropertyChangeListener can find the listener added by an earlier
	 * rebuild; any property change on a menu action refreshes the whole menu bar.
	 */
	private final IPropertyChangeListener menuUpdateListener = new IPropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {
			Application.getInstance().getActionBarConfigurer().getMenuManager().updateAll(true);
		}
	};
	
	/**
	 * Created in the constructor; shared with the workspaces, the dialogs and the banner.
	 */
	private WorkspaceManager workspaceManager;
	
	/**
	 * Set in initializeWidget; refreshToolbars uses its shell to defer layout.
	 */
	private Composite contentArea;
	
	private static final Log _log = LogFactory.getLog(WorkspaceManager.class);

	/**
	 * Models fetched from the server; reused until a re-query or until it is empty.
	 */
	private Collection models = new ArrayList();
	/**
	 * Null until the first toolbar build; replaced on every refreshToolbars.
	 */
	private Combo toolbarModelSelectCombo = null;
	/**
	 * The last Calculate job submitted; the completion listener reads this field.
	 */
	private CalculateJob job;
	private static final Log log = LogFactory.getLog(WorkspaceView.class);
	
	/** Refreshes the toolbar select combo to have access to the latest collection of models. */
	private void refreshToolbarModelSelectCombo(boolean reQueryForModels) {
		// A no-op until the toolbar has created the combo.
		if (toolbarModelSelectCombo != null) {
			_log.debug("WorkspaceView.refreshToolbarModelSelectCombo():: inside");
			ModelService service = new ModelService(workspaceManager.getServer());
			Collection visibleModels;
			    			
			try {
				if (!reQueryForModels) {
					_log.debug("WorkspaceView.refreshToolbarModelSelectCombo():: using the internal collection");
					// Fill up the internal collection only when it is empty.
					if (models.size()==0) {
    					models = service.getAllModels();
					}
				}
				else {
					_log.debug("WorkspaceView.refreshToolbarModelSelectCombo():: requerying for models");
    				// Re-query for all the models to get the latest values...
					models.clear();
					// A re-query replaces the cached collection with the server's current list.
					models = service.getAllModels();
				}
				
				_log.debug("WorkspaceView.refreshToolbarModelSelectCombo():: filling up the combo with the model names");
				visibleModels = new ArrayList();
				// Fill up the combo with the model names
				Iterator iModel = models.iterator();
				while (iModel.hasNext()) {
					Model model = (Model) iModel.next();
					// Only models with read/write access are listed. For example, A (read/write),
					// B (read-only) and C (read/write) give items [A, C] with data [A, C], so
					// index 1 selects C.
					if (model.getReadWriteAccess())
						visibleModels.add(model);
				}
			    				
				String[] items = new String[visibleModels.size()];
				int index=0;
			    				
				Iterator iModelVisible = visibleModels.iterator();
				while (iModelVisible.hasNext()) {
					Model model = (Model) iModelVisible.next();
					items[index] = model.getName();
					index++;
				}
			    				
				toolbarModelSelectCombo.setItems(items);
				// Data and items are set together so indexes match; the selection listener and the
				// active-model lookup both depend on this.
				toolbarModelSelectCombo.setData(visibleModels);
			}
			catch (ProfitabilityManagementException ex) {
				// On failure the combo keeps its previous items and data.
				_log.error("WorkspaceView.refreshToolbarModelSelectCombo():: ERROR: ", ex);
				ExceptionHandler.showPMException(Application.getInstance().getShell(),
						Resources.getString("ExportModel.Refresh.Model.Combo.ERROR.txt"), ex);
			} 
		}
	}
	
	/** Refreshes the toolbar model select combo to have the active model selected. */
	
	private void refreshToolBarModelSelectComboWithActiveModel(Model selectedModel) {
		int index = 0;
		boolean bModelFound = false;
    			
		if (toolbarModelSelectCombo != null) {
			_log.debug("WorkspaceView.refreshToolBarModelSelectComboWithActiveModel():: setting up default model in the combo ");
    				
			// An empty combo is left alone, with no selection and no warning.
			if (!((Collection)toolbarModelSelectCombo.getData()).isEmpty()) {
				if (selectedModel==null) {
					// Without a model from the event, the current active model is selected.
					selectedModel = workspaceManager.getActiveModel();
    					}
    						
				if (selectedModel!=null) {
					Iterator iModel = ((Collection)toolbarModelSelectCombo.getData()).iterator();
					while (iModel.hasNext()) {
						Model model = (Model) iModel.next();
						// Names are compared ignoring case; index counts data positions, which
						// match item positions.
						if (selectedModel.getName().equalsIgnoreCase(model.getName())) {
							if (index < toolbarModelSelectCombo.getItemCount()) {
								toolbarModelSelectCombo.select(index);
								bModelFound = true;
							}
							
							break;
						}
						index++;
					}
				}
    					
				// No match, including when there is no active model, is treated as a deleted
				// active model: a message is shown and the model dialog is reopened with bClose
				// true.
				if (!bModelFound) {
					try {
						MessageBox msg = new MessageBox(Application.getInstance().getShell());
						msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
						msg.setMessage(Resources.getString("MainWindow.Error.Active.Model.Deleted.txt")); //$NON-NLS-1$
						msg.open();

    	                // Failures from the reopened dialog are ignored here.
    	                openModelSelectDialog(true);							
    					}
    					catch (ProfitabilityManagementException e) {
    						// Do nothing.
    					}
    			}
			}
		}
	}
		
	/** Saves the active model. */
	
	private void saveActiveModel(boolean bClose) throws ProfitabilityManagementException {
    	try {
    		// The logon history is read fresh on each save; only the first logon entry receives
    		// the model id.
    		ServerLogonHistory logonHistory = ServerLogonHistory.fetch();
    		List logons = logonHistory.getLogons();
    		// false updates the first entry in place, and does nothing when no logons are stored.
    		if (!bClose) { 
    			if (!logons.isEmpty()) {
    				ServerLogonHistory.LogonInfo logonInfo = (ServerLogonHistory.LogonInfo)logons.get(0);
    				logonInfo.model = workspaceManager.getActiveModel().getId().toString();
    			    logonHistory.save();
    			}
    		}
    		else {
    			// true also clears the logon list before saving, and then refills and reselects
    			// the combo from the server.
    			if (!logons.isEmpty()) {
    				ServerLogonHistory.LogonInfo logonInfo = (ServerLogonHistory.LogonInfo)logons.get(0);
    				logons.clear();
    				logonInfo.model = workspaceManager.getActiveModel().getId().toString();
    			    logonHistory.save();        					
    			}
    					
    			// Refresh the toolbar combo
    			refreshToolbarModelSelectCombo(true);
    			refreshToolBarModelSelectComboWithActiveModel(null);
    		}
    	}
    	catch (BackingStoreException ex) {
    		// The storage failure is wrapped so callers handle only
    		// ProfitabilityManagementException.
    		throw new ProfitabilityManagementException(ex);
    	}
	}
}
