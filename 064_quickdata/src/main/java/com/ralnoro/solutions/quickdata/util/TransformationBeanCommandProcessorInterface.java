/*
 * Declares a command processor whose execute method takes a parameter map, in which
 * TBEAN_COMMAND_PARAMETER names the command entry, together with a model that it may update.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.Map;

public interface TransformationBeanCommandProcessorInterface {
	
	public static final String CMDPREFIX = "";
	
	// defines the transformation bean parameter that is the command
	public static final String TBEAN_COMMAND_PARAMETER = "COMMAND";
	
	/**
	 * Execute the correct command based on this processors capabilities and using the command tag
	 * @param modelParameters
	 * @param updatableModel
	 */
	public void execute(Map modelParameters, TransformationBeanModelInterface updatableModel);

}
