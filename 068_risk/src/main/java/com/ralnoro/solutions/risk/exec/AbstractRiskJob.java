/*
 * Base class for runnable risk jobs that tracks a job's identity, timing and execution status and
 * notifies registered listeners. Subclasses implement run and getExecutionContext, call setStatus
 * as work moves on, and call fireProgressChanged to report progress. Status changes are guarded by
 * the object's monitor, while listener notification happens after the lock is released. Once a
 * finished status is reached, later setStatus calls are ignored.
 */
package com.ralnoro.solutions.risk.exec;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * An abstract base class for implementing @see RiskJob
 * 
 * Used to manage status and to fire progress events to listeners
 */
public abstract class AbstractRiskJob implements RiskJob
{
  /**
   * -1 marks a time that has not been set yet; subclasses record times through the protected
   * setters.
   */
  private long _startTime = -1L;
  // mark the times as volatile so that if we read them outside of our own
  // synchronized blocks it is safe.
  private volatile long _endTime = -1L;

  private String _id;
  private String _name;
  private List<ExecutionStatusListener> _executionStatusListeners = new ArrayList<ExecutionStatusListener>();
  private List<ProgressListener<RiskJob>> _progressListeners = new ArrayList<ProgressListener<RiskJob>>();

  static Logger log = Logger.getLogger(AbstractRiskJob.class);

  // marked as volatile to avoid unnecessary synchronizing in getStatus()
  // please synchronize when modifying the state 
  private volatile ExecutionStatus _status = ExecutionStatus.WAITING;

  public AbstractRiskJob()
  {
    // VMID yields an identifier meant to be unique across virtual machines; the id also drives
    // hashCode.
    _id = new VMID().toString();
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  /**
   * @return A unique id for this job
   */
  public String getId()
  {
    return _id;
  }

  public void addStatusListener(ExecutionStatusListener listener)
  {
    // Registering the same listener twice has no effect, so each listener is notified once per
    // event.
    if (!_executionStatusListeners.contains(listener))
    {
      _executionStatusListeners.add(listener);
    }
  }

  public void removeStatusListener(ExecutionStatusListener listener)
  {
    if (_executionStatusListeners.contains(listener))
    {
      _executionStatusListeners.remove(listener);
    }
  }

  public void addProgressListener(ProgressListener<RiskJob> listener)
  {
    if (!_progressListeners.contains(listener))
    {
      _progressListeners.add(listener);
    }
  }

  public void removeProgressListener(ProgressListener<RiskJob> listener)
  {
    if (_progressListeners.contains(listener))
    {
      _progressListeners.remove(listener);
    }
  }

  public long getStartTime()
  {
    return _startTime;
  }

  public long getEndTime()
  {
    return _endTime;
  }

  protected void setStartTime(long p_l_startTime)
  {
    _startTime = p_l_startTime;
  }

  protected void setEndTime(long p_l_endTime)
  {
    _endTime = p_l_endTime;
  }

  /**
   * Convert a SubmittedTask state value to a @see ExecutionStatus value
   * @param state
   * @return ExecutionStatus
   */
  protected ExecutionStatus convertStatus(int state)
  {
    // Values 6, 7 and 1 map to CANCELED, WAITING and RUNNING, 2 and 4 map to FAILED, and every
    // other value, such as 0 or 3, falls through to COMPLETED.
    switch (state)
    {
      case 6:
        return ExecutionStatus.CANCELED;
      case 7:
        return ExecutionStatus.WAITING;
      case 1:
        return ExecutionStatus.RUNNING;
      case 2:
      case 4:
        return ExecutionStatus.FAILED;
    }
    return ExecutionStatus.COMPLETED;
  }

  /**
   * Fires an event to all the @see ExecutionStatusListener objects that have been registered
   * @param status
   */
  private void fireStatusChanged(ExecutionStatus status)
  {
    if (log.isDebugEnabled())
    {
      log.debug("firing status changed :" + status);
    }
    // clone the listeners to avoid ConcurrentModificationException
    List<ExecutionStatusListener> listeners = new ArrayList<ExecutionStatusListener>(_executionStatusListeners);
    for (ExecutionStatusListener listener : listeners)
    {
      // A listener may add or remove listeners inside its callback; because a copy is iterated,
      // such changes take effect from the next event.
      listener.statusChanged(this, status);
    }
  }

  /**
   * Fires an event to all the @see ProgressListener objects that have been registered
   * @param current
   * @param total
   */
  protected void fireProgressChanged(int current, int total)
  {
    // clone the listeners to avoid ConcurrentModificationException
    List<ProgressListener<RiskJob>> listeners = new ArrayList<ProgressListener<RiskJob>>(_progressListeners);
    for (ProgressListener<RiskJob> listener : listeners)
    {
      listener.progressUpdate(current, total, this);
    }
  }

  /**
   * {@link ExecutionStatusListener.statusChanged(RiskJob, ExecutionStatus)} to all the
   * @see ExecutionStatusListener objects that have been registered.
   * Derived classes should call this on an existing object when status changes occur. 
   */
  protected void fireStatusChanged()
  {
    // The status is read again here rather than passed in, so if another thread changes it after
    // setStatus releases the lock, the event carries the newer value.
    ExecutionStatus status = getStatus();
    fireStatusChanged(status);
  }

  /**
   * @return null if the job does not have state, otherwise, the state
   */
  public abstract ExecutionContext getExecutionContext() throws Exception;

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  public abstract void run();

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // Renders as the id followed by the status in brackets, for example "<id> [RUNNING]".
    return getId() + " [" + getStatus() + "]";
  }

  /**
   * Sets the status and fires a status change event to the registered listeners.
   * Nothing happens if the status is unchanged or a final status has already been reached.
   * 
   * @param state
   */
  protected void setStatus(ExecutionStatus state)
  {
    // Only the comparison and assignment run under the lock; listeners are called after it is
    // released, so listener code never runs while this monitor is held.
    synchronized(this)
    {
      if (_status == state)
      {
        return;
      }
      if (ExecutionStatus.isFinished(_status))
      {
        // ignore since we have hit a final state
        return;
      }
      _status = state;
    }
    fireStatusChanged();
  }

  synchronized public ExecutionStatus getStatus()
  {
    return _status;
  }

  public int hashCode()
  {
    // Hashing by the id keeps the hash stable while name and status change.
    return _id.hashCode();
  }
}
