/*
 * Tracks one client request that is split into subqueries, where the response for subQueries[i] is
 * stored at returnValues[i]. Workers call complete with the subquery's index as guid. The
 * requesting thread blocks in waitForCompletion on this object's monitor until every slot is
 * filled, then releases the cache references held through vduc for each dataMap key.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Subqueries that together are processed as a single request by the client
 * caller.
 */
public final class DispatchedQuery {
	static final Logger logger = Logger.getLogger(DispatchedQuery.class);
	Long queryGuid;
	ProcessorResponse[] returnValues;
	SubQuery[] subQueries;
	Map dataMap;
	VersionDataUsageCount vduc;
	
	/**
	 * Counts complete calls; the query is finished once this reaches returnValues.length.
	 */
	private int completionCount;
	
	DispatchedQuery() {
		// do nothing special
	}
	
	synchronized void complete(Long guid, ProcessorResponse ret) {
		// The guid is the subquery's array position, set when the subqueries are built, so guid 2
		// fills the third response.
		int idx = guid.intValue();
		
		returnValues[idx] = ret;
		
		subQueries[idx].complete();
		
		verifySubqueryCompleted(subQueries[idx]);
		
		++completionCount;
		if (isFinished()) {
			// The finish check runs under the same monitor as the wait loop, so a completion that
			// arrives before waiting starts is not lost.
			notify();
		}
	}
	
	private synchronized boolean isFinished() {
		return completionCount >= returnValues.length;
	}
	
	/**
	 * Caller is about to create new subqueries for this dispatched
	 * query, use this as a semaphore to keep track of when the
	 * referenced data may be flushed from the QP cache.
	 */
	synchronized void increaseReference() {
		Iterator iter = dataMap.entrySet().iterator();
	
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
				
			Object key = e.getKey();
			
			vduc.increment(key);
		}
	}

	private synchronized void decreaseReferences() {
		Iterator iter = dataMap.entrySet().iterator();
	
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
				
			Object key = e.getKey();
			
			vduc.decrement(key);
		}
	}

	synchronized void waitForCompletion() {
		// The loop re-checks the count after interrupts, which are only logged, and after early
		// wakeups.
		while (!isFinished()) {
			try {
				wait();
			} catch (InterruptedException e) {
				logger.warn(e);
			}						
		}
		
		verifySubqueriesCompleted();
		
		// Each dataMap key is released once per response slot, so a three-subquery query
		// decrements every key three times.
		for (int i = 0; i < returnValues.length; ++i) {
			decreaseReferences();
		}
	}

	private void verifySubqueriesCompleted() {
		for (int i = 0; i < subQueries.length; i++) {
			verifySubqueryCompleted(subQueries[i]);
		}		
	}
	
	private void verifySubqueryCompleted(SubQuery s) {
		// A timestamp still at -1 is only logged as an error; the query still completes.
		if (s.getSubmissionTime() == -1 
				|| s.getDataTime() == -1 
				|| s.getStartTime() == -1 
				|| s.getFinishTime() == -1) {
			logger.error("**** invalid times for " + s);
		}		
	}

	ProcessorResponse[] getReturnValues() {
		return returnValues;
	}

	/**
	 * @return the subQueries
	 */
	public SubQuery[] getSubQueries() {
		return subQueries;
	}
}
