/*
 * Shows the behavior assignments of the workspace's active model in a virtual, sortable table and
 * hosts the actions that work on them: create, import, export, view properties, clear one
 * association, clear all associations, and preview the behavior table's data. A warning panel with
 * an icon, a bold caption and wrapping detail text sits above the table. updateBehaviorTableState
 * shows that panel, and moves the table's top edge below it, whenever the model's behavior table
 * is missing, incomplete or failed to fetch. refreshActionState is called after nearly every
 * change. It enables or disables each action from the current selection, from the same
 * behavior-table validity test, and from a cached count of assignments. Model refresh events sent
 * by other parties make this area reload its own content.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.jobs.ImportJob;
import com.ralnoro.solutions.profitability.client.ui.action.NewItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.PreviewDataAction;
import com.ralnoro.solutions.profitability.client.ui.action.RemoveItemAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.application.BehaviorAssignmentRows.BehaviorAssignmentRow;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.TableViewWorkspaceArea;
import com.ralnoro.solutions.profitability.client.ui.viewers.LazyBehaviorAssignmentContentProvider;
import com.ralnoro.solutions.profitability.client.ui.widgets.PictureBox;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.utils.AuditLogDetails;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.hibernate.StaleStateException;

/**
 * UI client code for listing the behavior definitions associated with the active model.
 * 
 */
public class BehaviorsArea extends TableViewWorkspaceArea implements IWorkspaceArea {
    /**
     * Constructs the TableView with the provided parent control and workspace object.
     * 
     * @param parent
     *            The workspace parent SWT composite object
     * @param workspace
     *            The ProfitabilityManagement workspace
     */
    public BehaviorsArea(Composite parent, IWorkspace workspace) {
        // The base class is set up first. Actions are then built before any widgets, because
        // initializeWidget ends by calling refreshActionState, which calls setEnabled on every
        // action field; the double-click listener also runs the properties action. A
        // RuntimeException during widget setup is logged with the constructor's name and rethrown,
        // so the area is never left half-built without a trace.
        super(parent, workspace);

        makeActions();
        try {
            initializeWidget();
        } catch (RuntimeException e) {
            log.error("BehaviorsArea.BehaviorsArea()", e);
            throw e;
        }
    }

    /**
     * Returns the text for the tab heading associated with this work area.
     */
    @Override
    public String getTitle() {
        // The tab caption is read from this package's resource bundle under a fixed key.
        return Resources.getString("BehaviorsArea.Title.txt");
    }

    /**
     * Returns the parent control associated with the work area.
     */
    @Override
    public Control getPage() {
        // The area is itself the SWT composite that holds all its controls, so it serves as its
        // own page.
        return this;
    }

