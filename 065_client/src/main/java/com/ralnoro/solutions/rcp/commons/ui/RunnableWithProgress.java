package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Base of a task that a wizard or dialog runs with a progress monitor.
 */
public abstract class RunnableWithProgress implements IRunnableWithProgress {
}
