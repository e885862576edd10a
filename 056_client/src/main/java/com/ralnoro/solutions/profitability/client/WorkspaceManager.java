package com.ralnoro.solutions.profitability.client;

import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.SelectLastRepositoryAndLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.connection.LocalMetadataService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * This class manages the workspaces that make up the entire application window.
 * 
 */
public class WorkspaceManager implements IWorkspaceManager {

	/**
	 * The server that the workspace manager is connected to
	 */
	private IServer server;
	
	/**
	 * The current model that is active
	 */
	private Model activeModel;
	
	/**
	 * Constructs a workspace manager
	 * 
	 * @param server
	 * @tag WorkspaceManager.WorkspaceManager
	 */
	public WorkspaceManager(IServer server) {
		this.server = server;
	}

	/**
	 * Retrieves the IServer member
	 * 
	 * @return the server
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#getServer()
	 * @tag WorkspaceManager.Server
	 */
	public IServer getServer() {
		return server;
	}

	/**
	 * Allows access to the classes private activeModel member field
	 * 
	 * @return the activeModel
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#getActiveModel()
	 * @tag WorkspaceManager.ActiveModel
	 */
	public Model getActiveModel() {
		return activeModel;
	}

	/**
	 * Sets a new activeModel for the private member field using either user input or the application
	 * 
	 * @param activeModel the activeModel to set
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#setActiveModel(com.ralnoro.solutions.profitability.common.core.data.model.Model)
	 * @tag WorkspaceManager.ActiveModel
	 */
	public void setActiveModel(Model activeModel) {
		// Notify listeners only when a different model is set or the server configuration was updated
		if( activeModel != null )
		{
			// The same model is applied again when the server configuration was updated, so
			// listeners reload.
			if( !activeModel.equals(this.activeModel) || server.getIsServerConfigurationUpdated() ) {
				this.activeModel = null;
				this.activeModel = activeModel;
				// The event carries only the sender; listeners read the new model through
				// getActiveModel().
				notifyModelChangeListeners(new GenericEvent(this));
			}
		}
		else
		{
			// If model is null, only set the active model and do not notify listeners
			this.activeModel = null;
		}
	}

	/**
	 * Refreshes the active model and updates the SelectedRepositoryAndLibrary information
	 * 
	 * @param initiator Object initiator
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#refreshActiveModel(java.lang.Object)
	 * @tag WorkspaceManager.refreshActiveModel
	 */
	public void refreshActiveModel(Object initiator) {
		if(activeModel != null) {
			String modelName = activeModel.getName();
			Session session = getServer().getHibernateSession();
			// Clearing the session forces the next get to read from the database instead of the
			// cached object.
			session.clear();
			Transaction tx = session.beginTransaction();
			// Returns null if the model's id is gone, such as after deletion.
			activeModel = (Model) session.get(Model.class,activeModel.getId());
			tx.commit();
			
			//If user deleted the model removed from the session. 
			if(activeModel == null){
				ModelService service = new ModelService(getServer());
				try {
					// Falls back to a lookup by the old name, for a model recreated under a new
					// id.
					activeModel = service.getModelByName(modelName);
				}
				catch( ProfitabilityManagementException e  )
				{
					// don't do anything, as failure of getModelByName() means the active model remains null.
				}
			}//end if
			
			//When refreshing model ,the selectLastSelectedLibrary and Repository are also refreshed
			SelectLastRepositoryAndLibrary.setLastUsedLibrary(null);
			SelectLastRepositoryAndLibrary.setLastUsedRepository(null);
			
			LocalMetadataService.refreshCachedData( server );
			
			// Listeners are notified even when the model could not be found and activeModel is now
			// null.
			notifyActiveModelRefresh(initiator);
			notifyRefreshModelToobarCombo(initiator,activeModel);
		}//end if
	}//end refreshActiveModel

	/**
	 * Notifies of an active model that has been refreshed.
	 * 
	 * @param initiator Object initiator
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#notifyActiveModelRefresh(java.lang.Object)
	 * @tag WorkspaceManager.notifyActiveModelRefresh
	 */
	public void notifyActiveModelRefresh(Object initiator){
		notifyModelRefreshListeners(new GenericEvent(initiator));
	}//end notifyActiveModelRefresh
	
