/*
 * Builds a workspace page that shows one selected transaction table group at the top and, in a
 * virtual table below, the assignment rules that a lazy content provider supplies for that group.
 * refreshTableGroupsCombo and addTableGroups rebuild the group list from the active model. They
 * keep tableGroup pointing at the model's current copy of the selected group, or set it to null;
 * hasContentChanged then falls back to the first group, and fetchViewerInput binds it as the
 * viewer input. The new, import, export, properties, copy, remove and remove-all actions call rule
 * or table services on the server, then notify the workspace manager so that other areas reload,
 * while this area reloads itself and ignores its own notifications. makeActions must run before
 * initializeWidget, because the widget setup ends with refreshActionState, which enables those
 * action objects.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.jobs.ImportJob;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.LazyRuleContentProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.client.ui.workspace.tables.TransactionTableGroupProperties;
import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.TransactionTableService;
import com.ralnoro.solutions.profitability.common.core.utils.AuditLogDetails;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.hibernate.StaleStateException;

/**
 * Assignment Rule Page Class.
 * The top of the control shows the selected transaction table group,
 * which can be changed from a popup list of all transaction table groups.
 * Below it a table displays all assignment rules
 * that are associated with the selected transaction table group.
 */
@SuppressWarnings("deprecation")
public class AssignmentRuleArea extends TableViewWorkspaceArea implements IWorkspaceArea {

	// Assignment rules
	private Table table;
	/**
	 * Snapshot of the active model's transaction table groups, replaced by a new list each time
	 * addTableGroups runs; it is the popup's input and the emptiness test of the new-rule action,
	 * and it holds null until addTableGroups first runs.
	 */
	private Collection tableGroups;

	// actions
	private WorkspaceAction newAssignmentRule;
	private WorkspaceAction importRules;
	private WorkspaceAction exportRules;
	private WorkspaceAction properties;
	private WorkspaceAction copy;
	/**
	 * remove deletes the one selected rule, while removeAllRules deletes every rule of the active
	 * model through the service.
	 */
	private RemoveItemAction remove;
	private RemoveItemAction removeAllRules;

	/**
	 * Shows the selected group's name; double-clicking it opens the group's properties, and its
	 * bounds place and size the group popup.
	 */
	private ImageTextLabel labelSelectedTableGroup;
	/**
	 * Viewer of the popup list, recreated each time selectTableGroup opens the popup and read by
	 * that popup's listeners.
	 */
	private StructuredViewer tableGroupPopupViewer;
	/**
	 * Currently selected group, or null when the model has none or the old selection no longer
	 * exists; addTableGroups swaps in the model's instance with the same id, so reference
	 * comparisons elsewhere see the current object.
	 */
	private TransactionTableGroup tableGroup;

	/**
	 * Lazy provider behind the virtual rule table; the remove action and refreshAll ask it to
	 * reload its content.
	 */
	private LazyRuleContentProvider contentProvider;


	/**
	 * Constructs an AssignmentRule page.
	 */
	public AssignmentRuleArea(Composite parent, IWorkspace workspace) {
		super(parent, workspace);

		// makeActions must come before initializeWidget, since the widget setup calls
		// refreshActionState, which dereferences properties, remove, copy, removeAllRules and
		// exportRules; construction failures are logged and then rethrown unchanged.
		try {
			makeActions();
			initializeWidget();
		} catch(RuntimeException e) {
			log.error("AssignmentRuleArea::AssignmentRuleArea()", e);
			throw e;
		}
	}

	/**
	 * Returns the page title string.
	 *
	 */
	public String getTitle() {
		return Resources.getString("AssignmentRuleArea.Title.txt");
	}

	/**
	 * Returns the workspace page.
	 *
	 */
	public Control getPage() {
		return this;
	}

	/**
	 * Sets focus on this page.
	 * Updates actions.
	 *
	 * @return true
	 */
	public boolean setShowFocus() {
		// Reloads groups and model, then recomputes enablement; any failure is logged and rethrown
		// wrapped in a RuntimeException, so the table gets focus and true is returned only after a
		// successful refresh.
		try
		{
			changeActiveModel();
            refreshActionState();
		}
		catch(Exception ex)
		{
			log.error("AssingmentRuleArea::setShowFocus()", ex);
			throw new RuntimeException(ex);
		}

		table.setFocus();
		return true;
	}


