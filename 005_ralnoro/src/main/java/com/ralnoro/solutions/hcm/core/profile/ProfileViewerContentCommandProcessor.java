package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;

/**
 * Handles command requests for PVCONTENT component.
 */
public class ProfileViewerContentCommandProcessor implements TransformationBeanCommandProcessorInterface {

  //
  // Class level variables.
  // ----------------------
  // Internal identifiers for command processor.
  //
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerContentCommandProcessor";
	private static final Logger logger = Logger.getLogger(ProfileViewerContentCommandProcessor.class);


  public static final String CMDPREFIX = "PVCONTENT";

  public static final String COMMAND_PARAMETER = "command";

  //
  // Constructor(s).
  // ---------------
  //
  // Default - no specific initialization of the profile viewer content
  // command processor is needed.
  //
  // The command processor holds no state information.
  //

  /**
   * Default Constructor - no specific initialization of the profile viewer
   * content command processor is needed.
   */
  public ProfileViewerContentCommandProcessor() {
  }

  /**
   * Executes a command; no commands are handled yet.
   *
   * @param parameters Parameters for the command.
   * @param modelInterface The model we should operate on.
   * @throws HCMCoreException
   */
  public void execute(HashMap parameters, TransformationBeanModelInterface modelInterface)
          throws HCMCoreException {
    boolean isDebugEnabled = logger.isDebugEnabled();

    if (isDebugEnabled) {
      TraceUtility.TRACE_IN(className, "execute", "parameters, modelInterface");
    }

    // Commands for this processor are Integer codes. A missing or non-Integer value throws before
    // the switch is reached.
    Integer cmd = (Integer) parameters.get(COMMAND_PARAMETER);

    //
    // Dispatch the processed command (no commands are handled yet).
    //
    switch (cmd.intValue()) {

    }

    if (isDebugEnabled) {
      TraceUtility.TRACE_OUT(className, "execute", null, false);
    }
  }
}
