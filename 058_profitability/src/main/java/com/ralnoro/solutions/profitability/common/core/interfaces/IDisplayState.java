/*
 * Gives a display state as text. Producing it can fail with the application's base exception.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

public interface IDisplayState
{
    String getDisplayState() throws ProfitabilityManagementException;
}
