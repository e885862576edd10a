/*
 * Publishes a task's output by running the "outputPublisher" operation with the task code and a
 * detail-data list. Publishing is refused with "rmx.jobs.in.queue" while the job executor reports
 * any job that matches a filter built for that task code.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.solutions.risk.rmx.exec.AnalysisJob;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of ResultsPublisher, simply drives metaverse
 * macro that publishes data sets.
 */

public class DefaultResultsPublisher extends MvaBridge implements ResultsPublisher {
	private static final String OUTPUT_PUBLISHER = "outputPublisher";
	private RiskJobExecutor _jobExecutor;

	public DefaultResultsPublisher(){
		super();
	}
	
	@Override
	public void publishResults(RiskSession session, String taskCode, String detailDataList)
			throws Exception {
		
		// The executor must be set beforehand through setJobExecutor.
		if(TaskUtil.hasJobsWithCriteria(session, _jobExecutor, getJobCriteria(taskCode))){
            throw new RmxException("rmx.jobs.in.queue");
        }
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("TASK_CODE", taskCode);
		args.put("DD_LIST", detailDataList);
		// A blank or whitespace-only list, such as "  ", sends PUBLISH_DD=N while still passing
		// the list unchanged. Any other text sends Y.
		if(detailDataList != null && detailDataList.trim().length() > 0){
			args.put("PUBLISH_DD", "Y");
		}else{
			args.put("PUBLISH_DD", "N");
		}
		execute(session, OUTPUT_PUBLISHER, args);		
	}
	
	
	private Filter<RiskJob> getJobCriteria(final String taskCode){
		Filter<RiskJob> filter = new Filter<RiskJob>() {
			@Override
			public boolean accept(RiskJob riskJob) {
				if(!(riskJob instanceof RmxStoredProcessJob))
					return false;
				RmxStoredProcessJob job = (RmxStoredProcessJob)riskJob;
				// An analysis job with publish set blocks publishing for every task code. Other
				// stored-process jobs block only when one of their tasks has a "code" attribute
				// equal to taskCode.
				if(job instanceof AnalysisJob && ((AnalysisJob)job).isPublishSet())
					return true;
				List<StoredProcessJobTask> tasks = job.getTasks();
				for(StoredProcessJobTask task: tasks){
					if(taskCode.equals(task.getDescriptor().getAttribute("code")))
						return true;
				}
				return false;
			}
		};
		return filter;
	}
	public void setJobExecutor(RiskJobExecutor jobExecutor) {
		_jobExecutor = jobExecutor;
	}
	
	
}
