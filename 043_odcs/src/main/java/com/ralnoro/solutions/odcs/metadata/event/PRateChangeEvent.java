/*
 * Change event carrying a PRateSetID beside the status kept by ODCSChangeEvent; the agent matches
 * it to listeners by this exact class.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.PRateSetID;

public class
PRateChangeEvent
    extends ODCSChangeEvent
{
    private PRateSetID
        setId;
    
    public
    PRateChangeEvent(
        int            status,
        PRateSetID    setId)
    {
        super( status );
        this.setId = setId;
    }
    
    public PRateSetID
    getPRateSetId()
    {
        return setId;
    }
    
    public String
    toString()
    {
        return "PRate{setId="+setId+"}";
    }
}
