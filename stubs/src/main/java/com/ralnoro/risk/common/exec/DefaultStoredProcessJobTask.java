// Stand-in for the risk platform's job task: runs the stored process its task descriptor names.
package com.ralnoro.risk.common.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.meta.TaskDescriptor;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.Map;

public class DefaultStoredProcessJobTask extends DefaultStoredProcessRunner implements StoredProcessJobTask {
    private TaskDescriptor descriptor;
    private StoredProcessJob job;
    private PromptValuesInterface promptValues;

    public DefaultStoredProcessJobTask() {
    }

    public DefaultStoredProcessJobTask(TaskDescriptor descriptor, Map<String, String> taskParams) {
        setDescriptor(descriptor);
        setParameters(taskParams);
    }

    public void setDescriptor(TaskDescriptor descriptor) {
        this.descriptor = descriptor;
        setPath(new PathUrl(descriptor.getPath()));
    }

    public TaskDescriptor getDescriptor() {
        return descriptor;
    }

    public void setJob(StoredProcessJob job) {
        this.job = job;
    }

    public StoredProcessJob getJob() {
        return job;
    }

    public void setPromptValues(PromptValuesInterface promptValues) {
        this.promptValues = promptValues;
    }

    public PromptValuesInterface getPromptValues() {
        return promptValues;
    }
}
