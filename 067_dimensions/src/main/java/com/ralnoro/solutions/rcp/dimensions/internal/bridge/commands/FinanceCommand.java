package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.RCPUtils;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.util.ats.TestContentPane;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.ProgressIndicatorDialog;
import com.ralnoro.solutions.app.visuals.WindowManager;
import com.ralnoro.solutions.app.visuals.WorkspaceComponent;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.Lock;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.wizard2.Wizard;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * FinanceCommand
 * <p>
 * Base class for the commands of the finance application.
 * <p>
 * execute(Object) blocks input to the current window, runs onPreExecute,
 * onExecute and onPostExecute, handles any error and always calls onFinally.
 * Work done by construct() goes into onConstruct; its result is passed to
 * onFinished. The command can also create and show a panel, a dialog or a
 * wizard.
 */
public abstract class FinanceCommand extends AbstractCommand {

	/**
	 * A distinct String instance, so callers can test identity with == against it rather than
	 * equality with an empty string.
	 */
	protected final static String SUCCESS = new String();

	private static Logger log = Logger.getLogger(FinanceCommand.class);

	/** the keys to get values from the action info map */
	public static final String CONTEXT = "context";
	public static final String VIEW = "view";
	public static final String MODEL = "model";
	public static final String WORKSPACE = WorkspaceComponent.class.getName();

	/** Used to determine visuals visual type */
	public static final int PANEL_TYPE = 1;
	public static final int DIALOG_TYPE = 2;
	public static final int WIZARD_TYPE = 3;

	private static final String ACCESS_DENIED = Resources.getSecurityMsgAccessDeniedTxt();

	/** The context object */
	private Object _context;

	private TransformInterface _contextLabelTransform;

	/** How the visual is shown */
	private int _visualType;

	/** Whether this command should handle errors */
	private boolean _handleError;

	/** The Lock object used by this command */
	private Lock _lock;

	/** the error dialog message */
	private String _errorDlgMsg;

	/** Contains a collection of handled errors */
	private Collection _handledErrors;

	private boolean _showExceptionDetails;

	private ProgressIndicatorDialog _pid;
	private Wizard _wizard;
	private PanelInterface _panelInterface;
	private JDialog _dialog;

	/**
	 * Constructs an instance of FinanceCommand.
	 *
	 * @see #FinanceCommand(java.lang.Object, TransformInterface)
	 */
	public FinanceCommand() {
		this(null, null, true);
	}

	/**
	 * Constructs an instance of FinanceCommand.
	 *
	 * @param context the context object to be used by the command
	 * @param contextLabelTransform the TransformInterface
	 *                to use to get a meaningful label for the context
	 */
	public FinanceCommand(Object context, TransformInterface contextLabelTransform) {
		this(context, contextLabelTransform, true);
	}

	/**
	 * Constructs an instance of FinanceCommand.
	 *
	 * @param context the context object to be used by the command
	 * @param contextLabelTransform the TransformInterface
	 *                to use to get a meaningful label for the context
	 * @param handleError whether this command should handle errors
	 */
	private FinanceCommand(Object context, TransformInterface contextLabelTransform, boolean handleError) {
		_context = context;
		_contextLabelTransform = contextLabelTransform;
		_showExceptionDetails = true;
		_handleError = handleError;
	}

	/**
	 * @return true if the command will handle errors; false otherwise
	 */
	public final boolean isHandleError() {
		return _handleError;
	}

	/**
	 * @return the TransformInterface used to get a meaningful label for the context
	 */
	final protected TransformInterface getContextLabelTransform() {
		return _contextLabelTransform;
	}

	/**
	 * Set the TransformInterface to use to get a meaningful label for the context
	 */
	protected void setContextLabelTransform(TransformInterface transform) {
		_contextLabelTransform = transform;
	}

	/**
	 * @return a meaningful label for the context of this command
	 */
	protected String getContextLabel() {
		return getContextLabel(getContext());
	}

	/**
	 * @return a meaningful label for the given context
	 */
	final protected String getContextLabel(Object context) {
		TransformInterface transform = getContextLabelTransform();
		if (transform != null) {
			try {
				Object rc = transform.transform(context);
				if (rc != null)
					return rc.toString();
			} catch (TransformException ex) {
				log.warn(ex.getMessage(), ex);
			}
		}

		if (context != null)
			return context.toString();
		return null;
	}

	/**
	 * Used to clone FinanceCommand objects.  Returns null unless overriden
	 * in a leaf class.
	 *
	 * @return  a clone if the instance is cloneable; null otherwise.
	 */
	public Object clone() {
		return null;
	}

	/**
	 * Blocks input to the current window and calls onPreExecute; if that
	 * returns true, calls onExecute and onPostExecute.  Any error is handled
	 * if isHandleError() is true.  onFinally is always called at the end.
	 *
	 * @param args the event causing this execution
	 */
	public final void execute(Object args) {
		super.execute(args);

		if (log.isDebugEnabled()) {
			String actionCmd = (String) (getAction() != null ? getAction().getValue("ActionCommandKey") : null);
			String debugMsg = "ExecCmd(action=" + actionCmd + "): " + getClass().getName();
			log.debug(debugMsg);
		}

		Window window = FinanceApp.getInstance().getCurrentWindow();

		try {
			WindowManager.setInputBlocked(true, window);

			// Returning false here skips onExecute and onPostExecute but still runs the finally
			// block.
			if (!onPreExecute())
				return;

			onExecute();

			onPostExecute();
		} catch (Throwable t) {
			// Errors are swallowed when isHandleError() is false; the caller must then read
			// getThreadThrowable() or its own state to learn of a failure.
			if (isHandleError())
				handleError(t);
			return;
		} finally {
			// Input is unblocked before onFinally runs, so a dialog opened from onFinally is
			// usable; onFinally also runs when onPreExecute returns false.
			WindowManager.setInputBlocked(false, window);
			onFinally();

			// The handled set lives only for one execute call; clearing it here lets the same
			// command object report a fresh error on its next run.
			if (_handledErrors != null) {
				_handledErrors.clear();
				_handledErrors = null;
			}
		}
	}

