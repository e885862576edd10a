/*
 * Draws a strip with the current workspace's small icon and title over a horizontally tiled
 * background image. The background image is created at construction and disposed with the widget.
 * The icon and title are replaced on each workspace change reported by the WorkspaceManager, and
 * the old icon is disposed first. The paint listener reads only the cached fields, so
 * updateCurrentWorkspace just refreshes them and calls redraw.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class WorkspaceBanner extends Composite {
	
	// constructor
	public WorkspaceBanner(Composite parent) {
		// With SWT.NO_BACKGROUND the area is not cleared before painting, so the tiled background
		// image is what covers it.
		super(parent, SWT.NO_BACKGROUND);
		initializeWidget();
	}

	// initialize the control
	private void initializeWidget() {
		// The image path comes from a resource key; the created Image belongs to this widget and
		// is released in dispose.
		backgroundImage = Application.imageDescriptorFromPlugin(Resources.getString("WorkspaceBanner.Background.image")).createImage();    // $NON-NLS-1$
		
		// create a paint listener
		addPaintListener(new PaintListener() { public void paintControl(PaintEvent event) { paint(event.gc); } });
	}
	
	// dispose of the widget
	public void dispose() {
		super.dispose();
		if (backgroundImage  != null) backgroundImage.dispose();
	}
	
	// set the controlling workspace manager
	public void setWorkspaceManager(WorkspaceManager workspaceManager) {
		if (this.workspaceManager != workspaceManager) {

			// Switching managers drops the previous icon and title until updateCurrentWorkspace
			// fills them from the new manager.
			if (workspaceImage != null) { workspaceImage.dispose(); workspaceImage = null; workspaceLabel = null; }
			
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
			if (workspace != null) {
				workspaceLabel = workspace.getTitle();
				// Disposing the previous icon before replacing it frees the old native image on
				// every workspace change.
				if (workspaceImage != null) workspaceImage.dispose();
				workspaceImage = Application.imageDescriptorFromPlugin(workspace.getSmallImage()).createImage();
				redraw();
			}
		}
	}

	// paint the widget
	private void paint(GC gc) {
		int xPos, yPos;
		Color workspaceFontColor;
		FontData[] workspaceFontData;
		Point workspaceLabelExtent;
		

		// draw the background image
		if (backgroundImage != null) {
			// Tiles from x = 0 in steps of the image width: a 100-pixel tile on a 250-pixel banner
			// is drawn at 0, 100 and 200, and the last tile is clipped.
			for (xPos = 0; xPos < getSize().x; xPos = xPos + backgroundImage.getBounds().width) gc.drawImage(backgroundImage, xPos, 0);
		}

		// draw the icon
		if (workspaceImage != null) {
			// Centers the icon vertically, 2 pixels from the left. A 16-pixel icon in a 30-pixel
			// banner sits at y = 7.
			yPos = (getSize().y - workspaceImage.getBounds().height) / 2;
			gc.drawImage(workspaceImage, 2, yPos);
		}
		
		// draw the label
		if (workspaceLabel != null && workspaceLabel.length() > 0) {

			// select the appropriate font and color
			workspaceFontColor = new Color(getDisplay(), 255, 255, 255);
			gc.setForeground(workspaceFontColor);			
			workspaceFontData = getFont().getFontData();
			workspaceFontData[0].setStyle(SWT.BOLD);
    	
			// draw the text to the appropriate place
			workspaceLabelExtent = gc.textExtent(workspaceLabel);
    	// The title starts 10 pixels past the icon's width and is centered vertically plus one
    	// pixel; DRAW_TRANSPARENT keeps the background visible behind the text. For 15-pixel text
    	// in a 30-pixel banner, y = 7 + 1 = 8.
    	gc.drawText(workspaceLabel, workspaceImage.getBounds().width + 10, ((getSize().y - workspaceLabelExtent.y) / 2) + 1, SWT.DRAW_TRANSPARENT);
			
			// The white Color is created for each paint and disposed here, so each paint frees its
			// native color.
			workspaceFontColor.dispose();
		}
		
	}
	
	private WorkspaceManager workspaceManager;
	private Image            backgroundImage;
	private String           workspaceLabel;
	private Image            workspaceImage;
}
