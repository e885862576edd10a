package com.ralnoro.solutions.risk.irm.server.engine;

/**
 * Executor service work item for creating and running job flow instances at startup.
 */
public class JobFlowStartupRunnable implements Runnable {
	/** Job flow startup manager */
	public JobFlowStartupManager _jobFlowStartupManager;

	/**
	 * C'tor
	 *
	 * @param jobFlowStartupManager
	 */
	public JobFlowStartupRunnable(JobFlowStartupManager jobFlowStartupManager) {
		_jobFlowStartupManager = jobFlowStartupManager;
	}

	/**
	 * Creates the default startup job flow instances for each job flow definition and runs
	 * the startup instances that are neither running nor completed.
	 */
    @Override
    public void run() {
		// A null manager makes this a no-op.
		if (_jobFlowStartupManager != null) {
			// Creation happens first so that newly created startup instances are picked up by the
			// run step.
			_jobFlowStartupManager.createStartupJobFlowInstances();
			_jobFlowStartupManager.runStartupJobFlowInstances();
		}
	}
}
