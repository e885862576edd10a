package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import javax.swing.JComponent;

/**
 * Simple interface for displaying messages or clearing existing messages.
 */
public interface MessageView {
	
	/**
	 * Displays the specified message with the given msgType.
	 * 
	 * @param message - the message to be displayed.
	 * @param msgType - the type of message to be displayed.
	 */
	public void showMessage(String message, int msgType);
	
	/**
	 * Clears the currently displayed message.
	 */
	public void clearMessage();
	
	/**
	 * Returns the visual UI component which displays the messages.
	 */
	public JComponent getMessageComponent();
}