    /**
     * Set focus to the list of behavior assignments
     */
    @Override
    public boolean setShowFocus() {
        // Before focus is given, the active model is applied again, so the table and the warning
        // panel match any model switch that happened while the tab was hidden. Any exception is
        // rethrown wrapped in an unchecked RuntimeException.
        try {
            changeActiveModel();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // pass focus to the widget
        this.table.setFocus();
        // The table always accepts focus, so true is returned on every path that gets this far.
        return true;
    }

    /**
     * Builds every action of this area as an anonymous subclass whose run body uses the viewer,
     * the table and the workspace manager. Each one is then appended to the inherited actions
     * list.
     */
    @Override
    protected void makeActions() {
        // The base class sets up its own actions first; refresh, added at the end of the list, is
        // an inherited field rather than one built here.
        super.makeActions();
        // The create action opens the CreateBehaviorAssociations dialog, starting from the index
        // of the first selected row. After the dialog closes, the viewer is refreshed, the action
        // state is recomputed and focus goes back to the table, whether the user pressed OK or
        // cancelled.
        createAssociations = new NewItemAction(WorkspaceActionType.ItemNew,
                "BehaviorsWorkspace.BehaviorsArea.CreateBehaviorAssociations") {
            @Override
            public void run() {
                // -1 stands for no usable selection. It is only replaced when the first selected
                // element is a BehaviorAssignmentRow; with several rows selected, only the table's
                // first selection index is passed on.
                int selectedIndex = -1;

                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                if (selection != null && !selection.isEmpty()
                        && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                    // get the current selection... may be more than one, but we only act on the first row
                    selectedIndex = table.getSelectionIndex();
                }
                try {
                    CreateBehaviorAssociations dlg = new CreateBehaviorAssociations(
                            getShell(),
                            workspace.getWorkspaceManager(),
                            selectedIndex);
                    int response = dlg.open();
                    if (response == Dialog.OK) {
                        // The dialog reports the row it last changed. For example, a value of 5
                        // selects table row 5, while -1 (nothing changed) falls back to selecting
                        // row 0.
                        int lastselectedIndex = dlg.getLastSelectedIndex();

                        // update the list?
                        if (lastselectedIndex >= 0) // update the tree, if something got updated
                        {
                            // select the first entry updated...
                            table.select(lastselectedIndex);
                        } else {
                            // select the first entry in the table...
                            table.select(0);
                        }
                    }

                    // This refresh runs even when the dialog was cancelled, so any changes made
                    // before cancelling are still shown.
                    viewer.refresh();
                    refreshActionState();
                    viewer.getControl().setFocus();
                } catch (Exception ex) {
                    ExceptionHandler.showRefreshError(getShell(), ex);
                    // On failure, the area passes itself to the manager's model refresh and then
                    // reloads its own content directly. The model refresh listener registered
                    // below skips events whose sender is this area.
                    workspace.getWorkspaceManager().refreshActiveModel(BehaviorsArea.this);
                    refreshActiveModel();
                }
            }
        };
        // The import action collects an XML configuration from the ImportAssociations dialog and
        // hands it to an ImportJob. The table is refreshed from the job's completion listener
        // rather than right after submit returns.
        importAssociations = new NewItemAction(WorkspaceActionType.ItemAction,
                "BehaviorsWorkspace.BehaviorsArea.ImportAssociations") {
            @Override
            public void run() {
                try {
                    ImportAssociations dlg = new ImportAssociations(
                            getShell(),
                            workspace.getWorkspaceManager().getServer(),
                            workspace.getWorkspaceManager().getActiveModel());
                    int response = dlg.open();
                    if (response == Dialog.OK) {
                        // Generate the import job
                        String xmlConfig = dlg.getXMLConfig();
                        final ImportJob importJob = new ImportJob(
                                workspace.getWorkspaceManager().getServer(),
                                xmlConfig,
                                Resources.getString("ImportAssociations.txt"));
                        // The job is flagged as a model update before it is submitted.
                        importJob.setIsModelUpdateInProgress(true);
                        try {
                            // Add event listener for job completion
                            importJob.addJobCompletionListener(new IJobCompletionListener() {
                                @Override
                                public void jobCompleted(IStatus status) {
                                    // Only OK, ERROR and CANCEL are handled; any other status code
                                    // leaves the switch without closing the job's dialog or
                                    // refreshing anything.
                                    int jobReturnCode = status.getCode();
                                    switch (jobReturnCode) {
                                    // Both the success and the cancel paths reload the model,
                                    // clear the lazy provider's cache and select row 0. A
                                    // cancelled import may already have written some associations,
                                    // so the table has to be rebuilt in that case too.
                                    case IStatus.OK: // job completed
                                        importJob.closeDialog();
                                        importJob.displaySuccess();
                                        workspace.getWorkspaceManager().refreshActiveModel(BehaviorsArea.this);
                                        refreshActiveModel();
                                        refreshLazyContent();
                                        table.select(0);
                                        refreshActionState();
                                        // The success and cancel paths reset the cursor on this
                                        // area, whereas the error path resets it on the shell.
                                        setCursor(null);
                                        break;
                                    case IStatus.ERROR: // job failed
                                        importJob.closeDialog();
                                        BehaviorsArea.this.getShell().setCursor(null);
                                        // The job's failure status is expected to carry an
                                        // Exception, which is cast and shown as is; the table is
                                        // not reloaded on this path.
                                        ExceptionHandler.showError(
                                                BehaviorsArea.this.getShell(),
                                                (Exception) status.getException());
                                        break;
                                    case IStatus.CANCEL: // job cancelled
                                        importJob.closeDialog();
                                        importJob.displayCancel();
                                        workspace.getWorkspaceManager().refreshActiveModel(BehaviorsArea.this);
                                        refreshActiveModel();
                                        refreshLazyContent();
                                        table.select(0);
                                        refreshActionState();
                                        setCursor(null);
                                        break;
                                    }
                                }
                            });
                            if (importJob != null) {
                                importJob.submit(BehaviorsArea.this.getShell(), 0);
                            }
                        } catch (Exception e) {
                            // If adding the listener or submitting the job throws, done() is still
                            // attempted so the job can finish. Any failure from done() is
                            // swallowed so that it cannot hide the original error shown next.
                            try {
                                importJob.done();
                            } catch (Exception ex) {
                            }
                            BehaviorsArea.this.getShell().setCursor(null);
                            ExceptionHandler.showError(BehaviorsArea.this.getShell(), e);
                        }
                        // Focus returns to the table as soon as the job is submitted, without
                        // waiting for it to finish.
                        viewer.getControl().setFocus();
                    }
                } catch (Exception ex) {
                    // This catch covers errors raised while building or opening the import dialog.
                    ExceptionHandler.showRefreshError(getShell(), ex);
                }
            }
        };
        // The export action runs synchronously on the UI thread. It passes the active model, the
        // target table chosen in the ExportAssociations dialog and the unregister-and-drop flag to
        // BehaviorAssignmentService, then shows the returned report.
        exportAssociations = new NewItemAction(WorkspaceActionType.ItemAction,
                "BehaviorsWorkspace.BehaviorsArea.ExportAssociations") {
            @Override
            public void run() {
                try {
                    ExportAssociations dlg = new ExportAssociations(
                            getShell(),
                            workspace.getWorkspaceManager().getServer(),
                            workspace.getWorkspaceManager().getActiveModel());
                    int response = dlg.open();
                    if (response == Dialog.OK) {
                        // changing the cursor
                        getShell().setCursor(new Cursor(null, SWT.CURSOR_WAIT));
                        // Generate the export
                        BehaviorAssignmentService service = new BehaviorAssignmentService(
                                workspace.getWorkspaceManager().getServer());

                        // Nothing is written until the user confirms with OK; the wait cursor set
                        // just above is cleared in the finally block on every path.
                        ImportExportReport report = service.exportAssociations(
                                workspace.getWorkspaceManager().getActiveModel(),
                                dlg.getTargetTable(),
                                dlg.isUnRegisterAndDropExistingTable());

                        // Results are shown in the details dialog, parented to the application's
                        // main shell with an information icon, so the full report text can be
                        // expanded beneath a short message.
                        ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(
                                Application.getInstance().getShell(),
                                SWT.ICON_INFORMATION | SWT.OK);
                        // The shell icon comes from the application-level Resources class, named
                        // in full because this package's own Resources class is the one used
                        // unqualified everywhere else in this file.
                        msg.setShellImage(Application.imageDescriptorFromPlugin(
                                com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("MainWindow.image")).createImage());
                        // The message changes when any failure was recorded; the report text shown
                        // as detail is the same either way.
                        if (report.hasFailures()) {
                            msg.setMessage(Resources.getString("BehaviorsArea.ExportAssociationsErrors.ReportMessage.txt"));
                        } else {
                            msg.setMessage(Resources.getString("BehaviorsArea.ExportAssociations.ReportMessage.txt"));
                        }
                        msg.setDetail(report.toString());
                        msg.open();
                        viewer.getControl().setFocus();
                    }
                } catch (CodeExecutionException e) {
                    // Code execution failures and other ProfitabilityManagementException errors
                    // both get the export error message as context, each through its own
                    // ExceptionHandler method.
                    ExceptionHandler.showCodeExecutionError(
                            getShell(),
                            Resources.getString("BehaviorsArea.ExportAssociationsErrors.ReportMessage.txt"),
                            e);
                } catch (ProfitabilityManagementException pe) {
                    ExceptionHandler.showPMException(
                            getShell(),
                            Resources.getString("BehaviorsArea.ExportAssociationsErrors.ReportMessage.txt"),
                            pe);
                } catch (Exception ex) {
                    ExceptionHandler.showRefreshError(getShell(), ex);
                } finally {
                    // The shell cursor is reset on success, on cancel and after every error.
                    getShell().setCursor(null);
                }
            }
        };
        // The properties action opens BehaviorAssociationProperties for the first selected row
        // when that row is a BehaviorAssignmentRow; any other selection is ignored.
        // Double-clicking a row also runs it.
        properties = new WorkspaceAction(WorkspaceActionType.ItemProperties, "Application.Properties") {
            @Override
            public void run() {
                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                if (selection != null && !selection.isEmpty()
                        && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                    Object node = selection.getFirstElement();
                    if (node instanceof BehaviorAssignmentRow) {
                        // get the behavior to display properties
                        BehaviorAssignmentRow selected = (BehaviorAssignmentRow) node;
                        try {
                            BehaviorAssociationProperties dlg = new BehaviorAssociationProperties(
                                    getShell(),
                                    workspace.getWorkspaceManager(),
                                    selected);
                            // nothing further happens after the dialog closes
                            if (dlg.open() == Dialog.OK) {
                            }
                            // Focus returns to the table after the dialog closes, whatever button
                            // was used.
                            viewer.getControl().setFocus();
                        } catch (StaleStateException ex) {
                            // Hibernate's StaleStateException signals that the row changed or
                            // vanished in the database since it was loaded. The model is therefore
                            // reloaded, both through the manager and locally, so the table shows
                            // the current data.
                            ExceptionHandler.showStaleStateUpdateError(getShell());
                            workspace.getWorkspaceManager().refreshActiveModel(BehaviorsArea.this);
                            refreshActiveModel();
                        } catch (Exception ex) {
                            ExceptionHandler.showRefreshError(getShell(), ex);
                            workspace.getWorkspaceManager().refreshActiveModel(BehaviorsArea.this);
                            refreshActiveModel();
                        }
                    }
                }
            }
        };
        // The clear action removes only the association of the first selected row. It relies on
        // the rule check in refreshActionState, which enables it only when the selected row's
        // assignment has a rule, because the audit details below read the rule's name.
        clearAssociation = new RemoveItemAction("BehaviorsWorkspace.BehaviorsArea.ClearBehaviorAssociation") {
            @Override
            protected void doRemove() {
                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                if (selection != null && !selection.isEmpty()
                        && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                    BehaviorAssignmentRow selected = ((BehaviorAssignmentRow) selection.getFirstElement());
                    BehaviorAssignment assignment = selected.getBehaviorAssignment();
                    // A row without an assignment makes doRemove do nothing; the finally block
                    // below is not reached in that case.
                    if (assignment != null) {
                        try {
                            // Add the Property name and is corresponding values in the valueMap in AuditLogDetails
                            AuditLogDetails.setPropertyNameAndValues(
                                    Resources.getString("BehaviorsArea.Clear.BehaviorAssignment.AuditLog.Message.Details.txt"),
                                    assignment.getRule().getName());
                            BehaviorAssignmentService service = new BehaviorAssignmentService(
                                    workspace.getWorkspaceManager().getServer());
                            // remove only the existing association
                            service.removeBehaviorAssignment(assignment);
                            // The row stays in the table with its assignment set to null, and only
                            // that row is refreshed. The behavior keeps its entry but now shows no
                            // association.
                            selected.setBehaviorAssignment(null);
                            viewer.refresh(selected);
                            // The cached count drops by one. Once it reaches zero, the next
                            // refreshActionState asks the server for the real count before
                            // enabling clear-all.
                            behaviorAssignmentCount--;
                            refreshActionState();
                            viewer.getControl().setFocus();
                        } catch (ProfitabilityManagementException pe) {
                            ExceptionHandler.showPMException(getShell(), pe);
                        } catch (StaleStateException ex) {
                            ExceptionHandler.showStaleStateDeleteError(getShell());
                        } catch (Exception ex) {
                            ExceptionHandler.showRefreshError(getShell(), ex);
                        } finally {
                            AuditLogDetails.clear();
                            // The model content is reloaded after success and after every error,
                            // so the table matches the database either way.
                            refreshActiveModel();
                        }
                    }
                }
            }

            @Override
            protected String getConfirmationText() {
                // The prompt names the selected row's behavior. With no row, or with a row that
                // has no assignment, the text is empty.
                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                if (selection != null && !selection.isEmpty()
                        && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                    BehaviorAssignmentRow selected = (BehaviorAssignmentRow) selection.getFirstElement();
                    BehaviorAssignment assignment = selected.getBehaviorAssignment();
                    if (assignment != null) {
                        return MessageFormat.format(
                                Resources.getString("BehaviorsArea.Prompt.ClearBehaviorAssignmentConfirm.fmt"),
                                selected.getBehaviorName());
                    }
                }
                return ""; //$NON-NLS-1$
            }
        };
        // Clear-all deletes every association of the active model through one service call, clears
        // the lazy provider's cache and reports success in a message box.
        clearAllAssociations = new RemoveItemAction("BehaviorsWorkspace.BehaviorsArea.Clear.All.Associations") {
            @Override
            protected void doRemove() {
                try {
                    // The wait cursor is set on this area; it is cleared here before the message
                    // box opens and again in the finally block after a failure.
                    setCursor(new Cursor(null, SWT.CURSOR_WAIT));
                    BehaviorAssignmentService service = new BehaviorAssignmentService(
                            workspace.getWorkspaceManager().getServer());
                    service.deleteAllAssociations(workspace.getWorkspaceManager().getActiveModel());
                    refreshLazyContent();
                    setCursor(null);
                    // Display the message indicated that all the Associations have been successfully processed
                    MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_INFORMATION
                            | SWT.OK);
                    msg.setText(Application.getInstance().getWindowTitle());
                    msg.setMessage(Resources.getString("BehaviorsArea.ClearAll.BehaviorAssignment.ReportMessage.txt"));
                    msg.open();
                    // The count is set to zero only after success, so refreshActionState will
                    // query the server again. After a failure, the old cached count stays and
                    // clear-all keeps its enabled state.
                    behaviorAssignmentCount = 0;
                    viewer.getControl().setFocus();

                } catch (ProfitabilityManagementException pe) {
                    ExceptionHandler.showPMException(getShell(), pe);
                } catch (StaleStateException ex) {
                    ExceptionHandler.showStaleStateDeleteError(getShell());
                } catch (Exception ex) {
                    ExceptionHandler.showRefreshError(getShell(), ex);
                } finally {
                    // Whatever the outcome, the cursor is restored, the content is reloaded and
                    // the action buttons are recomputed.
                    setCursor(null); // To restore the cursor
                    refreshActiveModel();
                    refreshActionState();
                }
            }

            @Override
            protected String getConfirmationText() {
                return Resources.getString("BehaviorsArea.Prompt.ClearAll.BehaviorAssignmentConfirm.txt");
            }
        };
        // The preview action opens a read-only dialog over the behavior table's physical table.
        // When the table fails the validity test, nothing happens and no message is shown.
        previewBehaviorData = new PreviewDataAction(this) {
            @Override
            public void run() {
                try {
                    BehaviorTable behaviorTable = workspace.getWorkspaceManager()
                            .getActiveModel()
                            .getBehaviorTable();

                    // These are the same six conditions refreshActionState uses to enable this
                    // action, so a change to one test needs the same change in the other.
                    boolean bHasValidBehaviorTable =
                            behaviorTable != null
                                    && !behaviorTable.isTableMissing()
                                    && behaviorTable.getPhysicalTable() != null
                                    && !behaviorTable.isColumnMissing()
                                    && !behaviorTable.isColumnInvalid()
                                    && !bBehaviorTableFetchFailure;
                    if (bHasValidBehaviorTable) {

                        PreviewInputBehaviorTableDialog dlg = new PreviewInputBehaviorTableDialog(
                                getShell(),
                                workspace.getWorkspaceManager().getServer(),
                                behaviorTable.getPhysicalTable());
                        dlg.open();
                    }
                } catch (ProfitabilityManagementException e) {
                    // A model error while reading the behavior table is only logged; the user sees
                    // no dialog.
                    log.error(e);
                }

            }
        };

        // load the actions into the list
        actions.add(createAssociations);
        actions.add(importAssociations);
        actions.add(exportAssociations);
        actions.add(properties);
        actions.add(clearAssociation);
        actions.add(clearAllAssociations);
        actions.add(previewBehaviorData);
        // The actions are added in a fixed order, with the inherited refresh action last.
        actions.add(refresh);
    }

