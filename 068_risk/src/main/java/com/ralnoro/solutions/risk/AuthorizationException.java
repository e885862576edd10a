/*
 * Signals a failed capability check as a RiskException whose message is a fixed code, whose type
 * is "authorization", and whose extended data holds the denied capability under "capability".
 */
package com.ralnoro.solutions.risk;

import java.util.HashMap;
import java.util.Map;

public class AuthorizationException extends RiskException
{
  private static final long serialVersionUID = -5771754000580086215L;

  private static final String CODE = "rmx.authorization.failed";
  private static final String TYPE = "authorization";

  public AuthorizationException(String capability)
  {
    super(CODE);
    Map extendedData = new HashMap();
    extendedData.put("capability", capability);
    setExtendedData(extendedData);
    setType(TYPE);
  }
}
