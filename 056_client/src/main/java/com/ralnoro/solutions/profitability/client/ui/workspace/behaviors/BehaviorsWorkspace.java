/*
 * Hosts the behaviors workspace as a composite that fills its parent with a single BehaviorsArea
 * and tracks which area is current. initialize reads the title, menu title and image keys from
 * resources, then registers the area; the first registered area becomes current without notifying
 * anyone. Later changes go through setCurrentArea, which synchronously notifies every registered
 * area-change listener in registration order.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class BehaviorsWorkspace extends Composite implements IWorkspace
{
//**************************
// public construction/destruction
//**************************

	public BehaviorsWorkspace(Composite parent, IWorkspaceManager workspaceManager)
	{
		super(parent, SWT.NONE);
		// A runtime failure during setup is logged under the constructor's name and rethrown, so
		// the caller still receives the original exception.
		try
		{
			initialize(workspaceManager);
		} catch (RuntimeException e)
		{
			log.error("BehaviorsWorkspace.BehaviorsWorkspace()", e);
			throw e;
		}
	}

//**************************
// public accessor methods
//**************************

	public IWorkspaceManager getWorkspaceManager()
	{
		return workspaceManager;
	}

	public String getTitle()
	{
		return title;
	}

	public String getMenuTitle()
	{
		return menuTitle;
	}
	
	public String getLargeImage()
		{
		return largeImage;
		}
	
	public String getSmallImage()
		{
		return smallImage;
		}

	public IWorkspaceArea getCurrentArea()
	{
		return currentArea;
	}

	/**
	 * Listeners are notified even when the new area is the same as before or null; the event's
	 * source is this workspace.
	 */
	public void setCurrentArea(IWorkspaceArea area)
	{
		currentArea = area;

		notifyAreaChangeListeners(new GenericEvent(this));
	}

//**************************
// public methods from IWorkspace
//**************************

	public void addWorkspaceAreaChangeListener(IGenericListener listener)
	{
		// Duplicates are not filtered, so a listener added twice is called twice per event and
		// needs two removals.
		areaChangeListeners.add(listener);
	}

	public void removeWorkspaceAreaChangeListener(IGenericListener listener)
	{
		areaChangeListeners.remove(listener);
	}

//**************************
// private methods
//**************************

	private void initialize(IWorkspaceManager workspaceManager)
	{
		this.workspaceManager = workspaceManager;

		// get resource settings
		title = Resources.getString("BehaviorsWorkspace.Title.txt");
		menuTitle = Resources.getString("BehaviorsWorkspace.MenuTitle.txt");
		largeImage = Resources.getString("BehaviorsWorkspace.Large.image");
		smallImage = Resources.getString("BehaviorsWorkspace.Small.image");

		// assign workspace layout
		FillLayout layout = new FillLayout();
		setLayout(layout);

		// The new BehaviorsArea receives this workspace for both of its constructor arguments.
		addWorkspaceTab(this, new BehaviorsArea(this, this));
	}

	private void addWorkspaceTab(Composite comp, IWorkspaceArea workspaceArea)
	{
		workspaceAreas.add(workspaceArea);

		// Only the first area added becomes current; any later ones are only collected.
		if (currentArea == null)
		{
			currentArea = workspaceArea;
		}
	}

	/**
	 * Notify all listeners of an Area change event.
	 *
	 * @param event the event passed to each listener
	 */
	public void notifyAreaChangeListeners(IGenericEvent event)
	{
		// The listener list is iterated directly, so a listener must not add or remove listeners
		// from inside handleEvent.
		Iterator iter = areaChangeListeners.iterator();
		while (iter.hasNext())
		{
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}

//**************************
// private fields
//**************************

	// the workspace areas
	private Collection workspaceAreas = new ArrayList();
	private IWorkspaceArea currentArea;

	private List areaChangeListeners = new ArrayList();

	private String title;
	private String menuTitle;
	private String largeImage;
	private String smallImage;

	private IWorkspaceManager workspaceManager;

	private static final Log log = LogFactory.getLog(BehaviorsWorkspace.class);
}
