/*
 * Tracks one query that has been split into subqueries. Worker threads report each result through
 * complete, which stores it at the subquery's index and counts it. The caller blocked in
 * waitForCompletion is woken once every slot has reported. The dispatcher fills the fields before
 * any subquery is queued, and increaseReference must run before the work starts so that
 * waitForCompletion can lower the same usage counts afterwards.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;

import java.util.Iterator;
import java.util.Map;

public final class DispatchedQuery {
    Long queryGuid;
    ProcessorResponse[] returnValues;
    SubQuery[] subQueries;
    Map dataMap;
    VersionDataUsageCount vduc;
    private int completionCount;

    DispatchedQuery() {
        super();
    }

    /**
     * The guid is the subquery's position in both arrays, so guid 2 fills returnValues[2] and
     * subQueries[2]; a guid outside the array range throws.
     */
    synchronized void complete(Long guid, ProcessorResponse ret) {
        int idx = guid.intValue();
        returnValues[idx] = ret;
        subQueries[idx].complete();
        verifySubqueryCompleted(subQueries[idx]);
        completionCount++;
        // The thread to wake is the one blocked in waitForCompletion on this object.
        if (isFinished())
            notify();
    }

    private synchronized boolean isFinished() {
        // With zero subqueries this is true at once, so waitForCompletion returns without waiting.
        return completionCount >= returnValues.length;
    }

    synchronized void increaseReference() {
        // increment the data usage count for each key in this dq's dataMap
        Iterator iter = dataMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            Object key = e.getKey();
            vduc.increment(key);
        }
    }

    private synchronized void decreaseReferences() {
        // decrement the data usage count for each key in this dq's dataMap
        Iterator iter = dataMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            Object key = e.getKey();
            vduc.decrement(key);
        }
    }

    synchronized void waitForCompletion() {
        // The condition is rechecked after every wake-up, and an interrupt is printed before the
        // wait resumes, so only completion ends the loop.
        while (!isFinished())
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        verifySubqueriesCompleted();
        // Balances the increments made by increaseReference when the query was set up.
        decreaseReferences();
    }

    private void verifySubqueriesCompleted() {
        for (int i = 0; i < subQueries.length; i++) {
            verifySubqueryCompleted(subQueries[i]);
        } // end for
    }

    private void verifySubqueryCompleted(SubQuery s) {
        // -1 marks a time that was never recorded; such a subquery is reported on standard error
        // but is still counted.
        if (s.getSubmissionTime() == -1 || s.getDataTime() == -1 || s.getStartTime() == -1 || s.getFinishTime() == -1) {
            System.err.println("**** invalid times for " + s);
        }
    }

    ProcessorResponse[] getReturnValues() {
        return returnValues;
    }

    public SubQuery[] getSubQueries() {
        return subQueries;
    }

}
