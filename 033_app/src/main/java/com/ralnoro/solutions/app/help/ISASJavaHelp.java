/*
 * Declares how help topics are shown, by topic id alone or for a named help product, and which
 * window the help is shown for.
 */
package com.ralnoro.solutions.app.help;

/**
 * The help of an application: shows a topic.
 */
public interface ISASJavaHelp {

	void showHelp(String topicId);

	/** Shows a topic of the help of the given product. */
	void showHelp(String helpProduct, String topicId);

	/** The window that the help is shown for. */
	void setActivationWindow(java.awt.Window window);
}
