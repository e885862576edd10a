package com.ralnoro.solutions.odcs.client.services.ejb;

import java.util.List;

import javax.ejb.EJBLocalObject;

/**
 * CacheUpdateManagerLocal.
 */
public interface CacheUpdateManagerLocal
    extends EJBLocalObject
{
    /**
     * Fires events.
     *
     * @param eventName Event name.
     * @param eventValues Event values.
     */
    void fireEvents(
        String eventName,
        List eventValues);
}
