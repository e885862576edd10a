package com.ralnoro.solutions.profitability.client.interfaces;

import org.eclipse.jface.action.IAction;

/**
 * The interface used to provide workspace area Actions.
 * <p>
 *
 */
public interface IWorkspaceAreaAction extends IAction {

	/**
	 * Text shown for this action in the tasks panel.
	 */
	public String getTaskPanelText();	
	public WorkspaceActionType getType();		
}
