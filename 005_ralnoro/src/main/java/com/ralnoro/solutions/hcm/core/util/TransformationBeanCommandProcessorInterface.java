/*
 * Contract for a processor that runs a command against a parameter map and a
 * TransformationBeanModelInterface model, reporting failure as HCMCoreException.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.util.HashMap;

public interface TransformationBeanCommandProcessorInterface {
    public final static String CMDPREFIX = "";
    /**
     * Shared parameter name that implementations and callers can refer to instead of repeating the
     * literal.
     */
    public final static String TBEAN_COMMAND_PARAMETER = "command";

    /* 
     * execute the command against the model map held by the model
     * @param params The parameters passed into this method. This is where the command is executed against.
     * @param model Implements the model interface. 
     */

    public void execute(HashMap params, TransformationBeanModelInterface model) throws HCMCoreException;

}
