/*
 * Holds the workspaces as child controls in a StackLayout and brings the manager's current
 * workspace to the top whenever it changes. The current workspace is matched by identity against
 * this composite's children, so it is shown only if it is one of them. When it matches, the layout
 * is redone and its current area is asked to show focus. The paint fills the panel red, which
 * appears only where no child covers it.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class WorkspacePanel extends Composite {

	// constructor
	public WorkspacePanel(Composite parent) {
		super(parent, SWT.NONE);
		
		final StackLayout stackLayout = new StackLayout();
		setLayout(stackLayout);
		
		// create a paint listener
		addPaintListener(new PaintListener() { public void paintControl(PaintEvent event) { paint(event.gc); } });
		
	}
	
	// set the workspace manager
	public void setWorkspaceManager(WorkspaceManager workspaceManager) {
		// Passing the current manager again adds no second change listener.
		if (this.workspaceManager != workspaceManager) {
			this.workspaceManager = workspaceManager;
			workspaceManager.addWorkspaceChangeListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) { updateCurrentWorkspace(); }
			});
			updateCurrentWorkspace();
		}
	}
	
	// update the current workspace context
	private void updateCurrentWorkspace() {
		IWorkspace workspace;
		
		
		if (workspaceManager != null) {
			workspace = workspaceManager.getCurrentWorkspace();
			// If no child is the current workspace, the top control is left as it was.
			for (int i = 0; i < getChildren().length; i++) {
				Control child = getChildren()[i];
				if (child == workspace) {
					StackLayout layout = (StackLayout)getLayout();
					layout.topControl = child;
					// StackLayout shows the new top control only on a layout pass, so layout()
					// must follow the topControl change.
					layout();
				  workspace.getCurrentArea().setShowFocus();
					break;
				}
			}
		}
	}
	
	
	// function to paint the panel
	private void paint(GC gc) {
		// A Color is allocated for each paint and disposed right after the fill, so no native
		// color outlives the call.
		Color workspacePanelBackgroundColor = new Color(getDisplay(), 255, 0, 0);
		gc.setBackground(workspacePanelBackgroundColor);
		gc.fillRectangle(0, 0, getSize().x, getSize().y);
		workspacePanelBackgroundColor.dispose();
	}
	
	private WorkspaceManager workspaceManager;
	
}
