package com.ralnoro.solutions.hcm.webapp.diagnostics.dto;

import com.ralnoro.solutions.hcm.webapp.diagnostics.MessageSeverity;
import com.ralnoro.solutions.hcm.webapp.diagnostics.MessageType;

import java.util.List;
import java.util.Map;

/**
 * The transfer object containing the information regarding the test.
 * 
 */
public class MessageDTO {
	/**
	 * Denotes the type of the message.
	 */
	private MessageType msgType = null;

	/**
	 * The free form text for MessageType Free Form.
	 */
	private String freeFormText = null;

	/**
	 * The element msg header for MessageType Element List or Map.
	 */
	private String elementMsgHeader;

	/**
	 * The List of messages for MessageType Element List.
	 */
	private List<String> elementList;

	/**
	 * The Map of messages for MessageType Element Map.
	 */
	private Map<String, String> elementMap;

	/**
	 * The Id of message
	 */
	private String msgId = null;

	/**
	 * The severity of message
	 */
	private MessageSeverity msgSeverity = null;

	/**
	 * Constructor for MessageType.Free Form
	 * 
	 * @param id
	 *            - The id of the message.
	 * @param message
	 *            - The message.
	 * @param severity
	 *            - The severity of the message.
	 */
	public MessageDTO(String id, String message, MessageSeverity severity) {
		// Only freeFormText is set for this type; the header, list and map stay null.
		msgType = MessageType.FreeFormText;
		this.freeFormText = message;
		this.msgId = id;
		this.msgSeverity = severity;

	}

	/**
	 * Constructor for MessageType.Element List
	 * 
	 * @param id
	 *            - The id of the message.
	 * @param msgHeader
	 *            - The message header.
	 * @param msgElements
	 *            - The message elements.
	 * @param severity
	 *            - The severity of the message.
	 */
	public MessageDTO(String id, String msgHeader, List<String> msgElements,
			MessageSeverity severity) {
		// The list is stored as passed, not copied, so later changes by the caller show through;
		// freeFormText and elementMap stay null.
		msgType = MessageType.ElementList;
		this.elementMsgHeader = msgHeader;
		this.elementList = msgElements;
		this.msgId = id;
		this.msgSeverity = severity;
	}

	/**
	 * Constructor for MessageType.Element Map
	 * 
	 * @param id
	 *            - The id of the message.
	 * @param msgHeader
	 *            - The message header.
	 * @param msgElementsMap
	 *            - The message elements map.
	 * @param severity
	 *            - The severity of the message.
	 */
	public MessageDTO(String id, String msgHeader,
			Map<String, String> msgElementsMap, MessageSeverity severity) {
		// The map is stored as passed, not copied; freeFormText and elementList stay null.
		msgType = MessageType.ElementMap;
		this.elementMsgHeader = msgHeader;
		this.elementMap = msgElementsMap;
		this.msgId = id;
		this.msgSeverity = severity;
	}

	/**
	 * Callers should check this type before reading content, since only the getters matching it
	 * return non-null values.
	 */
	public MessageType getMsgType() {
		return msgType;
	}

	public String getFreeFormText() {
		return freeFormText;
	}

	public String getElementMsgHeader() {
		return elementMsgHeader;
	}

	public List<String> getElementList() {
		return elementList;
	}

	public Map<String, String> getElementMap() {
		return elementMap;
	}

	public String getMsgId() {
		return msgId;
	}

	public MessageSeverity getMsgSeverity() {
		return msgSeverity;
	}

}
