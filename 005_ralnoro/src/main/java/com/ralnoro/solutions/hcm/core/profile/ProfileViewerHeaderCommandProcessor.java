package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;

/**
 * Profile Viewer Header command processor handles the requests for the
 * PVHEADER component.
 */
public class ProfileViewerHeaderCommandProcessor implements TransformationBeanCommandProcessorInterface {

  //
  // Class level variables.
  // ----------------------
  // Internal identifiers for command processor.
  //
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerHeaderCommandProcessor";
	private static final Logger logger = Logger.getLogger(ProfileViewerHeaderCommandProcessor.class);


  public static final String CMDPREFIX = "PVHEADER";

  public static final String COMMAND_PARAMETER = "command";

  //
  // Constructor(s).
  // ---------------
  //
  // Default - no specific initialization of the profile viewer header
  // command processor is needed.
  //
  // The command processor holds no state information.
  //

  /**
   * Default Constructor - no specific initialization of the profile viewer
   * header command processor is needed.
   */
  public ProfileViewerHeaderCommandProcessor() {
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

    // Commands for this processor are Integer codes. A missing value throws NullPointerException,
    // and a non-Integer value throws ClassCastException.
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
