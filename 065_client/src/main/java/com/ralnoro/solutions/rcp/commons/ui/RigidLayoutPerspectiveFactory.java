/*
 * Lays out a fixed perspective. The editor area is hidden and serves only as the anchor for the
 * left folder of primary views. A placeholder folder to the right of that folder waits for views
 * opened later. Subclasses supply only the primary view ids.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/**
 * A fixed perspective without an editor area: the primary views, which cannot be closed, in a folder
 * on the left, and a workspace folder on the right where the views opened from them are placed.
 */
public abstract class RigidLayoutPerspectiveFactory implements IPerspectiveFactory {

	/**
	 * Set by createInitialLayout; null before it runs.
	 */
	protected IPlaceholderFolderLayout _workspaceFolder;

	protected abstract String[] getPrimaryViewIDs();

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		layout.setFixed(true);
		IFolderLayout primary = layout.createFolder("primaryViews", IPageLayout.LEFT, 0.35f, layout.getEditorArea()); //$NON-NLS-1$
		for (String viewId : getPrimaryViewIDs()) {
			primary.addView(viewId);
			// Each primary view is made uncloseable right after it is added to the folder.
			layout.getViewLayout(viewId).setCloseable(false);
		}
		_workspaceFolder = layout.createPlaceholderFolder("workspace", IPageLayout.RIGHT, 0.35f, "primaryViews"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The id that places every instance (any secondary id) of the view. */
	protected String createWildcardViewID(String viewId) {
		// For example, the id a.b becomes a.b:*, which matches a.b under any secondary id.
		return viewId + ":*"; //$NON-NLS-1$
	}
}
