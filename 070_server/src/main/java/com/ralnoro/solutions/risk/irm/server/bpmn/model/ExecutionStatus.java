/*
 * Lists the states an execution can be in.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

public enum ExecutionStatus
{
  UNKNOWN,
  
  INVALID,
  
  RUNNING,
  
  COMPLETED_ERROR,      // 3
  
  COMPLETED_SUCCESS,     
  
  CANCELLED,
  
  PLACE_HOLDER_6,
  
  OUT_OF_DATE;
}
