package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A scheduler to prioritize the index of a job flow task to run on a server.
 * 
 * If the job flow has the same number of servers available as tasks,
 * a rank of 1->N always will be assigned to servers 1->N. If the number of servers
 * available is half the number of tasks, then the jobs are effectively balanced
 * into 2 groups, with each server processing half the tasks. The number of servers
 * available must be an integer divisor of the number of jobs. If not, load balancing
 * again will not be even.
 * 
 * If the rank is greater than the number of servers ((rank) % numServers) is executed
 * to determine the priority index. Tasks without a valid rank are scheduled round robin.
 *
 */
public class RankPriorityRoundRobinTaskScheduler extends RoundRobinTaskScheduler {
	/**
	 * Log4j logger.
	 */
	private final static Logger logger = LogManager.getLogger(RankPriorityRoundRobinTaskScheduler.class);
	
	/** Constructor
	 * 
	 */
	public RankPriorityRoundRobinTaskScheduler() {
		super();
	}
	
	/*
	 * Get an index 1->getMaximumNumberOfServers()
	 */
	@Override
	public int getExecutionIndex(JobFlowTask jobFlowTask, Map<Integer,Integer> availableSlots)
	{
		// A rank is read from the "rank" property through its string form, so both Integer and
		// numeric String values work. Anything that does not parse is logged and then falls back
		// to round robin.
		Integer rank = null;
		Object obj = jobFlowTask.getTaskProperty ("rank");
		String rankStrg = "";
		if (obj != null) {
			rankStrg = obj.toString();
			try {
				rank = new Integer ( Integer.parseInt(rankStrg) );
			} catch (NumberFormatException e) {
				rank = null;
				final String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.warn.invalidRankForSchedule.fmt.txt", 
						new Object [] {rankStrg, jobFlowTask.getId(), jobFlowTask.getName() } );
				logger.warn(msg, e);
			}
		}
		
		if ( rank != null ) {
			logger.debug("Task ID='"+jobFlowTask.getId()+"' ('"+jobFlowTask.getName()+"') has rank="+rank.intValue()+".");
			int numServers = getMaximumNumberOfServers();
			// Maps the rank onto 1..numServers: with 4 servers, rank 5 gives 1 and rank 4 gives 0,
			// which becomes 4. A zero server count throws ArithmeticException. A negative rank
			// gives a negative remainder, so for example rank -1 with 4 servers returns -1.
			int idx = rank.intValue() % numServers;
			idx = (idx==0 ? numServers : idx);
			logger.debug("Execution index for task ID='"+jobFlowTask.getId()+"' ('"+jobFlowTask.getName()+"') is: "+idx);
			return idx;
		}
		else {
			logger.debug("Task ID='"+jobFlowTask.getId()+"' ('"+jobFlowTask.getName()+"') has no rank, defaulting to round robin");
			return super.getExecutionIndex(jobFlowTask, availableSlots);
		}
	}
}