	/**
	 * Adds a new model change listener to a list
	 * 
	 * @param listener
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#addModelChangeListener(com.ralnoro.solutions.profitability.client.interfaces.IGenericListener)
	 * @tag WorkspaceManager.addModelChangeListener
	 */
	public void addModelChangeListener(IGenericListener listener) {
		modelChangeListeners.add(listener);
	}
	
	/**
	 * Removes a model change listener from the internal listener list 
	 * 
	 * @param listener
	 * @tag WorkspaceManager.removeModelChangeListener
	 */
	public void removeModelChangeListener(IGenericListener listener) {
		modelChangeListeners.remove(listener);
	}
	
	
//	add model refresh listener
	/**
	 * Adds a new model refresh listener to a list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.addModelRefreshListener
	 */
	public void addModelRefreshListener(IGenericListener listener) {
		modelRefreshListeners.add(listener);
	}

//	remove model refresh listener
	/**
	 * Removes a model refresh listener from a list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.removeModelRefreshListener
	 */
	public void removeModelRefreshListener(IGenericListener listener) {
		modelRefreshListeners.remove(listener);
	}
	
	/**
	 * Returns the a list a workspaces
	 * 
	 * @return List workspaces
	 * @tag WorkspaceManager.getWorkspaces
	 */
	public List getWorkspaces() {
		return workspaces;
	}
	
	/**
	 * Returns the current workspace
	 * 
	 * @return Iworkspace
	 * @tag WorkspaceManager.getCurrentWorkspace 
	 */
	public IWorkspace getCurrentWorkspace() {
		// Null when no workspace exists at the current index, including when the list is empty.
		if (workspaces.size() > currentWorkspace) {
			return (IWorkspace) workspaces.get(currentWorkspace);
		}
		return null;
	}

	/**
	 * Sets the current workspace and notefies listeners of the changed event
	 * 
	 * @param workspace
	 * @tag WorkspaceManager.setCurrentWorkspace
	 */
	public void setCurrentWorkspace(IWorkspace workspace) {
		int i = 0;
		while (i < workspaces.size()) {
			// Matching is by identity; a workspace not in the list leaves the selection unchanged
			// and sends no event.
			if (workspaces.get(i) == workspace) {
				if (currentWorkspace != i) {
					currentWorkspace = i;
					notifyWorkspaceChangeListeners(new GenericEvent(this));
				}
				break;
			}
			i++;
		}		
	}
	
	/**
	 * Adds a workspace change listener to an internal list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.addWorkspaceChangeListener
	 */
	public void addWorkspaceChangeListener(IGenericListener listener) {
		workspaceChangeListeners.add(listener);
	}
	
	/**
	 * Removes a workspace change listener to an internal list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.removeWorkspaceChangeListener
	 */
	public void removeWorkspaceChangeListener(IGenericListener listener) {
		workspaceChangeListeners.remove(listener);
	}

	/**
	 * returns the workspaceSelectorPanelVisible
	 * 
	 * @return boolean workspaceSelectorPanelVisible
	 * @tag WorkspaceManager.getWorkspaceSelectorPanelVisible
	 */
	public boolean getWorkspaceSelectorPanelVisible() {
		return workspaceSelectorPanelVisible;
	}

	/**
	 * Sets the workspaceSelectorPanelVisible field
	 * 
	 * @param visible
	 * @tag WorkspaceManager.setWorkspaceSelectorPanelVisible
	 */
	public void setWorkspaceSelectorPanelVisible(boolean visible) {
		if (workspaceSelectorPanelVisible != visible) {
			workspaceSelectorPanelVisible = visible;
			notifyPanelVisibleChangeListeners(new GenericEvent(this));
		}
	}

	/**
	 * Returns the tasksPanelVisible field
	 * 
	 * @return boolean tasksPanelVisible
	 * @tag WorkspaceManager.getTasksPanelVisible
	 */
	public boolean getTasksPanelVisible() {
		return tasksPanelVisible;
	}

	/**
	 * Sets the tasksPanelVisible field
	 * 
	 * @param visible
	 * @tag WorkspaceManager.setTasksPanelVisible
	 */
	public void setTasksPanelVisible(boolean visible) {
		if (tasksPanelVisible != visible) {
			tasksPanelVisible = visible;
			notifyPanelVisibleChangeListeners(new GenericEvent(this));
		}
	}
	
	/**
	 * Adds a panel visible change listener to an internal list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.addPanelVisibleChangeListener
	 */
	public void addPanelVisibleChangeListener(IGenericListener listener) {
		panelVisibleChangeListeners.add(listener);
	}
	
