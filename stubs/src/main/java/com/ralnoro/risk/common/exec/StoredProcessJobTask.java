// Stand-in for the risk platform's stored process task inside a job.
package com.ralnoro.risk.common.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.meta.TaskDescriptor;

public interface StoredProcessJobTask extends StoredProcessRunner {
    void setJob(StoredProcessJob job);

    StoredProcessJob getJob();

    TaskDescriptor getDescriptor();

    PromptValuesInterface getPromptValues();
}
