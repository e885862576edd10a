/*
 * The three severities that a MessageDTO carries.
 */
package com.ralnoro.solutions.diagnostics.test.dto;

/** How a diagnostic message counts: a passed check, a failed one, or a warning. */
public enum MessageSeverity {
	SUCCESS, FAILURE, WARNING
}
