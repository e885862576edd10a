/*
 * Provides the rules workspace as an SWT composite that holds a single assignment-rule area. The
 * constructor calls initialize, which stores the manager, loads the title, menu title and image
 * names from resources, and registers the area. The first registered area becomes current
 * directly, without notifying anyone. Later changes go through setCurrentArea, which calls every
 * registered listener synchronously.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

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

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class RulesWorkspace extends Composite implements IWorkspace {

	public RulesWorkspace(Composite parent, IWorkspaceManager workspaceManager) {
		super(parent, SWT.NONE);
		initialize(workspaceManager);
	}

	public IWorkspaceManager getWorkspaceManager() {
		return this.workspaceManager;
	}

	public String getTitle() {
		return this.title;
	}

	public String getMenuTitle() {
		return this.menuTitle;
	}

	public String getLargeImage() {
		return this.largeImage;
	}

	public String getSmallImage() {
		return this.smallImage;
	}

	public IWorkspaceArea getCurrentArea() {
		return this.currentArea;
	}

	public void setCurrentArea(IWorkspaceArea area) {
		this.currentArea = area;
		// Listeners are notified even when the same area is set again, in the order they were
		// added.
		notifyAreaChangeListeners(new GenericEvent(this));
	}

	public void addWorkspaceAreaChangeListener(IGenericListener listener) {
		// Duplicates are allowed: a listener added twice is called twice, and removing it drops
		// only one entry.
		this.areaChangeListeners.add(listener);
	}

	public void removeWorkspaceAreaChangeListener(IGenericListener listener) {
		this.areaChangeListeners.remove(listener);
	}

	private void initialize(final IWorkspaceManager workspaceManager) {

		this.workspaceManager = workspaceManager;

		this.title = Resources.getString("RulesWorkspace.Title.txt");
		this.menuTitle = Resources.getString("RulesWorkspace.MenuTitle.txt");
		this.largeImage = Resources.getString("RulesWorkspace.Large.image");
		this.smallImage = Resources.getString("RulesWorkspace.Small.image");

		final FillLayout layout = new FillLayout();
		this.setLayout(layout);

		// The workspace serves both as the area's parent composite and as its owning workspace.
		addWorkspaceTab(this, new AssignmentRuleArea(this, this));
	}

	private void addWorkspaceTab(Composite comp, IWorkspaceArea workspaceArea) {
		this.workspaceAreas.add(workspaceArea);

		// Only the first added area becomes current, and setting the field directly means no
		// change event is sent.
		if (this.currentArea == null) {
			this.currentArea = workspaceArea;
		}
	}

	public void notifyAreaChangeListeners(IGenericEvent event) {
		// The loop walks the live list, so a listener that adds or removes listeners inside
		// handleEvent ends the loop with a ConcurrentModificationException.
		for (Iterator iter = this.areaChangeListeners.iterator(); iter
				.hasNext();) {
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent(event);
		}
	}

	private IWorkspaceManager workspaceManager;

	private String title;

	private String menuTitle;

	private String largeImage;
	private String smallImage;
	private Collection workspaceAreas = new ArrayList();
	private IWorkspaceArea currentArea;
	private List areaChangeListeners = new ArrayList();
}
