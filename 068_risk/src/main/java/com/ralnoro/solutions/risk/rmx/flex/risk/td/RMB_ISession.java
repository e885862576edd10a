/*
 * Adapts ISession for use without a user context. It returns no user context and treats every
 * connection as matching its connector. It also forwards a workspace's log messages to a log4j
 * logger. addSASLogDebug attaches SASLogMsgHandler to the workspace's Logger. The handler maps
 * SEVERE to error, WARNING to warn and every other level to trace, and it swallows its own
 * failures so logging problems do not reach the session.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk.td;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;
import com.ralnoro.risk.dim.api.impl.log.Logger;
import com.ralnoro.risk.dim.api.impl.models.ISession;
import com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager;
import com.ralnoro.services.user.UserContextInterface;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class RMB_ISession extends ISession {
			
	
	//----------------------------------------------------------------------------
	//-- no user context is available here
	public UserContextInterface getUserContext() throws RiskException {
		// Returns null rather than throwing, so callers must handle a missing user context.
		return null;
	}
	
    //----------------------------------------------------------------------------
    public RMB_ISession() { super(); }

    public RMB_ISession(IWorkspace connection) { super(connection); }

    
    //-- Always reports a match; no connector check is done
    protected boolean connectionTypeMatchesConnector () {
    	return true;
    }
    
    //----------------------------------------------------------------------------
    protected void addSASLogDebug (AbstractSystemManager asm, IWorkspace workspace) {
      // If setup fails the session carries on, only without the forwarded log messages.
      try {
        Logger saslog = Logger.getInstance(workspace);
        saslog.addHandler(new SASLogMsgHandler());
      } catch(Exception w) {
    	  // Do nothing. If the logging cannot be setup then there is nothing else to handle here.
      }
    }
    
    //----------------------------------------------------------------------------
    static protected class SASLogMsgHandler extends Handler {
      //----------------------------------------------------------------------------
      public SASLogMsgHandler () {
        super();
      }
      
      //----------------------------------------------------------------------------
      public void publish (LogRecord logRecord) {
        try {
          // Every record goes to this one logger name, whatever logger produced it.
          org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger("com.ralnoro.solutions.risk.rmx");
          String message = logRecord.getMessage();

          // Levels are matched exactly, so INFO, FINE and any custom level all land at trace and
          // show only when trace is enabled.
          if (logRecord.getLevel().equals(Level.SEVERE))
            log.error(message);
          else if (logRecord.getLevel().equals(Level.WARNING))
            log.warn(message);
          else
            log.trace(message);
        } catch(Throwable w) {
        	// Do nothing. If the logging cannot be setup then there is nothing else to handle here.
        }
      }
      //----------------------------------------------------------------------------
      public void flush () { }
      
      //----------------------------------------------------------------------------
      public void close () { }
    }
  
    
    
    
}
