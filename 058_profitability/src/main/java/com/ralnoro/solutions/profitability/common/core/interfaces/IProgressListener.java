/*
 * Callback that receives each progress step as a message string.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

public interface IProgressListener
{
    void progress(String message);
}
