package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.util.Map;

/**
 * Holds one action code line with its return statement removed, plus a map of parameter setup code
 * keyed by data type. The map is stored as passed, so later changes by the caller show through
 * getOutputs.
 */
public class ActionParameterParse
{
  /**
   * Parsed line of code from an action. This will have the return statement of the parameter
   * removed. Input parameters need to behandled elsewhere.
   */
  private String codeLine;

  /**
   * Map of output(/input?) parameters. - format varies based on type of parameter. Key - data type.
   * Value - code to set up.
   */
  private Map<String, String> outputs;

  /*
   * Constructor to create a parsed parameter line.
   */
  public ActionParameterParse(String codeLineIn, Map<String, String> outputsIn)
  {
    // set the code line
    this.codeLine = codeLineIn;

    // set the parameter map.
    this.outputs = outputsIn;
  }

  /**
   * Method to get the parsed code line.
   * 
   * @return the codeLine
   */
  public String getCodeLine()
  {
    return this.codeLine;
  }

  /**
   * @return the map of output parameters. Key - data type Value - code
   */
  public Map<String, String> getOutputs()
  {
    return this.outputs;
  }

}
