/*
 * Shows help for the Swing panels through the workbench help system. A topic becomes a context id
 * qualified by a help plug-in id, either the one fixed at creation or one passed with each call.
 */
package com.ralnoro.solutions.rcp.commons.ui.bridge;

import com.ralnoro.solutions.app.help.ISASJavaHelp;

import org.eclipse.ui.PlatformUI;

/**
 * The help of the Swing panels shown through the workbench's help system: a topic is a context id of
 * the help plug-in.
 */
public final class RCPSASJavaHelp implements ISASJavaHelp {

	private final String _helpPluginId;

	private RCPSASJavaHelp(String helpPluginId) {
		_helpPluginId = helpPluginId;
	}

	public static ISASJavaHelp getSASJavaHelp(String helpPluginId) {
		return new RCPSASJavaHelp(helpPluginId);
	}

	public void showHelp(String topicId) {
		showHelp(_helpPluginId, topicId);
	}

	/** The topic is a context id of the help plug-in named by the product. */
	public void showHelp(String helpProduct, String topicId) {
		// For the plug-in id help.plugin and the topic intro, the context id is help.plugin.intro.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpProduct + "." + topicId);
	}

	/** The workbench's help shows in its own window, whichever window asks for it. */
	public void setActivationWindow(java.awt.Window window) {
	}
}
