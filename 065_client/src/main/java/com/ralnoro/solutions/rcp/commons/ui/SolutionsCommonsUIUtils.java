/*
 * Static helpers for the plug-ins' UI code. Most guard against running without a workbench or off
 * the SWT thread: thread-bound work is posted to a display, and help and progress calls are
 * skipped or run plainly when no workbench is running. Dialogs fall back to the shared logger when
 * the calling thread has no display. The error helpers chain: handleUnknownException builds a
 * message and calls handleException, which logs and then calls openError.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.core.CommonsLogger;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractColumnViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractControlDelegate;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * UI helpers of the solutions plug-ins: work sent to the SWT thread, viewer refreshes, message
 * dialogs and error handling.
 */
public final class SolutionsCommonsUIUtils {

	/**
	 * Shared logger for helpers that have no plug-in at hand; openError and openWarning write to
	 * it when no dialog can be shown.
	 */
	private static final CommonsLogger LOGGER = new CommonsLogger("sas.solutions.rcp.commons");

	private SolutionsCommonsUIUtils() {
	}

	/**
	 * Runs the work on the SWT thread: at once when called there and runNow is set, else later on the
	 * workbench's display, or without a workbench on the default display (the one the SWT shells run on).
	 * Without one it runs at once.
	 */
	public static void asyncExecOnSWTThread(Runnable runnable, boolean runNow) {
		// Display.getCurrent is non-null only on a thread that owns a display, which tells whether
		// this is an SWT UI thread.
		Display display = Display.getCurrent();
		// With runNow false, even a call on the UI thread is posted, so the work runs after the
		// current event has been handled.
		if (display != null && runNow) {
			runnable.run();
			return;
		}
		if (display == null) {
			// Off the UI thread the work goes to the workbench's display when one runs, else to
			// Display.getDefault, which creates a display if none exists yet.
			display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : Display.getDefault();
		}
		// A disposed display takes no async work, so the runnable then runs in the caller's
		// thread, and callers must accept that.
		if (display == null || display.isDisposed()) {
			runnable.run();
		} else {
			display.asyncExec(runnable);
		}
	}

	/** Whether this is the AWT event thread, where Swing work runs. */
	public static boolean isAWTThread() {
		return EventQueue.isDispatchThread();
	}

	/** The help plug-in of the finance application, whose contexts the dimensions pages name. */
	private static final String FINANCE_HELP_PLUGIN_ID = "sas.help.eclipsehelp.fmsapp.en"; //$NON-NLS-1$

	private static String helpContextId(String helpId, boolean financeHelp) {
		// For example, helpId x with financeHelp set gives the help plug-in id, a dot, then x;
		// without it, x is used as is.
		return financeHelp ? FINANCE_HELP_PLUGIN_ID + "." + helpId : helpId; //$NON-NLS-1$
	}

