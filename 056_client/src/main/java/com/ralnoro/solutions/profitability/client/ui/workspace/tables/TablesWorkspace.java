package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Workspace holding the table areas.
 */
public class TablesWorkspace extends Composite implements IWorkspace {
	
	/**
	 * Instantiates a new tables workspace.
	 * 
	 * @param parent the parent
	 * @param workspaceManager the workspace manager
	 */
	public TablesWorkspace(Composite parent, IWorkspaceManager workspaceManager) {
		super(parent, 0);
		initialize(workspaceManager);
	}
	
	/**
	 * Returns Workspace Manager.
	 * 
	 * @return IWorkspaceManager
	 */
	public IWorkspaceManager getWorkspaceManager() {
		return workspaceManager;
	}
	
	/**
	 * Returns Workspace Title.
	 * 
	 * @return String
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * Returns Workspace Menu Title.
	 * 
	 * @return String
	 */
	public String getMenuTitle() {
		return menuTitle;
	}
	
	/**
	 * Returns Workspace Larger Image Reference.
	 * 
	 * @return String
	 */
	public String getLargeImage() {
		return largeImage;
	}
	
	/**
	 * Returns Workspace Small Image Reference.
	 * 
	 * @return String
	 */
	public String getSmallImage() {
		return smallImage;
	}
	
	/**
	 * Returns current Workspace Area.
	 * 
	 * @return IWorkspaceArea
	 */
	public IWorkspaceArea getCurrentArea() {
		return currentArea;
	}
	
	/**
	 * Sets current Workspace Area.
	 * 
	 * @param area
	 *            the WorkspaceArea to set to current
	 */
	public void setCurrentArea(IWorkspaceArea area) {
		currentArea = area;
		// Listeners are notified on every call, even when the area passed in is the same as the
		// current one.
		notifyAreaChangeListeners(new GenericEvent(this));
	}
	
	/**
	 * Adds Workspace Area Change Listener.
	 * 
	 * @param listener
	 *            Area Change Listener
	 */
	public void addWorkspaceAreaChangeListener(IGenericListener listener) {
		this.areaChangeListeners.add(listener);
	}
	
	/**
	 * Removes Workspace Area Change Listener.
	 * 
	 * @param listener
	 *            Area Change Listener
	 */
	public void removeWorkspaceAreaChangeListener(IGenericListener listener) {
		this.areaChangeListeners.remove(listener);
	}
	
	/**
	 * Initializes the Workspace.
	 * 
	 * @param workspaceManager the workspace manager
	 */
	private void initialize(IWorkspaceManager workspaceManager) {
		
		this.workspaceManager = workspaceManager;
		
		this.title = Resources.getString("TablesWorkspace.Title.txt"); //$NON-NLS-1$
		this.menuTitle = Resources.getString("TablesWorkspace.MenuTitle.txt"); //$NON-NLS-1$
		this.largeImage = Resources.getString("TablesWorkspace.Large.image"); //$NON-NLS-1$
		this.smallImage = Resources.getString("TablesWorkspace.Small.image"); //$NON-NLS-1$
		
		setLayout(new FillLayout());
		
		// The transaction area is the only area added, so it becomes the current area during
		// construction without notifying listeners.
		addWorkspaceTab(this, new TransactionArea(this, this));
		
	}
	
	/**
	 * Adds a workspace area; the first one added becomes the current area.
	 * 
	 * @param comp the comp
	 * @param workspaceArea the workspace area to add
	 */
	private void addWorkspaceTab(Composite comp, IWorkspaceArea workspaceArea) {
		this.workspaceAreas.add(workspaceArea);
		// Only the first area added becomes current, so later additions never replace it.
		if (this.currentArea == null)
			this.currentArea = workspaceArea;
	}
	
	/**
	 * Notifies Area Change Listeners.
	 * 
	 * @param event the event
	 */
	public void notifyAreaChangeListeners(IGenericEvent event) {
		// Listeners are called in the order they were added. A listener that adds or removes
		// listeners during the callback makes the iterator throw ConcurrentModificationException.
		Iterator iter = this.areaChangeListeners.iterator();
		
		while (iter.hasNext()) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}
	
	/** The workspace areas. */
	// attributes
	private Collection workspaceAreas = new ArrayList();
	
	/** The current area. */
	private IWorkspaceArea currentArea;
	
	/** The workspace manager. */
	private IWorkspaceManager workspaceManager;
	
	/** The title. */
	private String title;
	
	/** The menu title. */
	private String menuTitle;
	
	/** The small image. */
	private String smallImage;
	
	/** The large image. */
	private String largeImage;
	
	/** The area change listeners. */
	private List areaChangeListeners = new ArrayList();
}
