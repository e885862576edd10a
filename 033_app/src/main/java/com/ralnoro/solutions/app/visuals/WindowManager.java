package com.ralnoro.solutions.app.visuals;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * The application's windows: which one is active, and blocking input to one while work runs.
 */
public final class WindowManager {

	private WindowManager() {
	}

	/** Nothing to set up: the windows are those AWT knows. */
	public static void init() {
	}

	/** The active window when it is showing, else null. */
	public static Window getActiveVisibleWindow() {
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return window != null && window.isShowing() ? window : null;
	}

	/** The window itself when it is showing, else the nearest showing window that owns it. */
	public static Window getVisibleWindow(Window window) {
		while (window != null && !window.isShowing()) {
			window = window.getOwner();
		}
		return window;
	}

	/** Blocks (or unblocks) mouse and key input to the window with its glass pane, showing a wait cursor. */
	public static void setInputBlocked(boolean blocked, Window window) {
		if (!(window instanceof RootPaneContainer)) {
			return;
		}
		Component glass = ((RootPaneContainer) window).getGlassPane();
		if (glass instanceof JComponent) {
			glass.setCursor(blocked ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
		}
		glass.setVisible(blocked);
	}
}
