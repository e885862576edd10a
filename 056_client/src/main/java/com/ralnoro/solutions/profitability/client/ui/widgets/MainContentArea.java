/*
 * Lays out the main window as a row of three parts: workspace selector, workspace panel and tasks
 * panel, separated by two vertical sashes. In the FormLayout the workspace sash is pinned at a
 * pixel offset from the left edge and the tasks sash at a negative offset from the right edge.
 * Dragging a sash clamps its position so the middle keeps at least 100 pixels and each side panel
 * keeps its minimum width. The sash is then moved by replacing its FormAttachment and laying out
 * the parent again. Once setWorkspaceManager has run, the manager's visibility-change events show
 * or hide the side panels and reattach the middle panel's edges.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Sash;

/**
 * The MainContentArea class is the form that keeps
 * all of the major GUI components.
 *
 */
public class MainContentArea extends Composite {

	/**
	 * Though static, each new instance overwrites it with the selector's width plus 3 before
	 * placing the workspace sash.
	 */
	private static int initialSizeWorkspacePanel = 100;
	private static final int initialSizeTasksPanel = 200;
	private static final int minimumSizeOfMiddle = 100;
	private static int minimumSizeOfWorkspacePanel = 85;
	private static int minimumSizeOfTaskPanel = 100;
	
	private WorkspaceSelectorPanel workspaceSelector;
	private Sash tasksSash;
	private Sash workspaceSash;
	private WorkspacePanel workspacePanel;
	private TasksPanel tasksPanel;
	private WorkspaceManager workspaceManager;
	
	/**
	 * Create the composite
	 * @param parent
	 */
	public MainContentArea(Composite parent) 
	{
		super(parent, SWT.NONE);
		initializeWidget();
		
	}

