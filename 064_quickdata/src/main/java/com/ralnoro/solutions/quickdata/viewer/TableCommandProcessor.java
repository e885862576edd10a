package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;

import java.util.Map;

/**
 * Command processor for the viewer's table view; "COMMAND" must hold an Integer.
 */
public class TableCommandProcessor implements TransformationBeanCommandProcessorInterface { 

	//constants 

	public static final String className = "com.ralnoro.solutions.quickdata.QuickDataViewerTableCommandProcessor";

	public static final String CMDPREFIX = "PLIST";

	public static final String COMMAND_PARAMETER = "COMMAND";

	public void execute(Map parameters, TransformationBeanModelInterface modelInterface) {
		// The command is a number or, taken from form data, its text; a missing or non-numeric
		// "COMMAND" entry throws here, even though no command is acted on.
		Object command = parameters.get(COMMAND_PARAMETER);
		int cmdid = (command instanceof Number) ? ((Number)command).intValue()
				: Integer.parseInt(String.valueOf(command).trim());
		// no commands are handled here
		switch(cmdid) {
		}
	}

}
