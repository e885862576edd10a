/*
 * Tells whether an Eclipse workbench hosts the Swing code.
 */
package com.ralnoro.solutions.app;

/**
 * Whether the Swing framework runs inside an Eclipse RCP workbench.
 */
public final class RCPUtils {

	private RCPUtils() {
	}

	public static boolean isRCP() {
		try {
			return org.eclipse.ui.PlatformUI.isWorkbenchRunning();
		} catch (LinkageError e) {
			// Missing or unlinkable Eclipse UI classes raise a LinkageError, which counts as no
			// workbench.
			return false;
		}
	}
}