	/**
	 * DO NOT INVOKE OR OVERRIDE THIS METHOD!!!
	 * INSTEAD, USE or OVERRIDE THE onConstruct METHOD
	 *
	 * Calls onConstruct and returns its result, or the throwable it threw.
	 * @see #onConstruct()
	 */
	public final Object construct() {
		try {
			return onConstruct();
		} catch (Throwable t) {
			// The throwable is returned, not thrown, so it becomes the worker result; finished(),
			// getThreadResult() and getThreadThrowable() all tell errors apart by an instanceof
			// test on that result.
			return t;
		}
	}

	/**
	 * DO NOT INVOKE OR OVERRIDE THIS METHOD!!!
	 * INSTEAD, USE or OVERRIDE THE onFinished METHOD.
	 *
	 * Called after construct is done.  Handles the throwable returned by
	 * construct, or passes its result to onFinished.
	 * @see #onFinished(Object)
	 */
	public final void finished() {
		// If onConstruct legitimately returns a Throwable as its value, it is treated as an error
		// here.
		Object obj = get();
		if (obj instanceof Throwable) {
			if (isHandleError())
				handleError((Throwable) obj);
		} else {
			try {
				onFinished(obj);
			} catch (SASSolutionsException ex) {
				handleError(ex);
			} catch (OLAPException ex) {
				handleError(ex);
			}
		}
	}

	/**
	 * @return true if the given throwable has already been handled; otherwise
	 *         records it as handled and returns false
	 */
	final protected boolean hasBeenHandled(Throwable t) {
		if (_handledErrors == null) {
			_handledErrors = new HashSet();
		}

		// Membership uses the throwable's equals, so the same exception object reaching
		// handleError twice (from a nested command, then from execute's catch) is shown only once.
		if (!_handledErrors.contains(t)) {
			_handledErrors.add(t);
			return false;
		}

		// Error has already been handled
		return true;
	}

	/**
	 * Handles the given exception.
	 *
	 * @param t the exception to handle
	 * @see #handleError(java.lang.Throwable, java.lang.String, java.lang.String)
	 */
	final protected void handleError(Throwable t) {
		handleError(t, null, getErrorDialogMessage());
	}

	/**
	 * Handles the given exception.
	 *
	 * @param t the exception to handle
	 * @param title the title for the error dialog
	 * @param message the message to show when the exception is handled
	 */
	protected void handleError(Throwable t, String title, String message) {
		if (hasBeenHandled(t)) {
			log.warn("Error has already been handled by handleError().", t);
			return;
		}

		// An empty or null message falls back to the command's configured message, which may
		// itself be null.
		if (message == null || message.length() == 0)
			message = getErrorDialogMessage();

		// Passing a null throwable hides the exception details in the application's error dialog
		// while still showing the message.
		if (!isErrorShowDetailsVisible())
			t = null;

		FinanceApp.getInstance().handleError(t, null, message);
	}

	/**
	 * Does the work of the command.  By default this calls onStart().
	 *
	 * @see #onStart()
	 */
	protected void onExecute() throws OLAPException, SASSolutionsException {
		onStart();
	}

	public final void start() {
		if (_pid instanceof InternalProgressIndicatorDialog)
			((InternalProgressIndicatorDialog) _pid).resetWorkInProgress();
		super.start();
	}

	/**
	 * @return the progress indicator dialog of this command, created on first use
	 */
	public ProgressIndicatorDialog getProgressIndicatorDialog() {
		if (_pid == null) {
			_pid = new InternalProgressIndicatorDialog();
		}
		return _pid;
	}

	/**
	 * Calls start() and rethrows any OLAPException, SASSolutionsException
	 * or unchecked throwable that resulted from it.
	 */
	final protected void onStart() throws OLAPException, SASSolutionsException {
		start();
		// start() records any throwable from construct() as the result; it is rethrown here so
		// onExecute reaches execute's catch block.
		if (getThreadThrowable() != null) {
			throwThrowable(getThreadThrowable());
		}
	}

	/**
	 * This is implemented to do nothing and return true by default.
	 * <p>
	 * Override this method to do any work that must be done before
	 * onExecute is called.
	 *
	 * @return a boolean indicating whether execution should proceed.
	 */
	protected boolean onPreExecute() throws OLAPException, SASSolutionsException {
		return true;
	}

	/**
	 * Override this to do any work that needs to be done after onExecute.
	 */
	protected void onPostExecute() throws OLAPException, SASSolutionsException {
	}

