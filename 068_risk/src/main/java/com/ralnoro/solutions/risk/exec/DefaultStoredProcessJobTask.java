/*
 * A stored process runner built from a task descriptor. The descriptor's path becomes the run
 * path, and its name and text serve as the task's own. The owning job is attached afterwards
 * through setJob.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.solutions.risk.meta.TaskDescriptor;

public class DefaultStoredProcessJobTask extends DefaultStoredProcessRunner
		implements StoredProcessJobTask {

	private StoredProcessJob _job;
	private TaskDescriptor _descriptor;

	public DefaultStoredProcessJobTask(TaskDescriptor descriptor,
			PromptValuesInterface prompts) {
		super(new PathUrl(descriptor.getPath()), prompts);
		_descriptor = descriptor;
	}

	public void setJob(StoredProcessJob job) {
		_job = job;
	}

	public StoredProcessJob getJob() {
		return _job;
	}

	public TaskDescriptor getDescriptor() {
		return _descriptor;
	}

	public String toString() {
		return _descriptor.toString();
	}

	public String getName() {
		return _descriptor.getName();
	}

}
