/*
 * Hosts a JFace tree viewer inside a fill-layout composite and keeps its input in step with the
 * workspace manager's active model. A subclass supplies the viewer, which is never assigned here.
 * It also supplies the root elements through fetchViewerInputCollection. registerEventListeners
 * routes model-change events to changeActiveModel and workspace-change events to either a full
 * refresh or a plain reload. A refresh requested while another workspace is current only sets
 * needRefresh, and the next workspace-change event consumes that flag. A full refresh rebuilds the
 * input, then restores the previously expanded nodes and the selection by matching database ids.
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

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Generic Workspace class for use with tree viewers.
 *
 */
public abstract class TreeViewWorkspaceArea extends Composite {

  /**
   * Constructor
   * @param parent  - Parent composite.
   * @param workspace - Associated workspace.
   */
  public TreeViewWorkspaceArea(Composite parent, IWorkspace workspace) {
    super(parent, SWT.NULL);

    this.workspace    = workspace;
  }

  public IWorkspace getWorkspace()  { return workspace; }

  /** Returns collection of workspace actions.
   *
   * @return  collection of workspace actions.
   */
  public Collection getActions()  { return actions; }

  /** Returns content list to be associated with viewer widget.
   *
   * @return  content list to be associated with viewer widget.
   * @throws  ProfitabilityManagementException  To handle error condition.
   */
  protected abstract Collection fetchViewerInputCollection() throws ProfitabilityManagementException;

  /** Load workspace action objects into collection.
   */
  protected void makeActions() {
    // The refresh action first asks the workspace manager to refresh the active model, then
    // rebuilds this tree. A failure while rebuilding is shown in an error dialog on this area's
    // shell instead of escaping from run.
    refresh   = new RefreshAction(TreeViewWorkspaceArea.this) {
      public void run() {
        TreeViewWorkspaceArea.this.workspace.getWorkspaceManager().refreshActiveModel(workspaceArea);
        try {
          TreeViewWorkspaceArea.this.refreshActiveModel();
        } catch (ProfitabilityManagementException e) {
          ExceptionHandler.showPMException(TreeViewWorkspaceArea.this.getShell(),
              Resources.getString("TreeviewWorkspaceArea.Refresh.Active.Model.ERROR.txt"),  //$NON-NLS-1$
              e);
        }
      }
    };
  }

  /** Initialize widget.
   *
   * @throws  ProfitabilityManagementException  To handle error condition.
   */
  protected void initializeWidget() throws ProfitabilityManagementException  {
    setLayout (new FillLayout());
  }

  /** Registration of event handlers.
   */
  protected void registerEventListeners()  {
    // Any change of active model reloads the input from scratch, so expansion and selection are
    // not carried over.
    workspace.getWorkspaceManager().addModelChangeListener(new IGenericListener() {
      public void handleEvent(final IGenericEvent event)  {
        try {
          changeActiveModel();
        } catch (ProfitabilityManagementException e) {
          ExceptionHandler.showPMException(getShell(),
              Resources.getString("TreeviewWorkspaceArea.Refresh.Active.Model.ERROR.txt"),  //$NON-NLS-1$
              e);
        }
      }
    });

    workspace.getWorkspaceManager().addWorkspaceChangeListener(new IGenericListener() {
      public void handleEvent(final IGenericEvent event)  {

        // needRefresh is true only when an earlier refresh was skipped because this workspace was
        // not current. In that case the full refresh runs, keeping expansion and selection;
        // otherwise the input is simply reloaded.
        if (needRefresh) {
          try {
            refreshActiveModel();
          } catch (ProfitabilityManagementException e) {
            ExceptionHandler.showPMException(getShell(),
                Resources.getString("TreeviewWorkspaceArea.Refresh.Active.Model.ERROR.txt"),  //$NON-NLS-1$
                e);
          }          
        } else {
          try {
            changeActiveModel();
          } catch (ProfitabilityManagementException e) {
            ExceptionHandler.showPMException(getShell(),
                Resources.getString("TreeviewWorkspaceArea.Refresh.Active.Model.ERROR.txt"),  //$NON-NLS-1$
                e);
          }
        }
      }
    });
  }

  /** To handled change in active model.
  *
  * @throws  ProfitabilityManagementException  To handle error condition.
  */
  protected void changeActiveModel() throws ProfitabilityManagementException {
    Model activeModel = workspace.getWorkspaceManager().getActiveModel();
    // With no active model the tree is cleared rather than asked for content.
    if (activeModel != null) {
      viewer.setInput(fetchViewerInputCollection());
    } else {
      viewer.setInput(null);
    }
  }

