/*
 * Base for commands that open the workbench property dialog on one selected object. Unlike the
 * base run, it asks no confirmation and goes on even when the lock is refused. Whether the lock
 * was taken decides, through getReadOnly, the read-only flag given to the dialog. The dialog
 * reports that flag to anything that asks it as a property container.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.IPropertyContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.dialogs.PropertyDialog;
import org.eclipse.ui.internal.dialogs.PropertyPageContributorManager;
import org.eclipse.ui.internal.dialogs.PropertyPageManager;

/**
 * A handler that shows the property pages of the one selected object. It takes the object's lock when
 * it can: without it the pages only show the properties (the dialog, their container, is read-only).
 */
public abstract class PropertyDialogHandler extends AbstractSingleSelectionHandler {

	/**
	 * Set at each run just before executeHandler and not reset by clear, so between runs it holds
	 * the outcome of the last run.
	 */
	private boolean _locked;

	protected PropertyDialogHandler() {
		setText(CommonResources.Properties_action_label());
	}

	/** Whether the properties may only be looked at: so when the object's lock was not had. */
	protected boolean getReadOnly() {
		return !_locked;
	}

	/** Checks the context, takes the lock if it can, shows the pages and gives the lock back. */
	protected void onExecute() throws ExecutionException {
		try {
			if (validateContext()) {
				_locked = acquireLock();
				try {
					executeHandler();
				} finally {
					// Only a lock that was taken is given back; a refused lock leaves nothing to
					// release.
					if (_locked) {
						releaseLock();
					}
				}
			}
		} catch (Exception e) {
			SolutionsCommonsUIUtils.handleException(this, e.getMessage(), e);
		}
	}

	/** The property pages contributed for the object (plugin.xml), in a dialog. */
	protected void executeHandler() throws Exception {
		Object element = getContext();
		PropertyPageManager pages = new PropertyPageManager();
		// Fills the manager with every page contributed for the object before the dialog is built
		// from it.
		PropertyPageContributorManager.getManager().contribute(pages, element);
		// The read-only flag is fixed when the dialog is made; the object is wrapped as a
		// one-element selection.
		new ContainerDialog(getShell(), pages, new StructuredSelection(element), getReadOnly()).open();
	}

	/** The property dialog that tells its pages whether they may change the object. */
	private static class ContainerDialog extends PropertyDialog implements IPropertyContainer {

		private final boolean _readOnly;

		ContainerDialog(Shell shell, PreferenceManager pages, ISelection element, boolean readOnly) {
			super(shell, pages, element);
			_readOnly = readOnly;
		}

		public boolean isReadOnly() {
			return _readOnly;
		}
	}
}
