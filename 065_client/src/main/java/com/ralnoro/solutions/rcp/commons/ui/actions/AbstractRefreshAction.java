/*
 * One refresh action that works two ways: built directly with its view, or created by the
 * workbench as a view action delegate, which then hands it the view through init. Either way
 * run(IAction) forwards to run(), where the reload happens.
 */
package com.ralnoro.solutions.rcp.commons.ui.actions;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Base of the actions that reload what a view shows from the server: "Refresh" with its icon; also an
 * action of a view's tool bar.
 */
public abstract class AbstractRefreshAction extends Action implements IViewActionDelegate {

	/**
	 * Set by the constructor and replaced whenever the workbench calls init.
	 */
	private IViewPart _viewPart;

	protected AbstractRefreshAction(IViewPart viewPart) {
		super(CommonResources.Refresh_action_label());
		_viewPart = viewPart;
		setImageDescriptor(SASIcons.getImageDescriptor("Refresh")); //$NON-NLS-1$
		setDisabledImageDescriptor(SASIcons.getDisabledImageDescriptor("Refresh")); //$NON-NLS-1$
	}

	/** The view refreshed, or null. */
	protected IViewPart getViewPart() {
		return _viewPart;
	}

	public void init(IViewPart view) {
		_viewPart = view;
	}

	public void run(IAction action) {
		run();
	}

	/**
	 * The selection does not change what a refresh does.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
