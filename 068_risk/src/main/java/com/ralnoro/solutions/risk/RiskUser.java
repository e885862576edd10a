/*
 * A user's names, open sessions and free-form attributes, as callers see them.
 */
package com.ralnoro.solutions.risk;

import java.util.List;

public interface RiskUser
{
  public String getDisplayName();
  public String getName();

  public List<RiskSession> getSessions();

  public Object getAttribute(String key);
  public void setAttribute(String key, Object value);
}
