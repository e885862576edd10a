/*
 * Keeps one instance per SWT display in a static map and uses it to bridge SWT and AWT.
 * createDialogParentFrame builds the embedded frame on the display's thread, and invokeAndBlockSwt
 * hands work to the AWT event queue and waits for it. On the display's thread the wait pumps SWT
 * events; on any other thread it polls. A failure thrown on the AWT side is carried back and
 * rethrown to the caller.
 */
package com.ralnoro.solutions.rcp.commons.ui.swt.swing;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Swing inside an SWT display: one per display, it gives Swing dialogs an AWT parent frame embedded in
 * SWT, and runs work on the AWT thread while the SWT thread keeps its events going.
 */
public final class AwtEnvironment {

	private static final Map<Display, AwtEnvironment> ENVIRONMENTS = new HashMap<Display, AwtEnvironment>();

	private final Display _display;

	private AwtEnvironment(Display display) {
		_display = display;
	}

	/**
	 * Synchronized, so two threads asking for the same display at once still share one instance.
	 */
	public static synchronized AwtEnvironment getInstance(Display display) {
		AwtEnvironment env = ENVIRONMENTS.get(display);
		if (env == null) {
			env = new AwtEnvironment(display);
			ENVIRONMENTS.put(display, env);
		}
		return env;
	}

	/** An AWT frame embedded in a hidden SWT shell, to be the parent of Swing dialogs. */
	public Frame createDialogParentFrame() {
		// The one-element array lets the runnable hand the frame out. syncExec returns only after
		// the runnable has run, so frame[0] is set when it is read.
		final Frame[] frame = new Frame[1];
		_display.syncExec(new Runnable() {
			public void run() {
				Shell shell = new Shell(_display, SWT.NO_TRIM | SWT.EMBEDDED);
				frame[0] = SWT_AWT.new_Frame(shell);
			}
		});
		return frame[0];
	}

	/**
	 * Runs the work on the AWT thread and waits for it; called on the SWT thread, that thread keeps
	 * dispatching its events meanwhile.
	 */
	public void invokeAndBlockSwt(final Runnable runnable) {
		final boolean[] done = new boolean[1];
		final Throwable[] failure = new Throwable[1];
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					runnable.run();
				} catch (Throwable t) {
					failure[0] = t;
				} finally {
					// The flag is written under the same lock the waiting loop reads it with. wake
					// then rouses a display loop sleeping in _display.sleep() so that it sees the
					// flag.
					synchronized (done) {
						done[0] = true;
					}
					_display.wake();
				}
			}
		});
		// Only the display's own thread may call readAndDispatch. Any other thread waits on the
		// flag instead, re-checking it at most every 100 ms.
		boolean swtThread = Display.getCurrent() == _display;
		while (true) {
			synchronized (done) {
				if (done[0]) {
					break;
				}
				if (!swtThread) {
					try {
						done.wait(100);
					} catch (InterruptedException ex) {
						throw new IllegalStateException(ex);
					}
					continue;
				}
			}
			// readAndDispatch returns false when no event is pending; the thread then sleeps until
			// an event or the wake above.
			if (!_display.readAndDispatch()) {
				_display.sleep();
			}
		}
		// RuntimeExceptions come back unchanged. Any other Throwable, checked exceptions and
		// Errors alike, is wrapped in an IllegalStateException.
		if (failure[0] instanceof RuntimeException) {
			throw (RuntimeException) failure[0];
		} else if (failure[0] != null) {
			throw new IllegalStateException(failure[0]);
		}
	}
}
