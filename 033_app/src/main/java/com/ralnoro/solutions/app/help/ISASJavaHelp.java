package com.ralnoro.solutions.app.help;

/**
 * The help of an application: shows a topic.
 */
public interface ISASJavaHelp {

	void showHelp(String topicId);
}
