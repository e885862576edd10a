/*
 * Builds a bordered side panel that lists the current workspace area's actions as a column of
 * hyperlinks, grouped by action type with separators between groups. Once a WorkspaceManager is
 * set, both workspace changes and area changes lead to refreshActions, which disposes the old
 * controls and rebuilds them from the current area's actions. actionButtons holds every control in
 * the button area, links and separators alike, and the rebuild, the width measurement and the
 * action-change repaint all work from it.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceAreaAction;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class TasksPanel extends Composite {

	// constructor
	public TasksPanel(Composite parent) {
		super(parent, SWT.NONE);
		initializeWidget();
	}
	
	// initialize the control
	private void initializeWidget() {
		GridLayout gridLayout;
		GridData gridData;
		
		// layout this control
		gridLayout = new GridLayout();
		// The one-pixel margins leave an edge around the children, which is where the paint
		// listener draws through Border.Draw.
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		setLayout(gridLayout);

		// create the banner
		PanelBanner banner = new PanelBanner(this, true, Resources.getString("TasksPanel.Banner.Caption.txt"));    // $NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.heightHint = 24;
		banner.setLayoutData(gridData);
		// The banner width is read once, right after creation, and getTasksPanelWidth returns this
		// cached value.
		bannerWidthInPixels = banner.getWidth();
		
		banner.addCloseListener(new IGenericListener() {
			public void handleEvent(IGenericEvent e) {
				// Closing the banner asks the manager to hide the panel and disposes nothing;
				// before a manager is set the click does nothing.
				if (workspaceManager != null) workspaceManager.setTasksPanelVisible(false);
			}
		});
		
		// create an area for the buttons
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// buttonArea takes all the space below the banner and is the parent of every link and
		// separator that addActions creates.
		buttonArea = new Composite(this, SWT.NONE);
		buttonArea.setLayoutData(gridData);
		
		gridLayout = new GridLayout(); 
		gridLayout.verticalSpacing = 5;
		gridLayout.marginWidth = 8;
		gridLayout.marginHeight = 0;
		buttonArea.setLayout(gridLayout);
		
    // create a paint listener;		
		addPaintListener(new PaintListener() { public void paintControl(PaintEvent event) { paint(event.gc); } });
		
	}

	// set the controlling workspace manager
	public void setWorkspaceManager(WorkspaceManager workspaceManager) {
		
		// Passing the current manager again registers no further listeners.
		if (this.workspaceManager != workspaceManager) {
			this.workspaceManager = workspaceManager;

			workspaceManager.addWorkspaceChangeListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) { updateCurrentWorkspace(); }
			});
			
			// Area listeners go onto every workspace the manager lists at this moment, so the
			// links are rebuilt when any of those workspaces changes area.
			Iterator iWorkspace = workspaceManager.getWorkspaces().iterator();
			while (iWorkspace.hasNext()) {
				IWorkspace workspace = (IWorkspace)iWorkspace.next();
				workspace.addWorkspaceAreaChangeListener(new IGenericListener() {
					public void handleEvent(IGenericEvent event) { refreshActions(); }
				});
			}
			// Builds the initial links for whatever workspace is current when the manager is
			// attached.
			updateCurrentWorkspace();
		}		
		
	}
	
	// get the width of the panel
	public int getTasksPanelWidth() {
		return bannerWidthInPixels;
	}
	
	// determine the width in pixels required to display all tasks
	public int getMaxTasksWidth() {
		// Returns the widest link's preferred width, never less than 200 pixels, and skips
		// separators. Links of 150 and 240 pixels give 240; links of 120 and 180 pixels give 200.
		int maximumTasksInPixels;
		int nextTasksInPixels;
		
		// set a minimum size for the panel
		maximumTasksInPixels = 200;

		// if there are no tasks, return the minimum
		if (actionButtons == null || actionButtons.isEmpty()) {
			return maximumTasksInPixels;
		}
		
		// find the widest task
		for (int index = 0; index < actionButtons.size(); index++) {
			Object nextButton = actionButtons.get(index);
			if (nextButton instanceof Hyperlink) {
				// The -1 arguments are SWT.DEFAULT, so this is the link's unconstrained preferred
				// width.
				nextTasksInPixels = ((Hyperlink)nextButton).computeSize(-1, -1).x;
				maximumTasksInPixels = Math.max(maximumTasksInPixels, nextTasksInPixels);
			}
		}

		return maximumTasksInPixels;
	}
	
	// update the current workspace context
	private void updateCurrentWorkspace() {
		if (workspaceManager != null) {
			refreshActions();
		}
	}

	// function to paint the panel
	private void paint(GC gc) {
		Border.Draw(gc, this, 1);
	}
	
	// refresh all action buttons on the page
	private void refreshActions() {

		// remove existing buttons
		Iterator iBtn = actionButtons.iterator();
		// Controls are disposed before the list is cleared, so each refresh removes the old links
		// and separators from buttonArea instead of leaving them there.
		while (iBtn.hasNext()) {
			Control control = (Control)iBtn.next();
			control.dispose();
		}
		actionButtons.clear();
		
		// get area actions
		Collection areaActions = new ArrayList();
		// If the manager, the workspace or the area is missing, the collection stays empty and the
		// panel ends up with no links.
		if (workspaceManager != null && 
			  workspaceManager.getCurrentWorkspace() != null &&
			  workspaceManager.getCurrentWorkspace().getCurrentArea() != null) {
			  areaActions = workspaceManager.getCurrentWorkspace().getCurrentArea().getActions();
		}
		
		// The call order fixes the display order: new, properties, edit, item actions, then
		// preview. Each group gets a separator above it only if something is already in the list.
		addActions(areaActions, WorkspaceActionType.ItemNew, true);
		addActions(areaActions, WorkspaceActionType.ItemProperties, true);
		addActions(areaActions, WorkspaceActionType.ItemEdit, true);
		addActions(areaActions, new WorkspaceActionType[] {WorkspaceActionType.ItemAction}, true);
		addActions(areaActions, WorkspaceActionType.ItemPreview, true);
		
		// add change listeners to all of the actions
		Iterator iBtns = actionButtons.iterator();
		while (iBtns.hasNext()) {
			Control control = (Control)iBtns.next();
			Object controlData = control.getData();
			// Only controls whose data is an IAction get the listener; separators carry no data
			// and are passed over.
			if (controlData instanceof IAction) {
				IAction action = (IAction)controlData;
				// The one listener is removed before it is added, so an action that survives
				// several refreshes keeps a single listener.
				action.removePropertyChangeListener(actionChangeListener);
				action.addPropertyChangeListener(actionChangeListener);
			}
		}
		
	}
	
	// add actions from the specified collection of actions to the list of action buttons
	private void addActions(Collection actions, WorkspaceActionType types, boolean addSeparator) {
		// Wraps the single type in a one-element array so that both overloads share one loop.
		addActions(actions, new WorkspaceActionType[] {types}, addSeparator); 
	}
	/**
	 * Types are matched in array order. Within a type, links follow the collection's iteration
	 * order.
	 */
	private void addActions(Collection actions, WorkspaceActionType[] types, boolean addSeparator) {
		WorkspaceActionType    type;
		IWorkspaceAreaAction   action;
		Iterator               iAction;
		int                    iType;
		GridData               gridData;
		boolean                addedSeparator;		
		
		// One flag covers the whole call, so a call with several types still gets at most one
		// separator, placed before its first match.
		addedSeparator = false;

		for (iType = 0; iType < types.length; iType++) {
			type = types[iType];
			iAction = actions.iterator();
			while (iAction.hasNext()) {
				action = (IWorkspaceAreaAction)iAction.next();
				if (action.getType() == type) {
					if (addSeparator && !addedSeparator) {
						// No separator goes above the very first link, and a group with no matches
						// adds nothing. With only edit and preview actions, the list becomes: edit
						// link, separator, preview link.
						if (!actionButtons.isEmpty()) {
							Label controlSeparator = new Label(buttonArea, SWT.SEPARATOR | SWT.HORIZONTAL);
							gridData = new GridData();
							gridData.grabExcessHorizontalSpace = true;
							gridData.horizontalAlignment = GridData.FILL;
							gridData.heightHint = 4;
							controlSeparator.setLayoutData(gridData);
							actionButtons.add(controlSeparator);
						}
						addedSeparator = true;
					}
					actionButtons.add(new Hyperlink(buttonArea, action));
				}
			}
		}

		// layout to get the new action in the buttons
		buttonArea.layout(true);
	}
	
	// update all of the currently displayed actions
	private void updateActions() {
		// Runs from actionChangeListener and makes each existing control process its pending
		// paints, without rebuilding the list.
		Iterator iBtns = actionButtons.iterator();
		while (iBtns.hasNext()) {
			Control control = (Control)iBtns.next();
			control.update();
		}
	}
	
	/**
	 * Holds the buttonArea controls in display order; refreshActions disposes and replaces them.
	 */
	private ArrayList actionButtons = new ArrayList();
	/**
	 * A single shared instance lets refreshActions remove it by identity before adding it again.
	 */
	private final IPropertyChangeListener actionChangeListener = new IPropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) { updateActions(); }
	};
	private int bannerWidthInPixels = 0;
		
	private WorkspaceManager workspaceManager;
	private Composite buttonArea;

}
