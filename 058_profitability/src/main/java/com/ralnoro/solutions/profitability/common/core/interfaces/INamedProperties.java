/*
 * Reads a named property of any object as text. The lookup can fail.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

public interface INamedProperties
{
    String getProperty(Object object, String property) throws ProfitabilityManagementException;
}
