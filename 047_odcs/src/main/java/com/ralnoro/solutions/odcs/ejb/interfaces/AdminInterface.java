/*
 * Adds only a fixed service key string to the inherited remote admin contract.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.AdminInterfaceRemote;

public interface AdminInterface
    extends AdminInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.adminService";
}