	/**
	 * This method is to be overriden in subclasses to perform work when
	 * execute is exiting normally or exceptionally.  This includes when
	 * an error occurs inside this command.
	 * <p>
	 * Typical work to do here is to unlock any resources that execute may
	 * have locked.
	 */
	protected void onFinally() {
	}

	//-----------------------------------------------------------------------------

	private static void throwUncheckedThrowables(Throwable t) {
		if (t instanceof RuntimeException) {
			throw (RuntimeException) t;
		} else if (t instanceof Error) {
			throw (Error) t;
		}
	}

	private static void throwOLAPException(Throwable t) throws OLAPException {
		throwUncheckedThrowables(t);

		if (t instanceof OLAPException) {
			throw (OLAPException) t;
		}
	}

	private static void throwSolutionsException(Throwable t) throws SASSolutionsException {
		throwUncheckedThrowables(t);

		if (t instanceof SASSolutionsException) {
			throw (SASSolutionsException) t;
		}
	}

	/**
	 * Checks run in order: unchecked throwables, then OLAPException, then SASSolutionsException;
	 * any other checked throwable is silently dropped and the method returns normally.
	 */
	private static void throwThrowable(Throwable t) throws OLAPException, SASSolutionsException {
		throwOLAPException(t);
		throwSolutionsException(t);
	}

	/**
	 * Checks to see if a result of the construct method was an
	 * OLAPException, a RuntimeException or an Error and rethrows it.
	 *
	 * @see #getThreadResult()
	 * @see #getThreadThrowable()
	 */
	public void checkForOLAPException() throws OLAPException {
		if (getThreadThrowable() != null) {
			throwOLAPException(getThreadThrowable());
		}
	}

	/**
	 * Does the same thing as checkForOLAPException() except for
	 * SASSolutionsException instead.
	 *
	 * @throws SASSolutionsException if that was the result of the construct method
	 *
	 * @see #checkForOLAPException()
	 */
	public void checkForSolutionsException() throws SASSolutionsException {
		if (getThreadThrowable() != null) {
			throwSolutionsException(getThreadThrowable());
		}
	}

	/**
	 * Override this to do the work of construct().  The returned value
	 * is passed to onFinished.  Returns null by default.
	 *
	 * @return a return value, possible null
	 * @throws com.ralnoro.storage.olap.OLAPException on any olap error
	 * @throws SASSolutionsException on any solutions error
	 *
	 * @see #onFinished(java.lang.Object)
	 */
	protected Object onConstruct() throws OLAPException, SASSolutionsException {
		return null;
	}

	/**
	 * Subclasses should implement this method to do work when construct
	 * has finished without error.  This method does nothing by default.
	 *
	 * @param obj an object as returned by onConstruct
	 * @throws com.ralnoro.storage.olap.OLAPException on any olap error
	 * @throws SASSolutionsException on any solutions error
	 *
	 * @see #onConstruct()
	 */
	protected void onFinished(Object obj) throws OLAPException, SASSolutionsException {
	}

	//-------------------------------------------------------------------------------

	/**
	 * @return the value assigned to the given key
	 */
	public Object getValue(String key) {
		// Values from the shared action info map win over the command's own action; a null entry
		// in the map falls through to the action.
		Map actionInfo = DimensionsMode.getInstance().getActionInfo();
		if (actionInfo != null) {
			Object rc = actionInfo.get(key);
			if (rc != null)
				return rc;
		}

		Action action = getAction();
		if (action != null)
			return action.getValue(key);
		return null;
	}

	/**
	 * Invoked if the security aspects of the FinanceApp deny access
	 * to the operation this command is executing
	 */
	final protected void onAccessDenied() {
		WorkspaceComponent wsComp = getWorkspaceComponent();
		JComponent comp = null;
		if (wsComp != null)
			comp = wsComp.getComponent();

		Util.showWarningDialog(comp, ACCESS_DENIED, null);
	}

	/**
	 * @return the WorkspaceComponent associated with this command
	 */
	protected WorkspaceComponent getWorkspaceComponent() {
		return (WorkspaceComponent) getValue(WORKSPACE);
	}

	/**
	 * @return the context object for this command
	 */
	public Object getContext() {
		// An explicitly set context overrides the one from the action info map; setContext(null)
		// restores the lookup.
		if (_context != null)
			return _context;
		return getValue(CONTEXT);
	}

	/**
	 * Set the context for this command
	 *
	 * @param context the new context
	 */
	public void setContext(Object context) {
		_context = context;
	}

	protected Wizard getWizard() {
		try {
			if (_wizard == null) {
				_wizard = _newWizard();
				if (_wizard != null)
					((com.ralnoro.solutions.app.visuals.wizards.Wizard) _wizard).setPageInfoDisplayedInTitle(false);
			}
		} catch (OLAPException ex) {
			handleError(ex, null, Resources.getMsgErrorWizardCreationTxt());
		} catch (SASSolutionsException ex) {
			handleError(ex, null, Resources.getMsgErrorWizardCreationTxt());
		}

		// Returns null when creation failed or newWizard returned null; the wizard is cached, so
		// later calls retry only if it is still null.
		return _wizard;
	}

	final protected String getWizardCreationThreadMessage() {
		return Resources.getMsgInitializingWizardTxt();
	}

