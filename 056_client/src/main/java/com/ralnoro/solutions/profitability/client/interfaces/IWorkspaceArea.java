/*
 * An area within a workspace, giving its parent workspace, its title, the SWT control used as its
 * page, an untyped collection of actions, and setShowFocus.
 */
package com.ralnoro.solutions.profitability.client.interfaces;

import java.util.Collection;

import org.eclipse.swt.widgets.Control;

/**
 * The interface used to provide workspace area.
 * 
 */
public interface IWorkspaceArea {
	
	public IWorkspace getWorkspace();
	
	public String getTitle();
		
	public Control getPage();
	
	public Collection getActions();	
	
	
	
	public boolean setShowFocus();
}
