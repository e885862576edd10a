/*
 * A workbench view built around a column viewer, owned by a controller that the subclass creates.
 * createPartControl first builds the viewer, makes it the site's selection provider, hooks
 * double-click to a command when the view implements IDoubleClickCommandProvider, and sets help;
 * only then does it call initPart. Input changes go through setInput so that subclasses can react
 * in inputChanged.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;

import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ViewPart;

/**
 * A view showing a column viewer: the subclass creates the viewer's controller and sets its input; the
 * view is the selection provider of its site, and a double-click runs the view's double-click command.
 */
public abstract class AbstractColumnViewerView extends ViewPart {

	private IColumnViewerController _controller;
	/**
	 * Must be set through setHelpContext before createPartControl, because it is read only while
	 * the viewer is created.
	 */
	private String _helpContext;

	protected abstract IColumnViewerController createController(Composite parent);

	protected abstract void initPart();

	public abstract ITaskProvider getTaskProvider();

	public void createPartControl(Composite parent) {
		createViewControl(parent);
		initPart();
	}

	/** Creates the viewer through the subclass's controller and returns its control. */
	protected Control createViewControl(Composite parent) {
		_controller = createController(parent);
		final ColumnViewer viewer = _controller.getViewer();
		// As the site's selection provider, the viewer lets commands and other parts see what the
		// user selected here.
		getSite().setSelectionProvider(viewer);
		if (this instanceof IDoubleClickCommandProvider) {
			viewer.addDoubleClickListener(new IDoubleClickListener() {
				public void doubleClick(DoubleClickEvent event) {
					// The command id is asked for on each double-click, so it may change with the
					// view's state.
					runDoubleClickCommand(((IDoubleClickCommandProvider) AbstractColumnViewerView.this).getDoubleClickCommand());
				}
			});
		}
		if (_helpContext != null && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(viewer.getControl(), _helpContext);
		}
		return viewer.getControl();
	}

	private void runDoubleClickCommand(String commandId) {
		// A null command id means there is no command, and the double-click is ignored.
		if (commandId == null) {
			return;
		}
		IHandlerService handlers = getSite().getService(IHandlerService.class);
		try {
			handlers.executeCommand(commandId, null);
		} catch (NotDefinedException e) {
			// Only an unknown command id goes to SolutionsCommonsUIUtils.handleException; other
			// failures are dropped.
			SolutionsCommonsUIUtils.handleException(this, e.getMessage(), e);
		} catch (Exception e) {
			// not enabled or not handled for this selection: a double-click does nothing then
		}
	}

	public IColumnViewerController getController() {
		return _controller;
	}

	public ColumnViewer getViewer() {
		// Before createPartControl the controller is null and this throws NullPointerException;
		// setFocus checks for that case.
		return _controller.getViewer();
	}

	public Object getInput() {
		return getViewer().getInput();
	}

	/** Shows the input; inputChanged follows. */
	public void setInput(Object input) {
		// The old input is read before the new one is set, so inputChanged receives it.
		Object oldInput = getInput();
		getViewer().setInput(input);
		inputChanged(oldInput);
	}

	/** Called once the view shows another input (getInput); nothing here. */
	protected void inputChanged(Object oldInput) {
	}

	/** Closes the view once the current event is over (a view with nothing to show). */
	protected void hideViewAsyncronously() {
		// asyncExec defers hiding to the UI thread's event loop, after the current event has
		// finished.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().hideView(AbstractColumnViewerView.this);
			}
		});
	}

	protected void setHelpContext(String helpContext) {
		_helpContext = helpContext;
	}

	public void setFocus() {
		if (_controller != null) {
			getViewer().getControl().setFocus();
		}
	}
}
