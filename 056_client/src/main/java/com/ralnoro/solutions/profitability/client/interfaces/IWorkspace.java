/*
 * Describes a workspace panel: the manager that owns it, its titles and image paths, and the area
 * now shown, with IGenericListener handlers added and removed for changes to that area.
 */
package com.ralnoro.solutions.profitability.client.interfaces;

/**
 * The interface used to workspace panels.
 * <p>
 *
 */
public interface IWorkspace {	
	public IWorkspaceManager getWorkspaceManager();
	
	public String getTitle();
	public String getMenuTitle();
	public String getLargeImage();
	public String getSmallImage();
			
	public IWorkspaceArea getCurrentArea();
	public void setCurrentArea(IWorkspaceArea currentArea);
	public void addWorkspaceAreaChangeListener(IGenericListener listener);
	public void removeWorkspaceAreaChangeListener(IGenericListener listener);
}