    /**
     * Defines the client contents for this work area.
     */
    @Override
    protected void initializeWidget() {
        // The widgets are laid out with a FormLayout. The warning panel is placed 9 pixels inside
        // the top-left corner. The table is first attached to all four edges with no margin, so it
        // covers the hidden warning panel until updateBehaviorTableState moves its top edge down.
        super.initializeWidget();

        // use a FormLayout manager
        setLayout(new FormLayout());

        // Outer attachments are the margins, which offset the controls hosted within this parent composite control
        FormAttachment outerMarginTL = new FormAttachment(0, 0);
        // A FormAttachment of (100, 0) is the composite's right or bottom edge, and (0, 0) is its
        // left or top edge.
        FormAttachment outerMarginBR = new FormAttachment(100, 0);

        // Error section attachments for use with the behavior fetch error widgets
        FormAttachment attachErrorTL = new FormAttachment(0, 9);
        // An attachment of (100, -9) keeps the caption and detail labels 9 pixels inside the right
        // edge.
        FormAttachment attachErrorBR = new FormAttachment(100, -9);

        // Warning Error icon...
        FormData data = new FormData();
        data.top = attachErrorTL;
        // The same attachment is used for top and left, so the icon sits 9 pixels from both edges.
        data.left = attachErrorTL;

        fetchErrorIcon = new PictureBox(this, SWT.NONE);
        fetchErrorIcon.setLayoutData(data);
        fetchErrorIcon.setImage(ItemImages.createImage(getDisplay(), BehaviorTable.class, "_Missing", //$NON-NLS-1$
                2));

        // The caption and detail text start 9 pixels to the right of the icon.
        FormAttachment attachLeftContent = new FormAttachment(fetchErrorIcon, 9);

        // Caption for the warning error icon...
        data = new FormData();
        // The caption's top is aligned with the icon's top.
        data.top = new FormAttachment(fetchErrorIcon, 0, SWT.TOP);
        data.left = attachLeftContent;
        data.right = attachErrorBR;

        labelFetchErrorCaption = new Label(this, SWT.NONE);
        labelFetchErrorCaption.setLayoutData(data);
        // The caption's font data is copied from the area's font, and the first entry is made bold
        // before a new Font is built from it.
        FontData[] fontData = this.getFont().getFontData();
        fontData[0].setStyle(SWT.BOLD);
        labelFetchErrorCaption.setFont(new Font(getDisplay(), fontData));
        labelFetchErrorCaption.setText(Resources.getString("BehaviorsArea.labelFetchErrorCaption.txt"));

        // Detailed text for the warning error icon...
        data = new FormData();
        data.top = new FormAttachment(labelFetchErrorCaption, 9);
        data.left = attachLeftContent;
        data.right = attachErrorBR;

        // SWT.WRAP, together with the left and right attachments, lets long detail messages wrap
        // within the area's width instead of running off the edge.
        labelFetchErrorDetail = new Label(this, SWT.WRAP);
        labelFetchErrorDetail.setLayoutData(data);

        // Contents of the table...
        // define the table layout data
        data = new FormData();
        data.top = outerMarginTL;
        data.left = outerMarginTL;
        data.bottom = outerMarginBR;
        data.right = outerMarginBR;

        // SWT.VIRTUAL creates table items only when they are needed. The lazy content provider
        // fills them on demand, and changeActiveModel hides every row by setting the item count to
        // zero.
        table = new Table(this, SWT.VIRTUAL | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // Create the columns for the table
        SelectionListener columnSorter = new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Each column carries its property id as widget data; clicking a header passes
                // that id to the sort.
                sortTableByColumn(e.widget.getData());
            }
        };
        TableColumn column1 = new TableColumn(table, SWT.LEFT);
        column1.setText(Resources.getString("BehaviorsArea.listBehaviors.colBehaviorId.txt"));
        column1.setWidth(120);
        // The data strings on the columns are the property ids used both for sorting and by
        // TreeLabels, which matches the ids behaviorReference, tableGroup and rule to pick icons.
        column1.setData("behaviorReference");
        column1.addSelectionListener(columnSorter);

