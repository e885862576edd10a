/*
 * A table reference that tells whether its table is missing, a check that can fail, and whether it
 * points to a given table.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

public interface IPhysicalTableReference
{
    boolean isTableMissing() throws ProfitabilityManagementException;
    boolean isSameTable(PhysicalTable table);
}
