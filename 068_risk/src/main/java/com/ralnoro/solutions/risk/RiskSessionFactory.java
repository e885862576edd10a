/*
 * Creates a RiskSession for a given context object and locale.
 */
package com.ralnoro.solutions.risk;

import java.util.Locale;

public interface RiskSessionFactory<T>
{
  public RiskSession createSession(T context, Locale locale) throws Exception;
}
