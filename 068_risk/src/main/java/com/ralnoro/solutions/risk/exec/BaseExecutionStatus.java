/*
 * Pairs an ExecutionState with a check for whether that state is final.
 */
package com.ralnoro.solutions.risk.exec;

public class BaseExecutionStatus
{
  
  public enum Status implements ExecutionState
  {
    WAITING,
    RUNNING,
    CANCELED,
    FAILED,
    COMPLETED_WITH_ERRORS,
    COMPLETED;
  }
  
  private ExecutionState _state;
  
  public BaseExecutionStatus waiting()
  {
    return new BaseExecutionStatus();
  }
  
  
  public BaseExecutionStatus()
  {
    super();
  }
  public void setState(ExecutionState state)
  {
    _state = state;
  }
  public ExecutionState getState()
  {
    return _state;
  }
  
  public boolean isFinished()
  {
    // Identity comparison against the four Status constants; a null state, WAITING, RUNNING or any
    // other ExecutionState implementation counts as unfinished.
    return _state == Status.CANCELED
        || _state == Status.FAILED
        || _state == Status.COMPLETED_WITH_ERRORS
        || _state == Status.COMPLETED; 
  }
}
