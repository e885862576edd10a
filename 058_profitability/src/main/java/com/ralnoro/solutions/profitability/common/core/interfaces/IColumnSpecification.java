/*
 * Exposes the name a column has in the analytics server's code.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

public interface IColumnSpecification
{
    String getSasColumnName();
}
