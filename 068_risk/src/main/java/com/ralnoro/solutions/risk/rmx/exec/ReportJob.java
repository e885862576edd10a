/*
 * A report job whose job parameters also copy REPOSITORY into RRR_SCOPE whenever REPOSITORY is
 * present.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import java.util.Map;

public class ReportJob extends RmxStoredProcessJob {
	
	private static final String RRR_SCOPE_KEY = "RRR_SCOPE";
	private static final String REPOSITORY_KEY = "REPOSITORY";
	
	public void setJobParameters(Map<String, String> jobParms) {
		super.setJobParameters(jobParms);
		
		// set the scope from the repository
		
		if(jobParms.containsKey(REPOSITORY_KEY)) {
			// This runs after the parent setter, so the copied scope is the last value set.
			setJobParameter(RRR_SCOPE_KEY, jobParms.get(REPOSITORY_KEY));
		}
		
	}
}
