/*
 * Adds two parameter conventions to the default task. Setting a descriptor copies its name into
 * the TASK_CODE parameter, and a TASK_ID entry in a parameter map becomes the task id.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.exec.DefaultStoredProcessJobTask;
import com.ralnoro.risk.common.meta.TaskDescriptor;

import java.util.Map;

public class RmxStoredProcessJobTask extends DefaultStoredProcessJobTask {

    public RmxStoredProcessJobTask() {
        super();
    }

    public RmxStoredProcessJobTask(TaskDescriptor descriptor, Map<String, String> taskParams) {
        super(descriptor, taskParams);
    }

    public void setDescriptor(TaskDescriptor descriptor) {
        super.setDescriptor(descriptor);
        // This runs after the base setter, so TASK_CODE always reflects the descriptor set most
        // recently.
        setParameter("TASK_CODE", descriptor.getName());
    }

    public void setParameters(Map<String, String> taskParams) {
        super.setParameters(taskParams);
        // A null map is tolerated here, and a map without TASK_ID leaves the current id in place.
        if (taskParams != null && taskParams.containsKey("TASK_ID")) {
            setId(taskParams.get("TASK_ID"));
        }
    }
}
