package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CellProtectionRuleManagerInterfaceRemote;

/**
 * Local view of the cell protection rule manager, adding only its lookup key.
 */
public interface CellProtectionRuleManagerInterface
    extends CellProtectionRuleManagerInterfaceRemote
{
    /**
     * Lookup key for this service; callers break if it changes.
     */
    public static final String SPRING_SERVICE_KEY = "odcs.cellProtectionRuleManagerService";
}
