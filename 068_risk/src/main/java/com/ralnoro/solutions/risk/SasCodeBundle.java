/*
 * Supplies SAS run code, post-run code and a result query, each possibly varying with session and
 * args, plus a fixed result fileref used for streaming.
 */
package com.ralnoro.solutions.risk;

import java.util.Map;

public interface SasCodeBundle
{
  public String getRunCode(
                         RiskSession context,
                         Map<String, String> args);
  
  public String getPostRunCode(
                         RiskSession context,
                         Map<String, String> args);
  
  public String getResultQuery(
                         RiskSession context,
                         Map<String, String> args);
  
  public String getResultFileref();
}
