package com.ralnoro.solutions.rcp.commons.ui.jface.dualselector;

/**
 * How the target items of a dual list selector are ordered.
 */
public enum ReorderPolicy {

	/** The target items keep the order of the source items. */
	NO_REORDER_POLICY,

	/** The target items keep the order they were added in, and the user moves the selected ones a line up or down. */
	SINGLE_LINE_MOVE_REORDER_POLICY
}
