/*
 * Accumulates timing statistics for dispatched queries. A query is registered while it is in
 * flight, and when it leaves, each of its subqueries adds its pending, data-transmission and
 * execution intervals to three TimeMaps and to a running subquery count. The mutating methods and
 * clone lock the instance, so a snapshot never sees a query half folded in. The getters and
 * setters do not lock and hand out the live fields.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.util.Map;
import java.util.TreeMap;

public final class DispatchStats implements Cloneable {
    // map contains all active DispatchedQueries indexed by guid
    // when a query completes, it is removed from the map and its subqueries are added
    // to the stats returned by getPending(), getDataTransmission() and getExecution()
    private Map dqMap = new TreeMap();
    private TimeMap pending = new TimeMap();
    private TimeMap dataTransmission = new TimeMap();
    private TimeMap execution = new TimeMap();
    private int subqueries = 0;

    /**
     * Resets only the three interval maps; the subquery count and the in-flight map keep their
     * values.
     */
    public synchronized void clearStats() {
        pending.clear();
        execution.clear();
        dataTransmission.clear();
    }

    public synchronized Object clone() {
        // The copy gets its own map holding the same DispatchedQuery references, clones of the
        // three TimeMaps and the current count, all taken under this instance's lock.
        DispatchStats d2 = new DispatchStats();
        d2.dqMap.putAll(dqMap);
        d2.pending = (TimeMap) pending.clone();
        d2.dataTransmission = (TimeMap) dataTransmission.clone();
        d2.execution = (TimeMap) execution.clone();
        d2.subqueries = subqueries;
        return d2;
    }

    synchronized void enqueueDispatchedQuery(DispatchedQuery dq) {
        // Keyed by query guid, so a second query with an equal guid replaces the first entry.
        dqMap.put(dq.queryGuid, dq);
    }

    // remove this DQ from the dqMap and then add stats for its subqueries
    // to the pending, dataTransmission, and execution stats
    synchronized void dequeueDispatchedQuery(DispatchedQuery dq) {
        dqMap.remove(dq.queryGuid);
        for (int i = 0; i < dq.subQueries.length; i++) {
            SubQuery sq = dq.subQueries[i];
            // Each subquery yields three consecutive intervals: submission 100, data 130, start
            // 150 and finish 400 record 30 pending, 20 transmission and 250 execution.
            pending.increment(sq.dataTime - sq.submissionTime);
            dataTransmission.increment(sq.startTime - sq.dataTime);
            execution.increment(sq.finishTime - sq.startTime);
        }
        // Counts subqueries, not queries, so a query split into four adds four.
        subqueries += dq.subQueries.length;
    }

    public java.util.Map getDqMap() {
        return dqMap;
    }

    public void setDqMap(java.util.Map dqMap) {
        this.dqMap = dqMap;
    }

    public TimeMap getExecution() {
        return execution;
    }

    public void setExecution(TimeMap execution) {
        this.execution = execution;
    }

    public TimeMap getPending() {
        return pending;
    }

    public void setPending(TimeMap pending) {
        this.pending = pending;
    }

    public int getSubqueries() {
        return subqueries;
    }

    public void setSubqueries(int subqueries) {
        this.subqueries = subqueries;
    }

    public TimeMap getDataTransmission() {
        return dataTransmission;
    }

    public void setDataTransmission(TimeMap dataTransmission) {
        this.dataTransmission = dataTransmission;
    }

}
