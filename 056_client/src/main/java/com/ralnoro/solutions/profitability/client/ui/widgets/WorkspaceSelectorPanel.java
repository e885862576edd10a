package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

/**
 * Panel with a button for each workspace; clicking a button makes that workspace current.
 */
public class WorkspaceSelectorPanel extends Composite {

	// constructor
	public WorkspaceSelectorPanel(Composite parent) {
		super(parent, SWT.NONE);
		initializeWidget();
	}
	
	// initialize the control
	private void initializeWidget() {
		GridLayout gridLayout;
		GridData gridData;
		
		// layout this control
		gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		setLayout(gridLayout);

		// create the banner
		PanelBanner banner = new PanelBanner(this, Resources.getString("WorkspaceSelector.Banner.Caption.txt"));    // $NON-NLS-1$
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.heightHint = 24;
		banner.setLayoutData(gridData);
		// Assigned to a static field, so the value from the last panel built is shared by every
		// instance.
		bannerWidthInPixels = banner.getWidth();
		
		banner.addCloseListener(new IGenericListener() {
			public void handleEvent(IGenericEvent e) {
				if (workspaceManager != null) workspaceManager.setWorkspaceSelectorPanelVisible(false);
			}
		});

		addPaintListener(new PaintListener() { public void paintControl(PaintEvent event) { paint(event.gc); } });
		
		// Runs at construction, before any manager is set, so the button width hints in
		// createSelectionButtons already have their value.
		computeLargestWorkspaceTitle();
		
	}
	
	// get the width of the panel
	public int getWorkspaceWidth() {
		int retval;
		
		// The width needs to fit both the banner and the widest workspace title.
		retval = Math.max(bannerWidthInPixels, largestWorkspaceTitleInPixels);
		return retval;
	}
	
	// get the size of the largest workspace title
	public void computeLargestWorkspaceTitle() {
		Button btn;
		String[] workspaceNames;
		int nextTitleInPixels;
		
		// create a temporary button, we'll use this to compute the size of the title
		btn = new Button(this, SWT.PUSH);
		
		// list of workspace names
		workspaceNames = new String[4];
		workspaceNames[0] = com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TablesWorkspace.Title.txt");
		workspaceNames[1] = com.ralnoro.solutions.profitability.client.ui.workspace.rules.Resources.getString("RulesWorkspace.Title.txt");
		workspaceNames[2] = com.ralnoro.solutions.profitability.client.ui.workspace.reports.Resources.getString("ReportsWorkspace.Title.txt");
		workspaceNames[3] = com.ralnoro.solutions.profitability.client.ui.workspace.behaviors.Resources.getString("BehaviorsWorkspace.Title.txt");
		
		// compute the size of each workspace name
		for (int index = 0; index < 4; index++) {
			btn.setText(workspaceNames[index]);
			nextTitleInPixels = btn.computeSize(-1, -1).x;
			// The field is static and starts at 84. It only ever grows, so it keeps the widest
			// value ever measured across all panels.
			largestWorkspaceTitleInPixels = Math.max(largestWorkspaceTitleInPixels, nextTitleInPixels);
		}

		// tidy up
		btn.dispose();
	}
	
	// set the controlling workspace manager
	public void setWorkspaceManager(WorkspaceManager workspaceManager) {
		// Passing the same manager twice is a no-op. A different manager rebuilds the buttons, but
		// its old listener stays attached. A null argument throws.
		if (this.workspaceManager != workspaceManager) {
			this.workspaceManager = workspaceManager;
			workspaceManager.addWorkspaceChangeListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) { updateCurrentWorkspace(); }
			});
			createSelectionButtons();
			updateCurrentWorkspace();
		}
	}

	// function to receive notification from the workspace manager of a change
	// to the current workspace
	private void updateCurrentWorkspace() {
		IWorkspace workspace;
		ListIterator i;
		ImageTextButton btn;
		
		if (workspaceManager != null) {
			workspace = workspaceManager.getCurrentWorkspace();
			
			i = selectionButtons.listIterator();
			while (i.hasNext()) {
				btn = (ImageTextButton)i.next();
				// The button whose data is the current workspace is selected and all others are
				// cleared. A null current workspace leaves none selected.
				if (btn.getData() == workspace) btn.setSelected(true);
				else btn.setSelected(false);
			}
			
		}
	}
	
	// remove all of the selection buttons
	private void removeSelectionButtons() {
		ListIterator i;
		Widget btn;
		
		// The list is null until the first createSelectionButtons call.
		if (selectionButtons != null) {
			i = selectionButtons.listIterator();
			while (i.hasNext()) {
				btn = (Widget)i.next();
				btn.dispose();
			}
			selectionButtons.clear();
		}
	}
	
	// create a selection button for each workspace
	private void createSelectionButtons() {
		List workspaces;
		IWorkspace workspace;
		ListIterator i;
		ImageTextButton btn;
		GridData data;
		
		// discard any existing buttons
		removeSelectionButtons();
		
		// create the new buttons
		if (workspaceManager != null) {

			// create a new list of buttons
			selectionButtons = new ArrayList();
			
			workspaces = workspaceManager.getWorkspaces();
			
			i = workspaces.listIterator();
			while (i.hasNext()) {
				workspace = (IWorkspace)i.next();
				
				// set the appropriate size
				data = new GridData();
				data.grabExcessHorizontalSpace = true;
				data.horizontalAlignment = SWT.CENTER;
				data.heightHint = 56;
				
				// create the button
				btn = new ImageTextButton(this, SWT.FLAT);
				btn.setImageVerticalAlignment(SWT.CENTER);
				btn.setText(workspace.getTitle());
				btn.setImage(workspace.getLargeImage());
				// Every button gets the same width, the widest measured title, so the column lines
				// up.
				data.widthHint = largestWorkspaceTitleInPixels; 
				data.grabExcessHorizontalSpace = true;
				btn.setLayoutData(data);
				
				// keep track of the workspace associated with this button
				btn.setData(workspace);
				
        // add a selection listener
				btn.addSelectionListener(new SelectionListener() {
					// Both default selection and normal selection switch the workspace, so a
					// double click or a key press acts the same as a click.
					public void widgetDefaultSelected(SelectionEvent e) {
						WorkspaceSelectorPanel.this.workspaceManager.setCurrentWorkspace((IWorkspace)e.widget.getData());
					}
					public void widgetSelected(SelectionEvent e) {
						WorkspaceSelectorPanel.this.workspaceManager.setCurrentWorkspace((IWorkspace)e.widget.getData());
					}					
				});
				
				selectionButtons.add(btn);
			}
		}
	}
	
	// function to paint the panel
	private void paint(GC gc) {
		Border.Draw(gc, this, 1);
	}
	
	private static int  largestWorkspaceTitleInPixels = 84;
	private static int  bannerWidthInPixels = 0;
	private WorkspaceManager workspaceManager;
	private List selectionButtons;

}
