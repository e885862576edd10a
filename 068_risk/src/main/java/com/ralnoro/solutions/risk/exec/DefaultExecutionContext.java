/*
 * Ties one RiskSession to an execution context and destroys the session together with the context;
 * after destroy, getSession and a second destroy throw IllegalStateException.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.RiskSession;

import org.apache.log4j.Logger;

/**
 * This implementation of {@link ExecutionContext} holds the {@link RiskSession}
 * used within a context and destroys it when the context is destroyed.
 * 
 *
 */
public class DefaultExecutionContext implements ExecutionContext
{
  private boolean _destroyed = false;
  private RiskSession _riskSession;

  static Logger log = Logger.getLogger(DefaultExecutionContext.class);

  public DefaultExecutionContext(RiskSession riskSession) throws Exception
  {
    log.debug("DefaultExecutionContext constructor");
    _riskSession = riskSession;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isDestroyed()
  {
    return _destroyed;
  }

  /**
   * {@inheritDoc}
   */
  public RiskSession getSession()
  {
    if (_destroyed)
    {
      throw new IllegalStateException("Execution context has been destroyed");
    }
    return _riskSession;
  }

  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    // Uses the session field directly, so it still works after destroy.
    return "Execution context for " + _riskSession;
  }

  /**
   * {@inheritDoc}
   */
  public void destroy()
  {
    if (_destroyed)
    {
      throw new IllegalStateException("Already destroyed");
    }
    log.debug("Destroying context");
    // The flag is set before the session is destroyed, so the context reports destroyed and
    // refuses getSession even if RiskSession.destroy throws.
    _destroyed = true;
    _riskSession.destroy();
  }
}
