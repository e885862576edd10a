package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Process and getStartEvent pick the first of these in element order.
 */
public class StartEvent
    extends Event
{

    public StartEvent()
    {
    }

    
    public void copyFrom(StartEvent rhs)
    {
        super.copyFrom(rhs);
        
    }

    /**
     * Copies first, then resets the key so the copy is a separate element.
     */
    public StartEvent clone()
    {
        StartEvent clone = new StartEvent();
        
        // Copy all values
        clone.copyFrom(this);
        
        // Give the clone its own key
        clone.resetKey();

        return clone;
    }

}