	/**
	 * Creation runs in a nested helper command with its own progress dialog and handleError false,
	 * so failures come back through getThreadThrowable and are reported by the caller with the
	 * wizard creation message.
	 */
	private Wizard _newWizard() throws SASSolutionsException, OLAPException {
		FinanceCommand cmd = new FinanceCommand() {
			public Object onConstruct() throws SASSolutionsException, OLAPException {
				return FinanceCommand.this.newWizard();
			}
		};
		Object obj = cmd.execute(getWizardCreationThreadMessage(), false);
		throwThrowable(cmd.getThreadThrowable());
		Wizard wizard = (Wizard) obj;
		if (wizard != null)
			wizard.setPromptOnClose(false);
		return wizard;
	}

	/**
	 * By default, this method returns null and behaves as a no-op
	 */
	protected Wizard newWizard() throws SASSolutionsException, OLAPException {
		return null;
	}

	protected PanelInterface getPanelInterface() {
		try {
			if (_panelInterface == null) {
				_panelInterface = _newPanelInterface();
			}
		} catch (OLAPException ex) {
			handleError(ex, null, Resources.getMsgErrorPanelCreationTxt());
		} catch (SASSolutionsException ex) {
			handleError(ex, null, Resources.getMsgErrorPanelCreationTxt());
		}

		return _panelInterface;
	}

	protected void setPanelInterface(PanelInterface panel) {
		_panelInterface = panel;
	}

	protected String getPanelCreationThreadMessage() {
		return getDialogCreationThreadMessage();
	}

	private PanelInterface _newPanelInterface() throws SASSolutionsException, OLAPException {
		FinanceCommand cmd = new FinanceCommand() {
			public Object onConstruct() throws SASSolutionsException, OLAPException {
				return FinanceCommand.this.newPanelInterface();
			}
		};
		Object obj = cmd.execute(getPanelCreationThreadMessage(), false);
		throwThrowable(cmd.getThreadThrowable());
		return (PanelInterface) obj;
	}

	/**
	 * By default, this method returns null and behaves as a no-op
	 */
	protected PanelInterface newPanelInterface() throws SASSolutionsException, OLAPException {
		return null;
	}

	protected JDialog getDialog() {
		return _dialog;
	}

	protected JDialog onCreateDialog(Window window) {
		try {
			if (_dialog == null) {
				// A dialog is created only for a Frame owner; for any other window this returns
				// null and showDialog returns false.
				if (window instanceof java.awt.Frame)
					_dialog = _newDialog((java.awt.Frame) window);
			}
		} catch (OLAPException ex) {
			handleError(ex, null, Resources.getMsgErrorDialogCreationTxt());
		} catch (SASSolutionsException ex) {
			handleError(ex, null, Resources.getMsgErrorDialogCreationTxt());
		}

		return _dialog;
	}

	protected JDialog onCreateDialog(Frame frame) {
		return onCreateDialog((Window) frame);
	}

	protected String getDialogCreationThreadMessage() {
		return Resources.getMsgInitializingDialogTxt();
	}

	private JDialog _newDialog(final java.awt.Frame frame) throws SASSolutionsException, OLAPException {
		FinanceCommand cmd = new FinanceCommand() {
			public Object onConstruct() throws SASSolutionsException, OLAPException {
				return FinanceCommand.this.newDialog(frame);
			}
		};
		Object obj = cmd.execute(getDialogCreationThreadMessage(), false);
		throwThrowable(cmd.getThreadThrowable());
		return (JDialog) obj;
	}

	/**
	 * By default, this method returns null and behaves as a no-op
	 */
	protected JDialog newDialog(java.awt.Frame frame) throws SASSolutionsException, OLAPException {
		return null;
	}

	/**
	 * @return how the visual will be shown
	 */
	protected int getVisualType() {
		return _visualType;
	}

	/**
	 * Set how the visual is shown
	 */
	protected void setVisualType(int visualPolicy) {
		// Only the three constants are accepted; the field starts at 0, so showVisual() throws
		// until a type has been set.
		if (visualPolicy != PANEL_TYPE && visualPolicy != DIALOG_TYPE && visualPolicy != WIZARD_TYPE)
			throw new IllegalArgumentException("Invalid visual policy: " + visualPolicy);
		_visualType = visualPolicy;
	}

	/**
	 * Displays the command's visuals
	 *
	 * @see #getVisualType()
	 */
	final protected boolean showVisual() {
		int visualType = getVisualType();
		return showVisual(visualType);
	}

	/**
	 * Display the command's visual of this type
	 *
	 * @see #PANEL_TYPE
	 * @see #DIALOG_TYPE
	 * @see #WIZARD_TYPE
	 */
	final protected boolean showVisual(int visualType) {
		switch (visualType) {
		case PANEL_TYPE:
			return showPanel();
		case DIALOG_TYPE:
			return showDialog();
		case WIZARD_TYPE:
			return showWizard();
		default:
			throw new IllegalArgumentException("Unrecognized visual type: " + visualType);
		}
	}

	/**
	 * @return the context object to be used when acquiring a lock
	 */
	protected Object getLockContext() throws SASSolutionsException, OLAPException {
		Object context = getContext();
		// Tree nodes are unwrapped so the lock is taken on the model object, not on the UI node.
		if (context instanceof DefaultMutableTreeNode) {
			return ((DefaultMutableTreeNode) context).getUserObject();
		}
		return context;
	}

	protected Lock newLock(Object lockObject) throws SASSolutionsException, OLAPException {
		if (lockObject == null)
			return null;
		return new Lock(lockObject, true);
	}

