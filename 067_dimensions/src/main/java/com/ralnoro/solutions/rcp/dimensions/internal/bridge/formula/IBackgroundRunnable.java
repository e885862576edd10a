package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

/**
 * IBackgroundRunnable
 */
public interface IBackgroundRunnable extends IRunnableWithReturn {
    /**
     * Gets the message displayed to the user while this task is running.
     * @return message
     */
    String getProgressMessage();
    /**
     * Sets the thread on which this runnable is running.
     * @param thread thread
     */
    void setThread(Thread thread);
}
