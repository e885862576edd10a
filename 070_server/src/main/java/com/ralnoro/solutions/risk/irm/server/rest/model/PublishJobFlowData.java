/*
 * Mutable holder pairing a job flow instance key with a comment, read and written only through its
 * getters and setters.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

public class PublishJobFlowData
{

    public long getJobflowInstanceKey()
    {
        return _jobflowInstanceKey;
    }

    public void setJobflowInstanceKey(long value)
    {
        this._jobflowInstanceKey = value;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setComment(String  value)
    {
        this._comment = value;
    }

    /**
     * Reads 0 until set, while _comment reads null until set.
     */
    private long _jobflowInstanceKey;
    private String _comment;
}
