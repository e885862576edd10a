/*
 * Menu action that switches the workspace manager to one fixed workspace. The menu text comes from
 * the workspace, and the tool-bar and task-panel texts are empty. run makes the workspace current,
 * and isActiveWorkspace reports whether it already is.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

public class ChangeWorkspaceAction extends WorkspaceAction {
	public ChangeWorkspaceAction(IWorkspaceManager workspaceManager, IWorkspace workspace) {
		super(WorkspaceActionType.ApplicationView, null, workspace.getMenuTitle(), "","");
		this.workspaceManager = workspaceManager;
		this.workspace = workspace;
	}
	
	public boolean isActiveWorkspace()
	{
		// This is a reference comparison, so an equal but distinct workspace object counts as not
		// active.
		return workspaceManager.getCurrentWorkspace() == workspace;
	}
	
	public void run() {
		workspaceManager.setCurrentWorkspace(workspace);
	}
	
	private IWorkspaceManager workspaceManager;
	private IWorkspace workspace;
}
