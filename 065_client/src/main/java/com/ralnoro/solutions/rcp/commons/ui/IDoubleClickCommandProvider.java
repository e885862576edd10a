/*
 * Names the command that a double-click in the view runs.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * A view whose double-click runs a command.
 */
public interface IDoubleClickCommandProvider {
	String getDoubleClickCommand();
}