	/**
	 * @return the comment to store with the lock
	 */
	protected String getLockComment() {
		return null;
	}

	public boolean isErrorShowDetailsVisible() {
		return _showExceptionDetails;
	}

	final public String getErrorDialogMessage() {
		return _errorDlgMsg;
	}

	public void setErrorDialogMessage(String newValue) {
		_errorDlgMsg = newValue;
	}

	final protected boolean isLocked() {
		// With no lock object both checks report true, so a command whose lock context is null is
		// treated as locked.
		return _lock != null ? _lock.isAnyLocked() : true;
	}

	final protected boolean isAllLocked() {
		return _lock != null ? _lock.isAllLocked() : true;
	}

	final protected Lock getLock() throws OLAPException, SASSolutionsException {
		if (_lock == null) {
			// Created once per command; a null lock context leaves _lock null and newLock is tried
			// again on the next call.
			_lock = newLock(getLockContext());
			if (_lock != null)
				_lock.setLockManager(FinanceApp.getInstance().getSessionBeanManager().getLockManager());
		}

		return _lock;
	}

	protected LockStatus[] lock() throws SASSolutionsException, OLAPException {
		Lock lock = getLock();
		if (lock != null) {
			if (!lock.lock(getLockComment())) {
				// A null return means success or nothing to lock; a non-null array lists the
				// statuses that failed.
				return lock.getFailedLockStatus();
			}
		}
		return null;
	}

	protected void unlock() throws SASSolutionsException, OLAPException {
		if (_lock != null) {
			if (_lock.isAnyLocked())
				_lock.unlock();
		}
	}

	/**
	 * @return the result of a thread that was started in any of the
	 *         construction methods, null if there was an exception
	 *         or null
	 */
	final public Object getThreadResult() {
		Object obj = get();
		if (obj instanceof Throwable)
			return null;
		return obj;
	}

	/**
	 * @return the exception/throwable of a thread that was started in
	 *         any of the construction methods
	 *         or null if there was no exception
	 */
	final public Throwable getThreadThrowable() {
		Object obj = get();
		if (obj instanceof Throwable)
			return (Throwable) obj;
		return null;
	}

	public Object execute() {
		return execute(null, true);
	}

	public Object execute(String progressMessage, boolean handleError) {
		// Overwrites the command's error handling setting for this and any later execute(Object)
		// call.
		_handleError = handleError;
		if (progressMessage != null)
			getProgressIndicatorDialog().setMessage(progressMessage);

		execute(null);
		// Null both when the work returned null and when it failed; use getThreadThrowable() to
		// tell them apart.
		return getThreadResult();
	}

	/**
	 * Shows a dialog containing containing a panel or components as
	 * returned by getPanelInterface().
	 *
	 * @return true if the dialog was accepted; false otherwise
	 */
	protected boolean showPanel() {
		Window window = FinanceApp.getInstance().getCurrentWindow();

		boolean rc = false;

		PanelInterface panelInterface = null;
		try {
			// Input is blocked only while the panel is built, and unblocked before the dialog is
			// shown.
			WindowManager.setInputBlocked(true, window);

			panelInterface = getPanelInterface();
			if (panelInterface == null)
				return false;
		} finally {
			WindowManager.setInputBlocked(false, window);
		}

		Frame frame = Util.getParentFrame(window);

		Dialog dlg = onCreateDialog(frame, panelInterface);

		preparePanelDialog(dlg);

		rc = Util.showDialog(window, dlg);

		return rc;
	}

	/**
	 * Shows a dialog as returned by getDialog().
	 *
	 * @return true if the dialog has been closed normally; false otherwise
	 */
	protected boolean showDialog() {
		return showDialog(null);
	}

	/**
	 * Shows a dialog as returned by getDialog().
	 *
	 * @return true if the dialog has been closed normally; false otherwise
	 */
	protected boolean showDialog(Window parent) {
		if (parent == null) {
			// With no parent a new invisible Frame is used as owner, and no window gets its input
			// blocked.
			parent = new Frame();
		}
		Window window = parent;
		if (!parent.isVisible())
			window = null;
		JDialog dialog = null;

		boolean rc = true;

		try {
			if (window != null)
				WindowManager.setInputBlocked(true, window);

			if (parent instanceof Frame)
				dialog = onCreateDialog((Frame) parent);
			else
				dialog = onCreateDialog(parent);
		} finally {
			if (window != null)
				WindowManager.setInputBlocked(false, window);
		}
		if (dialog == null)
			return false;

		rc = Util.showDialog(null, dialog);

		// onDialogClosed is called only for modal dialogs, since only then has the dialog closed
		// when showDialog returns.
		if (dialog.isModal())
			onDialogClosed(dialog);

		return rc;
	}

	protected Dialog onCreateDialog(Frame frame, PanelInterface panelInterface) {
		int buttons = getButtonsForPanel(panelInterface);
		int buttonLocation = 4;
		// Buttons are placed at location 5 for the button sets 1, 48 and 50 and at 4 for any
		// other.
		if (buttons == 1 || buttons == 48 || buttons == 50)
			buttonLocation = 5;
		Dialog dlg = new Dialog(frame, panelInterface, true, buttons, buttonLocation, null);
		return dlg;
	}

