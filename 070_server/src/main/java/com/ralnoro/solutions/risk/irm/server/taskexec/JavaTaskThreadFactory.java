package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.util.concurrent.ThreadFactory;

/**
 * this factory generates the threads for running Java tasks
 * 
 * 
 */
public class JavaTaskThreadFactory implements ThreadFactory {

	/**
	 * Every pooled Java task thread must be a JavaTaskThread, since JavaTaskRunnable casts the
	 * current thread to it.
	 */
	public Thread newThread(Runnable r) {
		JavaTaskThread out = new JavaTaskThread(r);
		return out;
	}
}
