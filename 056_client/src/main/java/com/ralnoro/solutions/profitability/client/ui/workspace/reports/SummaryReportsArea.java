/*
 * Lists the summary reports of the workspace's active model in a four-column table and offers
 * actions to add, edit, remove and generate a cube for a report. The constructor builds the
 * actions first and then the widgets, whose listeners rely on those action fields.
 * fetchViewerInput copies the active model's reports and flags each one for cube-name display by
 * whether the default OLAP server lists its cube. Each action that changes data calls
 * SummaryReportService on the server, refreshes this view and then notifies the other areas
 * through the workspace manager; the model refresh listener ignores events sent by this area. Cube
 * generation runs as a GenerateJob, and its completion status decides which message is shown
 * before the view refreshes.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.jobs.GenerateJob;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.services.SummaryReportService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.hibernate.StaleStateException;

/**
 * The area is both the workspace area and its own page control, since getPage returns this
 * instance.
 */
public class SummaryReportsArea extends TableViewWorkspaceArea implements IWorkspaceArea
{

	/** summary reports table */
	private Table table;

	/** actions */
	private WorkspaceAction newReport;
	/**
	 * Opens the properties dialog for the selected report and saves it; double-clicking a row also
	 * runs it.
	 */
	private WorkspaceAction properties;
	/**
	 * Supplies the confirmation prompt and the server-side delete for exactly one selected report.
	 */
	private RemoveItemAction remove;
	/**
	 * Submits a GenerateJob for the single selected report once the active model has transaction
	 * tables.
	 */
	private WorkspaceAction generateCube;

	/**
	 * Constructs a summary reports area control within the specified parent control.
	 *
	 * @param parent
	 *            The parent control.
	 * @param workspace
	 *            The workspace which contains this summary reports area.
	 */
	public SummaryReportsArea(Composite parent, IWorkspace workspace)
	{

		// makeActions runs before initializeWidget because the selection and double-click
		// listeners installed there call refreshActionState and properties.run, which use the
		// action fields.
		super(parent, workspace);
		try
		{
			// create default contents for all of the widgets
			makeActions();
			initializeWidget();
		} catch (RuntimeException e)
		{
			// The failure is logged and then rethrown, so construction still fails for the caller.
			log.error("SummaryReportsArea.SummaryReportsArea()", e);
			throw e;
		}
	}

	@Override
	public String getTitle()
	{

		// Unqualified Resources is this package's bundle class; the application-level bundle is
		// always written with its full package name in this class.
		return Resources.getString("SummaryReportsArea.Title.txt");
	}

	@Override
	public Control getPage()
	{

		// The composite itself is returned because the area is the page.
		return this;
	}

