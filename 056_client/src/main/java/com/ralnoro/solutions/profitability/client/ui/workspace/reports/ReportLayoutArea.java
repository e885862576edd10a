/*
 * Shows the active model's report hierarchies in a three-column tree, with report layouts as their
 * children, and offers new, properties, preview and remove actions on them. The constructor runs
 * makeActions before initializeWidget, so the action fields are set before any listener registered
 * there can call refreshActionState. Each action reads the viewer selection, usually opens a
 * dialog, and persists through ReportHierarchyTableService. It then reloads this tree through
 * refreshActiveModel and tells other areas through notifyActiveModelRefresh, passing this area as
 * sender. The model-refresh listener ignores events sent by this area, so its own notifications do
 * not reload it a second time. Error paths show a message, ask the workspace manager to refresh
 * the model, and then reload the tree.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.TreeViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.DetailedMessageBox;
import com.ralnoro.solutions.profitability.client.ui.workspace.tables.PreviewInputDimensionTableData;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionTableService;
import com.ralnoro.solutions.profitability.common.core.services.ReportHierarchyTableService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.hibernate.LazyInitializationException;
import org.hibernate.StaleStateException;

public class ReportLayoutArea extends TreeViewWorkspaceArea implements
		IWorkspaceArea
{
	/**
	 * The SWT tree built in initializeWidget and wrapped by the inherited viewer; it is null until
	 * initializeWidget has run, and setShowFocus relies on it.
	 */
	private Tree tree;
	/**
	 * The five actions below are created in makeActions, added to the inherited actions list, and
	 * enabled or disabled from the current selection by refreshActionState.
	 */
	private NewItemAction newReportHierarchy;
	private NewItemAction newReportLayout;
	private RemoveItemAction remove;
	private WorkspaceAction properties;
	private WorkspaceAction previewData;

	/**
	 * Constructor for the report layout area.
	 * 
	 * @param parent
	 * @param workspace
	 */
	public ReportLayoutArea(Composite parent, IWorkspace workspace)
	{
		// The superclass must run first because this area is the Composite that later parents the
		// tree.
		super(parent, workspace);

		// makeActions declares no checked exception, so a ProfitabilityManagementException here
		// can only come from initializeWidget.
		try
		{
			makeActions();
			initializeWidget();
		}
		catch (RuntimeException e)
		{
			// Runtime failures are logged and rethrown, so the constructor fails and no area is
			// returned.
			this.log.error("Cannot create report layout area", e);
			throw e;
		}
		catch (ProfitabilityManagementException e)
		{
			// A ProfitabilityManagementException is only logged and printed, so the constructor
			// still completes.
			this.log.error(e);
			e.printStackTrace();
		}
	}

	public String getTitle()
	{
		return Resources.getString("ReportLayoutArea.Title.txt");
	}

	/**
	 * The area is itself the Composite that holds the tree, so it serves as its own page.
	 */
	public Control getPage()
	{
		return this;
	}

	/**
	 * Always reports success once focus has been requested on the tree.
	 */
	public boolean setShowFocus()
	{
		this.tree.setFocus();
		return true;
	}

	protected void makeActions()
	{
		// The inherited actions, including the refresh action added to the list at the end, are
		// created first.
		super.makeActions();

		this.newReportHierarchy = new NewItemAction(
				WorkspaceActionType.ItemNew, "ReportsWorkspace.ReportLayoutArea.NewHierarchy")
		{
			public void run()
			{
				try
				{
					// create the new report hierarchy dialog
					final ReportHierarchyNew dlg = new ReportHierarchyNew(
							getShell(), workspace.getWorkspaceManager());

					// open the new report hierarchy dialog
					final int response = dlg.open();

					// Only a response of 0 saves anything; any other response closes the dialog
					// and leaves the model unchanged.
					if (response == 0)
					{
						final ReportHierarchy table = dlg
								.getReportHierarchy();

						// save changes to database

						final Model activeModel = workspace.getWorkspaceManager()
								.getActiveModel();

						final ReportHierarchyTableService service = new ReportHierarchyTableService(
								workspace.getWorkspaceManager().getServer());
						
						// The new hierarchy is stored under the active model that was read just
						// before the save.
						service.addReportHierarchy(activeModel, table);

						// refresh and set selection
						refreshActiveModel(new StructuredSelection(table));
						// The local tree is reloaded with the new hierarchy selected before other
						// areas are notified, so this area's view is current when they reload.
						workspace.getWorkspaceManager().notifyActiveModelRefresh(
								ReportLayoutArea.this);

						// set focus back to the tree viewer
						viewer.getControl().setFocus();
					}
				}
				catch (ProfitabilityManagementException e)
				{
					// Recovery order: show the error, refresh the model through the workspace
					// manager, then reload this tree from it; a failure of that reload gets its
					// own message.
					ExceptionHandler.showPMException(getShell(), e);
					workspace.getWorkspaceManager().refreshActiveModel(
							ReportLayoutArea.this);
					try
					{
						refreshActiveModel();
					}
					catch (ProfitabilityManagementException pe)
					{
						ExceptionHandler
								.showPMException(
										getShell(),
										Resources
												.getString("ReportLayoutArea.Refresh.Active.Model.ERROR.txt"),
										pe);
					}
				}
				catch (Exception ex)
				{
					// Any other failure takes the same recovery path with a generic refresh error.
					ExceptionHandler.showRefreshError(getShell(), ex);
					workspace.getWorkspaceManager().refreshActiveModel(
							ReportLayoutArea.this);
					try
					{
						refreshActiveModel();
					}
					catch (ProfitabilityManagementException e)
					{
						ExceptionHandler
								.showPMException(
										getShell(),
										Resources
												.getString("ReportLayoutAreaArea.Refresh.Active.Model.ERROR.txt"),
										e);
					}
				}
			}
		};

		this.newReportLayout = new NewItemAction(
				WorkspaceActionType.ItemNew, "ReportsWorkspace.ReportLayoutArea.NewLayout")
		{
			public void run()
			{
				ReportHierarchy hierarchy;
				IStructuredSelection selection;

				try
				{
					selection = (IStructuredSelection) viewer
							.getSelection();
					// hierarchy stays null unless the first selected node is a ReportHierarchy;
					// refreshActionState enables this action only in that case.
					hierarchy = null;

					// With nothing selected the action does nothing and opens no dialog.
					if (selection != null && !selection.isEmpty())
					{
						Object node = selection.getFirstElement();

						if (node instanceof ReportHierarchy)
						{
							hierarchy = (ReportHierarchy) node;
							ITreeContentProvider content = (ITreeContentProvider) viewer
									.getContentProvider();
							node = content.getParent(node);
						}

						// create the new report layout dialog
						final ReportLayoutNew dlg = new ReportLayoutNew(
								getShell(), workspace.getWorkspaceManager(),
								hierarchy);

						// open the new ReportLayout dialog
						final int response = dlg.open();

						if (response == 0)
						{
							final ReportLayout table = dlg.getReportLayout();

							// save changes to database
							
							final ReportHierarchyTableService service = new ReportHierarchyTableService(
									workspace.getWorkspaceManager()
											.getServer());
							
							// The new layout is stored under the selected hierarchy, which the
							// dialog also received.
							service.addReportLayout(hierarchy, table);

							// refresh and set selection
							refreshActiveModel(new StructuredSelection(table));
							workspace.getWorkspaceManager().notifyActiveModelRefresh(
									ReportLayoutArea.this);

							// set focus back to the tree viewer
							viewer.getControl().setFocus();
						}
					}

				}
				catch (Exception e)
				{
					// A single handler covers every failure here; it refreshes the model through
					// the workspace manager but does not reload this tree directly.
					ExceptionHandler.showRefreshError(getShell(), e);
					workspace.getWorkspaceManager().refreshActiveModel(
							ReportLayoutArea.this);
				}
			}
		};

		this.previewData = new WorkspaceAction(
				WorkspaceActionType.ItemPreview, "Application.Preview")
		{
			public void run()
			{
				PreviewInputDimensionTableData dlg;
				PreivewReportLayoutTableDialog dlg2;

				// The enabled states are brought in line with the current selection before the
				// preview runs.
				refreshActionState();

				final IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty())
				{
					Object node = selection.getFirstElement();

					// A hierarchy previews the physical table of its dimension table, and a layout
					// previews its own physical table; any other node type opens nothing.
					if (node instanceof ReportHierarchy)
					{
						try
						{
							final ReportHierarchy selected = (ReportHierarchy) node;

							dlg = new PreviewInputDimensionTableData(
									getShell(), workspace.getWorkspaceManager()
											.getServer(), selected
											.getDimensionTable()
											.getPhysicalTable());
							dlg.open();
						}
						catch (ProfitabilityManagementException e)
						{
							// Failures to build either preview dialog are shown with the same
							// resource message, and focus still returns to the tree afterwards.
							ExceptionHandler
									.showPMException(
											getShell(),
											Resources
													.getString("RepotLayoutArea.Preview.Data.Initialize.ERROR.txt"),
											e);
						}
						// set focus back to the tree viewer
						viewer.getControl().setFocus();
					}
					else if (node instanceof ReportLayout)
					{
						try
						{
							final ReportLayout selected = (ReportLayout) node;

							dlg2 = new PreivewReportLayoutTableDialog(
									getShell(), workspace.getWorkspaceManager()
											.getServer(), selected
											.getPhysicalTable());
							dlg2.open();
						}
						catch (ProfitabilityManagementException e)
						{
							ExceptionHandler
									.showPMException(
											getShell(),
											Resources
													.getString("RepotLayoutArea.Preview.Data.Initialize.ERROR.txt"),
											e);
						}
						// set focus back to the tree viewer
						viewer.getControl().setFocus();
					}

				}

			}

		};

		this.remove = new RemoveItemAction()
		{
			// Runs the reference checks first and falls through to the inherited run only when
			// none of them returns early.
			public void run()
			{
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty())
				{
					// if this item is still referenced by layouts or reports,
					// warn the user and cancel
					Object selected = selection.getFirstElement();
					if (selected instanceof ReportHierarchy)
					{
						ReportHierarchy table = (ReportHierarchy) selected;
						// A hierarchy that still has layouts cannot be removed; the user sees a
						// message and nothing is deleted.
						if (table.hasLayoutTables())
						{
							MessageBox msg = new MessageBox(getShell());
							msg.setText(Application.getInstance()
									.getWindowTitle());
							msg
									.setMessage(Resources
											.getString("ReportLayoutArea.Error.ReportHierarchyHasLayouts.txt"));
							msg.open();
							return;
						}
					}
					else if (selected instanceof ReportLayout)
					{
						ReportLayout table = (ReportLayout) selected;

						// Summary and detail reports are both read from the model of the layout's
						// hierarchy and gathered into one list to check which reports use this
						// layout.
						Model model = table.getReportHierarchy().getModel();
						ArrayList reports = new ArrayList();
						for (Iterator iReports = model.getSummaryReports()
								.iterator(); iReports.hasNext();)
						{
							reports.add(iReports.next());
						}

						for (Iterator iReports = model.getDetailReports()
								.iterator(); iReports.hasNext();)
						{
							reports.add(iReports.next());
						}

						if (!reports.isEmpty())
						{
							ArrayList reportsWithLayout = new ArrayList();
							for (Iterator iReport = reports.iterator(); iReport
									.hasNext();)
							{
								ReportSpecification report = (ReportSpecification) iReport
										.next();
								// Layouts are matched by id with Objects.equals, so two null ids
								// count as equal; for example, if two reports carry this layout's
								// id, two detail lines are shown and removal stops.
								if (java.util.Objects.equals(report.getReportLayout().getId(), table
										.getId()))
								{
									// Detail reports are listed by their column and other reports
									// by name, each ending in a newline so the detail text shows
									// one report per line.
									if (report instanceof DetailReport)
									{
										reportsWithLayout
												.add(((DetailReport) report)
														.getColumn()
														+ "\n");
									}
									else
									{
										reportsWithLayout.add(report.getName()
												+ "\n");
									}
								}
							}
							// Removal is blocked only when at least one report uses the layout;
							// otherwise execution continues to the inherited run.
							if (!reportsWithLayout.isEmpty())
							{
								DetailedMessageBox msg = new DetailedMessageBox(
										getShell());
								msg.setText(Application.getInstance()
										.getWindowTitle());
								msg
										.setMessage(Resources
												.getString("ReportLayoutArea.Error.ReportLayoutsInReports.txt"));

								for (Iterator iDetail = reportsWithLayout
										.iterator(); iDetail.hasNext();)
								{
									msg.appendToDetail((String) iDetail.next());
								}

								msg.open();
								return;
							}
						}
					}
				}

				super.run();
			}

			// Builds the confirmation prompt from the name of the single selected hierarchy or
			// layout.
			public String getConfirmationText()
			{
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1)
				{
					Object selected = selection.getFirstElement();
					if (selected instanceof ReportHierarchy)
					{
						ReportHierarchy report = (ReportHierarchy) selected;
						String message = MessageFormat
								.format(
										Resources
												.getString("ReportLayoutArea.Prompt.RemoveReportHierarchyConfirm.fmt"),
										new Object[]
										{ report.getName() });
						return message;
					}
					else if (selected instanceof ReportLayout)
					{
						ReportLayout report = (ReportLayout) selected;
						String message = MessageFormat
								.format(
										Resources
												.getString("ReportLayoutArea.Prompt.RemoveReportLayoutConfirm.fmt"),
										new Object[]
										{ report.getName() });
						return message;
					}
				}
				// Any other selection, such as two rows at once or an empty selection, throws
				// UnsupportedOperationException instead of returning a prompt.
				throw new UnsupportedOperationException();
			}

			// Deletes the single selected hierarchy or layout from the database and then from the
			// tree; multiple or empty selections do nothing.
			public void doRemove()
			{
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();

				if (selection != null && !selection.isEmpty()
						&& selection.size() == 1)
				{
					Object selected = selection.getFirstElement();

					if (selected instanceof ReportHierarchy
							|| selected instanceof ReportLayout)
					{
						Object nextSelection;
						TreeContent content;
						ReportHierarchyTableService service;

						try
						{
							// in order to set selection back, we find the next
							// element that should be selected
							content = (TreeContent) viewer
									.getContentProvider();
							// The next element to select is looked up before the delete, while the
							// selected node is still part of the tree content.
							nextSelection = content
									.findNextAfterDelete(selected);

							// delete the object from the database
							
							service = new ReportHierarchyTableService(workspace
									.getWorkspaceManager().getServer());

							if (selected instanceof ReportHierarchy)
							{
								final ReportHierarchy reportHierarchy = (ReportHierarchy) selected;
								
								// Hierarchies and layouts are deleted through different service
								// calls; the reference checks in run have already been applied.
								service.removeHierarchy(reportHierarchy);
							}
							else if (selected instanceof ReportLayout)
							{
								final ReportLayout reportLayout = (ReportLayout) selected;
								
								service.removeLayout(reportLayout);
							}
							
							// after the delete from the database,
							// remove the item from the input collection
							((Collection) viewer.getInput()).remove(selected);
							// The viewer input is the list built by fetchViewerInputCollection, so
							// removing a hierarchy from it and refreshing drops that node without
							// a full model reload.
							viewer.refresh();

							// set selection
							if (nextSelection != null)
							{
								viewer.setSelection(new StructuredSelection(
										nextSelection));
							}

							// notify listeners of the change
							workspace.getWorkspaceManager().notifyActiveModelRefresh(
									ReportLayoutArea.this);

						}
						catch (CodeExecutionException e)
						{
							// Code execution failures get a dedicated message and, unlike the
							// other handlers, no model refresh or reload.
							ExceptionHandler
									.showCodeExecutionError(
											getShell(),
											Resources
													.getString("DetailReportsArea.Error.RemoveSummaryReport.CodeExecutionException.txt"),
											e);
						}
						catch (ProfitabilityManagementException pe)
						{
							ExceptionHandler.showPMException(getShell(), pe);
							workspace.getWorkspaceManager().refreshActiveModel(
									ReportLayoutArea.this);
							try
							{
								refreshActiveModel();
							}
							catch (ProfitabilityManagementException e)
							{
								log.error(e);
								e.printStackTrace();
							}
						}
						catch (StaleStateException e)
						{
							// Hibernate raises StaleStateException when the row no longer matches
							// what was loaded, so the user gets a stale-delete message and the
							// model is reloaded to show the current state.
							ExceptionHandler.showStaleStateDeleteError(getShell());
							workspace.getWorkspaceManager().refreshActiveModel(
									ReportLayoutArea.this);
							try
							{
								refreshActiveModel();
							}
							catch (ProfitabilityManagementException e1)
							{
								log.error(e);
								e1.printStackTrace();
							}
						}
						catch (Exception e)
						{
							ExceptionHandler.showRefreshError(getShell(), e);
							workspace.getWorkspaceManager().refreshActiveModel(
									ReportLayoutArea.this);
							try
							{
								refreshActiveModel();
							}
							catch (ProfitabilityManagementException e1)
							{
								log.error(e);
								e1.printStackTrace();
							}
							log.error(e.getMessage());
						}
						finally
						{
							// Focus returns to the tree whether the delete succeeded or failed.
							viewer.getControl().setFocus();
						}
					}
				}
			}

		};

		this.properties = new WorkspaceAction(
				WorkspaceActionType.ItemProperties, "Application.Properties")
		{
			public void run()
			{
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty())
				{
					// The first element from the iterator is the same node that getFirstElement
					// returns below.
					Object nextSelection = selection.iterator().next();

					if (nextSelection instanceof ReportHierarchy)
					{
						final ReportHierarchy selected = (ReportHierarchy) selection
								.getFirstElement();

						// The old dimension table is captured before the dialog runs so it can be
						// compared with the one chosen in the dialog.
						final DimensionTable oldDimensionTable = selected
								.getDimensionTable();

						final Model activeModel = workspace.getWorkspaceManager()
								.getActiveModel();

						// The active model is set on the hierarchy before the dialog opens and
						// before it is saved under that model.
						selected.setModel(activeModel);

						// Show the report hierarchy properties dialog.
						final ReportHierarchyProperties dlg = new ReportHierarchyProperties(
								getShell(), workspace.getWorkspaceManager(),
								selected);

						// Records whether the removal of the old dimension table was attempted, so
						// a later failure can mention it.
						boolean oldDimensionTableRemoved = false;

						final int response = dlg.open();
						if (response == 0)
						{
							final IServer server = workspace.getWorkspaceManager()
									.getServer();

							final ReportHierarchyTableService service = new ReportHierarchyTableService(
									server);

							try
							{
								// save changes to data base
								service.saveReportHierarchy(activeModel,
										selected);

								// remove the old dimension table if the
								// hierarchy now uses a different one
								if (oldDimensionTable != null
										&& !oldDimensionTable
												.isSameTable(selected
														.getDimensionTable()
														.getPhysicalTable()))
								{
									// The flag is set before the removal call, so an exception
									// thrown by that removal is reported with the extra message.
									oldDimensionTableRemoved = true;
									log
											.debug("Need to delete dimension table");
									DimensionTableService dimensionService = new DimensionTableService(
											server);
									dimensionService
											.removeDimensionTable(oldDimensionTable);
								}

								refreshActiveModel();
								workspace.getWorkspaceManager()
										.notifyActiveModelRefresh(
												ReportLayoutArea.this);
							}
							catch (ProfitabilityManagementException pe)
							{
								// Only failures that happen after the save add the note that the
								// old dimension table could not be deleted.
								if (oldDimensionTableRemoved)
								{
									pe
											.appendExceptionMessage(Resources
													.getString("ReportLayoutArea.Error.CannotDeleteDimensionTable.txt"));
								}
								ExceptionHandler.showPMException(getShell(), pe);
								workspace.getWorkspaceManager()
										.refreshActiveModel(
												ReportLayoutArea.this);
								try
								{
									refreshActiveModel();
								}
								catch (ProfitabilityManagementException e)
								{
									log.error(e);
									e.printStackTrace();
								}
							}
							catch (Exception e)
							{
								ExceptionHandler.showRefreshError(getShell(), e);
								workspace.getWorkspaceManager()
										.refreshActiveModel(
												ReportLayoutArea.this);
								try
								{
									refreshActiveModel();
								}
								catch (ProfitabilityManagementException e1)
								{
									log.error(e1);
									e1.printStackTrace();
								}
								log.error(e.getMessage());
							}
							finally
							{
								viewer.getControl().setFocus();
							}
						}
					}
					else if (nextSelection instanceof ReportLayout)
					{
						final ReportLayout selected = (ReportLayout) selection
								.getFirstElement();
					
						// As with hierarchies, the active model is set on the layout before its
						// properties dialog opens.
						selected.setModel(workspace.getWorkspaceManager()
								.getActiveModel());

						// Show the report layout properties dialog.
						final ReportLayoutProperties dlg = new ReportLayoutProperties(
								getShell(), workspace.getWorkspaceManager(),
								selected);

						final int response = dlg.open();
						if (response == 0)
						{

							final ReportHierarchyTableService service = new ReportHierarchyTableService(
									workspace.getWorkspaceManager().getServer());

							try
							{
								// save changes to data base
								service.saveReportLayout(selected);

								refreshActiveModel();
								workspace.getWorkspaceManager()
										.notifyActiveModelRefresh(
												ReportLayoutArea.this);
							}
							catch (ProfitabilityManagementException pe)
							{
								ExceptionHandler.showPMException(getShell(), pe);
								workspace.getWorkspaceManager()
										.refreshActiveModel(
												ReportLayoutArea.this);
								try
								{
									refreshActiveModel();
								}
								catch (ProfitabilityManagementException e)
								{
									log.error(e);
									e.printStackTrace();
								}
							}
							catch (Exception e)
							{
								ExceptionHandler.showRefreshError(getShell(), e);
								workspace.getWorkspaceManager()
										.refreshActiveModel(
												ReportLayoutArea.this);
								try
								{
									refreshActiveModel();
								}
								catch (ProfitabilityManagementException e1)
								{
									log.error(e1);
									e1.printStackTrace();
								}
								log.error(e.getMessage());
							}
							finally
							{
								viewer.getControl().setFocus();
							}
						}
					}
				}
			}
		};

		this.actions.add(this.newReportHierarchy);
		this.actions.add(this.newReportLayout);
		this.actions.add(this.properties);
		this.actions.add(this.remove);
		this.actions.add(this.previewData);
		// The inherited refresh action is added last, after this area's own actions.
		this.actions.add(this.refresh);

	}

	/**
	 * Changes the active model and refreshes the action state.
	 */
	protected void changeActiveModel() throws ProfitabilityManagementException
	{
		// The superclass switches the model first, and then enabled states are recomputed for the
		// new selection.
		super.changeActiveModel();
		// refresh action state
		refreshActionState();
	}

	/**
	 * Binds GUI elements to functionality.
	 */
	protected void initializeWidget()
			throws ProfitabilityManagementException
	{
		// The superclass is initialized before this area adds its tree, columns and viewer.
		super.initializeWidget();
		TreeColumn column1, column2, column3;

		// initialize the tree
		this.tree = new Tree(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		this.tree.setHeaderVisible(true);

		column1 = new TreeColumn(tree, SWT.LEFT);
		column1.setText(Resources.getString("ReportLayoutArea.table.colName.txt"));
		column1.setWidth(200);
		// Each column's data string is later passed to TreeLabels in column order, so the label
		// provider receives the names in the same order as the columns.
		column1.setData("name");

		column2 = new TreeColumn(tree, SWT.LEFT);
		column2
				.setText(Resources.getString("ReportLayoutArea.table.colLibrary.txt"));
		column2.setWidth(150);
		column2.setData("libraryName");

		column3 = new TreeColumn(tree, SWT.LEFT);
		column3.setText(Resources.getString("ReportLayoutArea.table.colTable.txt"));
		column3.setWidth(200);
		column3.setData("sasTableName");

		// initialize the viewer
		this.viewer = new TreeViewer(this.tree);

		final Map hierarchy = new HashMap();
		// The content provider receives a map that pairs ReportHierarchy with "reportLayouts", the
		// name under which a hierarchy's layouts are supplied as its children.
		hierarchy.put(ReportHierarchy.class, "reportLayouts");

		final TreeContent content = new TreeContent(hierarchy);
		this.viewer.setContentProvider(content);
		this.viewer.setLabelProvider(new TreeLabels(new String[]
		{ (String) column1.getData(), (String) column2.getData(),
				(String) column3.getData() }));
		
		// Every selection change recomputes which actions are enabled.
		this.viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				refreshActionState();
			}
		});

		this.viewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				if (selection != null && !selection.isEmpty())
				{
					// A double click opens the properties dialog for any non-empty selection by
					// calling run directly, without checking the action's enabled state.
					properties.run();
				}
			}
		});

		// Listeners are registered last, after the viewer exists, because the refresh listener
		// reloads through that viewer.
		registerEventListeners();

	}

	/**
	 * Register listeners for events notification.
	 */
	protected void registerEventListeners()
	{
		super.registerEventListeners();
		workspace.getWorkspaceManager().addModelRefreshListener(
				new IGenericListener()
				{
					public void handleEvent(IGenericEvent event)
					{
						// Events this area sent itself are skipped, since it has already reloaded
						// before notifying; any other sender triggers a reload here.
						if (event.getSender() != ReportLayoutArea.this)
						{
							try
							{
								refreshActiveModel();
							}
							catch (ProfitabilityManagementException e)
							{
								log.error(e);
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Gets the collection of objects displayed in the TreeViewer
	 */
	protected Collection fetchViewerInputCollection()
			throws ProfitabilityManagementException
	{
		Collection input;
		Collection root;

		// An empty list is returned when there is no active model or it has no report hierarchies.
		input = new ArrayList();

		try
		{
			if(workspace.getWorkspaceManager().getActiveModel() == null || 
					!workspace.getWorkspaceManager().getActiveModel().hasReportHierarchies())
			{
				return input;
			}
			
			// handle the root
			root = workspace.getWorkspaceManager().getActiveModel()
					.getReportHierarchies();
			// The hierarchies are copied into a new list, so removing an entry from the viewer
			// input in doRemove leaves the model's own collection untouched.
			input = new ArrayList(root.size());
			input.addAll(root);

			return input;
		}
		catch (LazyInitializationException e)
		{
			// Hibernate raises LazyInitializationException when a lazily loaded collection is read
			// after its session has closed; it is wrapped in the application's exception with a
			// resource message.
			throw new ProfitabilityManagementException(
					Resources
							.getString("ReportLayoutArea.Fetch.Viewer.Input.Collection.ERROR.txt"),
					e);
		}

	}

	/**
	 * For example, when one layout is selected, remove, properties and preview are enabled, but
	 * new layout is not, because it needs a hierarchy as the first selected element.
	 */
	protected void refreshActionState()
	{
		IStructuredSelection selection = (IStructuredSelection) this.viewer
				.getSelection();

		this.remove.setEnabled(selection != null && !selection.isEmpty());
		this.properties.setEnabled(selection != null && !selection.isEmpty());
		this.previewData.setEnabled(selection != null && !selection.isEmpty());
		this.newReportLayout.setEnabled(selection != null
				&& !selection.isEmpty()
				&& selection.getFirstElement() instanceof ReportHierarchy);
		
		// A new hierarchy can always be created, whatever is selected.
		this.newReportHierarchy.setEnabled(true);
	}

	/**
	 * Logger for this class.
	 */
	private static final Log log = LogFactory.getLog(ReportLayoutArea.class);
}
