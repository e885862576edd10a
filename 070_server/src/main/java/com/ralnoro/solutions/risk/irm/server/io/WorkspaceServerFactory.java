/*
 * Creates, destroys and checks workspace server workers for a commons-pool pool. makeObject opens
 * a platform connection for the logical server index and wraps it in a new worker. destroyObject
 * tears a worker down. validateObject rejects a worker whose recorded throwable marks a JVM
 * failure or a fatal SAS error. The index is a static field, so the value passed to the most
 * recent constructor is used by every instance of the factory.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorkspaceServerFactory extends BasePoolableObjectFactory {
	private static final Logger _logger = LogManager.getLogger(WorkspaceServerFactory.class);
	private static int _logicalServerIndex = 0;

	public  WorkspaceServerFactory(int logicalServerIndex) {
		super();
		_logicalServerIndex = logicalServerIndex;
	}
	
	@Override
	public WorkspaceServerWorkerInterface makeObject() throws Exception {
		_logger.trace("Workspace server factory called to make workspace server worker for index=" + _logicalServerIndex);
		PersistenceManager.PlatformConnection pfConn = PersistenceManager.getPlatformConnection(_logicalServerIndex);
		WorkspaceServerWorkerInterface worker = new WorkspaceServerWorker(pfConn);
		_logger.trace("Made workspace server worker '" + worker.toString() + "' for server index=" + _logicalServerIndex);
		return worker;
	}

	@Override
	public void destroyObject(Object obj) throws Exception {
		// Only the concrete worker class is accepted. Any other object, or null, is logged and
		// answered with an IllegalArgumentException that carries no message.
		if( obj != null && obj instanceof WorkspaceServerWorker ) {
			WorkspaceServerWorkerInterface worker = (WorkspaceServerWorkerInterface)obj;
			_logger.trace("Workspace server factory called to destroy workspace server worker '" + worker.toString() + "' for index=" + _logicalServerIndex);
			worker.destroy();
			return;
		}
		//An illegal object was passed in...
		IllegalArgumentException e = new IllegalArgumentException();
		_logger.error(e.getMessage(), e);
		throw e;
	}
	
	public boolean validateObject(Object obj)  {
		boolean isValid = true;
		WorkspaceServerWorkerInterface wsi = (WorkspaceServerWorkerInterface)obj;
		Throwable t = wsi.getThrowable();
		// A worker whose throwable matches neither test stays valid and is kept by the pool.
		if( (t instanceof JVMFailureException) || (SASHelper.isFatalException(t)) ) {
			isValid = false;
		}
		return isValid;
	}
}