	public void setWorkspaceManager(WorkspaceManager workspaceManager)
	{
		if (this.workspaceManager != workspaceManager)
		{
			this.workspaceManager = workspaceManager;
			
			// The manager is passed on to the three child panels and kept here for
			// updateVisiblePanels.
			workspaceSelector.setWorkspaceManager(workspaceManager);
			workspacePanel.setWorkspaceManager(workspaceManager);
			tasksPanel.setWorkspaceManager(workspaceManager);
			
			workspaceManager.addPanelVisibleChangeListener(new IGenericListener() {
				@Override
				public void handleEvent(IGenericEvent e) {
					updateVisiblePanels();
				}
			});
			
			
		}
	}
	private void initializeWidget() 
	{
		this.setLayout(new FormLayout());
		
		workspaceSelector = new WorkspaceSelectorPanel(this);
		initialSizeWorkspacePanel = workspaceSelector.getWorkspaceWidth() + 3;
    	
    	workspaceSash = new Sash(this, SWT.VERTICAL);
    	FormData data = new FormData();
    	data.top = new FormAttachment(0);
    	data.bottom = new FormAttachment(100);
    	data.right = new FormAttachment(0,initialSizeWorkspacePanel);
    	workspaceSash.setLayoutData(data);
    	workspaceSash.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) 
			{
				int newXPos = moveWorkspaceSash (event.x);
				// Writing the clamped position back into event.x makes the sash settle at the
				// allowed place rather than where the mouse was released.
				if (newXPos != event.x)
				{
					event.x = newXPos;
				}
			}});
        
    	data = new FormData();
    	data.top = new FormAttachment(0);
    	data.bottom = new FormAttachment(100);
    	data.right = new FormAttachment(workspaceSash, 0);
    	data.left = new FormAttachment(0);
    	workspaceSelector.setLayoutData(data);
    	
    	tasksSash = new Sash(this, SWT.VERTICAL);
    	data = new FormData();
    	data.top = new FormAttachment(0);
    	data.bottom = new FormAttachment(100);
    	// The tasks panel starts 200 pixels wide, measured from the right edge, so it keeps that
    	// width when the window is resized.
    	data.left = new FormAttachment(100,-initialSizeTasksPanel);
    	tasksSash.setLayoutData(data);
    	tasksSash.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) 
			{
				int newXPos = moveTasksSash (event.x);
				if (newXPos != event.x)
				{
					event.x = newXPos;
				}
			}});
    	
    	workspacePanel = new WorkspacePanel(this);
    	data = new FormData();
    	data.top = new FormAttachment(0);
    	data.bottom = new FormAttachment(100);
    	data.left = new FormAttachment(workspaceSash,0);
    	data.right= new FormAttachment(tasksSash,0);
    	workspacePanel.setLayoutData(data);
    	
    	tasksPanel = new TasksPanel(this);
    	data = new FormData();
    	data.top = new FormAttachment(0);
    	data.bottom = new FormAttachment(100);
    	data.left = new FormAttachment(tasksSash,0);
    	data.right= new FormAttachment(100,0);
    	tasksPanel.setLayoutData(data);
	}
	
	public Composite getWorkspacePanel()
	{
		return workspacePanel;
	}
	
	public void resizeTaskBanner(int width)
	{
		int taskWidth = tasksPanel.getSize().x;
		// Zero or negative widths are ignored, as is a width the tasks panel already has;
		// otherwise the sash is reattached width pixels in from the right edge.
		if (width > 0 && width != taskWidth)
		{
			FormData sashData = (FormData)tasksSash.getLayoutData();
			if (sashData.left.offset != width)
			{
				sashData.left = new FormAttachment(100,-width);
				tasksSash.getParent().layout();
			}
		}		
	}
	
	private int moveTasksSash (int xPos)
	{
		int minXPos = minimumSizeOfMiddle;
		if (workspaceSelector.getVisible())
		{
			minXPos += workspaceSelector.getSize().x;
		}
		// Example: an 800-pixel area with a visible 103-pixel selector allows 203 to 700. A drag
		// to 750 becomes 700, giving offset -100 and a 100-pixel tasks panel. If the area is too
		// narrow for both limits, the outer Math.min lets the right-hand limit win.
		xPos = Math.min(this.getSize().x - minimumSizeOfTaskPanel, Math.max(xPos, minXPos)); 
    	int offset = xPos - this.getSize().x;
    	FormData sashData = (FormData)tasksSash.getLayoutData();
		if (sashData.left.offset != offset)
		{
			sashData.left = new FormAttachment(100,offset);
			tasksSash.getParent().layout();
		}
		
		return xPos;
	}
	
	private int moveWorkspaceSash(int xPos)
	{
		int maxXPos = this.getSize().x - minimumSizeOfMiddle;
		if (tasksPanel.getVisible())
		{
			maxXPos -= tasksPanel.getSize().x;
		}
		// Example: an 800-pixel area with a visible 200-pixel tasks panel gives a maximum of 500.
		// A drag to 600 stops at 500 and a drag to 40 becomes 85; when the limits conflict, the
		// outer Math.max keeps the 85-pixel minimum.
		xPos = Math.max(minimumSizeOfWorkspacePanel, Math.min(xPos, maxXPos));
		
    	int offset = xPos;
    	FormData sashData = (FormData)workspaceSash.getLayoutData();
		if (sashData.right.offset != offset)
		{
			sashData.right = new FormAttachment(0,offset);
			workspaceSash.getParent().layout();
		}
		
		return xPos;
	}
	
	private void updateVisiblePanels()
	{
		if (workspaceManager != null)
		{
			// Only the workspace panel's attachments change and the sashes keep theirs, so a side
			// panel shown again returns at its last width.
			FormData data = (FormData)workspacePanel.getLayoutData();
			
	    	if (workspaceManager.getWorkspaceSelectorPanelVisible())
	    	{
	    		// With the selector shown, the middle panel's left edge sits 2 pixels right of the
	    		// selector instead of at the sash.
	    		data.left = new FormAttachment(workspaceSelector,2);
	    		workspaceSash.setVisible(true);
	        	workspaceSelector.setVisible(true);  	
	        	
	    	} 
	    	else 
	    	{
	    		data.left = new FormAttachment(0);
	    		workspaceSash.setVisible(false);
	        	workspaceSelector.setVisible(false); 
	    	}
	    	
	    	if (workspaceManager.getTasksPanelVisible())
	    	{
	    		data.right = new FormAttachment(tasksSash,0);
	    		tasksSash.setVisible(true);
	        	tasksPanel.setVisible(true);
	    	}
	    	else
	    	{
	    		data.right = new FormAttachment(100,0);
	    		tasksSash.setVisible(false);
	        	tasksPanel.setVisible(false); 
	    	}
	    	
	    	// Laying out applies the replaced attachments; without it the panels keep their old
	    	// bounds until the next resize.
	    	this.layout();
		}
	}
}