	/**
	 * Removes a panel visible change listener from an internal list
	 * 
	 * @param listener
	 * @tag WorkspaceManager.removePanelVisibleChangeListener
	 */
	public void removePanelVisibleChangeListener(IGenericListener listener) {
		panelVisibleChangeListeners.remove(listener);
	}
	
	/**
	 * Notifies model change listeners
	 * 
	 * @param event
	 * @tag WorkspaceManager.notifyModelChangeListeners
	 */
	private void notifyModelChangeListeners(IGenericEvent event) {
		// Listeners run in the order added; one that adds or removes a listener during the event
		// causes a ConcurrentModificationException.
		Iterator iter = modelChangeListeners.iterator();
		while (iter.hasNext()) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}
	
	//nofity model refresh listeners
	/**
	 * Notifies model refresh listeners
	 * 
	 * @param event
	 * @tag WorkspaceManager.notifyModelRefreshListeners
	 */
	private void notifyModelRefreshListeners(IGenericEvent event) {
		Iterator iter = modelRefreshListeners.iterator();
		while (iter.hasNext()) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}
	
	/**
	 * Notifies workspace change listeners
	 * 
	 * @param event
	 * @tag WorkspaceManager.notifyWorkspaceChangeListeners
	 */
	private void notifyWorkspaceChangeListeners(IGenericEvent event) {
		Iterator iter = workspaceChangeListeners.iterator();
		while (iter.hasNext()) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}
	
	/**
	 * Notifies panel visible change listeners
	 * 
	 * @param event
	 * @tag WorkspaceManager.notifyPanelVisibleChangeListeners
	 */
	private void notifyPanelVisibleChangeListeners(IGenericEvent event) {
		Iterator iter = panelVisibleChangeListeners.iterator();
		while (iter.hasNext()) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}
	
	
	private List workspaces = new ArrayList();
	private int currentWorkspace = 0;
	private boolean workspaceSelectorPanelVisible = true;
	private boolean tasksPanelVisible = true;
	private List modelChangeListeners = new ArrayList();
	private List modelRefreshListeners = new ArrayList();
	private List workspaceChangeListeners = new ArrayList();
	private List panelVisibleChangeListeners = new ArrayList();

	/**
	 * Adds a new model combo refresh listener to a list
	 * 
	 * @param listener
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#addModelComboRefreshListener(com.ralnoro.solutions.profitability.client.interfaces.IGenericListener)
	 * @tag WorkspaceManager.addModelComboRefreshListener
	 */
	public void addModelComboRefreshListener(IGenericListener listener){
		refreshToolbarComboListeners.add(listener);
	}//end addModelComboRefreshListener
	
	/**
	 * Removes a model combo refresh listener
	 * 
	 * @param listener
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#removeModelComboRefreshListener(com.ralnoro.solutions.profitability.client.interfaces.IGenericListener)
	 * @tag WorkspaceManager.removeModelComboRefreshListener
	 */
	public void removeModelComboRefreshListener(IGenericListener listener){
		// remove() on an empty list already does nothing, so this check has no effect on the
		// result.
		if(!refreshToolbarComboListeners.isEmpty()){
			refreshToolbarComboListeners.remove(listener);
		}//end if
	}//end removeModelComboRefreshListener
	
	/**
	 * Notifies that the toolbar combo should be refreshed
	 * 
	 * @param initiator Object
	 * @param selectedModel Model
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager#notifyRefreshModelToobarCombo(java.lang.Object, com.ralnoro.solutions.profitability.common.core.data.model.Model)
	 * @tag WorkspaceManager.notifyRefreshModelToobarCombo
	 */
	public void notifyRefreshModelToobarCombo(Object initiator,Model selectedModel){
		notifyRefreshToobarComboListeners(new GenericEvent(initiator,selectedModel));
	}
	
	/**
	 * Notifies that the toolbar combo should be refreshed
	 * 
	 * @param event GenericEvent
	 * @tag WorkspaceManager.notifyRefreshToobarComboListeners
	 */
	private void notifyRefreshToobarComboListeners(GenericEvent event){
		Iterator iter = refreshToolbarComboListeners.iterator();
		while(iter.hasNext()){
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}//end while
	}//end notifyRefreshToobarComboListeners
	
	private List refreshToolbarComboListeners = new ArrayList();
	


}
