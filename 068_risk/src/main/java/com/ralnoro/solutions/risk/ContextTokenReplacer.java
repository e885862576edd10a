package com.ralnoro.solutions.risk;

import java.util.Map;

/**
 * Expands tokens in SAS code or queries using session state and call arguments.
 */
public interface ContextTokenReplacer
{
  /**
   * Replace any tokens found in the source that are relevent to the passed context.
   * @param context the session context.
   * @param source the source text.
   * @return the updated text.
   */
  public String replaceTokens(RiskSession context, String source, Map<String, Object> args)
  throws Exception;
}