	@Override
	public boolean setShowFocus()
	{

		// Gaining focus reloads the active model's reports and then recomputes which actions are
		// enabled; checked exceptions are wrapped because this method declares none.
		try
		{
			changeActiveModel();
			refreshActionState();
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		// Focus moves to the table only after the refresh has succeeded.
		table.setFocus();
		return true;
	}

	@Override
	protected void makeActions()
	{

		// The inherited setup runs first; the actions list and the refresh action used at the end
		// of this method are inherited fields.
		super.makeActions();

		////////////////////////////////////////////////////////////////////////////////
		//		NEW --> SUMMARY REPORT (to active model)
		////////////////////////////////////////////////////////////////////////////////
		newReport = new NewItemAction(WorkspaceActionType.ItemNew, "ReportsWorkspace.SummaryReportsArea.NewReport")
		{

			//--------------------------------------------------------------------------------
			//
			//	Public Constructors - none
			//
			//--------------------------------------------------------------------------------

			//--------------------------------------------------------------------------------
			//
			//	Public Methods
			//
			//--------------------------------------------------------------------------------
			@Override
			public void run()
			{

				// The active model is read once and used both for the precondition checks and as
				// the target of addSummaryReport.
				Model activeModel = workspace.getWorkspaceManager().getActiveModel();

				////////////////////////////////////////////////////////////////////////////////
				//	Display Error if there are no report hierarchy when trying
				//		to add summary report
				////////////////////////////////////////////////////////////////////////////////
				boolean hasLayouts = false;
				// The three preconditions are checked in order (hierarchies, layout tables,
				// transaction tables); the first one that fails shows a warning and returns before
				// any dialog opens.
				if (activeModel.hasReportHierarchies() == false)
				{
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
					msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
					msg.setMessage(Resources.getString("SummaryReportsArea.Error.AddReportNoHierarchy.txt"));
					msg.open();
					return;
				} else
				{
					// The scan stops at the first hierarchy that has layout tables. For example,
					// with hierarchy A having none and B having some, hasLayouts becomes true at
					// B.
					Set hierarchies = activeModel.getReportHierarchies();
					Iterator iHierarchy = hierarchies.iterator();
					while (iHierarchy.hasNext())
					{
						ReportHierarchy hierarchy = (ReportHierarchy)iHierarchy.next();
						if (hierarchy.hasLayoutTables() == true)
						{
							hasLayouts = true;
							break;
						}
					}
				}
				// hasLayouts stays false only when the active model has hierarchies but none of
				// them has layout tables.
				if (!hasLayouts)
				{
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
					msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
					msg.setMessage(Resources.getString("SummaryReportsArea.Error.AddReportNoLayoutTable.txt"));
					msg.open();
					return;
				}
				// no transaction tables
				if (activeModel.hasTransactionTables() == false)
				{
					// Reaching this check requires at least one hierarchy with layout tables.
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING);
					msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
					msg.setMessage(Resources.getString("SummaryReportsArea.Error.AddNoTransactionTables.txt"));
					msg.open();
					return;
				}

				// display the dialog
				try
				{
					// Only a dialog return value of 0 leads to the report being read and saved;
					// any other value leaves the model untouched.
					SummaryReportNew dlg = new SummaryReportNew(getShell(), workspace.getWorkspaceManager());
					int response = dlg.open();
					if (response == 0)
					{
						////////////////////////////////////////////////////////////////////////////////
						//		Get the summary report from the dialog
						////////////////////////////////////////////////////////////////////////////////
						SummaryReport report = dlg.getSummaryReport();

						////////////////////////////////////////////////////////////////////////////////
						//		Add the selected report
						////////////////////////////////////////////////////////////////////////////////
						SummaryReportService service =
								new SummaryReportService(workspace.getWorkspaceManager().getServer());
						// The report is persisted first so that the refreshed input contains it,
						// and the passed selection then highlights the new row.
						service.addSummaryReport(activeModel, report);

						// refresh the view with the new report selected
						refreshActiveModel(new StructuredSelection(report));
						// This area is passed as the sender so that its own model refresh listener
						// skips the event.
						workspace.getWorkspaceManager().notifyActiveModelRefresh(SummaryReportsArea.this);
					}
				} catch (CodeGenerationException ex)
				{
					// A code generation error refreshes only this view, while the other error
					// paths also ask the workspace manager to refresh the active model first.
					ExceptionHandler.showCodeGenerationError(getShell(), ex);
					refreshActiveModel();
				} catch (ProfitabilityManagementException pe)
				{
					ExceptionHandler.showPMException(getShell(), pe);
					workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
					refreshActiveModel();
				} catch (Exception ex)
				{
					ex.printStackTrace();
					ExceptionHandler.showRefreshError(getShell(), ex);
					workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
					refreshActiveModel();
				} finally
				{
					// Focus returns to the table whether the add succeeded, failed or was
					// cancelled.
					viewer.getControl().setFocus();
				}
			}
		};

		////////////////////////////////////////////////////////////////////////////////
		//		PROPERTIES ---> SUMMARY REPORT
		////////////////////////////////////////////////////////////////////////////////
		properties = new WorkspaceAction(WorkspaceActionType.ItemProperties, "Application.Properties")
		{

			//--------------------------------------------------------------------------------
			//
			//	Public Constructors - none
			//
			//--------------------------------------------------------------------------------

			//--------------------------------------------------------------------------------
			//
			//	Public Methods
			//
			//--------------------------------------------------------------------------------
			@Override
			public void run()
			{

				// determine if a summary report is selected
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				// With nothing selected the action does nothing; refreshActionState normally keeps
				// it disabled in that case.
				if (selection == null || selection.isEmpty())
				{
					return;
				}
				// Only the first selected element is edited, and it is cast to SummaryReport.
				SummaryReport selected = (SummaryReport)selection.getFirstElement();

				// display the dialog
				SummaryReportProperties dlg = new SummaryReportProperties(getShell(), workspace.getWorkspaceManager(), selected);
				// The save happens only when the dialog returns 0.
				if (dlg.open() == 0)
				{
					try
					{
						SummaryReportService service =
								new SummaryReportService(workspace.getWorkspaceManager().getServer());
						// set the wait cursor
						getShell().setCursor(new Cursor(null, SWT.CURSOR_WAIT));
						// save the report
						service.saveSummaryReport(selected);
						// restore the cursor and refresh the selection
						getShell().setCursor(null);
						// Only the edited row is redrawn before the other areas are notified.
						viewer.refresh(selected);
						workspace.getWorkspaceManager().notifyActiveModelRefresh(SummaryReportsArea.this);
					} catch (CodeGenerationException ex)
					{
						ExceptionHandler.showCodeGenerationError(getShell(), ex);
					} catch (ProfitabilityManagementException pe)
					{
						ExceptionHandler.showPMException(getShell(), pe);
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						// The return still runs the finally block, so this path also refreshes the
						// view and restores focus.
						return;
					} catch (StaleStateException ex)
					{
						// Hibernate raises StaleStateException when the stored row no longer
						// matches what was loaded, so both the model and this view are reloaded.
						ExceptionHandler.showStaleStateUpdateError(getShell());
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						refreshActiveModel();
					} catch (Exception ex)
					{
						ex.printStackTrace();
						ExceptionHandler.showRefreshError(getShell(), ex);
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						refreshActiveModel();
					} finally
					{
						// This refresh runs on every path through the try block, including
						// success.
						refreshActiveModel();
						viewer.getControl().setFocus();
					}
				}
			}
		};
		////////////////////////////////////////////////////////////////////////////////
		//		REMOVE ---> SUMMARY REPORT
		////////////////////////////////////////////////////////////////////////////////
		remove = new RemoveItemAction()
		{

			//--------------------------------------------------------------------------------
			//
			//	Public Constructors - none
			//
			//--------------------------------------------------------------------------------

			//--------------------------------------------------------------------------------
			//
			//	Public Methods
			//
			//--------------------------------------------------------------------------------
			@Override
			public String getConfirmationText()
			{

				// determine if the selection is removable
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				// A prompt is produced only for exactly one selected SummaryReport; any other
				// selection throws UnsupportedOperationException.
				if (selection == null || selection.isEmpty() || selection.size() != 1)
				{
					throw new UnsupportedOperationException();
				}
				Object selected = selection.getFirstElement();
				if (selected instanceof SummaryReport)
				{
					SummaryReport node = (SummaryReport)selected;
					// The report name fills placeholder {0} of the resource pattern. For example,
					// a report named Q1 Margin is inserted where {0} appears in the pattern.
					return MessageFormat.format(Resources
							.getString("SummaryReportsArea.Prompt.RemoveReportConfirm.fmt"), new Object[] {node.getName()});
				}
				throw new UnsupportedOperationException();
			}

			@Override
			public void doRemove()
			{

				// determine if the selection is removable
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				// Unlike getConfirmationText, an unusable selection is ignored here rather than
				// raising an exception.
				if (selection == null || selection.isEmpty() || selection.size() != 1)
				{
					return;
				}
				Object selected = selection.getFirstElement();
				if (selected instanceof SummaryReport)
				{
					// delete the selection from the metadata
					try
					{
						// The content provider is the TreeContent set in initializeWidget.
						TreeContent content = (TreeContent)viewer.getContentProvider();

						// find the next selection before we do the delete
						Object nextSelection = content.findNextAfterDelete(selected);

						// delete the selected summary report
						SummaryReportService service =
								new SummaryReportService(workspace.getWorkspaceManager().getServer());
						// The server delete comes first; if it throws, the local input and the
						// selection are left unchanged.
						service.removeSummaryReport((SummaryReport)selected);

						// The report is removed from the viewer's input collection, so the refresh
						// drops its row without fetching the input again.
						Collection input = (Collection)viewer.getInput();
						input.remove(selected);
						viewer.refresh();

						// select the next item if it exists
						if (nextSelection != null)
						{
							// When nextSelection is null, for example after deleting the last
							// report, the table is left with no selection.
							viewer.setSelection(new StructuredSelection(nextSelection));
						}
						workspace.getWorkspaceManager().notifyActiveModelRefresh(SummaryReportsArea.this);
					} catch (CodeExecutionException ex)
					{
						// A code execution failure shows its message without refreshing the model
						// or the view.
						ExceptionHandler.showCodeExecutionError(
								getShell(),
								Resources
										.getString("SummaryReportsArea.Error.RemoveSummaryReport.CodeExecutionException.txt"),
								ex);
					} catch (ProfitabilityManagementException pe)
					{
						ExceptionHandler.showPMException(getShell(), pe);
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						refreshActiveModel();
					} catch (StaleStateException ex)
					{
						ExceptionHandler.showStaleStateDeleteError(getShell());
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						refreshActiveModel();
					} catch (Exception ex)
					{
						// Any other failure shows a refresh error and then reloads the model and
						// this view.
						ExceptionHandler.showRefreshError(getShell(), ex);
						workspace.getWorkspaceManager().refreshActiveModel(SummaryReportsArea.this);
						refreshActiveModel();
					} finally
					{
						viewer.getControl().setFocus();
					}
				}
			}
		};

		////////////////////////////////////////////////////////////////////////////////
		//		ACTIONS --> GENERATE CUBE
		////////////////////////////////////////////////////////////////////////////////
		generateCube =
				new WorkspaceAction(WorkspaceActionType.ItemAction, "ReportsWorkspace.SummaryReportsArea.GenerateCube")
				{

					//------------------------------------------------------------------------------
					//
					//	Public Constructors - none
					//
					//------------------------------------------------------------------------------

					//------------------------------------------------------------------------------
					//
					//	Public Methods
					//
					//------------------------------------------------------------------------------
					@Override
					public void run()
					{

						////////////////////////////////////////////////////////////////////////////////
						//	No transaction tables on active model
						////////////////////////////////////////////////////////////////////////////////
						if (workspace.getWorkspaceManager().getActiveModel().hasTransactionTables() == false)
						{
							// Generation needs transaction tables on the active model; without
							// them an error box is shown and nothing else happens.
							MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
							msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
							msg.setMessage(Resources.getString("SummaryReportsArea.Error.GenerateNoTransactionTables.txt"));
							msg.open();
							return;
						}

						////////////////////////////////////////////////////////////////////////////////
						//	Read the model data and metadata folders from the server configuration
						////////////////////////////////////////////////////////////////////////////////
						String folder;
						String tree;
						// Both folders come from the server configuration and are only written to
						// the debug log in this method.
						try
						{
							folder =
									workspace.getWorkspaceManager().getServer().getServerConfiguration()
											.getModelDataRootFolder();
							tree =
									workspace.getWorkspaceManager().getServer().getServerConfiguration()
											.getInformationMapsMetadataFolder();
						} catch (ProfitabilityManagementException e)
						{
							// The message is the cube generation error text followed by the
							// details text; the action then stops before the selection is read.
							StringBuffer buffer = new StringBuffer();
							buffer.append(Resources.getString("SummaryReportsArea.Generate.Cube.ERROR.txt"));
							buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
							ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
							return;
						}
						log.debug("Model data root folder: " + folder);
						log.debug("Metadata root folder: " + tree);

						// determine if the selection is a summary report
						IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
						// Generation requires exactly one selected element.
						if (selection == null || selection.isEmpty() || selection.size() != 1)
						{
							return;
						}
						Object selected = selection.getFirstElement();
						if (selected instanceof SummaryReport)
						{
							SummaryReport report = (SummaryReport)selected;

							// The new job is stored in the job field, which the completion
							// listener reads when it runs.
							try
							{

								// generate the cube
								job =
										new GenerateJob(Resources.getString("SummaryReport.Job.Title.txt"), workspace
												.getWorkspaceManager().getActiveModel(), report);

								// The listener reacts to the job's final status and handles all UI
								// follow-up after the job ends.
								job.addJobCompletionListener(new IJobCompletionListener()
								{
									public void jobCompleted(IStatus status)
									{

										// call appropriate process based on job return status
										int jobReturnCode = status.getCode();
										// The status code is matched against the IStatus constants
										// CANCEL, ERROR and OK; any other code is ignored.
										switch (jobReturnCode)
										{
											case IStatus.CANCEL:
												job.closeDialog();
												job.displayCancel();
												refreshActiveModel();
												viewer.getControl().setFocus();
												break;

											// On error the progress dialog is closed and the view
											// refreshed before the unwrapped error is shown.
											case IStatus.ERROR:
												job.closeDialog();
												// display the error from the job
												refreshActiveModel();
												displayError(status.getException());
												viewer.getControl().setFocus();
												break;

											// On success the dialog is closed, a success message
											// is shown and the view reloads to show the new cube
											// state.
											case IStatus.OK:
												job.closeDialog();
												job.displaySuccess();
												refreshActiveModel();
												viewer.getControl().setFocus();
												break;

											default:
												break; // nothing to do just ignore this case.
										}
									}
								});

								if (job != null)
								{
									job.submit(0);
								}
							} catch (Exception ex)
							{
								// This catches failures in creating or submitting the job, not
								// failures reported later by the job itself.
								ExceptionHandler.showError(getShell(), ex);
							} finally
							{
								// The report's server folder and cube name are logged whether or
								// not the job was submitted.
								log.debug("Save SAS code to:" + report.getServerFolder());
								log.debug("Cube name:" + report.getCubeName());
							}
						}
					}
				};

		// add the actions
		actions.add(newReport);
		actions.add(properties);
		actions.add(remove);
		actions.add(generateCube);
		actions.add(refresh);
	}

