/*
 * Pairs a measure id with a scorecard id in two public fields the constructor sets.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

class BatchHelperBean {
	public Integer measureId;
	public String scorecardId;
	
	public BatchHelperBean( Integer measureId, String scorecardId ){
		this.measureId = measureId;
		this.scorecardId = scorecardId;
	}
}
