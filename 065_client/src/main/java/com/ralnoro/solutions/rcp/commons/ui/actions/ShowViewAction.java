/*
 * Opens a view by id in the active page, either as a plain action or as a workbench window action
 * delegate. run takes the window given to init, or else the active one, then that window's active
 * page, and reports a failed open through the shared exception handler.
 */
package com.ralnoro.solutions.rcp.commons.ui.actions;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Shows (opens or brings to front) one view in the window's active page; also an action of an action
 * set.
 */
public class ShowViewAction extends Action implements IWorkbenchWindowActionDelegate {

	private final String _viewId;
	private IWorkbenchWindow _window;

	public ShowViewAction(String viewId) {
		_viewId = viewId;
	}

	public void init(IWorkbenchWindow window) {
		_window = window;
	}

	public void run() {
		// Used as a plain action, init is never called, so the workbench's active window is taken
		// instead.
		IWorkbenchWindow window = _window != null ? _window : PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		// With no window or no active page there is nowhere to show the view, so nothing happens.
		if (page == null) {
			return;
		}
		try {
			page.showView(_viewId);
		} catch (PartInitException e) {
			SolutionsCommonsUIUtils.handleException(this, e.getMessage(), e);
		}
	}

	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}
}
