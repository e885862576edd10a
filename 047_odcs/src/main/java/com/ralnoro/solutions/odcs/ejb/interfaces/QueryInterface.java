/*
 * Extends the remote query contract unchanged and adds a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.QueryInterfaceRemote;

public interface QueryInterface
    extends QueryInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.queryService";
}
