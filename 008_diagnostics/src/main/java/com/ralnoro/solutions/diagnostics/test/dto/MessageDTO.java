/*
 * Immutable message record. The shorter constructor passes null elements, so a null element list
 * marks a plain text; DiagnosticsUtil.getConcatenatedMsg relies on that null to leave out the
 * element part.
 */
package com.ralnoro.solutions.diagnostics.test.dto;

import java.util.List;

/**
 * A message of a diagnostic check: a text, or a header over a list of elements (for example the
 * users without an employee), with its severity.
 */
public class MessageDTO {

	private final String msgId;
	private final String message;
	/**
	 * Stored as given, not copied, so later changes the caller makes to the list show through.
	 */
	private final List<String> elementList;
	private final MessageSeverity msgSeverity;

	public MessageDTO(String id, String message, MessageSeverity severity) {
		this(id, message, null, severity);
	}

	public MessageDTO(String id, String msgHeader, List<String> msgElements, MessageSeverity severity) {
		this.msgId = id;
		this.message = msgHeader;
		this.elementList = msgElements;
		this.msgSeverity = severity;
	}

	public String getMsgId() {
		return msgId;
	}

	/** The text, or the header of the element list. */
	public String getMessage() {
		return message;
	}

	/** The elements under the header; null for a plain text. */
	public List<String> getElementList() {
		return elementList;
	}

	public MessageSeverity getMsgSeverity() {
		return msgSeverity;
	}
}