	/**
	 * Sources are tried in a fixed order: an explicit metadata value, then entity, dimension type,
	 * dimension, hierarchy and member, then the context itself; the first non-null wins.
	 */
	public static final MetadataInterface getMetadata(FinanceCommand command) throws OLAPException {
		Object value = command.getValue(MetadataInterface.class.getName());
		if (value != null)
			return (MetadataInterface) value;

		MetadataEntityInterface entity = getEntity(command);
		if (entity != null)
			return entity.getMetadata();

		DimensionType dimType = getDimensionType(command);
		if (dimType != null)
			return dimType.getMetadata();

		DimensionInterface dimension = getDimension(command);
		if (dimension != null)
			return dimension.getMetadata();

		HierarchyInterface hierarchy = getHierarchy(command);
		if (hierarchy != null)
			return hierarchy.getMetadata();

		MemberInterface member = getMember(command);
		if (member != null)
			return member.getMetadata();

		value = command.getContext();
		if (value != null) {
			if (value instanceof MetadataInterface)
				return (MetadataInterface) value;
			else if (value instanceof MetadataEntityInterface)
				return ((MetadataEntityInterface) value).getMetadata();
		}

		return null;
	}

	public static final DimensionType getDimensionType(FinanceCommand command) throws OLAPException {
		Object value = command.getValue(DimensionType.class.getName());
		if (value != null)
			return (DimensionType) value;

		MetadataEntityInterface entity = getEntity(command);
		if (entity != null)
			return OLAPUtilities.getDimensionType(entity);

		DimensionInterface dimension = getDimension(command);
		if (dimension != null)
			return OLAPUtilities.getDimensionType(dimension);

		HierarchyInterface hierarchy = getHierarchy(command);
		if (hierarchy != null)
			return OLAPUtilities.getDimensionType(hierarchy);

		MemberInterface member = getMember(command);
		if (member != null)
			return OLAPUtilities.getDimensionType(member);

		value = command.getContext();
		if (value != null) {
			if (value instanceof DimensionType)
				return (DimensionType) value;
			else if (value instanceof MetadataEntityInterface)
				return OLAPUtilities.getDimensionType((MetadataEntityInterface) value);
		}

		return null;
	}

	public static final DimensionInterface getDimension(FinanceCommand command) throws OLAPException {
		Object value = command.getValue(DimensionInterface.class.getName());
		if (value != null)
			return (DimensionInterface) value;

		// Looks at the CONTEXT key of the action info directly, before the entity, so a context
		// that is a dimension is returned as is.
		value = command.getValue(CONTEXT);
		if (value instanceof DimensionInterface)
			return (DimensionInterface) value;

		MetadataEntityInterface entity = getEntity(command);
		if (entity != null)
			return OLAPUtilities.getDimension(entity);

		HierarchyInterface hierarchy = getHierarchy(command);
		if (hierarchy != null)
			return OLAPUtilities.getDimension(hierarchy);

		MemberInterface member = getMember(command);
		if (member != null)
			return OLAPUtilities.getDimension(member);

		value = command.getContext();
		if (value != null) {
			if (value instanceof DimensionInterface)
				return (DimensionInterface) value;
			else if (value instanceof MetadataEntityInterface)
				return OLAPUtilities.getDimension((MetadataEntityInterface) value);
		}

		return null;
	}

	public static final HierarchyInterface getHierarchy(FinanceCommand command) throws OLAPException {
		Object value = command.getValue(HierarchyInterface.class.getName());
		if (value != null)
			return (HierarchyInterface) value;

		value = command.getValue(CONTEXT);
		if (value instanceof HierarchyInterface)
			return (HierarchyInterface) value;

		MetadataEntityInterface entity = getEntity(command);
		if (entity != null)
			return OLAPUtilities.getHierarchy(entity);

		MemberInterface member = getMember(command);
		if (member != null)
			return OLAPUtilities.getHierarchy(member);

		value = command.getContext();
		if (value != null) {
			if (value instanceof HierarchyInterface)
				return (HierarchyInterface) value;
			else if (value instanceof MetadataEntityInterface)
				return OLAPUtilities.getHierarchy((MetadataEntityInterface) value);
		}

		return null;
	}

	public static final MemberInterface getMember(FinanceCommand command) {
		Object value = command.getValue(MemberInterface.class.getName());
		if (value != null)
			return (MemberInterface) value;

		MetadataEntityInterface entity = getEntity(command);
		if (entity instanceof MemberInterface)
			return (MemberInterface) entity;

		value = command.getContext();
		// The null check is redundant with instanceof, which is false for null.
		if (value != null && value instanceof MemberInterface)
			return (MemberInterface) value;

		return null;
	}

	public static final MetadataEntityInterface getEntity(FinanceCommand command) {
		Object value = command.getValue(MetadataEntityInterface.class.getName());
		if (value != null)
			return (MetadataEntityInterface) value;

		Object context = command.getValue(CONTEXT);
		if (context instanceof MetadataEntityInterface)
			return (MetadataEntityInterface) context;

		value = command.getContext();
		if (value != null && value instanceof MetadataEntityInterface)
			return (MetadataEntityInterface) value;

		return null;
	}

	/**
	 * Shows the wizard as returned by getWizard().
	 *
	 * @return true if the wizard has been closed normally; false if a failure occurs
	 */
	protected boolean showWizard() {
		return showWizard(Util.getParentFrame(WindowManager.getActiveVisibleWindow()));
	}

