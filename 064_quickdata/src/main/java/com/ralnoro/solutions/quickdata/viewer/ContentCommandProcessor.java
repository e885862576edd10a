/*
 * Handles commands for the content part of the viewer. It reads the COMMAND parameter as an
 * integer and switches on it. No case is defined, so every valid command number is accepted and
 * the model is left unchanged.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;

import java.util.Map;

public class ContentCommandProcessor implements TransformationBeanCommandProcessorInterface  
{
	public final static String className = "com.ralnoro.solutions.quickdata.QuickDataViewerContentCommandProcessor";
	
	public static final String CMDPREFIX = "PVCONTENT";
    public static final String COMMAND_PARAMETER = "COMMAND";    

    /**
 	 ** This method will execute the passed in "command" the name returned by 
 	 ** getCommandName().  All of the collected parameters are Map "parameters".
 	 * TransformationsBean will pass in the current model for this bean, 
 	 * The processor should take the  parameters, and apply them to this model 
 	 * instance.
 	 * @param parameters
 	 *		the parameters taken from the forms input data. These will also include
 	 *		any replacement symbols that are also part of the form that resulted in
 	 *		this commands's execution.
 	 * @param modelInterface
 	 *		the model for this command processor
 	 */
 	public void execute
 	(
 		Map parameters,
 		TransformationBeanModelInterface modelInterface
 	)
 	{
  		// COMMAND may arrive as a Number or as text. Text is trimmed and parsed, so " 3 " gives 3.
  		// A missing key becomes the text "null" and, like any other non-integer text, throws
  		// NumberFormatException.
  		Object commandValue = parameters.get(COMMAND_PARAMETER);
  		int command = (commandValue instanceof Number)
  			? ( (Number) commandValue ).intValue()
  			: Integer.parseInt(String.valueOf(commandValue).trim());
 		switch (command)
 		{
 		default                            :
 		    break;
 		}
 	}

}
