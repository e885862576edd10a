package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Base of every element that can be held in a FlowElementsContainer.
 */
public abstract class FlowElement
    extends BaseElement
{

    public FlowElement()
    {
    }

    // BaseElement has a clone -- but with a different return class
    abstract public FlowElement clone();


    /**
     * Adds no state of its own, so only the base element fields are copied.
     */
    public void copyFrom(FlowElement rhs)
    {
        super.copyFrom(rhs);
        
    }
    

}
