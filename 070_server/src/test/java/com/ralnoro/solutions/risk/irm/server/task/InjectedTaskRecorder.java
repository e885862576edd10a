package com.ralnoro.solutions.risk.irm.server.task;

import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A Java task implementation that records the names of the tasks it runs for, in the order they run. */
public class InjectedTaskRecorder implements Runnable {

	public static final List<String> RUN = new CopyOnWriteArrayList<>();

	@InjectProperty(name = "JobFlowTask")
	public JobFlowTask task;

	public void run() {
		RUN.add(task.getName());
	}
}
