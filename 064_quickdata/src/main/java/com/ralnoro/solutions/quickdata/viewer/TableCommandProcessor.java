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
		// A missing or non-Integer "COMMAND" entry throws here (NullPointerException or
		// ClassCastException), even though no command is acted on.
		int cmdid = ((Integer)parameters.get(COMMAND_PARAMETER)).intValue();
		// no commands are handled here
		switch(cmdid) {
		}
	}

}