	private boolean showWizard(Frame parent) {
		if (parent == null) {
			if (RCPUtils.isRCP()) {
				parent = new java.awt.Frame();
			} else {
				parent = new JFrame();
			}
		}
		Window window = parent;
		// An invisible parent cannot take input blocking, so the application's current window is
		// blocked instead.
		if (!parent.isVisible())
			window = FinanceApp.getInstance().getCurrentWindow();

		Object dialog = null;
		Wizard wizard = null;

		try {
			WindowManager.setInputBlocked(true, window);

			// this can take awhile, lets spin up a client thread to load the wizard
			wizard = getWizard();
			if (wizard == null)
				return false;

			if (parent instanceof JFrame) {
				dialog = Wizard.getWizardDialog((JFrame) parent, wizard);
			} else {
				// Non-Swing frames (the RCP case) cannot use Wizard.getWizardDialog, which needs a
				// JFrame, so the local dialog class is used.
				dialog = new ACWizardDialog(parent, wizard);
			}
			// Replaces the content pane with one built on the same layout, holding the wizard in
			// the centre.
			TestContentPane contentPane = new TestContentPane(((JDialog) dialog).getContentPane().getLayout());
			contentPane.add(wizard, BorderLayout.CENTER);

			((JDialog) dialog).setContentPane(contentPane);
		} finally {
			WindowManager.setInputBlocked(false, window);
		}

		boolean rc = Util.showDialog(FinanceApp.getInstance().getCurrentWindow(), (JDialog) dialog);

		if (((JDialog) dialog).isModal())
			onWizardClosed(wizard);

		// A dialog that closed normally still counts as failure when the wizard reports it was
		// cancelled.
		if (rc && wizard instanceof com.ralnoro.solutions.app.visuals.wizards.Wizard)
			return !((com.ralnoro.solutions.app.visuals.wizards.Wizard) wizard).wasCancelled();

		return rc;
	}

	static class ACWizardDialog extends JDialog implements WindowListener, PropertyChangeListener {
		protected Container dialogContentPane;
		protected Wizard wizard;

		/** allows modal creation */
		public ACWizardDialog(Frame frame, Wizard wizard) {
			super(frame, true);
			this.wizard = wizard;
			setTitle(wizard.getTitle());
			wizard.addPropertyChangeListener(this);

			dialogContentPane = super.getContentPane();

			dialogContentPane.add(wizard, BorderLayout.CENTER);

			// Closing is routed to the wizard through windowClosing, so the wizard decides whether
			// the dialog may close.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			addWindowListener(this);
		}

		public void propertyChange(PropertyChangeEvent evt) {
			String propName = evt.getPropertyName();
			// Keeps the dialog title in step with the wizard's title as pages change.
			if (evt.getSource() == wizard && propName.equals("title"))
				setTitle((String) evt.getNewValue());
		}

		public void windowClosing(WindowEvent e) {
			wizard.doWindowClosingAction();
		}

		public void windowActivated(WindowEvent e) {
		} // unused

		public void windowClosed(WindowEvent e) {
		} // unused

		public void windowDeactivated(WindowEvent e) {
		} // unused

		public void windowDeiconified(WindowEvent e) {
		} // unused

		public void windowIconified(WindowEvent e) {
		} // unused

		public void windowOpened(WindowEvent e) {
		} // unused

	} // ACWizardDialog

	/**
	 * ProgressIndicatorDialog
	 */
	class InternalProgressIndicatorDialog extends ProgressIndicatorDialog {
		private String _processingLabel; // displayed when working in the background
		private String _title; // the dialog's title

		JDialog _statusDialog; // the dialog showing the status of the tasks.
		JOptionPane _optPane = null;

		JProgressBar _progressBar;

		/**
		 * show(Thread) waits this long before opening the dialog
		 * if work is still in progress.
		 */
		private int _delay = 500; // milliseconds to wait before showing the dialog

		/**
		 * Whether the work of the current run is still in progress; guarded by _stateLock.
		 */
		private Boolean _workInProgress = Boolean.TRUE;

		/** Serves as the monitor for show and closeStatusDialog. */
		private final Object _stateLock = new Object();

		private void resetWorkInProgress() {
			synchronized (_stateLock) {
				_workInProgress = Boolean.TRUE;
			}
		}

		/**
		 * Construct the statusDialog.
		 */
		public InternalProgressIndicatorDialog() {
			super(null);

			_title = RB.getString("ProgressInformation.txt");
			_processingLabel = RB.getString("Processing.txt");

			_optPane = new JOptionPane(RB.getString("Processing.txt"));
			// Binds the option pane's "close" action to a no-op so the progress dialog cannot be
			// dismissed from the keyboard.
			_optPane.getActionMap().put("close", new AbstractAction() {
				public void actionPerformed(ActionEvent event) {
				}
			});
		}

