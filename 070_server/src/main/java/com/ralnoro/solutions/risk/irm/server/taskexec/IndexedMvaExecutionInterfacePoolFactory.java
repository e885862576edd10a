/*
 * Creates, checks and tears down the workspace-server holders that an
 * IndexedMvaExecutionInterfacePool lends out. Each holder is tied to the one index and host name
 * fixed when the factory is built. The pool calls makeObject to build and set up a holder, and
 * validateObject each time a holder is returned, since the pool turns on test-on-return. It calls
 * destroyObject when it discards a holder. A static counter shared by every factory tracks how
 * many holders exist across all pools: it rises on each make and falls on each destroy.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IndexedMvaExecutionInterfacePoolFactory extends BasePoolableObjectFactory {

	private static final Logger logger = LogManager.getLogger(IndexedMvaExecutionInterfacePoolFactory.class);
	/** This integer tracks the index of the Object we create in this pool */
	private int _wsIdx = 0;
	private String _hostname = "";
	/**
	 * Making and destroying use separate per-factory locks, so a make and a destroy on the same
	 * factory may overlap; each lock only serialises calls of its own kind.
	 */
	private Object _makeLock = new Object();
	private Object _destroyLock = new Object();
	
	private static AtomicInteger _total = new AtomicInteger(0);
	/**
	 * Instantiates a new indexed mva execution interface pool factory.
	 *
	 * @param idxIn the idx in
	 * @param hostNameIn the host name in
	 */
	public IndexedMvaExecutionInterfacePoolFactory(int idxIn, String hostNameIn) {
		logger.debug("Constructing indexed factory for index=" + idxIn + " host name '" + hostNameIn + "'");
		_wsIdx = idxIn;
		_hostname = hostNameIn;
	}

	/**
	 * Gets the index.
	 *
	 * @return the index
	 */
	public int getIndex() {
		return _wsIdx;
	}
	
	/* (non-Javadoc)
	 * @see org.apache.commons.pool.BasePoolableObjectFactory#makeObject()
	 */
	@Override
	public Object makeObject() throws Exception {

		synchronized(_makeLock) {
	        MvaExecutionInterface out;
	
	        if (logger.isTraceEnabled()){
				logger.debug("IndexedMvaExecutionInterfacePoolFactory.makeObject called for FA ID ws index=" + _wsIdx + " on host '" + _hostname + "'.");			
	        }
			
	        // Create the new MVA server object.
	        out = new SASIOMWorkspaceHolder(_wsIdx, _hostname);
	        
	        // Now tell it to do its one time setup.
	        String[] logLines = out.doOneTimeSetup(Thread.currentThread());
	        // Setup log lines are printed only at trace level, and a null or empty array is
	        // skipped.
	        if (logger.isTraceEnabled()) {
		        if ((logLines != null) && (logLines.length > 0)) {
		        logger.trace("A total of " + Integer.toString(logLines.length) + " setup log lines generated:");
		        	for (String curLine : logLines) {
		        		logger.trace(curLine);
		        	}
		        }
	        }
			
	        int t = _total.incrementAndGet();
			logger.debug("Make: total workspace servers=" + t);

			return out;
	    }
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.pool.BasePoolableObjectFactory#destroyObject(java.lang.Object)
	 */
	@Override
	public void destroyObject(Object obj) throws Exception {
		
		synchronized(_destroyLock){
			if (logger.isTraceEnabled()) {
				logger.trace("IndexedMvaExecutionInterfacePoolFactory.destroyObject called for ws index=" + _wsIdx + " on host '" + _hostname + "'.");
			}
			MvaExecutionInterface mva = (MvaExecutionInterface)obj;
	
	        List<String> signoffCodeLines = new ArrayList<String>();
	
	        // When the sign-on-once property is true (its default is false), connection sign-off
	        // code is added so that destroy runs it; otherwise destroy gets an empty list.
	        boolean sigonOncePerWorkSpaceServer = SASHelper.getBooleanProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas.signononce", false);
			if (sigonOncePerWorkSpaceServer) {
				SASHelper.addSASConnectSignOffCode(signoffCodeLines);
			}
			
			// The holder is torn down before the base factory call and before the counter drops,
			// so if destroy throws, the counter is not decremented.
			mva.destroy(signoffCodeLines);
			super.destroyObject(obj);

	        int t = _total.decrementAndGet();
			logger.debug("Destroy: total workspace servers=" + t);
			}
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.pool.BasePoolableObjectFactory#validateObject(java.lang.Object)
	 */
	@Override
	public boolean validateObject(Object obj) {
		
		MvaExecutionInterface exec = (MvaExecutionInterface)obj;
		// A holder is valid only when it is neither marked to be killed nor holding a fatal
		// throwable.
		if ((exec.isMarkedToBeKilled() == false) && (SASHelper.isFatalException(exec.getThrowable()) == false)) {
			return true;
		}
		
		// Logging happens only for a fatal throwable: at info level if the holder was also marked
		// to be killed, otherwise as a warning with the exception. A holder that is only marked to
		// be killed fails without any log.
		if (SASHelper.isFatalException(exec.getThrowable())) {
			if (exec.isMarkedToBeKilled()) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.validateServerCheckFailedToBeKilled.fmt.txt", new Object[]{exec.getHostname(), Long.toString(exec.getProcessId())});
				logger.info(msg);
			} else {
				// A null throwable gives empty message text instead of a dereference failure.
				String excMsg = (exec.getThrowable() != null) ? exec.getThrowable().getMessage() : "";
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.validateServerCheckFailed.fmt.txt", new Object[]{exec.getHostname(), Long.toString(exec.getProcessId()), excMsg});
				logger.warn(msg, exec.getThrowable());
			}
		}
		
		return false;		
	}
	
}
