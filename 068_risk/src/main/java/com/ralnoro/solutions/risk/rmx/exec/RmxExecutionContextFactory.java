/*
 * Extends the default execution-context factory so that each new context's session gets the user
 * entity context read from the source session; the state manager must be set before the source
 * session, and the source session before any context is created.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.exec.DefaultExecutionContextFactory;
import com.ralnoro.solutions.risk.exec.ExecutionContext;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;

public class RmxExecutionContextFactory 
    extends DefaultExecutionContextFactory
{
    private SessionStateManager _sessionStateManager;
    /**
     * Captured when the source session is set and reused for every context made afterwards.
     */
    private UserEntityContext _entityContext;

    public void setSourceSession(RiskSession session) throws Exception
    {
        super.setSourceSession(session);
        // Runs after the superclass records the session and needs the state manager already
        // injected.
        _entityContext = _sessionStateManager.getEntityContext(session);
    }

    public ExecutionContext newExecutionContext() throws Exception
    {
        ExecutionContext context = super.newExecutionContext();
        _sessionStateManager.setEntityContext(context.getSession(), _entityContext);
        return context;
    }
    
    public void setSessionStateManager(SessionStateManager manager)
    {
        _sessionStateManager = manager;
    }
}
