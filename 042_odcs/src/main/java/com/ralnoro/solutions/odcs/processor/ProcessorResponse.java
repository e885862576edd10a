/*
 * Serializable holder for the outcome of one processor request. The constructor used decides
 * whether result or throwable is set, and the other stays null. The execution log, request log and
 * elapsed time are attached afterwards through setters.
 */
package com.ralnoro.solutions.odcs.processor;

import java.io.Serializable;

public final class ProcessorResponse
        implements Serializable {
    private final Object result;
    private final Throwable throwable;
    private ProcessorLog execLog;
    private ProcessorLog rqstLog;
    /**
     * Milliseconds spent in the request's execute call. QueryProcessor.execute sets it only on
     * success, so it stays 0 for a response built from a throwable.
     */
    private long elapsed;

    public ProcessorResponse(Object results) {
        this.result = results;
        this.throwable = null;
    }

    public ProcessorResponse(Throwable x) {
        this.result = null;
        this.throwable = x;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setExecutionLog(ProcessorLog log) {
        this.execLog = log;
    }

    public ProcessorLog getExecutionLog() {
        return execLog;
    }

    public void setRequestLog(ProcessorLog log) {
        this.rqstLog = log;
    }

    public ProcessorLog getRequestLog() {
        return rqstLog;
    }

    public void setElapsedTime(long millis) {
        this.elapsed = millis;
    }

    public long getElapsedTime() {
        return elapsed;
    }
}
