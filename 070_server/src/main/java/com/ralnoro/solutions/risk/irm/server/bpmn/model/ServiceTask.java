package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Adds no fields; exists so clone returns a ServiceTask.
 */
public class ServiceTask
    extends Task
{

    public ServiceTask()
    {
    }

    
    /**
     * Same order as other clones: copy all values, then give the clone its own key.
     */
    public ServiceTask clone()
    {
        ServiceTask clone = new ServiceTask();
        
        // Copy all values
        clone.copyFrom(this);
        
        // Give the clone its own key
        clone.resetKey();

        return clone;
    }


}
