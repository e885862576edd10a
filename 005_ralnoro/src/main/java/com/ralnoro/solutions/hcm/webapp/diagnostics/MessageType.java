/*
 * Holds three plain constants with no fields or methods of their own.
 */
package com.ralnoro.solutions.hcm.webapp.diagnostics;

/**
 * The forms of a diagnostics message (MessageDTO): a text, a list of elements under a header, or a
 * map of elements under a header.
 */
public enum MessageType {
	FreeFormText, ElementList, ElementMap
}