	/**
	 * Rebuilds the group list first, so that tableGroup and tableGroups already reflect the new
	 * model when the base class reload runs. A ProfitabilityManagementException from that reload
	 * is shown and the method returns early, leaving action enablement untouched.
	 */
	protected void changeActiveModel() {
		//Reload the transaction table groups
		refreshTableGroupsCombo();
		try {
			super.changeActiveModel();
		} catch (ProfitabilityManagementException e) {
			//Display an error
			StringBuffer buffer = new StringBuffer();
			// The shown message is the refresh error text immediately followed by the details
			// text, joined without a separator.
			buffer.append(Resources.getString("AssignmentRulesArea.Refresh.ERROR.txt"));
			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
			ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
			return;
		}
		refreshActionState();
	}

	/**
	 * Creates the actions associated with this page.
	 */
	protected void makeActions() {

		super.makeActions();

		// With no groups at all it warns instead of opening the dialog, and with groups but no
		// selected group it does nothing. Otherwise the dialog builds a rule for the selected
		// group, the service stores it, and other areas are notified; the finally block reloads
		// this area and refocuses the table whether the dialog was confirmed, cancelled or failed.
		newAssignmentRule = new NewItemAction(WorkspaceActionType.ItemNew, "RulesWorkspace.AssignmentRuleArea.NewAssignmentRule") {
			public void run() {
				if (tableGroups.isEmpty()) {
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
					// The window title comes from the application-level Resources class, while the
					// message text comes from this package's Resources.
					msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
					msg.setMessage(Resources.getString("AssignmentRuleArea.Error.AddRuleNoTransactionGroups.txt"));
					msg.open();
				} else if (tableGroup != null){
					try {
						AssignmentRuleNew dlg = new AssignmentRuleNew(getShell(), workspace.getWorkspaceManager(), tableGroup);
						int response = dlg.open();
						if (response == IDialogConstants.OK_ID) {
							AssignmentRule rule = dlg.getAssignmentRule();
							AssignmentRuleService service = new AssignmentRuleService(workspace.getWorkspaceManager().getServer());

							service.addAssignmentRule(rule);
							workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
						}
					} catch (ProfitabilityManagementException e) {
						ExceptionHandler.showPMException(getShell(), e);
					} catch (Exception ex) {
						ExceptionHandler.showRefreshError(getShell(), ex);
					} finally {
						refreshActiveModel();
						viewer.getControl().setFocus();
					}
				}
			}

		};

		// The group check reads the active model rather than the cached tableGroups list. A
		// confirmed dialog yields an XML configuration that an ImportJob runs, and the job's
		// outcome is handled by the completion listener registered before submit, not by code
		// after submit.
		importRules = new NewItemAction(WorkspaceActionType.ItemAction, "RulesWorkspace.AssignmentRuleArea.ImportRules") {
			public void run() {
				try {
					//Verify that at least 1 transaction table group exists
					if (workspace.getWorkspaceManager().getActiveModel().getTransactionTableGroups().size() == 0) {
						MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
						msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
						msg.setMessage(Resources.getString("AssignmentRuleArea.Error.ImportRules.txt"));
						msg.open();

					} else {

						ImportRules dlg = new ImportRules(getShell(), workspace.getWorkspaceManager().getServer(), workspace.getWorkspaceManager().getActiveModel());
						int response = dlg.open();
						if (response == IDialogConstants.OK_ID) {
							String xmlConfig = dlg.getXMLConfig();
							final ImportJob importJob = new ImportJob(workspace.getWorkspaceManager().getServer(), xmlConfig, Resources.getString("ImportRules.txt"));
							importJob.setIsModelUpdateInProgress(true);
							try {
								// Maps the job's final status code to UI handling; status codes
								// other than OK, CANCEL and ERROR are ignored.
								importJob.addJobCompletionListener(new IJobCompletionListener() {
									public void jobCompleted(final IStatus status) {
										int jobReturnCode = status.getCode();
										switch (jobReturnCode) {
										// Success closes the progress dialog, reports success,
										// notifies other areas, rebuilds the group list and
										// reloads this area's rows.
										case IStatus.OK:
											importJob.closeDialog();
											importJob.displaySuccess();
											workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
											refreshTableGroupsCombo();
											viewer.getControl().setFocus();
											refreshActiveModel();
											break;

										// Cancellation gets the same reload as success, plus an
										// explicit active model refresh through the workspace
										// manager before this area reloads.
										case IStatus.CANCEL:
											importJob.closeDialog();
											importJob.displayCancel();
											workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
											refreshTableGroupsCombo();
											viewer.getControl().setFocus();
											workspace.getWorkspaceManager().refreshActiveModel(AssignmentRuleArea.this);
											refreshActiveModel();
											break;

										// On error the wait cursor is cleared and the job's
										// exception is shown; nothing is reloaded.
										case IStatus.ERROR:
											importJob.closeDialog();
                                        	getShell().setCursor(null);
											Exception ex = (Exception)status.getException();
											ExceptionHandler.showError(getShell(), ex);
											break;
										}
									}
								});
								if (importJob != null) {
									importJob.submit(getShell(), 0);
								}
							} catch (Exception ex) {
								// If registering or submitting fails, the job is ended and any
								// error from ending it is discarded, so the error shown to the
								// user is always the submit failure.
								try {
									importJob.done();
								} catch (Exception eX) {
									// eat this exception - still want to display the original.
								}
								getShell().setCursor(null);
								ExceptionHandler.showError(getShell(), ex);
							}
						}
					}
				} catch (Exception ex) {
					// Failures in the model check or the import dialog itself end up here as a
					// refresh error.
					ExceptionHandler.showRefreshError(getShell(), ex);
				}
			}
		};

		// After confirmation, the service exports the active model's rules into the chosen target
		// table, optionally unregistering and dropping an existing one, and returns a report. The
		// report text becomes the detail of an information dialog whose headline depends on
		// hasFailures. The finally block clears the wait cursor on every path, including a
		// cancelled dialog.
		exportRules = new NewItemAction(WorkspaceActionType.ItemAction, "RulesWorkspace.AssignmentRuleArea.ExportRules") {
			public void run() {
				try {
					ExportRules dlg = new ExportRules(getShell(), workspace.getWorkspaceManager().getServer(), workspace.getWorkspaceManager().getActiveModel());
					int response = dlg.open();
					if (response == IDialogConstants.OK_ID) {
						//Show a busy cursor
						getShell().setCursor(new Cursor(null, SWT.CURSOR_WAIT));
						//Create a service
						AssignmentRuleService service = new AssignmentRuleService(workspace.getWorkspaceManager().getServer());
						//Call the service to export the rules
						ImportExportReport report =
							service.exportRules(workspace.getWorkspaceManager().getActiveModel(), dlg.getTargetTable(), dlg.isUnRegisterAndDropExistingTable());

						//After it completes, display the results in a MessageBox.
						ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(Application.getInstance().getShell(), SWT.OK | SWT.ICON_INFORMATION);
						// The dialog's shell icon is created from the plug-in image registered
						// under the main window image key.
						msg.setShellImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.image")).createImage());

						if(report.hasFailures()){
							msg.setMessage(Resources.getString("AssignmentRuleArea.ExportRulesErrors.ReportMessage.txt"));
						}
						else{
							msg.setMessage(Resources.getString("AssignmentRuleArea.ExportRules.ReportMessage.txt"));
						}
						msg.setDetail(report.toString());
						msg.open();
					}
				} catch(CodeExecutionException e) {
					// Code execution errors and other profitability errors both reuse the
					// export-errors headline; any other exception falls back to a refresh error.
					ExceptionHandler.showCodeExecutionError(getShell(), Resources.getString("AssignmentRuleArea.ExportRulesErrors.ReportMessage.txt"), e);
				} catch (ProfitabilityManagementException pe) {
					ExceptionHandler.showPMException(getShell(), Resources.getString("AssignmentRuleArea.ExportRulesErrors.ReportMessage.txt"), pe);
				} catch (Exception ex) {
					ExceptionHandler.showRefreshError(getShell(), ex);
				} finally {
					getShell().setCursor(null);
				}
			}
		};

		// Works on two targets: with a non-empty selection it edits the first element if that is a
		// rule, and does nothing otherwise. With no selection it edits the selected transaction
		// table group instead, which is how a double-click on the group label reaches this action.
		properties = new WorkspaceAction(WorkspaceActionType.ItemProperties, "Application.Properties") {
			public void run() {

				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection != null && !selection.isEmpty()) {
					Object node = selection.getFirstElement();

					if (node instanceof AssignmentRule) {
						AssignmentRule selected = (AssignmentRule)node;
						// The rule's group is captured before the dialog opens, so a change of
						// group can be detected after saving.
						TransactionTableGroup tableGroup = selected.getTableGroup();
						try {
							AssignmentRuleProperties dlg = new AssignmentRuleProperties(getShell(), workspace.getWorkspaceManager(), selected);
							if (dlg.open() == IDialogConstants.OK_ID) {
								AssignmentRuleService service =
									new AssignmentRuleService(workspace.getWorkspaceManager().getServer());

								service.saveAssignmentRule(selected);
								// Reference comparison: if the dialog left a different group
								// object on the rule, the model and group list are fully reloaded;
								// otherwise only the viewer is refreshed for that group and other
								// areas are notified.
								if (selected.getTableGroup() != tableGroup) {
									workspace.getWorkspaceManager().refreshActiveModel(AssignmentRuleArea.this);
									refreshTableGroupsCombo();
									refreshActiveModel();

								} else {
									viewer.refresh(selected.getTableGroup());
									workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
								}
							}
						} catch (ProfitabilityManagementException pe) {
							ExceptionHandler.showPMException(getShell(), pe);
						} catch (StaleStateException ex) {
							ExceptionHandler.showStaleStateUpdateError(getShell());
						} catch (Exception ex) {
							ExceptionHandler.showRefreshError(getShell(), ex);
						} finally {
							// Runs after every attempt, including a cancelled dialog, so the area
							// always reloads and the table regains focus.
							refreshActiveModel();
							viewer.getControl().setFocus();
						}
					}
				} else {
					// Group branch: after a confirmed dialog the group is saved and the area
					// reloads. Any failure other than CodeExecutionException also refreshes the
					// active model and this area after the error is shown.
					try {
						if (tableGroup != null) {

							TransactionTableGroupProperties dlg = new TransactionTableGroupProperties(getShell(), workspace.getWorkspaceManager(), tableGroup);
							if (dlg.open() == IDialogConstants.OK_ID) {
								TransactionTableService service = new TransactionTableService(workspace.getWorkspaceManager().getServer());
								service.saveTransactionTableGroup(tableGroup);
								refreshActiveModel(new StructuredSelection(tableGroup));
								workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
							}
						}
					} catch (CodeExecutionException ex) {
						ExceptionHandler.showCodeExecutionError(getShell(),
							com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionArea.Error.SaveTableGroup.CodeExecutionException.txt"),
							ex);
					} catch (ProfitabilityManagementException pe) {
						ExceptionHandler.showPMException(getShell(), pe);
						workspace.getWorkspaceManager().refreshActiveModel(AssignmentRuleArea.this);
						refreshActiveModel();
					} catch (StaleStateException ex) {
						ExceptionHandler.showStaleStateUpdateError(getShell());
						workspace.getWorkspaceManager().refreshActiveModel(AssignmentRuleArea.this);
						refreshActiveModel();
					} catch (Exception ex) {
						ExceptionHandler.showRefreshError(getShell(), ex);
						workspace.getWorkspaceManager().refreshActiveModel(AssignmentRuleArea.this);
						refreshActiveModel();
					} finally {
						viewer.getControl().setFocus();
					}
				}
			}
		};
		// Copies the first selected rule through a dialog; the service receives both the new rule
		// and its source rule, and every path ends by reloading this area and refocusing the
		// table.
		copy = new WorkspaceAction(WorkspaceActionType.ItemEdit, "RulesWorkspace.AssignmentRuleArea.CopyAssignmentRule") {
			public void run() {

				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				if (selection != null && !selection.isEmpty()) {
					Object node = selection.getFirstElement();

					if (node instanceof AssignmentRule) {
						AssignmentRule selected = (AssignmentRule)node;
						try {
							CopyAssignmentRule dlg = new CopyAssignmentRule(getShell(), workspace.getWorkspaceManager(), selected);
							if(dlg.open() == IDialogConstants.OK_ID) {
								AssignmentRule newRule = dlg.getNewRule();
								AssignmentRuleService service = new AssignmentRuleService(workspace.getWorkspaceManager().getServer());
								service.addAssignmentRule(newRule,selected);
								workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
							}
						} catch (ProfitabilityManagementException pe) {
							ExceptionHandler.showPMException(getShell(), pe);
						} catch (Exception ex) {
							ExceptionHandler.showRefreshError(getShell(), ex);
						} finally {
							refreshActiveModel();
							viewer.getControl().setFocus();
						}
					}
				}
			}
		};

