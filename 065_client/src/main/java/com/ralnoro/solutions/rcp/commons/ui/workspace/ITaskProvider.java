package com.ralnoro.solutions.rcp.commons.ui.workspace;

/**
 * The tasks a view contributes to the workspace's task panel.
 */
public interface ITaskProvider {
}