        TableColumn column2 = new TableColumn(table, SWT.LEFT);
        column2.setText(Resources.getString("BehaviorsArea.listBehaviors.colName.txt"));
        column2.setWidth(160);
        column2.setData("behaviorName");
        column2.addSelectionListener(columnSorter);

        TableColumn column3 = new TableColumn(table, SWT.LEFT);
        column3.setText(Resources.getString("BehaviorsArea.listBehaviors.colTableGroup.txt"));
        column3.setWidth(140);
        column3.setData("tableGroup");
        column3.addSelectionListener(columnSorter);

        TableColumn column4 = new TableColumn(table, SWT.LEFT);
        column4.setText(Resources.getString("BehaviorsArea.listBehaviors.colRule.txt"));
        column4.setWidth(200);
        column4.setData("rule");
        column4.addSelectionListener(columnSorter);

        // Create the TableViewer for the table
        viewer = new TableViewer(table);
        // The content provider keeps a cache that refreshLazyContent clears; refreshLazyContent
        // depends on this being a LazyBehaviorAssignmentContentProvider.
        viewer.setContentProvider(new LazyBehaviorAssignmentContentProvider(viewer));
        // The ids are passed in column order, because the label provider maps a column index to
        // its property id by position in this array.
        TreeLabels labels = new TreeLabels(new String[] {
                (String) column1.getData(),
                (String) column2.getData(),
                (String) column3.getData(),
                (String) column4.getData() });
        viewer.setLabelProvider(labels);
        // Each change of the selected row enables or disables the row-level actions.
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // show state change due to change in selected row
                refreshActionState();
            }
        });

        // A double-click on a BehaviorAssignmentRow opens the same properties dialog as the
        // properties action.
        viewer.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event) {
                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                if (selection != null && !selection.isEmpty()
                        && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                    properties.run();
                }
            }
        });

        // Register event listeners for the table
        registerEventListeners();

        // initial state of the action items for this work area
        refreshActionState();
    }

    /**
     * Registers the table viewer for event notifications
     */
    @Override
    protected void registerEventListeners() {
        // setup listeners 
        super.registerEventListeners();
        // When another party refreshes the model, this area reloads its content. Events sent by
        // this area itself are skipped, because every caller here that passes itself also calls
        // refreshActiveModel directly.
        workspace.getWorkspaceManager().addModelRefreshListener(new IGenericListener() {
            @Override
            public void handleEvent(IGenericEvent event) {
                // Only process if the event sender is not us.
                if (event.getSender() != BehaviorsArea.this) {
                    refreshActiveModel();
                }
            }
        });
    }

    /**
     * The viewer's input is the active model itself rather than a list of rows; the lazy content
     * provider produces the rows from it.
     */
    @Override
    protected Object fetchViewerInput() {
        return workspace.getWorkspaceManager().getActiveModel();
    }

    /**
     * Called in response to a change in the active model. Updates the action
     * bar state as well.
     */
    @Override
    protected void changeActiveModel() {
        // if this is the same model watch out for a reload of the table. This
        // is indicated in the table by being deselected.
        if (hasContentChanged()) {
            // A change in content means the table is being reloaded, so the old selection is
            // dropped instead of pointing at a stale row.
            table.deselectAll();
        }

        // The base class loads the model only when the behavior table passes every check.
        // Otherwise the table is emptied and the warning panel explains why. On a model error, the
        // error is shown and the method returns early without updating the action state.
        if (updateBehaviorTableState()) {
            try {
                super.changeActiveModel();
            } catch (ProfitabilityManagementException e) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(Resources.getString("BehaviorsArea.Refresh.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
                return;
            }
        } else {
            // the behavior table is not usable for this model, so we clear the items in the table.
            viewer.setItemCount(0);
        }

        // The actions are updated after the content, so their state reflects the newly loaded
        // model.
        refreshActionState();
    }

    /**
     * Refreshes the content of the associated viewer control as necessary.
     * 
     * @return True if the model is changed
     */
    @Override
    protected boolean refreshActiveModel() {
        // The base class reports whether it refreshed the viewer. When it did not, for example
        // because the model object stayed the same, this area still rechecks the behavior table
        // and clears the lazy cache so that changed assignments appear. The base result is
        // returned unchanged.
        boolean bNeedRefresh = super.refreshActiveModel();

        // if the widget did not refresh we need to update the the contents
        if (!bNeedRefresh) {
            updateBehaviorTableState();
            refreshLazyContent();
        }
        return bNeedRefresh;
    }

    /**
     * Clicking the current sort column flips the direction, while clicking a new column sorts it
     * ascending. For example, two clicks on rule give ascending and then descending. The sort
     * state lives in static fields, so every instance shares it and it persists between uses.
     */
    private void sortTableByColumn(Object columnData) {
        String columnProperty = (String) columnData;
        if (columnProperty.equals(tableSortColumn)) {
            tableSortAscend = !tableSortAscend;
        } else {
            tableSortColumn = columnProperty;
            tableSortAscend = true;
        }

        // sorting uses a TreeSet to order entries
        Collection sorted = new TreeSet(new BehaviorAssignmentRow.PropertyComparator(tableSortColumn, tableSortAscend));
        sorted.addAll(allBehaviors);

        // define the input to the viewer
        allBehaviors = sorted;
        // The viewer input is set again to the active model, so the viewer redraws with the new
        // sort settings.
        viewer.setInput(fetchViewerInput());
    }

    /**
     * Updates the state of the action bar state appropriate to this workspace view.
     */
    @Override
    protected void refreshActionState() {
        // The clear action is enabled only when the first selected row has an assignment with a
        // rule. All other actions are updated only when there is an active model; without one they
        // keep their last state.
        try {
            IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
            // Can Remove? state
            boolean bCanClear = false;
            if (selection != null && !selection.isEmpty()
                    && selection.getFirstElement() instanceof BehaviorAssignmentRow) {
                BehaviorAssignment assignment =
                        ((BehaviorAssignmentRow) selection.getFirstElement()).getBehaviorAssignment();
                if (assignment != null && assignment.getRule() != null) {
                    bCanClear = true;
                }
            }
            clearAssociation.setEnabled(bCanClear);

            // Import, Export and Preview actions are valid with the "correct" Behavior Table definition...
            if (workspace.getWorkspaceManager().getActiveModel() != null) {
                BehaviorTable behaviorTable = workspace.getWorkspaceManager()
                        .getActiveModel()
                        .getBehaviorTable();

                // The behavior table is valid only when it exists, has a physical table, has no
                // missing or invalid columns, and the last fetch did not fail.
                boolean bHasValidBehaviorTable =
                        behaviorTable != null
                                && !behaviorTable.isTableMissing()
                                && behaviorTable.getPhysicalTable() != null
                                && !behaviorTable.isColumnMissing()
                                && !behaviorTable.isColumnInvalid()
                                && !bBehaviorTableFetchFailure;

                importAssociations.setEnabled(bHasValidBehaviorTable);
                exportAssociations.setEnabled(bHasValidBehaviorTable);
                // Properties needs only a non-empty selection; the run body itself ignores
                // elements that are not BehaviorAssignmentRow.
                properties.setEnabled(selection != null && !selection.isEmpty());
                previewBehaviorData.setEnabled(bHasValidBehaviorTable);
                // Zero doubles as "not yet known", so the server is asked for the count each time
                // it is zero. A model with no assignments is therefore queried on every call, and
                // a failed query leaves the count at zero with clear-all disabled.
                if (behaviorAssignmentCount == 0) {
                    BehaviorAssignmentService service = new BehaviorAssignmentService(
                            workspace.getWorkspaceManager().getServer());
                    try {
                        behaviorAssignmentCount = service.getBehaviorAssignmentsCount(workspace.getWorkspaceManager()
                                .getActiveModel());
                    } catch (Exception e) {
                        // the count stays at zero if it cannot be fetched
                    }
                }
                boolean bClearAll = false;
                // Clear-all is offered only when at least one assignment is known to exist.
                if (behaviorAssignmentCount > 0) {
                    bClearAll = true;
                }
                clearAllAssociations.setEnabled(bClearAll);
                // Create, import, export and preview all depend on the same validity test;
                // properties and clear depend only on the selection.
                createAssociations.setEnabled(bHasValidBehaviorTable);
            }
        } catch (ProfitabilityManagementException e) {
            // A model error while checking the state is reported in a dialog; actions updated
            // before the error keep their new state.
            StringBuffer buffer = new StringBuffer();
            buffer.append(Resources.getString("BehaviorsArea.Refresh.ERROR.txt"));
            buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
            ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
        }
    }

    /**
     * Refresh any cached content used by the lazy content provider
     */
    private void refreshLazyContent() {
        // The cast relies on the provider set in initializeWidget.
        LazyBehaviorAssignmentContentProvider lazyContent = (LazyBehaviorAssignmentContentProvider) viewer.getContentProvider();
        lazyContent.refresh();
    }

    /**
     * Set visibility of the table and updates text/icons in the error reporting sections of the dialog. The workspace has
     * functionality per context of the model. The active model must be consistently defined. This includes the table
     * being active and all columns defined. If there is an error, this routine sets the content (based on type) and
     * sets the controls to visible.
     * <p>
     * This does not fill the table's input, nor does it change the input to the viewer.
     * 
     * @return boolean result if the model has the required content to be valid.
     */
    private boolean updateBehaviorTableState() {
        // The checks run in this order: no behavior table, missing physical table, missing
        // columns, invalid columns, then an earlier fetch failure. The first one that fails sets
        // the detail text. For example, a table whose columns are missing shows the
        // missing-columns text, makes the panel visible, moves the table below it and returns
        // false. With no active model, no error is set and the method returns true.
        boolean bError = false;
        try {
            if (workspace.getWorkspaceManager().getActiveModel() != null) {
                BehaviorTable behaviorTable = workspace.getWorkspaceManager()
                        .getActiveModel()
                        .getBehaviorTable();
                // a missing link needs to have the icon set and the description to utilize that icon.
                if (behaviorTable == null) {
                    bError = true;
                    labelFetchErrorDetail.setText(Resources.getString("BehaviorsArea.labelFetchErrorDetail.NullBehaviorTable.txt"));
                } else if (behaviorTable.isTableMissing() || behaviorTable.getPhysicalTable() == null) {
                    bError = true;
                    labelFetchErrorDetail.setText(Resources.getString("BehaviorsArea.labelFetchErrorDetail.MissingBehaviorTable.txt"));
                } else {
                    if (behaviorTable.isColumnMissing()) {
                        bError = true;
                        labelFetchErrorDetail.setText(Resources.getString("BehaviorsArea.labelFetchErrorDetail.MissingColumns.txt"));
                    } else if (behaviorTable.isColumnInvalid()) {
                        bError = true;
                        labelFetchErrorDetail.setText(Resources.getString("BehaviorsArea.labelFetchErrorDetail.InvalidColumns.txt"));
                    } else if (bBehaviorTableFetchFailure) {
                        bError = true;
                        labelFetchErrorDetail.setText(Resources.getString("BehaviorsArea.labelFetchErrorDetail.FetchException.txt"));
                    }
                }
            }

            // change the control visibility state as needed
            fetchErrorIcon.setVisible(bError);
            // The icon, caption and detail text are shown or hidden together.
            labelFetchErrorCaption.setVisible(bError);
            labelFetchErrorDetail.setVisible(bError);

            // adjust the top position attachment for the rules table
            if (bError) {
                // position the upper left attachment to the bottom of the details label
                FormData data = (FormData) table.getLayoutData();
                // The table's top is attached 9 pixels below the detail label. layout() must run
                // again, because changing the FormData alone does not move the control.
                data.top = new FormAttachment(labelFetchErrorDetail, 9);
                this.layout();
            } else {
                // position the upper left attachment to the top of the workspace
                FormData data = (FormData) table.getLayoutData();
                // Without an error, the table returns to the top edge of the area, covering the
                // hidden panel.
                data.top = new FormAttachment(0, 0);
                this.layout();
            }

        } catch (ProfitabilityManagementException e) {
            // After a model error, the visibility and the table position keep their previous
            // state, and the result reflects only the checks that ran before the exception.
            StringBuffer buffer = new StringBuffer();
            buffer.append(Resources.getString("BehaviorsArea.Behavior.Table.State.Update.ERROR.txt"));
            buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
            ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
        }
        // True means the model has everything the table needs.
        return !bError;
    }

    /**
     * Holds the rows handed to the last sort. It starts as an empty list and is replaced by an
     * ordered TreeSet each time a column header is clicked.
     */
    @SuppressWarnings("unchecked")
    private Collection allBehaviors = new ArrayList();

    // Declare the workspace widget controls
    private PictureBox fetchErrorIcon;

    private Label labelFetchErrorCaption;

    private Label labelFetchErrorDetail;

    private Table table;

    // UI flag for failure to fetch the behavior table
    private boolean bBehaviorTableFetchFailure = false;

    // define the objects associated with all of the actions
    private WorkspaceAction createAssociations;

    private WorkspaceAction importAssociations;

    private WorkspaceAction exportAssociations;

    private WorkspaceAction properties;

    private WorkspaceAction clearAssociation;

    private WorkspaceAction clearAllAssociations;
    
    private WorkspaceAction previewBehaviorData;

    /**
     * Static, so the sort column is shared by every instance of this area; it starts on the
     * behavior reference column.
     */
    private static String tableSortColumn = "behaviorReference";

    /**
     * Shared with tableSortColumn; true sorts ascending.
     */
    private static boolean tableSortAscend = true;

    /**
     * Cached number of assignments in the active model, used only to enable clear-all. Clearing
     * one association decrements it, clearing all sets it to zero, and zero makes
     * refreshActionState fetch it again.
     */
    private long behaviorAssignmentCount = 0;
    /**
     * Extension of the TreeLabels provider that renders labels in the table rows. This implementation extends the
     * default so that image management for BehaviorAssignmentRow is managed here.
     */
    public static class TreeLabels extends com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels {
        // cache of created images keyed by image path
        private Hashtable<String, Image> images = new Hashtable<String, Image>();

        /**
         * Constructs the TreeLabelsProvider.
         * 
         * @param columnProperties
         *            The string array of column property ids used for sorting. This array must index the model columns in
         *            order.
         */
        public TreeLabels(String[] columnProperties) {
            // The column ids give each column index its property; getColumnImage reads them back
            // through getColumnPropertyId.
            super(columnProperties);
        }

        /**
         * Disposes of allocated resources of this label provider.
         */
        @Override
        public void dispose() {
            // free the images created by this label provider
            for (Iterator iImage = images.values().iterator(); iImage.hasNext();) {
                // Every image created by getColumnImage is owned by this provider and is disposed
                // here.
                Image image = (Image) iImage.next();
                image.dispose();
            }
            // The map is emptied so it never holds disposed images; a later getColumnImage call
            // would create fresh ones.
            images.clear();
        }

        /**
         * Returns the image for the specified element and column. Overrides base class to provide functions for row
         * specific values.
         * 
         * @param element
         *            The model element used to resolve the display value.
         * @param column
         *            The model column index.
         */
        @Override
        public Image getColumnImage(Object element, int column) {
            // Each element must be a BehaviorAssignmentRow, or the cast throws. The table-group
            // and rule columns read the assignment's rule only when the row shows a non-empty name
            // there, so such rows are expected to have both an assignment and a rule.
            BehaviorAssignmentRow row = (BehaviorAssignmentRow) element;
            // An empty path means the column shows no image; the name column never gets one.
            String imagePath = "";
            String columnId = getColumnPropertyId(column);
            if (columnId.equalsIgnoreCase("behaviorReference")) {
                imagePath = ItemImages.getImagePath(row, 1);
            } else if (columnId.equalsIgnoreCase("tableGroup")) {
                if (row.getTableGroupName().length() != 0) {
                    imagePath = ItemImages.getImagePath(row.getBehaviorAssignment().getRule().getTableGroup(), 1);
                }
            } else if (columnId.equalsIgnoreCase("rule")) {
                if (row.getRuleName().length() != 0) {
                    imagePath = ItemImages.getImagePath(row.getBehaviorAssignment().getRule(), 1);
                }
            }

            // Image is cached, if found on decode of the image path...
            if (imagePath.length() != 0) {
                // Each distinct path creates its Image only once, and the same instance is reused
                // for every row that shares that icon.
                if (!images.containsKey(imagePath)) {
                    images.put(imagePath, Application.imageDescriptorFromPlugin(imagePath).createImage());
                }

                // assign the image to the label
                return images.get(imagePath);
            }

            // Null leaves the cell without an image.
            return null;
        }
    }
}
