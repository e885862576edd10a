/*
 * Base of the command handlers. A run stores the execution event, validates the context, takes the
 * lock, asks for confirmation, calls executeHandler and releases the lock. However the run ends,
 * it then clears the event and any context that was set. The shell, active part and selection all
 * come from the stored event, so they exist only during a run. Label, tooltip and images set on
 * the handler are pushed to each menu or toolbar item that asks for an update.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

/**
 * Base of the solutions command handlers: a run checks the context, takes the handler's lock, runs
 * the handler and gives the lock back; a failure is logged and shown. The handler also carries the
 * label, tip and images of the actions that show it, and hands them to its menu and tool bar items.
 */
public abstract class AbstractSolutionsHandler extends AbstractHandler implements IElementUpdater {

	private ExecutionEvent _currentEvent;
	/**
	 * Objects given by setContext for the next run; while non-null they take the place of the
	 * selection, and clear drops them after the run.
	 */
	private Object[] _context;
	private String _text;
	private String _toolTipText;
	private ImageDescriptor _image;
	private ImageDescriptor _disabledImage;

	protected abstract void executeHandler() throws Exception;

	/** Whether the handler may run on its context; a refusal tells the user why. */
	protected boolean validateContext() {
		return true;
	}

	protected boolean acquireLock() {
		return true;
	}

	protected void releaseLock() {
	}

	/**
	 * Always returns null; the clear in finally runs even when onExecute throws, so a later run
	 * never sees this event or context.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		_currentEvent = event;
		try {
			onExecute();
		} finally {
			clear();
		}
		return null;
	}

	/** The run of the handler on the current event; a subclass may run it otherwise. */
	protected void onExecute() throws ExecutionException {
		try {
			// The && means the lock is tried only once validation passes, and the finally below
			// runs only for a lock that was taken; confirmExecute is asked while the lock is held.
			if (validateContext() && acquireLock()) {
				try {
					if (confirmExecute()) {
						executeHandler();
					}
				} finally {
					releaseLock();
				}
			}
		} catch (Exception e) {
			// Any exception from the check, the lock, the confirmation, the handler or the release
			// ends here and is passed on with its message; it is not rethrown.
			SolutionsCommonsUIUtils.handleException(this, e.getMessage(), e);
		}
	}

	/** Whether the user agrees to the run, asked once the lock is held; yes here. */
	protected boolean confirmExecute() {
		return true;
	}

	/** Runs the handler outside a command (a drop, say), on the context set for it. */
	public void execute() throws ExecutionException {
		// With a null event there is no shell, part or selection, so the objects must be given by
		// setContext beforehand, again for every run, since clear drops them.
		execute(null);
	}

	/** Forgets the run's event and context once it is over. */
	protected void clear() {
		_currentEvent = null;
		_context = null;
	}

	/** The part the command was run in, or null. */
	protected IWorkbenchPart getActivePart() {
		return _currentEvent == null ? null : HandlerUtil.getActivePart(_currentEvent);
	}

	/**
	 * Only non-null values are applied, so an unset label or image leaves the item's own one in
	 * place; the parameters are not read.
	 */
	public void updateElement(UIElement element, Map parameters) {
		if (_text != null) {
			element.setText(_text);
		}
		if (_toolTipText != null) {
			element.setTooltip(_toolTipText);
		}
		if (_image != null) {
			element.setIcon(_image);
		}
		if (_disabledImage != null) {
			element.setDisabledIcon(_disabledImage);
		}
	}

	protected ExecutionEvent getCurrentEvent() {
		return _currentEvent;
	}

	/** The objects the handler works on: those set for this run, else the current selection. */
	protected Object[] getContextElements() {
		if (_context != null) {
			return _context;
		}
		ISelection selection = _currentEvent == null ? null : HandlerUtil.getCurrentSelection(_currentEvent);
		// A selection that is not structured, or no event at all, gives an empty array.
		return selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toArray() : new Object[0];
	}

	/** The selection the handler works on: the objects set for this run, else the current selection. */
	protected ISelection getSelection() {
		if (_context != null) {
			return new StructuredSelection(_context);
		}
		return _currentEvent == null ? StructuredSelection.EMPTY : HandlerUtil.getCurrentSelection(_currentEvent);
	}

	/** Narrows what the rest of this run works on. */
	public void setContext(Object[] context) {
		_context = context;
	}

	/** Narrows the rest of this run to one object. */
	public void setContext(Object context) {
		setContext(new Object[] { context });
	}

	protected Shell getShell() {
		return _currentEvent == null ? null : HandlerUtil.getActiveShell(_currentEvent);
	}

	public void setText(String text) {
		_text = text;
	}

	public void setToolTipText(String toolTipText) {
		_toolTipText = toolTipText;
	}

	public void setImage(ImageDescriptor image) {
		_image = image;
	}

	public void setDisabledImage(ImageDescriptor disabledImage) {
		_disabledImage = disabledImage;
	}
}
