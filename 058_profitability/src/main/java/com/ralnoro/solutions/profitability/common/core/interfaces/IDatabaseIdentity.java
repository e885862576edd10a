/*
 * Exposes a database id as an Integer object, so null can be returned.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

public interface IDatabaseIdentity
{
    Integer getId();
}
