/*
 * Change event for a PRateSetID that differs from PRateChangeEvent only in its class and toString
 * label, which still matters because dispatch is by exact class.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.PRateSetID;

public class
PRateSetChangeEvent
    extends ODCSChangeEvent
{
    private PRateSetID
        id;
    
    public
    PRateSetChangeEvent(
        int            status,
        PRateSetID    id )
    {
        super( status );
        this.id = id;
    }
    
    public PRateSetID
    getPRateSetId()
    {
        return id;
    }
    
    public String
    toString()
    {
        return "PRateSet{id="+id+"}";
    }
}