	/**
	 * The throwable is first unwrapped by parseException, and the original is used if that returns
	 * null. The type checks then run in order, so the first matching handler wins; a throwable
	 * that is not an Exception gets no message.
	 */
	private void displayError(Throwable exception)
	{

		Throwable th = parseException(exception);
		if (th == null)
		{
			th = exception;
		}

		if (th instanceof CodeExecutionException)
		{
			// A null or empty localized message is replaced by the bundle's generic cube execution
			// error text.
			final String MESSAGE = th.getLocalizedMessage();
			String message;

			if (MESSAGE == null || MESSAGE.length() <= 0)
			{
				message = Resources.getString("SummaryReportsArea.Error.GenerateCube.CodeExecutionException.txt");
			} else
			{
				message = MESSAGE;
			}
			ExceptionHandler.showCodeExecutionError(getShell(), message, (CodeExecutionException)th);
			return;
		}
		if (th instanceof CodeGenerationException)
		{
			ExceptionHandler.showCodeGenerationError(getShell(), (CodeGenerationException)th);
			return;
		}
		if (th instanceof ProfitabilityManagementException)
		{
			ExceptionHandler.showPMException(getShell(), (ProfitabilityManagementException)th);
			return;
		}
		if (th instanceof Exception)
		{
			ExceptionHandler.showError(getShell(), (Exception)th);
			return;
		}

		return;
	}

