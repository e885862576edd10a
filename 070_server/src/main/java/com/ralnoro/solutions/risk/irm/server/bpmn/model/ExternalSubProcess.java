package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Refers to another process by path instead of holding its own flow elements, so adding or
 * removing elements here always throws.
 */
public class ExternalSubProcess
    extends SubProcess
{
    private String _path;

    public ExternalSubProcess()
    {
    }

    public String getPath()
    {
        return _path;
    }

    public void setPath(String value)
    {
        _path = value;
    }


    public void copyFrom(ExternalSubProcess rhs)
    {
        super.copyFrom(rhs);
        
        _path = rhs.getPath();

    }
    

    /**
     * Built fresh and filled through copyFrom, then given a new key so it is never confused with
     * this instance.
     */
    public ExternalSubProcess clone()
    {
        ExternalSubProcess clone = new ExternalSubProcess();
        
        // Copy all values
        clone.copyFrom(this);

        // Give the clone its own key
        clone.resetKey();

        return clone;
    }

    /**
     * Overrides the container method so the inherited element list cannot be changed through this
     * subprocess.
     */
    public String addFlowElement(FlowElement element)
    {
        // Since we use the path to another process, you cannot
        // modify the 'contained' elements directly.
        throw new IllegalStateException("External SubProcess does not support adding elements !");
    }


    public void removeFlowElement(String elementId)
    {
        throw new IllegalStateException("External SubProcess does not support removing elements !");
    }

}
