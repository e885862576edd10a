/*
 * Shows the active model's detail reports in a three-column table and wires actions to configure,
 * remove, test and edit them. Configuring first checks the model: it needs a hierarchy with layout
 * tables, a non-empty transaction table group and no duplicate level names. It then opens a dialog
 * and runs an index generation job, whose completion status is handed back to the UI thread and
 * routed to a success, cancel or error handler. Removal and property edits call
 * DetailReportService directly, then refresh this table and notify other areas through the
 * workspace manager. The job field is shared between doConfigureReports and those handlers, and
 * the most recently constructed area is kept in a static instance.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.jobs.DetailReportsIndexGenerationJob;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportUpgrade;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.DetailReportService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.hibernate.StaleStateException;

/**
 * Reports workspace - detailed reports area.
 */
public class DetailReportsArea extends TableViewWorkspaceArea implements
		IWorkspaceArea {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent widget
	 * @param workspace
	 *            current workspace
	 */
	public DetailReportsArea(final Composite parent, final IWorkspace workspace) {
		// makeActions must run before initializeWidget, because the selection and double-click
		// listeners installed there call refreshActionState and properties.run, which use the
		// actions created here.
		super(parent, workspace);
		try {
			makeActions();
			initializeWidget();
			// The static instance is replaced only after both setup steps succeed, so a
			// construction that throws leaves the previous instance reachable through getInstance.
			DetailReportsArea.instance = this; // New instance set.
		} catch (RuntimeException e) {
			log.error("DetailReportsArea.DetailReportsArea()", e);
			// The exception is logged and then rethrown, so the caller still sees the construction
			// fail.
			throw e;
		}
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#getTitle()
	 */
	@Override
	public String getTitle() {
		return Resources.getString("DetailReportsArea.Title.txt");
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#getPage()
	 */
	@Override
	public Control getPage() {
		return this;
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea#setShowFocus()
	 */
	@Override
	public boolean setShowFocus() {
		try {
			// The model is reloaded before enablement is recomputed, because refreshActionState
			// reads the active model's detail reports. Checked failures are wrapped in a
			// RuntimeException because this method declares none.
			changeActiveModel();
			refreshActionState();
		} catch (Exception e) {
			log.error(e);
			throw new RuntimeException(e);
		}
		table.setFocus();
		return true;
	}

	/**
	 * @return the most recently created instance of DetailReportsArea
	 */
	public static DetailReportsArea getInstance() {
		// Returns null until the first area has been constructed.
		return instance;
	}

	/**
	 * Configure detailed reports
	 */
	protected void doConfigureReports() {
		// The active model is dereferenced without a null check, so configuring requires one to be
		// active.
		Model activeModel = workspace.getWorkspaceManager().getActiveModel();

		// Three preconditions are checked in order, and the first that fails shows a warning and
		// returns. The model needs at least one report hierarchy, at least one hierarchy with
		// layout tables, and at least one transaction table group holding tables.
		boolean hasLayouts = false;
		if (activeModel.hasReportHierarchies() == false) {
			MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
			msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources
					.getString("MainWindow.txt")); //$NON-NLS-1$
			msg
					.setMessage(Resources
							.getString("DetailReportsArea.Error.AddReportNoHierarchy.txt"));
			msg.open();
			return;
		} else {
			Set hierarchies = activeModel.getReportHierarchies();
			// Only existence matters here, so the loop stops at the first hierarchy that has
			// layout tables.
			for (Iterator iHierarchy = hierarchies.iterator(); iHierarchy
					.hasNext();) {
				ReportHierarchy hierarchy = (ReportHierarchy) iHierarchy.next();
				if (hierarchy.hasLayoutTables() == true) {
					hasLayouts = true;
					break;
				}
			}
			if (hasLayouts == false) {
				MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
				msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources
						.getString("MainWindow.txt")); //$NON-NLS-1$
				msg
						.setMessage(Resources
								.getString("DetailReportsArea.Error.AddReportNoLayoutTable.txt"));
				msg.open();
				return;
			}
		}

		// Groups that exist but are all empty still fail this check; at least one group must
		// contain a table.
		boolean tablesExist = false;
		Collection tableGroups = activeModel.getTransactionTableGroups();

		for (Iterator iteration = tableGroups.iterator(); iteration.hasNext();) {
			TransactionTableGroup group = (TransactionTableGroup) iteration
					.next();
			if (group.getTables().size() > 0) {
				tablesExist = true;
				break;
			}
		}
		if (tablesExist == false) {
			MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
			msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources
					.getString("MainWindow.txt")); //$NON-NLS-1$
			msg
					.setMessage(Resources
							.getString("DetailReportsArea.Error.AddNoTransactionTables.txt"));
			msg.open();
			return;
		}

		// This throwaway report on the active model is used only to ask for duplicate level names;
		// the report that gets saved comes from the dialog below.
		DetailReport report = new DetailReport(workspace.getWorkspaceManager()
				.getActiveModel());
		Collection duplicateLevelNames;
		try {
			duplicateLevelNames = report.getDuplicateLevelNames();
		} catch (ProfitabilityManagementException e) {
			log.error(e);
			StringBuffer buffer = new StringBuffer();
			buffer.append(Resources
					.getString("DetailReportsArea.Generate.Cube.ERROR.txt"));
			buffer
					.append(Resources
							.getString("Initialize.ERROR.Details.txt"));
			ExceptionHandler.showPMException(this.getShell(), buffer.toString(),
					e);
			return;
		}
		// Any duplicate level name blocks configuration. The names are joined with a newline
		// before each name except the first, so ["A","B"] becomes "A\nB".
		if (duplicateLevelNames.size() > 0) {
			ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(
					getShell(), SWT.ICON_WARNING);
			msg.setMessage(Resources
					.getString("DetailReportsArea.DuplicateLevels.txt"));
			StringBuffer detail = new StringBuffer();
			for (Iterator iErrorLine = duplicateLevelNames.iterator(); iErrorLine
					.hasNext();) {
				String errorLine = (String) iErrorLine.next();
				if (detail.length() > 0) {
					detail.append("\n"); //$NON-NLS-1$
				}
				detail.append(errorLine);
			}
			msg.setDetail(detail.toString());
			msg.open();
		} else {
			try {
				NewDetailReportsDialog dlg = new NewDetailReportsDialog(
						getShell(), getWorkspace().getWorkspaceManager());
				if (dlg.open() == Dialog.OK) {
					// The report is kept in a field so the completion handler can still pass it to
					// displayCancelled after this method has returned.
					detailReport = dlg.getDetailReport();
					// Model the new report belongs to.
					Model model = detailReport.getModel();
					ArrayList detailReports = new ArrayList();
					detailReports.add(detailReport);
					// The job receives a one-element list holding the new report. It is stored in
					// the job field so the completion handlers can close its dialog, mark it done
					// and read its log.
					job = new DetailReportsIndexGenerationJob(
							Resources
									.getString("DetailReportsJob.StatusMessage.Title.txt"),
							model, detailReports, workspace
									.getWorkspaceManager().getServer());
					job
							.addJobCompletionListener(new IJobCompletionListener() {
								@Override
								public void jobCompleted(final IStatus status) {
									// syncExec runs the handler on the display's UI thread, which
									// SWT requires for dialogs and widgets, and blocks the
									// notifying thread until the handler finishes.
									Display.getDefault().syncExec(
											new Runnable() {
												@Override
												public void run() {
													int jobReturnCode = status
															.getCode();
													// A status code of 8 leads to the cancellation path,
													// which also reloads the model and refocuses the
													// table. A code of 4 leads to the error path with
													// the status exception, and 0 leads to the success
													// path. Any other code matches no case, so nothing
													// is done.
													switch (jobReturnCode) {
													case 8:
														job
																.closeDialog();
														displayCancelled(detailReport);
														refreshActiveModel();
														viewer.getControl()
																.setFocus();
														break;
													case 4:
														job
																.closeDialog();
														Throwable exception = status
																.getException();
														displayError(exception);
														break;
													case 0:
														job
																.closeDialog();
														updateUI();
														break;
													}
												}
											});
								}
							});
					job.submit(getShell(), 0);
				}
			} catch (Exception e) {
				log.error(e);
				// Catches failures raised while opening the dialog, building the job or submitting
				// it.
				ExceptionHandler.showError(getShell(), e);
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea#makeActions()
	 */
	@Override
	protected void makeActions() {
		super.makeActions();

		configureReports = new NewItemAction(WorkspaceActionType.ItemNew,
				"ReportsWorkspace.DetailReportsArea.ConfigureReports") {
			@Override
			public void run() {
				doConfigureReports();
			}
		};

		// getConfirmationText and doRemove both act only when exactly one DetailReport is
		// selected.
		remove = new RemoveItemAction() {
			@Override
			public String getConfirmationText() {
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1) {
					Object selected = selection.getFirstElement();
					if (selected instanceof DetailReport) {
						DetailReport report = (DetailReport) selected;
						String message = MessageFormat
								.format(
										Resources
												.getString("DetailReportsArea.Prompt.RemoveReportConfirm.fmt"),
										report.getColumn());
						return message;
					}
				}
				// Reached when the selection is empty, holds more than one element, or is not a
				// DetailReport.
				throw new UnsupportedOperationException();
			}

			@Override
			public void doRemove() {
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1) {
					Object selected = selection.getFirstElement();
					if (selected instanceof DetailReport) {
						DetailReport report = (DetailReport) selected;
						try {
							TreeContent content = (TreeContent) viewer
									.getContentProvider();
							// The row to select next is looked up before the delete, while the
							// removed element is still part of the content.
							Object nextSelection = content
									.findNextAfterDelete(selected);

							DetailReportService service = new DetailReportService(
									workspace.getWorkspaceManager().getServer());
							// The service returns message lines. Each is appended with a trailing
							// newline and shown as the detail of the success dialog, whose main
							// text names the deleted report's column.
							ArrayList list = service.deleteDetailReport(workspace.getWorkspaceManager().getActiveModel(),report);
							StringBuffer buffer = new StringBuffer();
							String message = "";
							
							message = MessageFormat
									.format(
											Resources
													.getString("DetailReportsArea.Delete.DetailReport.Success.Message.fmt"),
											report.getColumn());
							
							Iterator iter = list.iterator();
							while(iter.hasNext()){
								String element = (String) iter.next();
								buffer.append(element);
								buffer.append("\n");
							}
							ProfMgtExceptionDetailsDialog dlg = new ProfMgtExceptionDetailsDialog(
									getShell(), SWT.ICON_INFORMATION);
							dlg.setDetail(buffer.toString());
							dlg.setShellImage(Application
									.imageDescriptorFromPlugin(
											com.ralnoro.solutions.profitability.client.ui.application.Resources
													.getString("MainWindow.image"))
									.createImage());
							dlg.setMessage(message);
							dlg.open();

							((Collection) viewer.getInput()).remove(selected);
							viewer.refresh();

							if (nextSelection != null) {
								viewer.setSelection(new StructuredSelection(
										nextSelection));
							}
							workspace.getWorkspaceManager()
									.notifyActiveModelRefresh(
											DetailReportsArea.this);
						} catch (CodeExecutionException e) {
							log.error(e);
							ExceptionHandler
									.showCodeExecutionError(
											getShell(),
											Resources
													.getString("DetailReportsArea.Error.RemoveDetailReport.CodeExecutionException.txt"),
											e);
						} catch (ProfitabilityManagementException pe) {
							ExceptionHandler.showPMException(DetailReportsArea.this
									.getShell(), pe);
							workspace.getWorkspaceManager()
									.refreshActiveModel(DetailReportsArea.this);
							refreshActiveModel();
							return;
						} catch (StaleStateException e) {
							log.error(e);
							ExceptionHandler
									.showStaleStateDeleteError(getShell());
							workspace.getWorkspaceManager()
									.refreshActiveModel(DetailReportsArea.this);
							refreshActiveModel();
							return;
						} catch (Exception e) {
							log.error(e);
							ExceptionHandler.showRefreshError(getShell(), e);
							workspace.getWorkspaceManager()
									.refreshActiveModel(DetailReportsArea.this);
							refreshActiveModel();
							log.error(e.getMessage());
							return;
						} finally {
							// Runs on every path, including the early returns, so focus always
							// goes back to the table.
							viewer.getControl().setFocus();
						}
					}
				}
			}
		};

		// Opens the dialog that runs the detail report against
		// sample fact table/data
		testReport = new WorkspaceAction(WorkspaceActionType.ItemAction,
				"ReportsWorkspace.DetailReportsArea.TestReports") {
			@Override
			public void run() {

				// Only the first selected element is used, and it is cast to DetailReport.
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty()) {
					final DetailReport selected = (DetailReport) selection
							.getFirstElement();
					RunDetailReport dlg = new RunDetailReport(getShell(),
							workspace, selected);
					dlg.open();
				}
			}
		};

		properties = new WorkspaceAction(WorkspaceActionType.ItemProperties,
				"Application.Properties") {
			@Override
			public void run() {
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty()) {
					DetailReport selected = (DetailReport) selection
							.getFirstElement();
					// The report is bound to the active model before the dialog opens, and that
					// same model is what setDetailReports receives after OK.
					selected.setModel(workspace.getWorkspaceManager()
							.getActiveModel());
					DetailReportsProperties dlg = new DetailReportsProperties(
							getShell(), workspace.getWorkspaceManager(),
							selected);

					if (dlg.open() == Dialog.OK) {
						Model model = selected.getModel();
						ArrayList detailReports = new ArrayList();
						detailReports.add(selected);
						DetailReportService service = new DetailReportService(
								workspace.getWorkspaceManager().getServer());
						try {
							service.setDetailReports(model, detailReports,
									false);
							// This area refreshes itself before notifying the others. Because the
							// sender is this area, its own model refresh listener skips the event
							// and does not reload twice.
							refreshActiveModel();
							workspace.getWorkspaceManager()
									.notifyActiveModelRefresh(
											DetailReportsArea.this);
						} catch (ProfitabilityManagementException pe) {
							log.error(pe);
							ExceptionHandler.showPMException(DetailReportsArea.this
									.getShell(), pe);
							workspace.getWorkspaceManager()
									.refreshActiveModel(DetailReportsArea.this);
							refreshActiveModel();
							return;
						} catch (Exception e) {
							log.error(e);
							ExceptionHandler.showRefreshError(getShell(), e);
							workspace.getWorkspaceManager()
									.refreshActiveModel(DetailReportsArea.this);
							refreshActiveModel();
							log.error(e.getMessage());
							return;
						} finally {
							viewer.getControl().setFocus();
						}
					}
				}
			}
		};

		// Actions are added in this order: remove, the optional test action, configure, refresh,
		// then properties.
		actions.add(remove);

		parameters = Application.getInstance().getParameters();

		// The test action is only offered when enabled by a system property
		String testDetailedReports = System
				.getProperty("com.ralnoro.solutions.profitability.testdetailreports");
		// The property must equal "true", ignoring case. The same check in refreshActionState
		// decides whether testReport is ever enabled; otherwise the action is created but never
		// added to the list.
		if (testDetailedReports != null
				&& testDetailedReports.equalsIgnoreCase("true"))
			actions.add(testReport);
		actions.add(configureReports);
		actions.add(refresh);
		actions.add(properties);
	}

	/**
	 * Shows the result of a successful job and refreshes the area.
	 */
	private void updateUI() {
		// Marks the job done, then joins its log lines with newlines between them to form the
		// dialog detail.
		job.done();
		ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(
				getShell(), SWT.OK
						| SWT.ICON_INFORMATION);
		msg.setShellImage(Application.imageDescriptorFromPlugin(
				com.ralnoro.solutions.profitability.client.ui.application.Resources
						.getString("MainWindow.image"))
				.createImage());
		msg
				.setMessage(Resources
						.getString("DetailReportsJob.StatusMessage.Success.txt"));
		StringBuffer detail = new StringBuffer();
		for (Iterator iErrorLine = job.getSASLog().iterator(); iErrorLine
				.hasNext();) {
			String errorLine = (String) iErrorLine.next();
			if (detail.length() > 0) {
				detail.append("\n"); //$NON-NLS-1$
			}
			detail.append(errorLine);
		}
		msg.setDetail(detail.toString());
		msg.open();
		// After a successful run the area reloads, notifies the other areas and recomputes
		// enablement, since the new report can bring the count to the limit that disables
		// configuring.
		refreshActiveModel();
		workspace.getWorkspaceManager().notifyActiveModelRefresh(this);
		refreshActionState();
		viewer.getControl().setFocus();
	}

	/**
	 * Shows that the job was cancelled, with the SAS log if there is one.
	 * 
	 * @param detailReport
	 *            report whose generation was cancelled
	 */
	private void displayCancelled(final DetailReport detailReport) {

		job.done();
		// The message pattern is filled with the server connection's username and the cancelled
		// report's column.
		String message = MessageFormat.format(Resources
				.getString("DetailReportsJob.StatusMessage.Cancelled.fmt"),
				workspace.getWorkspaceManager().getServer().getConnectionInfo()
						.getUsername(), detailReport.getColumn());
		ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(
				getShell(), SWT.ICON_INFORMATION);
		msg.setShellImage(Application.imageDescriptorFromPlugin(
				com.ralnoro.solutions.profitability.client.ui.application.Resources
						.getString("MainWindow.image"))
				.createImage());

		msg.setMessage(message);
		StringBuffer detail = new StringBuffer();
		ArrayList sasLog = job.getSASLog();
		// The detail is set only when the job returned a log; otherwise the dialog shows the
		// message alone.
		if (sasLog != null) {
			for (Iterator iErrorLine = sasLog.iterator(); iErrorLine.hasNext();) {
				String errorLine = (String) iErrorLine.next();
				if (detail.length() > 0) {
					detail.append("\n"); //$NON-NLS-1$
				}
				detail.append(errorLine);
			}
			msg.setDetail(detail.toString());
		}
		msg.open();
		refreshActionState();
	}

	/**
	 * Shows the error the job failed with and refreshes the active model.
	 * 
	 * @param exception
	 *            exception reported by the job
	 */
	private void displayError(Throwable exception) {
		job.done();
		// parseException returns null when the exception is neither a stale state nor a code
		// execution exception and has no cause; the original exception is used in that case.
		Throwable th = parseException(exception);

		if (th == null)
			th = exception;

		// Branches run from specific exception types to plain Exception. Each shown case logs,
		// shows a dialog and reloads the model. A Throwable that is not an Exception matches no
		// branch and is neither shown nor logged.
		if (th instanceof StaleStateException) { // Editing Stale
													// state exception.
			log.error(th);
			ExceptionHandler.showStaleStateUpdateError(getShell());
			workspace.getWorkspaceManager().refreshActiveModel(this);
			refreshActiveModel();
		} else if (th instanceof CodeExecutionException) {
			log.error(th);
			ExceptionHandler.showCodeExecutionError(getShell(), Resources
					.getString("ConfigureDetailReports.Error.CodeExecutionException.txt"),
					(CodeExecutionException) th);
			workspace.getWorkspaceManager().refreshActiveModel(this);
			refreshActiveModel();
		} else if (th instanceof ProfitabilityManagementException) {
			ExceptionHandler.showPMException(getShell(),
					(ProfitabilityManagementException) th);
			log.error(th);
			workspace.getWorkspaceManager().refreshActiveModel(this);
			refreshActiveModel();
		} else if (th instanceof Exception) {
			log.error(th);
			ExceptionHandler.showRefreshError(getShell(),
					(Exception) th);
			workspace.getWorkspaceManager().refreshActiveModel(this);
			refreshActiveModel();
		}
	}

	/**
	 * 
	 * @param e
	 *            exception to inspect
	 * @return the exception itself if it is a stale state or code execution
	 *         exception, otherwise its cause.
	 */
	private Throwable parseException(Throwable e) {
		// Returns the exception itself if it is a stale state or code execution exception,
		// otherwise its direct cause. For example, a RuntimeException wrapping a
		// StaleStateException yields that StaleStateException.
		Throwable exception = e;
		if (exception instanceof StaleStateException)
			return exception;
		if (exception instanceof CodeExecutionException)
			return exception;
		Throwable temp = exception.getCause();
		if (temp != null)
			parseException(temp);
		return temp;
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea#initializeWidget()
	 */
	@Override
	protected void initializeWidget() {
		super.initializeWidget();

		// Each column's data string is a property id. The ids are passed to TreeLabels in column
		// order, so getColumnPropertyId maps index 0 to "column", index 1 to "hierarchyName" and
		// index 2 to "layoutName".
		table = new Table(this, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		table.setHeaderVisible(true);

		TableColumn column1 = new TableColumn(table, SWT.LEFT);
		column1.setText(Resources.getString("DetailReportsArea.table.colColumn.txt")); //$NON-NLS-1$
		column1.setWidth(250);
		column1.setData("column"); //$NON-NLS-1$

		TableColumn column2 = new TableColumn(table, SWT.LEFT);
		column2.setText(Resources
				.getString("SummaryReportsArea.table.colHierarchyName.txt")); //$NON-NLS-1$
		column2.setWidth(200);
		column2.setData("hierarchyName"); //$NON-NLS-1$

		TableColumn column3 = new TableColumn(table, SWT.LEFT);
		column3.setText(Resources
				.getString("SummaryReportsArea.table.colLayoutName.txt")); //$NON-NLS-1$
		column3.setWidth(200);
		column3.setData("layoutName"); //$NON-NLS-1$

		viewer = new TableViewer(table);

		Map hierarchy = new HashMap();
		// TreeContent is given an empty map here, and doRemove later casts the content provider
		// back to TreeContent to find the next row.
		TreeContent content = new TreeContent(hierarchy);
		viewer.setContentProvider(content);

		TreeLabels labels = new TreeLabels(new String[] {
				(String) column1.getData(), (String) column2.getData(),
				(String) column3.getData() });
		viewer.setLabelProvider(labels);

		// Every selection change recomputes which actions are enabled.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(final SelectionChangedEvent event) {
				refreshActionState();
			}
		});

		viewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				// Double-click opens properties only when something is selected, the same guard
				// the properties action applies itself.
				if (selection != null && !selection.isEmpty()) {
					properties.run();
				}
			}

		});

		registerEventListeners();
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea#registerEventListeners()
	 */
	@Override
	protected void registerEventListeners() {
		super.registerEventListeners();
		workspace.getWorkspaceManager().addModelRefreshListener(
				new IGenericListener() {
					@Override
					public void handleEvent(IGenericEvent event) {
						// Events sent by this area are skipped, because every path here that
						// notifies has already refreshed this area.
						if (event.getSender() != DetailReportsArea.this) {
							refreshActiveModel();
						}
					}
				});
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea#fetchViewerInput()
	 */
	@Override
	protected Object fetchViewerInput() {
		// Returns a new ArrayList holding the model's detail reports, so removing a row from the
		// input, as doRemove does, leaves the model's own set unchanged. Returns null when no
		// model is active.
		if (workspace.getWorkspaceManager().getActiveModel() != null) {
			Collection root = workspace.getWorkspaceManager().getActiveModel()
					.getDetailReports();

			Collection input = new ArrayList(root.size());
			input.addAll(root);
			return input;
		} else {
			return null;
		}
	}

	/**
	 * @see com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea#refreshActionState()
	 */
	@Override
	protected void refreshActionState() {
		IStructuredSelection selection = (IStructuredSelection) viewer
				.getSelection();
		// Remove and properties are enabled for any non-empty selection, including
		// multi-selection, while doRemove acts only when a single report is selected.
		remove.setEnabled(selection != null && !selection.isEmpty());
		properties.setEnabled(selection != null && !selection.isEmpty());

		// The test action is only offered when enabled by a system property
		String testDetailedReports = System
				.getProperty("com.ralnoro.solutions.profitability.testdetailreports");
		if (testDetailedReports != null
				&& testDetailedReports.equalsIgnoreCase("true"))
			testReport.setEnabled(selection != null && !selection.isEmpty());

		// Disable configuring once the reports use up the available dimension
		// columns
		Model activeModel = workspace.getWorkspaceManager().getActiveModel();
		// The active model is dereferenced directly, so this method needs an active model.
		Set existingDetailReports = activeModel.getDetailReports();
		if (!existingDetailReports.isEmpty()) {
			Map availableColumns = activeModel.getAnalysisTable()
					.getDimensionColumns();
			// Configuring is disabled when the report count equals the dimension column count
			// minus two. For example, 7 columns and 5 reports disable it, while 7 columns and 4
			// reports enable it. With no reports the branch is skipped and the enabled state stays
			// as it was.
			if (availableColumns.entrySet().size() - 2 == existingDetailReports
					.size()) {
				configureReports.setEnabled(false);
			}
			else
				configureReports.setEnabled(true);
		}
	}
	
	private ArrayList parameters = null;
	private NewItemAction configureReports;
	private WorkspaceAction testReport;
	/**
	 * Static, so it is shared by all areas; it holds the last area whose constructor finished.
	 */
	private static DetailReportsArea instance = null;
	private RemoveItemAction remove;
	private WorkspaceAction properties;
	private Table table;
	/**
	 * The report chosen in the last configure dialog, read by the cancellation handler.
	 */
	private DetailReport detailReport = null;
	/**
	 * The last submitted generation job. Its completion handlers read it to close its dialog, mark
	 * it done and fetch its log.
	 */
	DetailReportsIndexGenerationJob job = null;

	/**
	 * Label provider - defines what image and label is to be used for each
	 * column of a detail report row.
	 */
	private static class TreeLabels extends
			com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels {

		/**
		 * Constructor.
		 */
		public TreeLabels(String[] properties) {
			// The properties array maps column indexes to the property ids returned by
			// getColumnPropertyId.
			super(properties);
		}

		/**
		 * Dispose of images hosted by this TreeLabels instance
		 */
		@Override
		public void dispose() {
			// Disposes every cached image and empties the cache, freeing the SWT images that
			// getColumnImage created.
			for (Iterator iImage = images.values().iterator(); iImage.hasNext();) {
				Image image = (Image) iImage.next();
				image.dispose();
			}
			images.clear();
		}

		/**
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		@Override
		public Image getColumnImage(Object element, int column) {
			// Every row element is assumed to be a DetailReport.
			DetailReport report = (DetailReport) element;
			String imagePath = "";
			String columnId = getColumnPropertyId(column);
			if (columnId.equalsIgnoreCase("column")) { //$NON-NLS-1$
				// check upgrade status
				Set upGrades = report.getupGrades();
				// An empty upgrade set means not upgraded. Otherwise each upgrade with value 1 or
				// 0 overwrites the flag, so the last one in iteration order decides. Upgrades with
				// values 1 then 0 give the upgrade-version icon, while values other than 0 or 1
				// leave the flag unchanged.
				boolean isUpgraded = true;
				if (upGrades.size() > 0) {
					for (Iterator iter = upGrades.iterator(); iter.hasNext();) {
						DetailReportUpgrade upGrade = (DetailReportUpgrade) iter
								.next();

						if (upGrade.getIsUpgraded() == 1) {
							isUpgraded = true;
						} else if (upGrade.getIsUpgraded() == 0) {
							isUpgraded = false;
						}

					}

				} else
					isUpgraded = false;

				if (!isUpgraded)
					imagePath = "Source/content/images/Item.DetailReport.Upgrade.Version.SmallImage.gif"; //$NON-NLS-1$
				else
					imagePath = "Source/content/images/Item.DetailReport.SmallImage.gif"; //$NON-NLS-1$

			} else if (columnId.equalsIgnoreCase("isUpgraded")) { //$NON-NLS-1$

				// check upgrade status
				Set upGrades = report.getupGrades();
				// Uses the same upgrade decision as the "column" branch above.
				boolean isUpgraded = true;
				if (upGrades.size() > 0) {
					for (Iterator iter = upGrades.iterator(); iter.hasNext();) {
						DetailReportUpgrade upGrade = (DetailReportUpgrade) iter
								.next();

						if (upGrade.getIsUpgraded() == 1) {
							isUpgraded = true;
						} else if (upGrade.getIsUpgraded() == 0) {
							isUpgraded = false;
						}

					}

				} else
					isUpgraded = false;

				if (!isUpgraded)
					imagePath = "Source/content/images/Item.DetailReport.Upgrade.Version.SmallImage.gif"; //$NON-NLS-1$
				else
					imagePath = "Source/content/images/Item.DetailReport.SmallImage.gif"; //$NON-NLS-1$

			}

			// Images are cached by path, so each one is created once and reused for every row.
			// Columns without a path fall back to the superclass image.
			if (imagePath.length() != 0) {
				if (!images.containsKey(imagePath)) {
					images.put(imagePath, Application
							.imageDescriptorFromPlugin(imagePath)
							.createImage());
				}

				return (Image) images.get(imagePath);
			} else {
				return super.getColumnImage(element, column);
			}
		}

		/**
		 * Maps image path to image; owned by this provider and released in dispose.
		 */
		private Hashtable images = new Hashtable();
	}

	// initialize logging mechanism
	private static final Log log = LogFactory.getLog(DetailReportsArea.class);
}
