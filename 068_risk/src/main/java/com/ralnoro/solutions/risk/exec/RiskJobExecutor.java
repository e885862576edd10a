package com.ralnoro.solutions.risk.exec;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.util.Filter;

/**
 * Per-user job execution with global suspend, resume and cancel.
 */
public interface RiskJobExecutor {

	void execute(RiskSession session, RiskJob job) throws Exception;

	RiskJobQueue getUserQueue(RiskSession session);

	/**
	 * suspends all the user queues
	 * 
	 * @throws Exception
	 */
	void suspend(RiskSession session) throws Exception;

	/**
	 * resumes all the user queues
	 * 
	 * @throws Exception
	 */
	void resume(RiskSession session) throws Exception;


    /**
     * cancels the unfinished jobs accepted by the criteria; only the
     * current executions unless allJobs is set
     * @throws Exception
     */
    void cancelJobs(RiskSession session, Filter<RiskJob> criteria, boolean allJobs) throws Exception;

}