	/**
	 * Any Exception, including the two specific types, is returned as it is. For any other
	 * throwable its direct cause is returned, which may be null; for example, an Error caused by a
	 * CodeExecutionException yields that exception.
	 */
	private Throwable parseException(Throwable th)
	{

		if ((th instanceof CodeExecutionException) == true)
		{
			return th;
		}
		if ((th instanceof CodeGenerationException) == true)
		{
			return th;
		}
		if ((th instanceof Exception) == true)
		{
			return th;
		}
		th = th.getCause();
		if (th != null)
		{
			parseException(th);
		}
		return th;
	}

	/**
	 * Initializes the content of the widget.
	 */
	@Override
	protected void initializeWidget()
	{

		// The table is created after the inherited widget setup, with this composite as its
		// parent.
		super.initializeWidget();

		// create the summary report table
		table = new Table(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);

		// create the table columns
		TableColumn column;

		// name
		column = new TableColumn(table, SWT.LEFT);
		column.setText(Resources.getString("SummaryReportsArea.table.colName.txt"));
		column.setWidth(200);
		// Each column's data key is a label property name; the keys are passed to TreeLabels in
		// column order, so the columns and the keys must stay aligned.
		column.setData("name");
		TableColumn column1 = column;

		// cube name
		column = new TableColumn(table, SWT.LEFT);
		column.setText(Resources.getString("SummaryReportsArea.table.colCubeName.txt"));
		column.setWidth(200);
		column.setData("cubeName");
		TableColumn column3 = column;

		// hierarchy name
		column = new TableColumn(table, SWT.LEFT);
		column.setText(Resources.getString("SummaryReportsArea.table.colHierarchyName.txt"));
		column.setWidth(200);
		column.setData("hierarchyName");
		TableColumn column4 = column;

		// layout name
		column = new TableColumn(table, SWT.LEFT);
		column.setText(Resources.getString("SummaryReportsArea.table.colLayoutName.txt"));
		column.setWidth(200);
		column.setData("layoutName");
		TableColumn column5 = column;

		// create the viewer
		viewer = new TableViewer(table);

		// set the viewer content and label providers
		Map<String, Object> hierarchy = new HashMap<String, Object>();
		// The content provider starts with an empty map.
		TreeContent content = new TreeContent(hierarchy);
		viewer.setContentProvider(content);
		// The label provider receives the keys name, cubeName, hierarchyName and layoutName, in
		// the same order as the table columns.
		TreeLabels labels =
				new TreeLabels(new String[] {(String)column1.getData(), (String)column3.getData(),
						(String)column4.getData(), (String)column5.getData()});
		viewer.setLabelProvider(labels);

		// Each selection change re-evaluates which item actions are enabled.
		viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(final SelectionChangedEvent event)
			{

				refreshActionState();
			}
		});

		viewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{

				IStructuredSelection ss = (IStructuredSelection)viewer.getSelection();
				if (ss != null && !ss.isEmpty())
				{
					// A double-click on a non-empty selection opens the same properties flow as
					// the properties action.
					properties.run();
				}
			}
		});

		// Listeners are registered last, after the viewer they refresh exists.
		registerEventListeners();
	}

	@Override
	protected void registerEventListeners()
	{

		// Inherited listeners are registered first, then a model refresh listener for this area.
		super.registerEventListeners();

		workspace.getWorkspaceManager().addModelRefreshListener(new IGenericListener()
		{
			@Override
			public void handleEvent(IGenericEvent event)
			{

				// refresh the view when another area updates the model
				if (event.getSender() != SummaryReportsArea.this)
				{
					// Events sent by this area are skipped because its own actions have already
					// refreshed the view before notifying.
					refreshActiveModel();
				}
			}
		});
	}

	@Override
	protected Object fetchViewerInput() throws ProfitabilityManagementException
	{

		// The OLAP cube list is fetched before the active-model check, so the metadata service is
		// queried even when there is no active model and the result is null.
		Collection root = new ArrayList();
		IMetadataService metadataService = workspace.getWorkspaceManager().getServer().getMetadataService();
		Collection olapCubes = metadataService.getOlapCubes(metadataService.getDefaultOlapServer());

		////////////////////////////////////////////////////////////////////////////////
		//	Display summary reports for active model
		////////////////////////////////////////////////////////////////////////////////
		if (workspace.getWorkspaceManager().getActiveModel() != null)
		{
			root = workspace.getWorkspaceManager().getActiveModel().getSummaryReports();
			Iterator iteration = root.iterator();

			while (iteration.hasNext())
			{
				SummaryReport report = (SummaryReport)iteration.next();
				String cubeName = report.getCubeName();
				// Each report is flagged on every fetch. For example, a report whose cube name is
				// missing from the default server's cube list gets setDisplayCubeName(false).
				if (olapCubes.contains(cubeName) == false)
				{
					report.setDisplayCubeName(false);
				} else
				{
					report.setDisplayCubeName(true);
				}
			}

			// Returning a copy keeps later changes to this list, such as the remove action's
			// input.remove, from changing the model's own summary report collection.
			Collection input = new ArrayList(root.size());
			input.addAll(root);

			return input;
		}
		return null;
	}

	@Override
	protected void refreshActionState()
	{

		// enable the actions when a summary report is selected
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
		// Properties, remove and generate are enabled for any non-empty selection; new report and
		// refresh are not changed here.
		properties.setEnabled(selection != null && !selection.isEmpty());
		remove.setEnabled(selection != null && !selection.isEmpty());
		generateCube.setEnabled(selection != null && !selection.isEmpty());
	}

	// Jobs
	private GenerateJob job = null;

}
