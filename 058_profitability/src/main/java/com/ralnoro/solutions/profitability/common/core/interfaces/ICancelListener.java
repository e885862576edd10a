/*
 * Callback with a single cancel notification that takes no argument and returns nothing.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

public interface ICancelListener
{
    void cancel();
}