		// Acts only on a single selected rule. getConfirmationText picks the stronger prompt when
		// the rule still has behavior assignments, and throws UnsupportedOperationException for an
		// empty, multiple or non-rule selection.
		remove = new RemoveItemAction() {

			public String getConfirmationText() {

				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();

				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1) {
					Object selected = selection.getFirstElement();
					if (selected instanceof AssignmentRule) {
						AssignmentRule rule = (AssignmentRule)selected;
						if (!rule.getBehaviorAssignments().isEmpty()) {
							// Both prompt formats receive the rule's name as argument 0, so a
							// pattern such as "Remove {0}?" shows that name.
							return MessageFormat.format(Resources.getString("AssignmentRuleArea.Prompt.RemoveAssignmentRuleWithBehaviorsConfirm.fmt"),
									((AssignmentRule)selected).getName());
						}
						else {
							return MessageFormat.format(Resources.getString("AssignmentRuleArea.Prompt.RemoveAssignmentRuleConfirm.fmt"),
									((AssignmentRule)selected).getName());
						}
					}
				}

				throw new UnsupportedOperationException();
			}

			// Records the rule's selection criteria and driver formula as audit details before the
			// service call, so they are in place when the deletion runs; each failure path clears
			// them before showing its error.
			public void doRemove() {
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();

				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1) {
					Object selected = selection.getFirstElement();
					if (selected instanceof AssignmentRule) {
						AssignmentRule rule = (AssignmentRule)selected;
						try {
							AuditLogDetails.setPropertyNameAndValues(
									Resources.getString("AssignmentRuleArea.Delete.AssignmentRule.AuditLog.Details.SelectionCriteria.txt"),
									rule.getSelectionCriteria());
							AuditLogDetails.setPropertyNameAndValues(
									Resources.getString("AssignmentRuleArea.Delete.AssignmentRule.AuditLog.Details.DriverFormula.txt"),
									rule.getDriverFormula());

							AssignmentRuleService service = new AssignmentRuleService(workspace.getWorkspaceManager().getServer());
							service.removeAssignmentRule(rule);
							// The lazy provider reloads before other areas are notified of the
							// removal.
							contentProvider.refresh();
							workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
						} catch (ProfitabilityManagementException pe) {
							AuditLogDetails.clear();
							ExceptionHandler.showPMException(getShell(), pe);
						} catch (StaleStateException ex) {
							AuditLogDetails.clear();
							ExceptionHandler.showStaleStateDeleteError(getShell());
						} catch (Exception ex) {
							AuditLogDetails.clear();
							ExceptionHandler.showRefreshError(getShell(), ex);
						} finally {
							// Refresh content
							refreshActiveModel();
							// set focus
							viewer.getControl().setFocus();

							// Enablement is recomputed last because the reload may have changed or
							// emptied the selection.
							refreshActionState();
						}
					}
				}
			}
		};


		// Deletes every rule in the active model under a wait cursor, notifies other areas,
		// reports success in a message box, then rebuilds the group list. The cursor object is
		// disposed on both the success path and every catch path, and the finally block reloads
		// the area, refocuses the table and recomputes enablement.
		removeAllRules = new  RemoveItemAction("RulesWorkspace.AssignmentRuleArea.DeleteAllAssignmentRules"){
			protected void doRemove(){
				Cursor cursor = new Cursor(null, SWT.CURSOR_WAIT);
				try{
					getShell().setCursor(cursor);
					AssignmentRuleService service = new AssignmentRuleService(workspace.getWorkspaceManager().getServer());
					service.deleteAllRules(workspace.getWorkspaceManager().getActiveModel());
					workspace.getWorkspaceManager().notifyActiveModelRefresh(AssignmentRuleArea.this);
					// The cursor is cleared and disposed before the message box opens, so the box
					// does not appear under the wait cursor.
					getShell().setCursor(null);
					cursor.dispose();

					MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.OK | SWT.ICON_INFORMATION);
					msg.setText(Application.getInstance().getWindowTitle());
					msg.setMessage(Resources.getString("AssignmentRuleArea.RemoveAll.AssignmentRules.ReportMessage.txt"));
					msg.open();

					refreshTableGroupsCombo();

				}
				catch(CodeExecutionException ex){
					cursor.dispose();
					String message = Resources.getString("AssignmentRuleArea.Prompt.RemoveAll.AssignmentRules.Error.txt");
					// The error report includes the active model's name next to the message.
					ExceptionHandler.showCodeExecutionError(getShell(),
															message,
															workspace.getWorkspaceManager().getActiveModel().getName(),
															ex);

				}
				catch (ProfitabilityManagementException pe) {
					getShell().setCursor(null);
					cursor.dispose();
					ExceptionHandler.showPMException(getShell(), pe);
				}
				catch (StaleStateException ex) {
					cursor.dispose();
					ExceptionHandler.showStaleStateDeleteError(getShell());
				}
				catch(Exception ex){
					cursor.dispose();
					ExceptionHandler.showRefreshError(getShell(), ex);
				}
				finally{
					// Refresh content
					refreshActiveModel();
					// set focus
					viewer.getControl().setFocus();
					refreshActionState();
				}
			}

			// The confirmation text is fixed and does not depend on the current selection.
			protected String getConfirmationText(){
				return Resources.getString("AssignmentRuleArea.Prompt.RemoveAll.AssignmentRules.Confirm.txt");

			}
		};


		// refresh is the base-class action created by super.makeActions, which is why that call
		// comes first in this method.
		actions.add(newAssignmentRule);
		actions.add(importRules);
		actions.add(exportRules);
		actions.add(properties);
		actions.add(copy);
		actions.add(remove);
		actions.add(refresh);
		actions.add(removeAllRules);
	}

	/**
	 * Initializes Widget.
	 * Creates a label with a popup button to select the transaction table group
	 * and a table to display the assignment rules that apply to the
	 * selected transactional table group.
	 */
	protected void initializeWidget() {

		// Lays the page out with a FormLayout: a group caption, the group label with a drop-down
		// button to its right, a rules caption, then the rule table filling the rest. The virtual
		// table is bound to a TableViewer with the lazy provider; selection events feed
		// refreshActionState and double-clicks feed the properties action.
		super.initializeWidget();
		
		// layout
		setLayout(new FormLayout());

		Label labelTableGroup = new Label(this, SWT.NONE);
		labelTableGroup.setText(Resources.getString("AssignmentRuleArea.TableGroup.txt"));

		labelSelectedTableGroup = new ImageTextLabel(this, SWT.NONE);
		labelSelectedTableGroup.setImage(ItemImages.getImagePath(TransactionTableGroup.class, 1));
		labelSelectedTableGroup.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
				try {
					IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
					if (selection != null && !selection.isEmpty()) {
						// Clearing the rule selection first sends properties into its group
						// branch, so double-clicking the label edits the group even while a rule
						// is selected; the previous selection is restored afterwards.
						viewer.setSelection(null);
						properties.run();
						viewer.setSelection(selection);
					} else {
						properties.run();
					}
				} catch(Exception ex) {
					log.error("AssignmentRuleArea().labelSelectedTableGroup.mouseDoubleClick() event", ex);
				}
			}
			public void mouseDown(MouseEvent e) {
			}
			public void mouseUp(MouseEvent e) {
			}
		});

		Button btnSelectTableGroup = new Button(this, SWT.PUSH);
		btnSelectTableGroup.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
		btnSelectTableGroup.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is treated exactly like a click and opens the group popup.
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				selectTableGroup();
			}
		});

		// Assignment rule area label
        Label labelRule = new Label(this, SWT.NONE);
        labelRule.setText(Resources.getString("AssignmentRuleArea.TableGroup.AvailableRules.Label.txt"));
		FormData data;

		data = new FormData();
		data.top = new FormAttachment(0, 9);
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(100, -9);
		labelTableGroup.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelTableGroup, 3);
		data.left = new FormAttachment(0,0);
		// The right inset of 31 pixels (16 + 9 + 6) leaves room for the drop-down button, which is
		// attached 9 pixels right of the label and stretches to the right edge.
		data.right = new FormAttachment(100, -(16 + 9 + 6));
		// The label spans from 3 to 25 pixels below the caption's bottom, giving it a fixed height
		// of 22 pixels.
		data.bottom = new FormAttachment(labelTableGroup, 25, SWT.BOTTOM);
		labelSelectedTableGroup.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelTableGroup, 3);
		// With default alignment this attaches to the label's top, so 22 pixels down places the
		// button's bottom level with the label's bottom.
		data.bottom = new FormAttachment(labelSelectedTableGroup, 22);
		data.left = new FormAttachment(labelSelectedTableGroup, 9);
		data.right = new FormAttachment(100, 0);
		btnSelectTableGroup.setLayoutData(data);
		
		data = new FormData();
		data.top = new FormAttachment(labelSelectedTableGroup, 9);
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(100, -9);
		labelRule.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelRule, 3);
		data.left = new FormAttachment(0,0);
		data.bottom = new FormAttachment(100, 0);
		data.right = new FormAttachment(100, 0);

		// SWT.VIRTUAL creates rows only when they are needed; the lazy content provider set below
		// supplies them.
		table = new Table(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.VIRTUAL);
		table.setLayoutData(data);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Setup columns
		TableColumn column1 = new TableColumn(table, SWT.LEFT);
		column1.setText(Resources.getString("AssignmentRuleArea.table.colName.txt"));
		column1.setWidth(200);
		// Each column's data key names the rule property it shows, and the same keys are handed to
		// TreeLabels in column order.
		column1.setData("name");

		TableColumn column2 = new TableColumn(table, SWT.LEFT);
		column2.setText(Resources.getString("AssignmentRuleArea.table.colSelectionCriteria.txt"));
		column2.setWidth(200);
		column2.setData("selectionCriteria");

		TableColumn column3 = new TableColumn(table, SWT.LEFT);
		column3.setText(Resources.getString("AssignmentRuleArea.table.colDriverFormula.txt"));
		column3.setWidth(200);
		column3.setData("driverFormula");


		viewer = new TableViewer(table);
        // The provider is constructed around the viewer, so the viewer has to exist first.
        contentProvider = new LazyRuleContentProvider(viewer);
		viewer.setContentProvider(contentProvider);

		TreeLabels labels =
			new TreeLabels(new String[] {(String)column1.getData(), (String)column2.getData(), (String)column3.getData()});
		viewer.setLabelProvider(labels);
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				refreshActionState();
			}                              
		});
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				// A double-click opens properties only with a non-empty selection; the group
				// branch is reached through the group label instead.
				if (selection != null && !selection.isEmpty()) {
					properties.run();
				}
			}
		});

        // register event listeners
		registerEventListeners();

		// set action enabled state
		refreshActionState();
	}

	/**
	 * Refreshes this page when another area changes the active model.
	 */
	protected void registerEventListeners() {
		super.registerEventListeners();

		// Reloads this area only when another area sent the notification, since this area's own
		// actions already reload it after notifying.
		workspace.getWorkspaceManager().addModelRefreshListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				if (event.getSender() != AssignmentRuleArea.this) {
					refreshActiveModel();
				}
			}
		});
	}

	/**
	 * Fetch new input to bind to the viewer.
	 * @return Object
	 */
	protected Object fetchViewerInput() {

		// Also updates the group label; with no selected group it binds a new empty
		// TransactionTableGroup instead of null.
		if (tableGroup != null) {
			labelSelectedTableGroup.setText(tableGroup.getName());
			return tableGroup;
		}
		labelSelectedTableGroup.setText("");
		return new TransactionTableGroup();
	}


	/**
	 * Refreshes content of the tableGroups
	 */
	protected void refreshTableGroupsCombo() {

		// Clearing the old list before addTableGroups assigns a new one also empties any viewer
		// that still uses the old list as its input, such as the group popup.
		if (tableGroups != null && tableGroups.size() > 0) {
			tableGroups.clear();
		}
		addTableGroups();
	}

	/**
	 * Determines whether the viewer content has to be refreshed.
	 */
	protected boolean hasContentChanged() {

		// if selected transaction table group does not exist
		// select first available transaction table group.
		if (tableGroup == null) {
			// With no selected group it picks the first group in list order and reports a change
			// even when the list is empty, so the viewer is rebound; otherwise the base class
			// decides.
			if (tableGroups != null && tableGroups.isEmpty() == false) {
				tableGroup = (TransactionTableGroup)tableGroups.iterator().next();	// first 
			}
			return true;
		}
		return super.hasContentChanged();
	}

	/**
	 *  Override of refreshActionState to handle enabling or disabling the
	 *  properties, copy and remove actions.
	 *
	 */
	protected void refreshActionState() {
		// Properties is enabled by any selection or, without one, by a selected group, matching
		// that action's two branches. Remove and copy need the first selected element to be a
		// rule, while remove-all and export are always enabled.
		boolean bEnableProperties = false;
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();

		// if an object is selected, enable the properties
		if (selection != null && !selection.isEmpty()) {
			bEnableProperties = true;
		} else if(tableGroup != null) {
			// nothing selected but a table group is.
			bEnableProperties = true;
		}

		properties.setEnabled(bEnableProperties);

		boolean bIsRule = false;
		if (selection != null && !selection.isEmpty()) {
			Object node = selection.getFirstElement();
			if (node instanceof AssignmentRule) {
				bIsRule = true;
			}
		}
		remove.setEnabled(bIsRule);
		copy.setEnabled(bIsRule);
		removeAllRules.setEnabled(true);
		exportRules.setEnabled(true);
	}

	/**
	 *  Override of refreshActiveModel
	 */
	protected boolean refreshActiveModel() {

		// When the base refresh returns false, the lazy provider's content and action state are
		// reloaded here instead; the base result is returned unchanged.
		boolean bNeedRefresh = super.refreshActiveModel();
		if (!bNeedRefresh) {
			refreshAll();
		}
		return bNeedRefresh;
	}
	/**
	 * Adds transaction table groups of the active model to tableGroups.
	 */
	private void addTableGroups() {

		// Looks up the previously selected group by id in the active model and swaps in that
		// instance. For example, if the selected group has id 7 and the model holds a newer object
		// with id 7, tableGroup ends up pointing at the newer object. If there is no match or no
		// active model, the selection becomes null.
		boolean bFound = false;
		Set modelTableGroups = null;
        if (workspace.getWorkspaceManager().getActiveModel() != null) modelTableGroups = workspace.getWorkspaceManager().getActiveModel().getTransactionTableGroups();

		// Search to confirm previous tabled group selection still exists.
		// Refresh the cached object if a valid table group is found

		if (tableGroup != null && modelTableGroups != null) {
			for (Iterator iTableGroup = modelTableGroups.iterator(); iTableGroup.hasNext();) {
				TransactionTableGroup group = (TransactionTableGroup)iTableGroup.next();
				if (group.getId().equals(tableGroup.getId())) {

					tableGroup = group;
					bFound = true;
					break;
				}
			}
		}

		if (bFound == false) {
			tableGroup = null;
		}


		// A new list is built each time in the model set's iteration order, and that order decides
		// which group hasContentChanged falls back to.
		tableGroups = new ArrayList<Object>();
		if (modelTableGroups != null) {
			tableGroups.addAll(modelTableGroups);
		}
	}

	/**
	 * Shows the selected table group and its rules.
	 *
	 */
	private void refreshSelectedTableGroup() {
		// Does nothing before the label exists. With a group it rebinds the viewer, selects the
		// first row if there is one and focuses the table; without one it clears the label and
		// sets the viewer input to null.
		if (labelSelectedTableGroup != null) {

			if (tableGroup != null) {
				labelSelectedTableGroup.setText(tableGroup.getName());
				viewer.setInput(fetchViewerInput());
				if (viewer.getTable().getItemCount() > 0) {
				    viewer.getTable().setSelection(0);
				}
				viewer.getTable().setFocus();
			}
			else {
				labelSelectedTableGroup.setText("");
		        viewer.setInput(null);
			}
		}
	}

	private void selectTableGroup() {
		Control control = labelSelectedTableGroup;

		// The label's bounds are mapped from its parent's coordinates to display coordinates and
		// passed to the popup when it opens.
		Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
        PopupTable popup = new PopupTable(getShell());
        // Before the popup shows, it highlights the current group, or nothing if none is selected.
        popup.addPreparePopupListener(new IGenericListener() {
        	public void handleEvent(IGenericEvent event) {
        		if (tableGroup != null) {
        			tableGroupPopupViewer.setSelection(new StructuredSelection(tableGroup));
        		} else {
        			tableGroupPopupViewer.setSelection(null);
        		}
        	}
        });
        // A choice takes effect only when it differs by reference from the current group; it then
        // becomes the selection, and the rule table and action states are refreshed.
        popup.addSelectedListener(new IGenericListener() {
        	public void handleEvent(IGenericEvent event) {
        		IStructuredSelection selected = (IStructuredSelection)tableGroupPopupViewer.getSelection();
        		if (selected != null && !selected.isEmpty()) {
            		TransactionTableGroup selectedTableGroup = (TransactionTableGroup)selected.getFirstElement();
            		if (tableGroup != selectedTableGroup) {
            			tableGroup = selectedTableGroup;
            			refreshSelectedTableGroup();
            			refreshActionState();
            		}
        		}
        	}
        });
        // This local table is the popup's own table and shadows the rule table field.
        Table table = popup.getTable();
        table.setLinesVisible(false);
		TableColumn column1 = new TableColumn(table, SWT.LEFT);
		// The single column is 3 pixels narrower than the group label.
		column1.setWidth(labelSelectedTableGroup.getBounds().width - 3);
		column1.setData("name");

		tableGroupPopupViewer = new TableViewer(table);
		tableGroupPopupViewer.setContentProvider(new TreeContent());

		TreeLabels labels = new TreeLabels((String)column1.getData());
		tableGroupPopupViewer.setLabelProvider(labels);
		// The input is the cached tableGroups list itself, which refreshTableGroupsCombo later
		// clears in place.
		tableGroupPopupViewer.setInput(tableGroups);

        popup.open(popupRect);
	}

	/**
	 * Reloads the lazy provider's internal content without rebinding the viewer input, then
	 * updates action enablement.
	 */
	private void refreshAll() {
		contentProvider.refreshInternalContent();
		refreshActionState();
	}
}
