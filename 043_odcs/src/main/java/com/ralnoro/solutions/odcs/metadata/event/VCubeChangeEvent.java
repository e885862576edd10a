/*
 * Change event identifying a VCube by its VCubeID, with the status passed up to ODCSChangeEvent;
 * dispatch matches this exact class.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.VCubeID;

public class
VCubeChangeEvent
    extends ODCSChangeEvent
{
    private VCubeID
        id;
    
    public
    VCubeChangeEvent(
        int        status,
        VCubeID    id)
    {
        super( status );
        this.id = id;
    }
    
    public VCubeID
    getVCubeId()
    {
        return id;
    }
    
    public String
    toString()
    {
        return "VCube{id="+id+"}";
    }
}
