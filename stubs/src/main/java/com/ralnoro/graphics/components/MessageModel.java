// Stand-in for the platform's message of a graph: what the graph shows in place of its data.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class MessageModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int messageType;
	private String title;
	private String[] message;

	public int getMessageType() { return messageType; }
	public void setMessageType(int messageType) { this.messageType = messageType; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String[] getMessage() { return message; }
	public void setMessage(String[] message) { this.message = message; }
}
