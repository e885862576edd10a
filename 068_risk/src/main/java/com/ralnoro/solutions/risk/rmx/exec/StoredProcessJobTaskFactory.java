/*
 * Creates one StoredProcessJobTask for a job from an RmxTaskDescriptor, using the session, a
 * string map passed as taskAdorner and the prompt values.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.StoredProcessJob;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.Map;

public interface StoredProcessJobTaskFactory {

    StoredProcessJobTask newTask(RiskSession session, StoredProcessJob job, RmxTaskDescriptor descriptor, Map<String, String> taskAdorner, PromptValuesInterface promptValues) throws Exception;
}
