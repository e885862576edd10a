package com.ralnoro.solutions.hcm.core.security.event;

import com.ralnoro.svcs.events.sasbroker.ResponseConverterInterface;

/**
 * Responsible for converting a <code>Response</code> from a <code>SASBroker</code>
 * to a data domain object. This implementation returns the response in the same
 * form as the broker reply.
 */
public class ResponseConverter
    implements ResponseConverterInterface
{
    /**
     * Converts the object (broker) to a data object and returns it.
     *
     * @param obj The broker response object.
     */
    public Object convert(Object obj)
    {
        // No kind of conversion is specified, just return the
        // object as is from the broker.
        return obj;
    }
}
