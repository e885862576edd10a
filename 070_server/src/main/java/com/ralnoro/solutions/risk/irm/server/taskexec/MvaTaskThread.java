/*
 * Worker thread for tasks run on pooled execution interfaces. borrowMvaExecutor and
 * returnMvaExecutor delegate to one shared provider, fetched from MvaExecutionProviderFactory on
 * first use, and pass this thread along with each borrow and return. getAvailableSlotsMap reports
 * the provider's free slots per server index. Like JavaTaskThread, it keeps static counters of
 * threads and task runs and a lazily built federated content helper, separate from
 * JavaTaskThread's.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Thread that runs SAS tasks and borrows and returns SAS execution
 * interfaces from a shared execution provider.
 */
public class MvaTaskThread extends Thread {

	private static final Logger logger = LogManager.getLogger(MvaTaskThread.class);

	private static final Object _providerLockObject = new Object();
	private static MvaExecutionProviderInterface _mvaExecProvider; 
	
	private static AtomicInteger _numMvaThreads = new AtomicInteger(0);
	private static AtomicLong _numTasksRuns = new AtomicLong(0);
	private static FederatedContentHelper _federatedContentHelper = null;

	/**
	 * Synchronized on MvaTaskThread.class, so the first caller builds and initializes the helper
	 * once. Every later caller gets that instance.
	 */
	public synchronized static FederatedContent getFederatedContentHelper() {
		if (_federatedContentHelper != null) {
			return _federatedContentHelper;
		}

		_federatedContentHelper = new FederatedContentHelper();
		_federatedContentHelper.init();

		return _federatedContentHelper;
	}

	/**
	 * @param r
	 *            runnable executed by this thread.
	 */
	public MvaTaskThread(Runnable r) {
		super(r);
		
		int numOfUs = _numMvaThreads.incrementAndGet();
		logger.debug("CreatingSAS TaskThread '" + getName() + "' this constructor has been called " + numOfUs + " times.");
	}

	public static AtomicLong getRunCounter() {
		return _numTasksRuns;
	}
	
	/**
	 * The provider is looked up under _providerLockObject, so concurrent first calls share one
	 * instance. A null from the factory is returned without being cached, so the next call asks
	 * the factory again.
	 */
	public static MvaExecutionProviderInterface getMvaExecutionProvider() {
		synchronized (_providerLockObject) {
			if (_mvaExecProvider == null) {
				logger.trace("SAS Execution Interface provider is null for thread name='" + Thread.currentThread().getName() + "'.");
				_mvaExecProvider = MvaExecutionProviderFactory.getMvaExecutionProviderInterface();
				if (_mvaExecProvider == null) {
					logger.trace("SAS Execution Interface provider failed for thread name='" + Thread.currentThread().getName() + "', returning null.");
					return null;
				}
			}
		}
		return _mvaExecProvider;
	}

	protected Map<Integer, Integer> getAvailableSlotsMap() {
		// A null provider from the lookup makes the next line throw NullPointerException.
		MvaExecutionProviderInterface provider = getMvaExecutionProvider();
		Map<Integer, Integer> out = provider.getAvailableSlotsByServerIndex();
		
		return out;
	}
	
	protected MvaExecutionInterface borrowMvaExecutor(int wsIdx, String hostname) throws Exception {
		MvaExecutionProviderInterface provider = getMvaExecutionProvider();
		logger.trace("Borrowing SAS Execution Interface for index=" + wsIdx + " and thread name='" + Thread.currentThread().getName() + "'.");
		// The borrowing thread is passed with the index and host. returnMvaExecutor passes the
		// same thread back.
		MvaExecutionInterface out = provider.borrowMvaExecutionProvider(wsIdx, hostname, this);
				
		return out;
	}
	
	protected void returnMvaExecutor(MvaExecutionInterface executor) throws Exception {
		// A null executor is ignored, so callers can return unconditionally, for example in a
		// finally block.
		if (executor == null) {
			return;
		}
		
		MvaExecutionProviderInterface provider = getMvaExecutionProvider();
		logger.trace("Returning SAS Execution Interface for index=" + executor.getIndex() + " and thread name='" + Thread.currentThread().getName() + "'.");
		
		provider.returnMvaExecutionProvider(executor, this);
		
		logger.trace("Done returning SAS Execution Interface for index=" + executor.getIndex() + " and thread name='" + Thread.currentThread().getName() + "'.");
	}
}
