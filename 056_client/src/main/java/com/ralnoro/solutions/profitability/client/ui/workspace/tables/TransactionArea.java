/*
 * Shows the active model's transaction table groups, with their tables as children, in a
 * two-column tree, and wires the workspace actions that create, edit, preview and remove them. The
 * constructor runs makeActions before initializeWidget, so every action field exists when
 * initializeWidget reaches refreshActionState through changeActiveModel. The create, properties
 * and remove actions save through a service built on the workspace manager's server, refresh the
 * tree, then call notifyActiveModelRefresh with this area as sender. The listener from
 * registerEventListeners skips events sent by this area and reloads for all others. On most
 * failures an action shows the error, asks the manager to refresh the active model, and reloads
 * this area's view.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.PreviewDataAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.AnalysisSettings;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.TreeViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.AuditLogService;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.common.core.services.TransactionTableService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.hibernate.LazyInitializationException;
import org.hibernate.StaleStateException;

/**
 * The viewer, workspace, actions list and refresh action used below are not declared here and come
 * from TreeViewWorkspaceArea, as do the no-argument and selection-taking forms of
 * refreshActiveModel.
 */
public class TransactionArea extends TreeViewWorkspaceArea implements IWorkspaceArea {
	//ui elements
	private Tree tree;
	
	//actions
	private WorkspaceAction newTransactionTableGroup;
	/**
	 * Enabled only while a TransactionTableGroup is selected, so the group it adds tables to comes
	 * from the selection.
	 */
	private WorkspaceAction newTransactionTable;
	/**
	 * Shared by table and group nodes, and also run by a double-click in the tree.
	 */
	private WorkspaceAction properties;	// set the same for Tables, TransactionTableGroups
	/**
	 * Enabled only while the viewer input holds at least one group.
	 */
	private WorkspaceAction analysisSettings; 			 
	private RemoveItemAction remove;
	/**
	 * Enabled only while a TransactionTable is selected.
	 */
	private WorkspaceAction previewData;			 