	/** Gives the control the help context (of the finance help plug-in if asked); outside a workbench there is none. */
	public static void setHelpContext(Control control, String helpId, boolean financeHelp) {
		if (control != null && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpContextId(helpId, financeHelp));
		}
	}

	/** Shows the help of the context (of the finance help plug-in if asked); outside a workbench there is none. */
	public static void showHelp(String helpId, boolean financeHelp) {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId(helpId, financeHelp));
		}
	}

	/** The selected objects (the first only unless multi is set); none for an empty or unstructured selection. */
	public static Object[] getSelection(ISelection selection, boolean multi) {
		// A selection that is not structured, such as a text selection, counts as empty.
		if (!(selection instanceof IStructuredSelection) || selection.isEmpty()) {
			return new Object[0];
		}
		IStructuredSelection structured = (IStructuredSelection) selection;
		// toArray keeps the selection's order; with multi false only the first element is
		// returned, even when several are selected.
		return multi ? structured.toArray() : new Object[] { structured.getFirstElement() };
	}

	/** The one selected object, or null when none or several are selected. */
	public static Object getSingleSelection(ISelection selection) {
		// Reads all the elements, so a selection of two gives null rather than the first one.
		Object[] selected = getSelection(selection, true);
		return selected.length == 1 ? selected[0] : null;
	}

	public static void refreshViewOnSWTThread(Viewer viewer) {
		refreshViewOnSWTThread(viewer, false);
	}

	/** Refreshes the viewer on the SWT thread (its labels too if asked); a gone viewer is left. */
	public static void refreshViewOnSWTThread(final Viewer viewer, final boolean updateLabels) {
		// With no viewer or a disposed control there is nothing to refresh.
		if (viewer == null || viewer.getControl() == null || viewer.getControl().isDisposed()) {
			return;
		}
		Runnable refresh = new Runnable() {
			public void run() {
				// Checked again because the control can be disposed between posting and running.
				if (viewer.getControl().isDisposed()) {
					return;
				}
				// refresh(boolean) of a structured viewer can also update the labels of existing
				// elements; other viewers have only the plain refresh.
				if (viewer instanceof StructuredViewer) {
					((StructuredViewer) viewer).refresh(updateLabels);
				} else {
					viewer.refresh();
				}
			}
		};
		Display display = viewer.getControl().getDisplay();
		// On the display's own thread the refresh runs at once and is done when the method
		// returns; from other threads it is posted and done later.
		if (display.getThread() == Thread.currentThread()) {
			refresh.run();
		} else {
			display.asyncExec(refresh);
		}
	}

	/** Logs the failure in the plug-in's log. */
	public static void logError(AbstractSolutionsUI plugin, String message, Throwable t) {
		// The plug-in itself is also the log category.
		plugin.logException(LogLevel.ERROR, plugin, message, t);
	}

	/** Logs the failure and tells the user. */
	public static void handleException(Object category, String message, Throwable t) {
		LOGGER.logException(LogLevel.ERROR, category, message, t);
		// A null message falls back to the exception's message; String.valueOf turns a null one
		// into the text null.
		openError(null, null, message != null ? message : String.valueOf(t.getMessage()));
	}

	/** Logs an unexpected failure and tells the user, with its message if it has one, to see the log. */
	public static void handleUnknownException(Object category, Throwable t) {
		// For example, a message Timeout gives Timeout, a line break, then the see-log text.
		String message = t.getLocalizedMessage();
		handleException(category, message == null ? CommonResources.SeeLog_txt() : message + "\n" + CommonResources.SeeLog_txt(), t); //$NON-NLS-1$
	}

	/**
	 * A button that finds elements of the control's viewer: it asks for a text and selects what the
	 * viewer's find target finds.
	 */
	public static ButtonControl createFindButton(final AbstractColumnViewerControl control) {
		final ButtonControl button = new ButtonControl(Resources.Find_action_label());
		button.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The dialog starts empty and has no validator, so any text, even an empty one, is
				// searched.
				InputDialog dialog = new InputDialog(button.getControl().getShell(), Resources.Find_window_title(), Resources.Find_control_label(), "", null); //$NON-NLS-1$
				if (dialog.open() == Window.OK) {
					// The control's controller supplies the find target that does the matching.
					List<Object> found = control.getController().getFindTarget().search(dialog.getValue());
					// Whatever the search returns, even an empty list, replaces the viewer's
					// selection; true asks the viewer to reveal it.
					control.getViewer().setSelection(new StructuredSelection(found), true);
				}
			}
		});
		return button;
	}

	/** An error dialog; the title defaults to the common error title. Without a display the message is logged. */
	public static void openError(Shell shell, String title, String message) {
		// Dialogs need a UI thread; on any other thread only the message is logged and the title
		// is dropped.
		if (Display.getCurrent() == null) {
			LOGGER.logMessage(LogLevel.ERROR, SolutionsCommonsUIUtils.class, message);
			return;
		}
		MessageDialog.openError(shell, title != null ? title : CommonResources.Error_window_title(), message);
	}

	public static void openWarning(Shell shell, String message) {
		// A null title, so the common warning title is used.
		openWarning(shell, null, message);
	}

	/** A warning dialog; the title defaults to the common warning title. Without a display the message is logged. */
	public static void openWarning(Shell shell, String title, String message) {
		if (Display.getCurrent() == null) {
			LOGGER.logMessage(LogLevel.WARN, SolutionsCommonsUIUtils.class, message);
			return;
		}
		MessageDialog.openWarning(shell, title != null ? title : CommonResources.Warning_window_title(), message);
	}

	public static boolean openConfirm(Shell shell, String title, String message) {
		// Unlike the other dialogs here, this has no default title and no fallback when the thread
		// has no display.
		return MessageDialog.openConfirm(shell, title, message);
	}

	/**
	 * Asks whether the items, named by the transform, are to be deleted; the extra control (a check
	 * box of a further choice, say) is shown under the question. True when the user agrees.
	 */
	public static boolean confirmDelete(Shell shell, Object[] items, ITransform nameTransform, final AbstractControlDelegate extraControl) {
		// Button index 0 is Yes and is also the default, so Enter confirms.
		MessageDialog dialog = new MessageDialog(shell, CommonResources.Delete_Confirm_window_title(), null,
				CommonResources.Delete_Confirm_fmt(names(items, nameTransform)), MessageDialog.QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0) {
			@Override
			protected Control createCustomArea(Composite parent) {
				// Returning null leaves the custom area empty.
				return extraControl != null ? extraControl.createControl(parent) : null;
			}
		};
		// open returns the index of the pressed button; closing the dialog gives a value other
		// than 0 and counts as No.
		return dialog.open() == 0;
	}

	/**
	 * Asks whether the items, named by the transform, are to be removed; the secondary message (or
	 * null) follows the question. True when the user agrees.
	 */
	public static boolean confirmRemove(Shell shell, Object[] items, ITransform nameTransform, String secondaryMessage) {
		String question = CommonResources.Remove_Confirm_fmt(names(items, nameTransform));
		return MessageDialog.openQuestion(shell, CommonResources.Remove_Confirm_window_title(),
				secondaryMessage == null ? question : question + "\n\n" + secondaryMessage);
	}

	private static String names(Object[] items, ITransform nameTransform) {
		StringBuilder names = new StringBuilder();
		// For items named A, B and C this builds A, the separator and a space, B, the separator
		// and a space, then C; no items give an empty string.
		for (Object item : items) {
			if (names.length() > 0) {
				names.append(UIConstants.LIST_SEPARATOR).append(' ');
			}
			// StringBuilder writes a null name as the text null.
			names.append(nameTransform.transform(item));
		}
		return names.toString();
	}

	/**
	 * Runs the work with a busy cursor (the workbench's progress dialog if it lasts); without a
	 * workbench it runs in this thread.
	 */
	public static void busyCursorWhile(IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getProgressService().busyCursorWhile(runnable);
		} else {
			// The NullProgressMonitor drops progress reports, and nothing outside the runnable
			// cancels it.
			runnable.run(new NullProgressMonitor());
		}
	}

	/** The items that the filter selects, in their order. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> filter(Object[] items, IFilter filter) {
		List<T> selected = new ArrayList<T>();
		for (Object item : items) {
			// Keeps the input order; an empty array gives an empty list.
			if (filter.select(item)) {
				selected.add((T) item);
			}
		}
		return selected;
	}

	/** Enables or disables the composite control with every control it holds. */
	public static void setEnabled(CompositeControl control, boolean enabled) {
		control.setEnabled(enabled);
		// SWT's setEnabled on a composite leaves its children's own enabled states as they were,
		// so each descendant is set too.
		if (control.getControl() instanceof Composite) {
			setEnabled((Composite) control.getControl(), enabled);
		}
	}

	private static void setEnabled(Composite composite, boolean enabled) {
		// Walks the whole tree depth first and gives every descendant the same state, whatever it
		// had before.
		for (Control child : composite.getChildren()) {
			child.setEnabled(enabled);
			if (child instanceof Composite) {
				setEnabled((Composite) child, enabled);
			}
		}
	}
}
