/*
 * Static helpers for the application's windows: finding the active or the nearest showing window,
 * and blocking input to a window while work runs. setInputBlocked(true) shows the root pane's
 * glass pane, registers listeners on it that swallow mouse and key events, saves the focus owner
 * on it and moves the focus to it. setInputBlocked(false) hides the glass pane and gives the focus
 * back to the saved component. The two calls are meant to be paired on the same window.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * The application's windows: which one is active, and blocking input to one while work runs.
 */
public final class WindowManager {

	/** Takes the mouse events that reach a blocking glass pane, so they go no further. */
	private static final MouseAdapter MOUSE_BLOCKER = new MouseAdapter() {
	};

	/** Consumes the key events that reach a blocking glass pane. */
	private static final KeyAdapter KEY_BLOCKER = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			// A consumed key event goes no further in Swing, so key bindings do not run for it
			// either.
			e.consume();
		}

		@Override
		public void keyReleased(KeyEvent e) {
			e.consume();
		}

		@Override
		public void keyTyped(KeyEvent e) {
			e.consume();
		}
	};

	/** The glass pane's client property holding the component that had the focus before blocking. */
	private static final String FOCUS_OWNER = "WindowManager.focusOwner";

	private WindowManager() {
	}

	/** Nothing to set up: the windows are those AWT knows. */
	public static void init() {
	}

	/** The active window when it is showing, else null. */
	public static Window getActiveVisibleWindow() {
		// The focus manager can report an active window that is not showing, hence the isShowing
		// check.
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return window != null && window.isShowing() ? window : null;
	}

	/** The window itself when it is showing, else the nearest showing window that owns it. */
	public static Window getVisibleWindow(Window window) {
		// Climbs the owner chain; the result is null when window is null or no window on the chain
		// is showing.
		while (window != null && !window.isShowing()) {
			window = window.getOwner();
		}
		return window;
	}

	/** Blocks (or unblocks) mouse and key input to the window with its glass pane, showing a wait cursor. */
	public static void setInputBlocked(boolean blocked, Window window) {
		// Only windows with a root pane have a glass pane; any other window is left as it is.
		if (!(window instanceof RootPaneContainer)) {
			return;
		}
		Component glass = ((RootPaneContainer) window).getGlassPane();
		if (glass instanceof JComponent) {
			// Setting null when unblocking makes the glass pane take its parent's cursor again.
			glass.setCursor(blocked ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
		}
		// Removing before adding keeps a second blocking call from registering each listener
		// twice.
		glass.removeMouseListener(MOUSE_BLOCKER);
		glass.removeMouseMotionListener(MOUSE_BLOCKER);
		glass.removeMouseWheelListener(MOUSE_BLOCKER);
		glass.removeKeyListener(KEY_BLOCKER);
		if (blocked) {
			// A visible glass pane with any mouse listener receives mouse events itself, so the
			// empty MOUSE_BLOCKER keeps clicks from the components below.
			glass.addMouseListener(MOUSE_BLOCKER);
			glass.addMouseMotionListener(MOUSE_BLOCKER);
			glass.addMouseWheelListener(MOUSE_BLOCKER);
			glass.addKeyListener(KEY_BLOCKER);
			// The glass pane must be focusable to hold the focus and receive the key events that
			// KEY_BLOCKER consumes.
			glass.setFocusable(true);
			// The owner is saved only when it is not the glass pane itself, so a second blocking
			// call does not overwrite the saved component with the glass pane.
			if (glass instanceof JComponent && window.getMostRecentFocusOwner() != glass) {
				((JComponent) glass).putClientProperty(FOCUS_OWNER, window.getMostRecentFocusOwner());
			}
		}
		// With traversal keys disabled, Tab arrives as a plain key event that KEY_BLOCKER
		// consumes, instead of moving the focus off the glass pane.
		glass.setFocusTraversalKeysEnabled(!blocked);
		glass.setVisible(blocked);
		if (blocked) {
			glass.requestFocusInWindow();
		} else if (glass instanceof JComponent) {
			// The saved owner is cleared right after it is read, so a later unblocking call does
			// not refocus a stale component.
			Component owner = (Component) ((JComponent) glass).getClientProperty(FOCUS_OWNER);
			((JComponent) glass).putClientProperty(FOCUS_OWNER, null);
			if (owner != null) {
				owner.requestFocusInWindow();
			}
		}
	}
}
