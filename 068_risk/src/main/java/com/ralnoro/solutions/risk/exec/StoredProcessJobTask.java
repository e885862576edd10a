/*
 * A stored-process runner tied to an owning job and described by a task descriptor.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.meta.TaskDescriptor;

public interface StoredProcessJobTask extends StoredProcessRunner {
	public void setJob(StoredProcessJob job);
	public StoredProcessJob getJob();
	public TaskDescriptor getDescriptor();
}
