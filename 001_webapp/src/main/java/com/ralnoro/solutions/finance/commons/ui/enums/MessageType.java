/*
 * Lists the levels of message a page may show: informational, warning and error.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

/** The kinds of message a page shows. */
public enum MessageType {
	INFORMATIONAL, WARNING, ERROR
}
