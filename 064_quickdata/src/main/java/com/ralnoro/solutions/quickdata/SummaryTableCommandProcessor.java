package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;

import java.util.Map;

/**
 * 
 * <p> Title: SummaryTableCommandProcessor.java </p>
 * <p> Description:  Command processor for the summary table model. </p>
 *
 */
public class SummaryTableCommandProcessor
        implements TransformationBeanCommandProcessorInterface
{
    // ---------------------------------------------------------------------
    // PUBLIC STATIC CONSTANTS DECLARATIONS
    // ---------------------------------------------------------------------
    public static final String className = "com.ralnoro.solutions.quickdata.QuickDataSummaryTableCommandProcessor";
    /**
     * Command prefix constant; execute does not read it.
     */
    public static final String CMDPREFIX    = "PLIST";
    public static final String COMMAND_PARAMETER  = "COMMAND";

    // ---------------------------------------------------------------------
    // PUBLIC TransformationBeanCommandProcessorInterface METHODS
    // ---------------------------------------------------------------------
    public void execute(
            Map paramsMap, TransformationBeanModelInterface modelInterface)
    {
        // figure out the event
        Object commandObj = paramsMap.get(COMMAND_PARAMETER);
        // The command is a number or, taken from form data, its text; a missing or non-numeric
        // COMMAND entry throws NumberFormatException.
        int command = (commandObj instanceof Number) ? ((Number)commandObj).intValue()
                : Integer.parseInt(String.valueOf(commandObj).trim());
        // no commands are handled yet
        switch (command) {
        // Every command value, known or not, falls through to this default and changes nothing.
        default:
            return;
        }
    }

    // ---------------------------------------------------------------------
    // END OF FILE
    // ---------------------------------------------------------------------
}
