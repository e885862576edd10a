/*
 * Item-preview action labelled from the Application.Preview resource keys. It keeps the given
 * workspace area in a protected field.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

public class PreviewDataAction  extends WorkspaceAction {
	public PreviewDataAction(Object workspaceArea)
	{
		super(WorkspaceActionType.ItemPreview, "Application.Preview");
		this.workspaceArea = workspaceArea;
	}
	
	protected Object workspaceArea;

}
