/*
 * Workspace action that takes its type and resource-id prefix from the caller and adds no
 * behaviour of its own.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

public class NewItemAction extends WorkspaceAction {

	public NewItemAction(WorkspaceActionType type, String resourceIdPrefix) {
		super(type, resourceIdPrefix);
	}

}
