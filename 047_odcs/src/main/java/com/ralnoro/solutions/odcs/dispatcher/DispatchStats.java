/*
 * Tracks dispatcher statistics: the queries now in flight, keyed by query guid, and latency
 * buckets for three phases of each subquery. A query is enqueued when it is handed out and
 * dequeued after it finishes, and at dequeue each subquery's timestamps are folded into the
 * pending, data-transmission and execution TimeMaps. Mutators lock the instance, and the copy
 * constructor takes the same lock.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.util.Map;
import java.util.TreeMap;

/**
 * transient data structures that monitor current and recent query and 
 * subquery status.
 */
public final class DispatchStats {
	/**
	 * Kept in guid order; the dispatcher issues guids in increasing order, so this is also issue
	 * order.
	 */
	private Map<Long,DispatchedQuery> dqMap = new TreeMap<Long,DispatchedQuery>();
	private TimeMap pending = new TimeMap();
	private TimeMap dataTransmission = new TimeMap();
	private TimeMap execution = new TimeMap();
	/**
	 * Running total of subqueries over all dequeued queries; clearStats leaves it as it is.
	 */
	private int subqueries;
	
	public DispatchStats() {
		// nothing much to do
	}
	
	public DispatchStats(DispatchStats ds) {
		this();
		
		// Locking the source gives a consistent snapshot: dqMap entries are shared, while new
		// TimeMaps are built from the source ones.
		synchronized (ds) {
			dqMap.putAll(ds.dqMap);
			pending = new TimeMap(ds.pending);
			dataTransmission = new TimeMap(ds.dataTransmission);
			execution = new TimeMap(ds.execution);
			subqueries = ds.subqueries;
		}
	}
	
	/**
	 * Resets only the three latency buckets; in-flight queries and the subquery total are kept.
	 */
	public synchronized void clearStats() {
		pending.clear();
		execution.clear();
		dataTransmission.clear();
	}
	
	/**
	 * Indicate that a query is now pending, so that an accurate count of
	 * requests can come up with.
	 * 
	 * @param dq
	 */
	synchronized void enqueueDispatchedQuery(DispatchedQuery dq) {
		dqMap.put(dq.queryGuid, dq);
	}
	
	/**
	 * Internal routine to remove a dispatched query and update statistics
	 * for query latency, etc.
	 * 
	 * @param dq
	 */
	synchronized void dequeueDispatchedQuery(DispatchedQuery dq) {
		dqMap.remove(dq.queryGuid);
		for (int i = 0; i < dq.subQueries.length; i++) {
			SubQuery sq = dq.subQueries[i];
			
			// Each phase is the gap between consecutive timestamps, e.g. submission 100, data 130,
			// start 150 and finish 400 give pending 30, transmission 20 and execution 250.
			pending.increment(sq.dataTime - sq.submissionTime);
			dataTransmission.increment(sq.startTime - sq.dataTime);
			execution.increment(sq.finishTime - sq.startTime);
		}
		subqueries += dq.subQueries.length;
	}

	/**
	 * @return the dqMap
	 */
	public Map<Long,DispatchedQuery> getDqMap() {
		return dqMap;
	}

	/**
	 * @param dqMap the dqMap to set
	 */
	public void setDqMap(Map<Long,DispatchedQuery> dqMap) {
		this.dqMap = dqMap;
	}

	/**
	 * @return the execution
	 */
	public TimeMap getExecution() {
		return execution;
	}

	/**
	 * @param execution the execution to set
	 */
	public void setExecution(TimeMap execution) {
		this.execution = execution;
	}

	/**
	 * @return the pending
	 */
	public TimeMap getPending() {
		return pending;
	}

	/**
	 * @param pending the pending to set
	 */
	public void setPending(TimeMap pending) {
		this.pending = pending;
	}

	/**
	 * @return the subqueries
	 */
	public int getSubqueries() {
		return subqueries;
	}

	/**
	 * @param subqueries the subqueries to set
	 */
	public void setSubqueries(int subqueries) {
		this.subqueries = subqueries;
	}

	/**
	 * @return the dataTransmission
	 */
	public TimeMap getDataTransmission() {
		return dataTransmission;
	}

	/**
	 * @param dataTransmission the dataTransmission to set
	 */
	public void setDataTransmission(TimeMap dataTransmission) {
		this.dataTransmission = dataTransmission;
	}
}