  /** To handled refresh of active model.
   *
   * @throws  ProfitabilityManagementException  To handle error condition.
   */
  protected void refreshActiveModel() throws ProfitabilityManagementException {
    // Passing null makes the overload fall back to the viewer's current selection.
    refreshActiveModel(null);
  }

  /** To handled refresh of active model.
   * @param   selection - Current tree selection.
   *
   * @throws  ProfitabilityManagementException  To handle error condition.
   */
  protected void refreshActiveModel(final IStructuredSelection selection) throws ProfitabilityManagementException  {

    // Refreshing a workspace that is not showing is deferred. The flag stays set until the
    // workspace-change listener fires while this workspace is current.
    if (workspace.getWorkspaceManager().getCurrentWorkspace() != workspace) {
      needRefresh = true;
      return;
    }

    Integer selectedId  = null;

    IStructuredSelection selToUse = selection;
    if (selToUse == null) {
      selToUse = (IStructuredSelection)viewer.getSelection();
    }

    // Only the first selected element is remembered, and only by its database id, because setInput
    // replaces the element objects. A selection whose first element has no database identity is
    // not restored.
    if (selToUse != null && selToUse.getFirstElement() instanceof IDatabaseIdentity) {
      IDatabaseIdentity dbIdent = (IDatabaseIdentity)selToUse.getFirstElement(); 
      selectedId = dbIdent.getId();
    }

    needRefresh = false;

    Model activeModel = workspace.getWorkspaceManager().getActiveModel();
    if (activeModel != null) {

      // Expand tree to same nodes after refresh.
      Object[]  expandedNodes = viewer.getExpandedElements();
      // The finally block turns redraw back on for every exit path, including the early return
      // after a failed lookup and an exception from fetchViewerInputCollection.
      try {

        // Turn off redraw to prevent flicker as tree rebuilds.
        viewer.getControl().setRedraw(false);
        viewer.setInput(fetchViewerInputCollection());

        // Try and expand each node that was previously expanded.
        TreeContent content = (TreeContent)viewer.getContentProvider();
        // Each previously expanded node is looked up in the new content by its id as a string and
        // expanded one level. For example, an expanded node with id 42 is found through
        // findByDatabaseId("42"). Nodes without an id, or no longer present, are skipped.
        for (int iNode = 0; iNode < expandedNodes.length; iNode++) {
          Object      node            = expandedNodes[iNode];
          Integer     databaseId      = null;
          
          if (node instanceof IDatabaseIdentity) {
            IDatabaseIdentity dbObject = (IDatabaseIdentity)node;
            databaseId = dbObject.getId();
          }

          try  {
            if (databaseId != null) {

              Object  newNode         = content.findByDatabaseId(databaseId.toString());
              if (newNode != null)  {
                viewer.expandToLevel(newNode, 1);
              }
            }
          } catch (ProfitabilityManagementException e) {
            StringBuffer buffer = new StringBuffer();

            buffer.append(Resources.getString("TreeViewWorkspaceArea.ERROR.txt"));  //$NON-NLS-1$
            buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));     //$NON-NLS-1$

            ExceptionHandler.showPMException(viewer.getControl().getShell(),
                                             buffer.toString(),
                                             e);

            // A failed lookup ends the refresh here, so the remaining nodes stay collapsed and the
            // old selection is not restored.
            return;
          }
        }

        // Try and establish same selection as prior to refresh.
        try {
          // Selection is restored only when the old first element had an id and a node with that
          // id exists in the new content.
          if (selectedId != null) {
            Object  newNode         = content.findByDatabaseId(selectedId.toString());
            if (newNode != null)  {
              viewer.setSelection(new StructuredSelection(newNode));
            }
          }
        } catch (ProfitabilityManagementException e) {
          StringBuffer buffer = new StringBuffer();

          buffer.append(Resources.getString("TreeViewWorkspaceArea.ERROR.txt"));  //$NON-NLS-1$
          buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));     //$NON-NLS-1$

          ExceptionHandler.showPMException(viewer.getControl().getShell(),
                                           buffer.toString(),
                                           e);

        }
      } finally {
        viewer.getControl().setRedraw(true);
      }

    } else {
      viewer.setInput(null);
    }

  }

  // Instance data
  protected IWorkspace      workspace;
  /**
   * Handed out as-is by getActions; makeActions here only creates the refresh action and does not
   * add it to this list.
   */
  protected Collection      actions           = new ArrayList();
  protected WorkspaceAction refresh;
  /**
   * Must be set by a subclass before any listener or refresh runs, since every method here
   * dereferences it.
   */
  protected AbstractTreeViewer  viewer;

  /**
   * Set when a refresh arrives while this workspace is not current, and cleared once a refresh
   * proceeds.
   */
  protected boolean         needRefresh       = false;
  
}
