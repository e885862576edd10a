/*
 * Fills the abstract methods of AbstractSystemManager with fixed answers. The log group manager is
 * created lazily, and the application name and version are constants. There is no main frame and
 * no debug mode, the server-environment flag is true, and the user context key is static. The log
 * group manager is built once under a lock on a shared object. The two loggers come from the
 * inherited getLogger(String) under the names Debug and Application.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.impl.log.DefaultLogGroupManager;
import com.ralnoro.risk.dim.api.impl.log.LogGroupManager;
import com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager;
import com.ralnoro.risk.dim.api.impl.util.ResourceLocatorAnchor;
import com.ralnoro.risk.dim.api.impl.util.ResourceManager;

import java.awt.Frame;

/**
 * System manager through which resources can be found or obtained in a
 * centralized place.
 */
public class RmxAbstractSystemManager extends AbstractSystemManager { 

	protected Frame _frame = null;
	protected LogGroupManager _logGroupManager;
	/**
	 * Lock object for getLogGroupManager; the same instance is held for the object's life, so
	 * every call locks on it.
	 */
	protected Boolean _syncher = new Boolean(true);	
	
	//------------------------------------------------------------------------
	/* (non-Javadoc)
	 * @see com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager#getLogGroupManager()
	 */
	public LogGroupManager getLogGroupManager () {
	    // Checking and creating inside the lock stops two threads from each building a manager and
	    // calling createLogGroups twice.
	    synchronized(_syncher) {
	      if (_logGroupManager==null) {
	        _logGroupManager = new DefaultLogGroupManager();
	        _logGroupManager.createLogGroups();
	      }
	    }
	    return _logGroupManager;
	}
	  
	//------------------------------------------------------------------------
	//----------------- Additions to fill abstract methods
	
	public String getApplicationVersion () { return "1.0"; }
	
	public String getApplicationShortName () { return "TestOnly"; }
	
	public String getApplicationName () { return "TestOnly"; }
	
	/**
	 * Retrieves the main frame.
	 * 
	 * @return the main frame.
	 */
	public Frame getMainFrame() { return null; }
	
	/**
	 * Set the main frame of the application.
	 * 
	 * @param frame
	 *            of main application.
	 */
	public void setMainFrame(Frame frame) { _frame = frame; }
	
	//-----------------------------------------------------------------------------

	public void unfreeze() {
		//NOOP
	}

	public boolean inDebugMode() { return false; }

	//-----------------------------------------------------------------------------
	public java.util.logging.Logger getDebugLogger() { return getLogger("Debug"); }

	/**
	 * @see com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager#getLogger()
	 */
	public java.util.logging.Logger getLogger() { return getLogger("Application"); }
	
	//-----------------------------------------------------------------------------
	
	protected void installAdditionalResourceAnchors() {
		ResourceManager.addResourceLocatorAnchor(new ResourceLocatorAnchor());
	}
	
	//---------------------------------------------------
	
	public Object getUserContextKey() { return "STATIC"; } 
	
	/**
	 * Always true for this manager, and final, so subclasses cannot change it.
	 */
	public final boolean isRunningInServerEnvironment() { return true; };
   
	/** Misspelled alias of isRunningInServerEnvironment() */
	public final boolean isRunningInServerEnvrionment() {
	    return isRunningInServerEnvironment();
	}
	
	  
}
