package com.ralnoro.solutions.profitability.client.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.List;

/**
 * The interface used to manage workspace panels.
 * <p>
 *
 */
public interface IWorkspaceManager {	
	
	/**
	 * Server connection shared by all workspaces under this manager.
	 */
	public IServer getServer();	
	
	public Model getActiveModel();
	/**
	 * Changing the active model is announced to model change listeners; refresh has its own
	 * listener list.
	 */
	public void setActiveModel(Model activeModel);
	/**
	 * Refresh and notify both take the sender so that listeners can tell which component started
	 * the event.
	 */
	public void refreshActiveModel(Object sender);
	public void notifyActiveModelRefresh(Object sender);	
	public void addModelChangeListener(IGenericListener listener);
	public void removeModelChangeListener(IGenericListener listener);	
	public void addModelRefreshListener(IGenericListener listener);
	public void removeModelRefreshListener(IGenericListener listener);
	
	/**
	 * Workspaces managed here, as an untyped list.
	 */
	public List getWorkspaces();
	
	public IWorkspace getCurrentWorkspace();
	/**
	 * Changing the current workspace is announced to workspace change listeners.
	 */
	public void setCurrentWorkspace(IWorkspace currentWorkspace);
	public void addWorkspaceChangeListener(IGenericListener listener);
	public void removeWorkspaceChangeListener(IGenericListener listener);	
	
	/**
	 * Get workspace selector panel visibility state
	 * 
	 * @return state of the workspace panel
	 */
	public boolean getWorkspaceSelectorPanelVisible();
	
	/**
	 * Sets the state of the workspace panel
	 * 
	 * @param visible	Workspace selector panel visible state
	 */
	public void setWorkspaceSelectorPanelVisible(boolean visible);
	
	/**
	 * Get tasks panel visibility state
	 * 
	 * @return state of the tasks panel
	 */
	public boolean getTasksPanelVisible();
	
	/**
	 * Sets the state of the tasks panel
	 * 
	 * @param visible	Tasks panel visible state
	 */	
	public void setTasksPanelVisible(boolean visible);
	
	/**
	 * Adds listener to handle visibility change events
	 * 
	 * @param listener	Event handler
	 */
	public void addPanelVisibleChangeListener(IGenericListener listener);

	/**
	 * Removes listener handling visibility change events
	 * 
	 * @param listener	Event handler
	 */
	public void removePanelVisibleChangeListener(IGenericListener listener);
	
	/**
	 * Adds Model combo refresh listener.
	 * 
	 * @param listener	Event handler
	 */
	public void addModelComboRefreshListener(IGenericListener listener);
	
	/**
	 * Removes Model combo refresh listener.
	 * 
	 * @param listener	Event handler
	 */
	public void removeModelComboRefreshListener(IGenericListener listener);
	
	/**
	 * Notifies listeners to update Model combo.
	 * 
	 * @param sender	Object invoking the event
	 * @param model	Model object to be set selected on Model combo
	 */
	public void notifyRefreshModelToobarCombo(Object sender, Model model);
}
