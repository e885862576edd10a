package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;

/**
 * Handles Table requests for components with Profile List data.
 */
public class ProfileSummaryTableCommandProcessor implements TransformationBeanCommandProcessorInterface {

  //
  // Class level variables.
  // ----------------------
  // Internal identifiers for command processor.
  //
  public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileSummaryTableCommandProcessor";
	private static final Logger logger = Logger.getLogger(ProfileSummaryTableCommandProcessor.class);


  public static final String CMDPREFIX = "PLIST";
  public static final String COMMAND_PARAMETER = "command";

  /**
   * Constructor.
   */
  public ProfileSummaryTableCommandProcessor() {
  }

  /**
   * Execute a command.
   *
   * @param parameters Parameters for the command.
   * @param modelInterface  Model associated with this command.
   * @throws HCMCoreException
   */
  public void execute(HashMap parameters, TransformationBeanModelInterface modelInterface)
          throws HCMCoreException {
    boolean isDebugEnabled = logger.isDebugEnabled();

    if (isDebugEnabled) {
      TraceUtility.TRACE_IN(className, "execute", "parameters, modelInterface");
    }

    // The command must be an Integer here, unlike the String commands of the search and menu
    // processors. A missing value throws NullPointerException at intValue.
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
