/*
 * Models a directed connection between two nodes, named by source and target id strings, with an
 * optional condition expression. Instances are built either empty and then filled through setters,
 * or with both ids at once. copyFrom runs the base class copy before taking the three own fields,
 * and clone relies on it to fill a fresh instance.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import org.apache.commons.lang.StringUtils;

public class SequenceFlow
    extends FlowElement
{
    // Id of the source node
    private String _sourceRef;
    
    // Id of the target node
    private String _targetRef;
    
    // Conditional expression causing the SequenceFlow to be taken
    private String _conditionExpression;

    public SequenceFlow()
    {
        
    }
    
    /**
     * Neither id is checked here, so either may be null.
     */
    public SequenceFlow(String sourceRef, String targetRef)
    {
        _sourceRef = sourceRef;
        _targetRef = targetRef;
    }

    public String toString()
    {
        String value = _name;
        
        // If empty, use a default name
        if (!StringUtils.isNotEmpty(value))
        {
            value = "SequenceFlow";
        }
        
        
        // Joins the two ids with an arrow, so source "a" and target "b" give "a -> b".
        return _sourceRef + " -> " + _targetRef;
    }
    
    public SequenceFlow clone()
    {
        SequenceFlow clone = new SequenceFlow();
        
        // Copy all values
        clone.copyFrom(this);
        
        return clone;
    }

    public void copyFrom(SequenceFlow rhs)
    {
        super.copyFrom(rhs);
        
        setSourceRef(rhs.getSourceRef());
        setTargetRef(rhs.getTargetRef());
        setConditionExpression(rhs.getConditionExpression());
    }
    
    
    public String getSourceRef()
    {
        return _sourceRef;
    }

    public void setSourceRef(String value)
    {
        this._sourceRef = value;
    }

    public String getTargetRef()
    {
        return _targetRef;
    }

    public void setTargetRef(String value)
    {
        this._targetRef = value;
    }

    public String getConditionExpression()
    {
        return _conditionExpression;
    }

    public void setConditionExpression(String value)
    {
        this._conditionExpression = value;
    }

}
