/*
 * Adds no operations to the inherited remote contract; its only addition is a public constant
 * holding the key string for this service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CellProtectionMapManagerInterfaceRemote;

public interface CellProtectionMapManagerInterface
    extends CellProtectionMapManagerInterfaceRemote
{
    /**
     * As a compile-time constant, its value is copied into every class that reads it, so a change
     * takes effect only after those classes are rebuilt.
     */
    public static final String SPRING_SERVICE_KEY = "odcs.cellProtectionMapManagerService";
}
