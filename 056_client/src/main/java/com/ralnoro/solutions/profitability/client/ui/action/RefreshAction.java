/*
 * Item-view action labelled from the Application.Refresh resource keys. It keeps the given
 * workspace area in a protected field.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

public class RefreshAction extends WorkspaceAction {
	public RefreshAction(Object workspaceArea)
	{
		super(WorkspaceActionType.ItemView, "Application.Refresh");
		this.workspaceArea = workspaceArea;
	}
	
	protected Object workspaceArea;

}
