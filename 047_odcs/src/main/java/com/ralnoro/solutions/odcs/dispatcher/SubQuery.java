/*
 * Holds one unit of dispatched work: its processor data and request, its id, the parent
 * DispatchedQuery, the ProcessorInfo it is attached to, and a status with timestamps. The
 * constructor stamps the submission time and sets PENDING. startData, startExecution and complete
 * then move the status through DATASYNCH, RUNNING and COMPLETED, each recording the current
 * wall-clock milliseconds. The fields are package-private, so same-package code can read and write
 * them directly as well as through the accessors.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.ProcessorRequest;

/**
 * A SubQuery is part of a DispatchedQuery. Large queries are split into
 * multiple subqueries and take advantage of multiple processors. Small queries
 * aren't split and have a single subquery.
 * 
 */
public final class SubQuery
{

  /**
   * Status codes held in status, numbered in the order the lifecycle methods set them.
   */
  public final static int PENDING = 0;
  public final static int DATASYNCH = 1;

  public final static int RUNNING = 2;
  public final static int COMPLETED = 3;
  ProcessorData data;
  ProcessorRequest request;
  Long guid;
  DispatchedQuery dispatchedQuery;
  /**
   * Epoch milliseconds; -1 means that phase has not been reached yet.
   */
  long submissionTime = -1;
  long dataTime = -1;
  long startTime = -1;
  long finishTime = -1;
  int status;
  ProcessorInfo pi;

  private boolean split = false;

  public void setSplit(boolean split)
  {
    this.split = split;
  }

  public boolean isSplit()
  {
    return split;
  }

  // TODO encapsulate
  public ProcessorInfo getPi()
  {
    return pi;
  }

  public void setPi(ProcessorInfo pi)
  {
    this.pi = pi;
  }

  /**
   * Package-private, so only dispatcher code creates subqueries; the submission time is taken at
   * construction.
   */
  SubQuery()
  {
    submissionTime = msecs();
    status = PENDING;
  }

  /**
   * Replaces any ProcessorInfo already attached.
   */
  void attach(ProcessorInfo procinfo)
  {
    if (pi != null)
    {
    }
    pi = procinfo;
  }

  void startExecution()
  {
    startTime = msecs();
    status = RUNNING;
  }

  void startData()
  {
    // Sets dataTime and startTime to the same instant; a later startExecution overwrites only
    // startTime, so dataTime keeps the moment data sync began.
    dataTime = startTime = msecs();
    status = DATASYNCH;
  }

  void complete()
  {
    finishTime = msecs();
    status = COMPLETED;
  }

  @Override
  public String toString()
  {
    // Requires dispatchedQuery to be set; for example, query 7 and subquery 3 give "q#7,sq#3".
    return "q#" + dispatchedQuery.queryGuid + ",sq#" + guid;
  }

  long msecs()
  {
    return System.currentTimeMillis();
  }

  public long getFinishTime()
  {
    return finishTime;
  }

  public long getDataTime()
  {
    return dataTime;
  }

  public void setFinishTime(long finishTime)
  {
    this.finishTime = finishTime;
  }

  public long getStartTime()
  {
    return startTime;
  }

  public void setStartTime(long startTime)
  {
    this.startTime = startTime;
  }

  public int getStatus()
  {
    return status;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public long getSubmissionTime()
  {
    return submissionTime;
  }

  public void setSubmissionTime(long submissionTime)
  {
    this.submissionTime = submissionTime;
  }

  public Object queryId()
  {
    // Has the same precondition as toString: dispatchedQuery must be set.
    return dispatchedQuery.queryGuid;
  }

  public Object subQueryId()
  {
    return guid;
  }

  public ProcessorData getData()
  {
    return data;
  }

  public void setData(ProcessorData data)
  {
    this.data = data;
  }

  public DispatchedQuery getDispatchedQuery()
  {
    return dispatchedQuery;
  }

  public void setDispatchedQuery(DispatchedQuery dispatchedQuery)
  {
    this.dispatchedQuery = dispatchedQuery;
  }

  public Object getGuid()
  {
    // Returns the Long id as an Object, the same value subQueryId returns.
    return guid;
  }

  public void setGuid(Long guid)
  {
    this.guid = guid;
  }

  public ProcessorRequest getRequest()
  {
    return request;
  }

  public void setRequest(ProcessorRequest request)
  {
    this.request = request;
  }

  public void setDataTime(long dataTime)
  {
    this.dataTime = dataTime;
  }
}
