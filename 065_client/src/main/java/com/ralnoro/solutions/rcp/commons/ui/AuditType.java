/*
 * Two kinds of audited action: import and export.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * The kinds of audited actions whose details a custom audit details handler shows.
 */
public enum AuditType {
	IMPORT, EXPORT
}