	/**
	 * Creates a TransactionArea with its actions and tree viewer.
	 */
	public TransactionArea(Composite parent, IWorkspace workspace) {
		// The superclass must be built first because both calls below use its viewer, workspace
		// and actions members.
		super(parent, workspace);
		try {
			// Must precede initializeWidget: refreshActionState, reached from initializeWidget,
			// calls setEnabled on every action field and needs them non-null.
			makeActions();
			initializeWidget();
		} catch (ProfitabilityManagementException pme) {
			// A failure while building the widget is shown to the user and not rethrown, so the
			// constructor still returns an area.
			ExceptionHandler.showPMException(getShell(), Resources.getString(""), pme);
		}
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#getTitle()
	 */
	public String getTitle() {
		return Resources.getString("TransactionArea.Title.txt");
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#getPage()
	 */
	public Control getPage() {
		// The area is itself the control shown as the workspace page.
		return this;
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#setShowFocus()
	 */
	public boolean setShowFocus() {
		// Always reports success after giving the tree keyboard focus.
		tree.setFocus();
		return true;
	}

	/**
	 * Builds six anonymous actions, each capturing this area's viewer and workspace, then appends
	 * them and the inherited refresh action to the shared actions list.
	 */
	protected void makeActions() {
		super.makeActions();
		
		// On OK, links the new group's columns to their dimension tables, saves the group into the
		// active model, reloads this view with the group selected and tells other areas the model
		// changed.
		newTransactionTableGroup = new NewItemAction(WorkspaceActionType.ItemNew, "TablesWorkspace.TransactionArea.NewTransactionTableGroup") {
			public void run() {
				try {
					TransactionTableGroupNew dlg = new TransactionTableGroupNew(getShell(), workspace.getWorkspaceManager());
					int response = dlg.open();
					if (response == Window.OK) {
						TransactionTableGroup group = dlg.getTransactionTableGroup();
						//add reference to dimension table columns presently in use
						Iterator iColumn = group.getColumns().iterator();
						while (iColumn.hasNext()) {
							TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
							if (column.getDimensionTable() != null) {
								column.getDimensionTable().getTableGroupColumns().add(column);
							}
						}
						Model activeModel = workspace.getWorkspaceManager().getActiveModel();
						TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
						service.addTransactionTableGroup(activeModel, group);
						//active model modification
						refreshActiveModel(new StructuredSelection(group));
						//notify other tabs of model changes
						workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
						viewer.getControl().setFocus();
					}
				} catch (ProfitabilityManagementException pme) {
					// Recovery used by most catch blocks in this file: show the error, have the
					// workspace manager refresh the active model with this area as sender, then
					// reload this view; a failure of that reload is shown rather than thrown, so
					// run always returns normally.
					ExceptionHandler.showPMException(getShell(), pme);
					workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
					try {
						refreshActiveModel();
					} catch (ProfitabilityManagementException pme2) {
						ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
					}
				} catch (Exception e) {
					// Any other exception uses the generic refresh-error message but the same
					// recovery steps.
					ExceptionHandler.showRefreshError(getShell(), e);					
					workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
					try {
						refreshActiveModel();
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
					}
				}
			}
		};
		
		// Opens the new-table dialog for the selected group, or for the parent group of a selected
		// table, then saves all tables the dialog returns and selects the last one.
		newTransactionTable = new NewItemAction(WorkspaceActionType.ItemNew, "TablesWorkspace.TransactionArea.NewTransactionTable") {
			public void run() {
				// Nothing happens without a selection.
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					return;
				}
				Object node = selection.getFirstElement();
				// A selected table is mapped to its group through the tree content provider, so
				// the cast below receives a group in either case.
				if (node instanceof TransactionTable) {
					ITreeContentProvider content = (ITreeContentProvider) viewer.getContentProvider();
					node = content.getParent(node);
				}
				TransactionTableGroup group = (TransactionTableGroup)node;
				TransactionTableNew dlg = new TransactionTableNew(getShell(), workspace.getWorkspaceManager(), group);
				int response = dlg.open();
				if (response == Window.OK) {
					// The loop keeps only the final element, so with tables A, B and C the
					// selection moves to C; an empty collection leaves nextSelection null and the
					// selection unchanged.
					Collection tables = dlg.getTransactionTables();
					Object nextSelection = null;
					//select the last of the new tables
					Iterator iTable = tables.iterator();
					while (iTable.hasNext()) {
						nextSelection = iTable.next();
					}
					try {
						TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
						// All returned tables are saved in one service call for the target group.
						service.addTransactionTables(group, tables);
						// Only the group node is refreshed, since only its children changed.
						viewer.refresh(group);
						if (nextSelection != null) {
							viewer.setSelection(new StructuredSelection(nextSelection));
						}
						//notify other tabs of model changes
						workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
					} catch (CodeExecutionException cee) {
						// CodeExecutionException has its own message text but the same recovery
						// steps as the broader catches below.
						ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.SaveTable.CodeExecutionException.txt"), cee);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), pme);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme2) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
						}
					} catch (Exception e) {
						ExceptionHandler.showRefreshError(getShell(), e);					
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					}
					// Placed outside the try so focus returns to the tree whether the save
					// succeeded or failed.
					viewer.getControl().setFocus();
				}
			}
		};
		
		// Edits analysis settings of the active model, saves the model, then writes one hand-built
		// audit log entry describing the periods.
		analysisSettings = new WorkspaceAction(WorkspaceActionType.ItemEditProperties, "TablesWorkspace.TransactionArea.AnalysisSettings") {
			public void run() {
				//Check that transaction table groups exist
				if(workspace.getWorkspaceManager().getActiveModel().getTransactionTableGroups().size()<=0)
				{
		            MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
			        msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
			        msg.setMessage(Resources.getString("TablesWorkspace.Error.FormatMeasuresNoTransactionTables.txt"));
			        msg.open();   
			        return;
				}
				
			    // The dialog receives the active model itself, and the model is saved only if the
			    // dialog returns OK.
			    AnalysisSettings dlg = new AnalysisSettings(Application.getInstance().getShell(), 
			   				workspace.getWorkspaceManager().getServer(), 
			   				workspace.getWorkspaceManager().getActiveModel());
				if (dlg.open() == WizardDialog.OK) {
					ModelService service = new ModelService(workspace.getWorkspaceManager().getServer());
					// Automatic audit trail is turned off for this save; the entry written below
					// replaces it.
					service.setGenerateAuditTrail(false);
					try {
						//save analysis settings
						service.saveModel(workspace.getWorkspaceManager().getActiveModel());
						
						//output changes to audit log
						StringBuffer buffer = null;
						//Periods
						Set periods = workspace.getWorkspaceManager().getActiveModel().getAnalysisTable().getPeriods();
						// The buffer is created only when periods exist, which keeps the loop
						// below from appending to null.
						if (periods.size() > 0) {
							buffer = new StringBuffer();
						}
						Iterator iter = periods.iterator();
						while(iter.hasNext()) {
							// For each period the header text is repeated: two periods give
							// header, name, header, name, each surrounded by line separators.
							buffer.append(NEWLINE);
							buffer.append(Resources.getString("TransactionArea.Model.Update.Analysis.Settings.Periods.AuditLog.Message.txt"));
							buffer.append(NEWLINE);
							Object element = iter.next();
							// String periods go straight to the format; any other element is
							// converted with toString first.
							if (element instanceof String) {
								buffer.append(MessageFormat.format(Resources.getString("TransactionArea.Model.Update.Analysis.Settings.Periods.Name.AuditLog.Message.fmt"), element));
							} else {
								buffer.append(MessageFormat.format(Resources.getString("TransactionArea.Model.Update.Analysis.Settings.Periods.Name.AuditLog.Message.fmt"), element.toString()));
							}
							buffer.append(NEWLINE);
						}
						
						//Measures
						Set measures = workspace.getWorkspaceManager().getActiveModel().getAnalysisTable().getMeasures();
						// Measures only decide whether a buffer exists and, when periods were
						// already written, whether the closing-bracket text is appended after
						// them; the measures themselves are not listed.
						if (measures.size() > 0) {
							if (buffer == null) {
								buffer = new StringBuffer();
							} else {
								buffer.append(Resources.getString("TransactionArea.AuditLog.Message.Closing.Bracket.txt"));
							}
						}
						// The audit entry is written only when periods or measures exist, that is,
						// when the buffer was created; its message combines the model name with
						// the buffer text.
						if (buffer != null) {
							buffer.append(NEWLINE);
							AuditLogService service2 = new AuditLogService(workspace.getWorkspaceManager().getServer(), workspace.getWorkspaceManager().getActiveModel());
							String message = MessageFormat.format(Resources.getString("TransactionArea.Model.Update.Analysis.Settings.AuditLog.Message.fmt"), workspace.getWorkspaceManager().getActiveModel().getName(), buffer.toString());
							service2.addAuditLogEntry(message, 2);
						}
					} catch (CodeExecutionException cee) {
						// Unlike the other catches here, this one only shows the error and does
						// not reload the model.
						ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.FormatMeasures.CodeExecutionException.txt"), cee);
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), pme);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme2) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
						}					
					} catch (Exception e) {
						ExceptionHandler.showRefreshError(getShell(), e);					
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} finally {
						// Focus returns to the tree after any outcome once the dialog returned OK.
						viewer.getControl().setFocus();
					}
				} 
			}
		};
		
		// Dispatches on the selected node's type to the table or group properties dialog; on OK
		// saves that object and updates the tree.
		properties = new WorkspaceAction(WorkspaceActionType.ItemProperties, "Application.Properties") {
			public void run() {
				// With an empty selection nothing happens; this also covers a double-click that
				// the tree listener lets through.
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					return;
				}
				Object node = selection.getFirstElement();
				if (node instanceof TransactionTable) {
					TransactionTable selected = (TransactionTable) node;
					TransactionTableProperties dlg = new TransactionTableProperties(getShell(), workspace.getWorkspaceManager(), selected);
					if (dlg.open() == Window.OK) {
						try {
							//save transaction table
							TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
							// The edited table object is saved as it is, after the dialog changed
							// it.
							service.saveTransactionTable(selected);
							//refresh transaction table
							viewer.refresh(node);
							//notify other tabs of model changes
							workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
						} catch (CodeExecutionException cee) {
							// Each specific catch must precede the general Exception catch, as
							// Java requires when a more general catch is listed first.
							ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.SaveTable.CodeExecutionException.txt"), cee);
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} catch (StaleStateException sse) {
							// Hibernate raises StaleStateException when a saved row no longer
							// matches what the client holds; the user sees the stale-update
							// message and both the manager and this view reload.
							ExceptionHandler.showStaleStateUpdateError(getShell());
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), pme);
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme2) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
							}
						} catch (Exception e) {
							ExceptionHandler.showRefreshError(getShell(), e);					
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} finally {
							viewer.getControl().setFocus();
						}
					} 
				} else if (node instanceof TransactionTableGroup) {
					// A group edit can change what the tree shows beyond the node, so besides
					// refreshing the node the whole view is reloaded with the group kept selected.
					TransactionTableGroup selected = (TransactionTableGroup) node;
					TransactionTableGroupProperties dlg = new TransactionTableGroupProperties(getShell(), workspace.getWorkspaceManager(), selected);
					if (dlg.open() == Window.OK) {
						try {
							//save transaction table group
							TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
							service.saveTransactionTableGroup(selected);
							//refresh transaction table group
							viewer.refresh(node);
							//active model modification
							refreshActiveModel(new StructuredSelection(selected));
							//notify other tabs of model changes
							workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
						} catch (CodeExecutionException cee) {
							// Same recovery as the table branch, with a group-specific message.
							ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.SaveTableGroup.CodeExecutionException.txt"), cee);
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} catch (StaleStateException sse) {
							ExceptionHandler.showStaleStateUpdateError(getShell());
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), pme);
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme2) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
							}
						} catch (Exception e) {
							ExceptionHandler.showRefreshError(getShell(), e);					
							workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
							try {
								refreshActiveModel();
							} catch (ProfitabilityManagementException pme) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
							}
						} finally {
							viewer.getControl().setFocus();
						}
					} 
				}
			}
		};
		
		// Opens a read-only preview of the selected table's physical table; groups and empty
		// selections are ignored.
		previewData = new PreviewDataAction(this) {
			public void run() {
				//update action states from the current selection
				refreshActionState();
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					return;
				}
				Object node = selection.getFirstElement();
				if (node instanceof TransactionTable) {
					try{
						TransactionTable selected = (TransactionTable) node;
						//View Data
						PreviewInputTransactionTablesDialog dlg = new PreviewInputTransactionTablesDialog(
						        getShell(),
						        workspace.getWorkspaceManager().getServer(),
						        selected.getPhysicalTable());
						// The dialog is only opened; nothing is saved or refreshed afterward.
						dlg.open();
			
					} catch (ProfitabilityManagementException pme) {
						// Focus is restored below for tables even when the preview could not be
						// built.
						ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Preview.Data.Initialize.ERROR.txt"), pme);
					}
					viewer.getControl().setFocus();
				}
			}
		};
		
		//Remove
		remove = new RemoveItemAction() {
			// A group still referenced by assignment rules cannot be removed: a non-zero rule
			// count shows a message and returns before RemoveItemAction.run is reached.
			public void run() {
				//If we are removing a Transaction Table Group, 
				//perform a check on number of rules for group
				//If rules exist, prevent deletion
				
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection != null && !selection.isEmpty()) {
					Object selected = selection.getFirstElement();
					if (selected instanceof TransactionTableGroup) {
						TransactionTableGroup group = (TransactionTableGroup) selected;
						//verify no assignment rules
						AssignmentRuleService assignmentRuleService = new AssignmentRuleService(ServerConnection.getServer());
						// The rule count uses ServerConnection.getServer(), not the workspace
						// manager's server used by the other services here.
						if(assignmentRuleService.getNumberOfRules(group)!=0)
						{
							MessageBox msgBox = new MessageBox(getShell());	    
						    msgBox.setText(Application.getInstance().getWindowTitle());
						    msgBox.setMessage(Resources.getString("TransactionArea.Error.TableGroupHasAssignmentRules.txt"));
						    msgBox.open();
						    return;
						}
					}
				}
				//Remove the selection
				super.run();
			}
			
			// Builds the removal prompt from the selected group's or table's name.
			public String getConfirmationText() {
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					// An empty selection throws, as does any other node type further down.
					throw new UnsupportedOperationException();
				}
				Object selected = selection.getFirstElement();
				if (selected instanceof TransactionTableGroup) {
					return MessageFormat.format(Resources.getString("TransactionArea.Prompt.RemoveTableGroupConfirm.fmt"), ((TransactionTableGroup)selected).getName());
				} else if (selected instanceof TransactionTable) {
					// A table whose name cannot be read shows the error and then falls through to
					// the throw below, so no prompt text is returned.
					try {
						return MessageFormat.format(Resources.getString("TransactionArea.Prompt.RemoveTableConfirm.fmt"), ((TransactionTable)selected).getName());
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), pme);
					}
				}
				throw new UnsupportedOperationException();
			}

			// Removes the selected group or table through the service, updates the tree, selects a
			// neighbor and notifies other areas.
			public void doRemove() {
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					return;
				}
				Object selected = selection.getFirstElement();
				if (selected instanceof TransactionTableGroup) {
					try {
						TreeContent content = (TreeContent) viewer.getContentProvider();
						// The next node is found before deletion, while the removed node is still
						// in the tree and its position can be located.
						Object nextSelection = content.findNextAfterDelete(selected);
						// The server delete comes before any tree change, so a failure leaves the
						// tree showing the group and the recovery reload resyncs it.
						TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
						service.removeTransactionTableGroup((TransactionTableGroup)selected);
						((Collection)viewer.getInput()).remove(selected);
						// Root groups live in the viewer's input collection, so the group is taken
						// out of it directly and the whole tree refreshed, rather than refreshing
						// one parent as for a table.
						viewer.refresh();
						if (nextSelection != null) {
							viewer.setSelection(new StructuredSelection(nextSelection));
						}
						//notify other tabs of model changes
						workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
					} catch (CodeExecutionException cee) {
						ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.RemoveTableGroup.CodeExecutionException.txt"), cee);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} catch (StaleStateException sse) {
						// A stale delete gets its own message, distinct from the stale-update one
						// used by the properties action.
						ExceptionHandler.showStaleStateDeleteError(getShell());
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), pme);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme2) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
						}
					} catch (Exception e) {
						ExceptionHandler.showRefreshError(getShell(), e);					
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} finally {
						viewer.getControl().setFocus();
					}
				} else if (selected instanceof TransactionTable) {
					try {
						TreeContent content = (TreeContent) viewer.getContentProvider();
						// Computed before the table leaves its group, for the same reason as
						// above.
						Object nextSelection = content.findNextAfterDelete(selected);
						TransactionTable table = (TransactionTable)selected;
						// The parent group is read before removal so only that node needs
						// refreshing afterward.
						TransactionTableGroup group = table.getTableGroup();
						TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
						service.removeTransactionTable(table);
						// Refreshing the parent alone updates its child list once the table is
						// gone.
						viewer.refresh(group);
						if (nextSelection != null) {
							viewer.setSelection(new StructuredSelection(nextSelection));
						}
						//notify other tabs of model changes
						workspace.getWorkspaceManager().notifyActiveModelRefresh(TransactionArea.this);
					} catch (CodeExecutionException cee) {
						// Same recovery steps as the group branch, with a table-specific message.
						ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("TransactionArea.Error.RemoveTable.CodeExecutionException.txt"), cee);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} catch (StaleStateException sse) {
						ExceptionHandler.showStaleStateDeleteError(getShell());
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), pme);
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme2) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme2);
						}
					} catch (Exception e) {
						ExceptionHandler.showRefreshError(getShell(), e);					
						workspace.getWorkspaceManager().refreshActiveModel(TransactionArea.this);
						try {
							refreshActiveModel();
						} catch (ProfitabilityManagementException pme) {
							ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
						}
					} finally {
						viewer.getControl().setFocus();
					}
				
				}
			}
		};
		
		// All six actions plus the inherited refresh action are registered for use by the
		// workspace.
		actions.add(newTransactionTableGroup);
		actions.add(newTransactionTable);
		actions.add(analysisSettings);
		actions.add(properties);
		actions.add(remove);
		actions.add(previewData);
		
		// Add the refresh action to the list of actions
		actions.add(refresh);
	}
	
	/**
	 * Builds the tree with name and period columns, attaches content and label providers, hooks
	 * selection and double-click listeners, registers for model events, and loads the active
	 * model.
	 */
	protected void initializeWidget() throws ProfitabilityManagementException {
		super.initializeWidget();
		
		// Use this code to create a multi-column tree viewer
		tree = new Tree(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
		column1.setText(Resources.getString("TransactionArea.table.colName.txt"));
		// Fixed starting widths of 200 and 300 pixels for the name and period columns.
		column1.setWidth(200);
		// The column data strings are the property keys handed to TreeLabels below, so label order
		// follows column order.
		column1.setData("name");
		TreeColumn column2 = new TreeColumn(tree, SWT.LEFT);
		column2.setText(Resources.getString("TransactionArea.table.colPeriod.txt"));
		column2.setWidth(300);
		column2.setData("period");
		
		viewer = new TreeViewer(tree);
		Map hierarchy = new HashMap();
		// Only TransactionTableGroup has an entry in the hierarchy, naming tables as the key
		// TreeContent uses for its children.
		hierarchy.put(TransactionTableGroup.class, "tables");
		TreeContent content = new TreeContent(hierarchy);
		viewer.setContentProvider(content);
		// Passing the keys from column data keeps labels and columns in the same order if a column
		// is added or moved.
		TreeLabels labels = new TreeLabels(new String[] {(String)column1.getData(), (String)column2.getData()});
		viewer.setLabelProvider(labels);
		
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Every selection change recomputes which actions are enabled.
				refreshActionState();
			}
		});
		
		// Double-clicking any selected node, table or group, runs the properties action.
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
        		// Is an element selected?
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection == null || selection.isEmpty()) {
					return;
				}
				// double-click shortcut for Properties
				properties.run();
			}
		});
		
	    // Setup listeners	    
	    registerEventListeners();
       	
        // Runs after the viewer and listeners exist because the overridden changeActiveModel calls
        // refreshActionState, which reads the viewer's selection and input.
        changeActiveModel();
		refreshActionState();
	}

	/**
	 * Adds a model-refresh listener so changes made by other areas are reloaded here.
	 */
	protected void registerEventListeners() {
		super.registerEventListeners();
		workspace.getWorkspaceManager().addModelRefreshListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				// Events sent by this area are skipped, since each action here has already
				// refreshed the view before notifying.
				if (event.getSender() != TransactionArea.this) {
					try {
						//refresh on model changes made elsewhere
						refreshActiveModel();
					} catch (ProfitabilityManagementException pme) {
						ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionArea.Refresh.Active.Model.ERROR.txt"), pme);
					}
				}
			}
		});	
	}
	
	/**
	 * Returns a new list copying the active model's groups, or an empty list when there is no
	 * active model.
	 */
	protected Collection fetchViewerInputCollection() throws ProfitabilityManagementException {
		Collection input = new ArrayList();
		try {
			Collection root = null;
			if (workspace.getWorkspaceManager().getActiveModel() != null) {
				root = workspace.getWorkspaceManager().getActiveModel().getTransactionTableGroups();
				// Sized to the group count: a model with three groups gives a list of capacity
				// three holding those three groups.
				input = new ArrayList(root.size());
			}
			if (root != null) {
				input.addAll(root);
			}
		} catch (LazyInitializationException lie) {		
			// Hibernate throws LazyInitializationException when a lazy collection is read after
			// its session has closed; it is wrapped so callers handle one exception type.
			throw new ProfitabilityManagementException(Resources.getString("TransactionArea.Fetch.Viewer.Input.Collection.ERROR.txt"), lie);
		}
		return input;
	}

	/**
	 * Adds an action-state update after the superclass switches models, so enabled states match
	 * the new input.
	 */
	protected void changeActiveModel() throws ProfitabilityManagementException {
		super.changeActiveModel();
		refreshActionState();
	}
	
	/**
	 * Enables actions from the first selected element and the viewer input: a selected table
	 * enables preview, properties and remove; a selected group enables new table, properties and
	 * remove; an empty selection disables all four.
	 */
	private void refreshActionState() {
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
		boolean enableNewTransactionTableAction = false;
		boolean enablePreviewButton = false;
		if (selection != null && !selection.isEmpty()) {
			Object selected = selection.getFirstElement();
			if (selected instanceof TransactionTableGroup) {
				enableNewTransactionTableAction = true;
			} else if (selected instanceof TransactionTable) {
				enablePreviewButton = true;
			}
		}
		newTransactionTable.setEnabled(enableNewTransactionTableAction);
		// Properties and remove depend only on the selection being non-empty, not on the node
		// type.
		properties.setEnabled(selection != null && !selection.isEmpty());
		remove.setEnabled(selection != null && !selection.isEmpty());
		// Analysis settings depends only on the input: a null or empty input disables it whatever
		// is selected.
		if(viewer.getInput()!=null)
		{
			analysisSettings.setEnabled(!((Collection)viewer.getInput()).isEmpty());
		}
		else
		{
			analysisSettings.setEnabled(false);
		}
		previewData.setEnabled(enablePreviewButton);
	}

	/**
	 * Platform line separator used to break lines in the audit log text.
	 */
	private final static String NEWLINE = System.getProperty("line.separator");
}
