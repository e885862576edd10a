/*
 * Each order is a single shared enum constant that can be passed to List.sort.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders of job flow instances.
 */
public enum JobFlowInstanceComparator implements Comparator<JobFlowInstance> {

	/**
	 * Ascending last run date; instances never run come first.
	 */
	LAST_RUN_DATE_EX_ASC {
		@Override
		public int compare(JobFlowInstance i1, JobFlowInstance i2) {
			Date d1 = i1.getLastRunDate();
			Date d2 = i2.getLastRunDate();
			// Two null dates compare equal and a null sorts before any date, so [t2, null, t1]
			// with t1 earlier sorts to [null, t1, t2].
			if (d1 == null) {
				return d2 == null ? 0 : -1;
			}
			return d2 == null ? 1 : d1.compareTo(d2);
		}
	}
}
