// Stand-in for the risk platform's descriptor of a runnable task.
package com.ralnoro.risk.common.meta;

public class TaskDescriptor extends MetaDescriptor {
    public TaskDescriptor(String name, String path, String description) {
        super(name, path, description);
    }
}
