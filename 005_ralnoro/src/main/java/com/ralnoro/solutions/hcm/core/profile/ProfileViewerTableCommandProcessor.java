package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;

/**
 * Profile Viewer table command processor that handles table requests.
 */
public class ProfileViewerTableCommandProcessor implements TransformationBeanCommandProcessorInterface {

  //
  // Class level variables.
  // ----------------------
  // Internal identifiers for command processor.
  //
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerTableCommandProcessor";
	private static final Logger logger = Logger.getLogger(ProfileViewerTableCommandProcessor.class);


  public static final String CMDPREFIX = "PLIST";
  public static final String COMMAND_PARAMETER = "command";

  //
  // Constructor(s).
  // ---------------
  //
  // Default - no specific initialization of the table command processor is needed.
  //
  // The command processor holds no state information.
  //

  /**
   * Default constructor - no specific initialization of the command processor is needed.
   */
  public ProfileViewerTableCommandProcessor() {
  }

  /**
   * Runs a table command. No commands are handled, so the model is never used.
   */
  public void execute(HashMap parameters, TransformationBeanModelInterface modelInterface)
          throws HCMCoreException {
    boolean isDebugEnabled = logger.isDebugEnabled();

    if (isDebugEnabled) {
      TraceUtility.TRACE_IN(className, "execute", "parameters, modelInterface");
    }

    // Commands here are Integer codes. A missing or non-Integer value throws before the switch is
    // reached.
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
