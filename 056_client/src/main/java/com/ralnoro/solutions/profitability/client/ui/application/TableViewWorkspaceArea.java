/*
 * Base class for a workspace pane whose JFace TableViewer shows content for the workspace
 * manager's active model. Subclasses create the viewer and provide fetchViewerInput and
 * refreshActionState; registerEventListeners ties this pane to model-change and workspace-change
 * events. A model change swaps the viewer input only when the active Model object differs from the
 * one last shown. A refresh requested while this pane's workspace is not current is only flagged
 * in needRefresh, and the next workspace-change event carries it out.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.ui.action.RefreshAction;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class TableViewWorkspaceArea extends Composite {

	/**
	 * Handed out as the live collection by getActions; subclasses add their actions to it.
	 */
	protected Collection actions = new ArrayList();
	protected WorkspaceAction refresh;
	protected TableViewer viewer;

	public TableViewWorkspaceArea(Composite parent, IWorkspace workspace) {
		super(parent, SWT.NONE);
		this.workspace = workspace;
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	public Collection getActions() {
		return actions;
	}

	/*
     * Returns the object the table viewer takes as input. It is used
     * when the active model changes as well as when the area is
     * refreshed.
     */
	protected abstract Object fetchViewerInput() throws ProfitabilityManagementException;
    
    protected void makeActions() {
        // The refresh action first has the workspace manager refresh the active model, then
        // reloads this viewer while keeping the selected row where it can.
        refresh = new RefreshAction(this) {
            @Override
            public void run() {
                TableViewWorkspaceArea.this.workspace.getWorkspaceManager().refreshActiveModel(workspaceArea);
            	TableViewWorkspaceArea.this.refreshActiveModel();
            }
        };
    }
    
    protected void initializeWidget() {
		setLayout(new FillLayout());
	}
    
    protected void registerEventListeners() {

    	// Change active model 
		workspace.getWorkspaceManager().addModelChangeListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				try {
					changeActiveModel();
				} catch (ProfitabilityManagementException e) {
					StringBuffer msg = new StringBuffer();
					msg.append(Resources.getString("TableViewWorkspaceArea.Change.ActiveModel.Event.ERROR.txt"));
					msg.append(Resources.getString("Initialize.ERROR.Details.txt"));
					ExceptionHandler.showPMException(viewer.getControl().getShell(), msg.toString(),e);
				}
			}
		});
		
		// Workspace change
		workspace.getWorkspaceManager().addWorkspaceChangeListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				// Reloads only if an earlier refresh was put off because another workspace was
				// current at the time.
				if (needRefresh) {
					refreshActiveModel();
				}
			}
		});

    }

    /**
     * Compares references, so a different Model object counts as a change, while edits inside the
     * same object do not.
     */
    protected boolean hasContentChanged() {
    	Model activeModel = workspace.getWorkspaceManager().getActiveModel();
    	return model != activeModel;
    }

    /**
     * The model field is updated only after the viewer input is set. If fetchViewerInput throws,
     * the old model stays recorded, so the next change event tries again.
     */
    protected void changeActiveModel()
    	throws ProfitabilityManagementException {
    	
    	if(!hasContentChanged())
    		return;

    	Model activeModel = workspace.getWorkspaceManager().getActiveModel();

		if (activeModel != null) {
			viewer.setInput(fetchViewerInput());
		} else
			viewer.setInput(null);

		model = activeModel;
    }

    protected abstract void refreshActionState();
    
    protected boolean refreshActiveModel() {
    	return refreshActiveModel(null);
    }

    protected boolean refreshActiveModel(IStructuredSelection selection) {
		// When this pane's workspace is not the current one, the reload is put off and only
		// flagged.
		if (workspace.getWorkspaceManager().getCurrentWorkspace() != workspace) {
			needRefresh = true;
		} else {
			// Remembers the selection by database id, because new input brings new element
			// objects. After the reload, the id is looked up again, but only when the content
			// provider is a TreeContent.
			Integer selectedId = null;
			if (selection == null) {
				selection = (IStructuredSelection) viewer.getSelection();
			}
			if (selection != null
					&& selection.getFirstElement() instanceof IDatabaseIdentity) {
				IDatabaseIdentity dbIdent = (IDatabaseIdentity) selection
						.getFirstElement();
				selectedId = dbIdent.getId();
			}
			needRefresh = false;
			Model activeModel = workspace.getWorkspaceManager()
					.getActiveModel();
			if (activeModel != null) {
				try {
					// Redraw is switched off during the reload and switched back on in the finally
					// block, so the table does not flicker and is never left frozen.
					viewer.getControl().setRedraw(false);
					viewer.setInput(fetchViewerInput());
					if (selectedId != null) {
						IContentProvider iProvider = viewer
								.getContentProvider();
						if (iProvider instanceof TreeContent) {
							TreeContent content = (TreeContent) iProvider;
							Object newNode = content
									.findByDatabaseId(selectedId.toString());
							if (newNode != null) {
								viewer.setSelection(new StructuredSelection(
										newNode));
							}
						}
					}
				} catch (Exception e) {
					// Failures are only logged. The user gets no message, and the viewer keeps
					// whatever input it has at that point.
					log.error("TableViewWorkspaceArea.refreshActiveModel()", e);
				} finally {
					viewer.getControl().setRedraw(true);
				}
			} else
				viewer.setInput(null);
		}
		// True only when the refresh was put off.
		return needRefresh;
	}

	protected IWorkspace workspace;
	protected static final Log log = LogFactory.getLog(TableViewWorkspaceArea.class);
	private boolean needRefresh = false;
	/**
	 * The active model last shown in the viewer, used by hasContentChanged.
	 */
	private Model model = null;
}