		/**
		 * Set the message displayed in the option pane
		 * @param message the message to display
		 */
		public void setMessage(final String message) {
			if (_optPane != null) {
				// Swing components may be changed only on the event dispatch thread; from other
				// threads the update waits there, and an interrupt or failure drops the update
				// silently.
				if (SwingUtilities.isEventDispatchThread()) {
					_optPane.setMessage(message);
					_optPane.revalidate();
					if (_statusDialog != null) {
						_statusDialog.pack();
					}
				} else {
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								_optPane.setMessage(message);
								_optPane.revalidate();
								if (_statusDialog != null) {
									_statusDialog.pack();
								}
							}
						});
					} catch (InterruptedException ie) {
						// ignore
					} catch (InvocationTargetException ite) {
						// ignore
					}
				}
			}
			// The processing label is updated even when the option pane update was skipped or
			// failed.
			setProcessingLabel(message);
		}

		/**
		 * Construct a popup dialog that is displayed if the background task takes too
		 * long to run.
		 *
		 * @return the dialog instance, or null if showConfirmationDialog() returns false
		 */
		protected JDialog createDialog() {
			if (!showConfirmationDialog()) {
				return null;
			}

			JPanel panel = new JPanel();
			panel.setLayout(new AutoSizingGridLayout(2, 1));
			JLabel label = new JLabel(RB.getString("PleaseWait.txt"));
			_progressBar = new JProgressBar();
			_progressBar.setIndeterminate(true);
			panel.add(label);
			panel.add(_progressBar);

			Object[] currentOptions = _optPane.getOptions();
			if (currentOptions != null) {
				// The progress panel is put first and any existing options follow; for example two
				// options become three, the panel at index 0.
				Object[] newOptions = new Object[currentOptions.length + 1];
				newOptions[0] = panel;
				for (int i = 1; i < newOptions.length; i++)
					newOptions[i] = currentOptions[i - 1];

				_optPane.setOptions(newOptions);
			} else {
				_optPane.setOptions(new Object[] { panel });
			}

			Window window = getWindowForDialog();
			_statusDialog = _optPane.createDialog(window, getTitle());
			_statusDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			_statusDialog.addWindowListener(new WindowAdapter() {
				public void windowOpened(WindowEvent e) {
					synchronized (_stateLock) {
						if (!_workInProgress)
							e.getWindow().dispose();
					}
				}
			});

			return _statusDialog;
		}

		private Window getWindowForDialog() {
			return getApp() == null ? WindowManager.getActiveVisibleWindow() : getApp().getCurrentWindow();
		}

		private boolean isOnScreen(Window w) {
			if (w == null)
				return false;

			Rectangle bounds = w.getBounds();
			// Check bounds against screen bounds allocated for application
			Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
			Rectangle scrBounds = new Rectangle(0, 0, scrSize.width, scrSize.height);
			// A window entirely off the visible screen is ignored, so the dialog is centred on the
			// screen instead.
			return scrBounds.intersects(bounds);
		}

		/**
		 * Shows a wait cursor for the delay and then, if work is still in
		 * progress, creates and shows the status dialog.
		 *
		 * @param backgroundThread the thread doing real work
		 */
		public void show(Thread backgroundThread) {
			ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
			Window window = getApp() == null ? WindowManager.getActiveVisibleWindow() : getApp().getCurrentWindow();
			if (window != null) {
				com.ralnoro.swing.visuals.util.Util.apply(window, changeCursorCommand);
			}

			boolean display = false;
			try {
				// Work that finishes within the delay (500 ms by default) shows only the wait
				// cursor and never the dialog.
				java.lang.Thread.sleep(_delay);
				synchronized (_stateLock) {
					// if necessary, display the dialog
					if (_workInProgress && _statusDialog == null) {
						JDialog dlg = createDialog();
						Window w = getWindowForDialog();
						if (!isOnScreen(w))
							w = null;
						// createDialog returns null when showConfirmationDialog() is false, which
						// would fail here.
						dlg.setLocationRelativeTo(w);
					}
					display = _workInProgress && _statusDialog != null;
				}
			} catch (InterruptedException e) { // thread interrupted
			} finally {
				// The wait cursor is always restored, also when the sleep is interrupted.
				changeCursorCommand.undoAll();
			}

			if (display) {
				// since this method is called outside of the event queue thread, we need to
				// do this in the event queue thread
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						_progressBar.requestFocus();
					}
				});

				// show() is reached from a background thread; for a modal dialog it blocks until
				// closeStatusDialog disposes it.
				_statusDialog.show();
			}
		}

		public void setOptions(Object[] options) {
			_optPane.setOptions(options);
		}

		/**
		 * Subclasses can implement this to get the user's confirmation
		 * that the dialog should be displayed.  This is called by
		 * createDialog().
		 *
		 * It returns true by default which means that the dialog is always
		 * displayed by default.
		 *
		 * @return true to continue; false otherwise
		 */
		protected boolean showConfirmationDialog() {
			return true;
		}

		/**
		 * Marks the work as finished and closes the status dialog
		 */
		public void closeStatusDialog() {
			synchronized (_stateLock) {
				_workInProgress = Boolean.FALSE;
				if (_statusDialog != null) {

					_statusDialog.dispose();
					// Stops the indeterminate animation after the dialog is disposed.
					_progressBar.setIndeterminate(false);
				}
			}
		}

		public String getProcessingLabel() {
			return _processingLabel;
		}

		public void setProcessingLabel(String processingLabel) {
			this._processingLabel = processingLabel;
		}

		/**
		 * @return the delay (msec) before displaying the dialog
		 */
		public int getDelay() {
			return _delay;
		}

		/**
		 * Set the delay (msec) before displaying the dialog
		 * @param delay the number of msec to wait
		 */
		public void setDelay(int delay) {
			_delay = delay;
		}

		public String getTitle() {
			return _title;
		}

		public void setTitle(String title) {
			_title = title;
		}

	} // ProgressIndicatorDialog
}
