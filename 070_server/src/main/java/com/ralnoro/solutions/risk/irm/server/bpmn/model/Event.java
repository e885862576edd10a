package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Class Event.
 */
public abstract class Event extends FlowNode {

    /**
     * Each event starts as UNKNOWN until a status is set.
     */
    private ExecutionStatus _status = ExecutionStatus.UNKNOWN;

    public Event() {
    }

    /**
     * Gets the execution status.
     * 
     * @return the execution status
     */
    public ExecutionStatus getExecutionStatus() {
        return _status;
    }

    /**
     * Sets the execution status.
     * 
     * 
     * @param value
     *            the new execution status
     */
    public void setExecutionStatus(ExecutionStatus value) {
        _status = value;
    }

}
