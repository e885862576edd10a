/*
 * Change event naming a property by its PropertyID, with the status passed up to ODCSChangeEvent;
 * only listeners registered for this exact class receive it.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.PropertyID;

public class
PropertyChangeEvent
    extends ODCSChangeEvent
{
    private PropertyID
        id;
    
    public
    PropertyChangeEvent(
        int            status,
        PropertyID    id)
    {
        super( status );
        this.id = id;
    }
    
    public PropertyID
    getPropertyId()
    {
        return id;
    }
    
    public String
    toString()
    {
        return "Property{id="+id+"}";
    }
}
