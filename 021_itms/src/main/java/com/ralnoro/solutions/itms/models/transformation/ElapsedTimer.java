package com.ralnoro.solutions.itms.models.transformation;

import com.ibm.icu.text.DateFormat;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.util.Date;

public class ElapsedTimer
{
  
  private Date _start = null;
  
  private static final WAdminResource bundle = WAdminResource.getBundle(AbstractDataTransformationModel.class);

  
  /**
   * Creates an ElapsedTimer that we can use to track start time
   * of an event. We can query the timer later for elapsed time of 
   * that event.
   */
  public ElapsedTimer()
  {
    _start = new Date();
  }

  /**
   * @return the start time in local and locale specific terms
   */ 
  public String getStartTime()
  {
    return DateFormat.getDateTimeInstance().format(_start);
  }
  
  /**
   * This is effectively the end time
   * @return the current time in local and locale specific terms
   */
  public String getNow()
  {
    Date now = new Date();
    return DateFormat.getDateTimeInstance().format(now);
  }
  
  /**
   * @return the elapsed time from start (or the last reset) until now
   * in milliseconds
   */ 
  public long getElapsedMs()
  {
    long value = 0;
    Date now = new Date();
    // Wall-clock difference; it can be negative if the system clock moves back.
    value = now.getTime() - _start.getTime();
    
    return value;
  }
  
  /**
   * Reset the counter for another use.
   */
  public void reset()
  {
    _start = new Date();
  }
  
  /**
   * @return the elapsed time from start (or the last reset) until now
   * in decimal seconds
   */ 
 public double getElapsedSeconds()
 {
   return getElapsedMs() / (double)1000;
 }

  /**
   * @return the elapsed time from start (or the last reset) until now
   * in decimal seconds, as a string
   */ 
  public String getElapsed()
  {
    return Double.toString(getElapsedSeconds());
  }

  /**
   *
   * Starts a timer for a phase of the owner's work and logs the start time,
   * but only when debug logging is enabled for the owner's class.
   * <p>
   * @param owner
   *              the object whose work is being timed
   * @param phase
   *              portion of the method in progress 
   * @return the started timer, or null if debug logging is disabled
   */
  public static ElapsedTimer startTimer(Object owner, String phase)
  {
    String className = owner.getClass().getName();
    
    ElapsedTimer timer = null; 
    if (Workspace.getLogger(className).isDebugEnabled(className))
    {
      timer = new ElapsedTimer();
      
      String startMsg= bundle.formatString(
          "ElapsedTimer.startTime.msg.fmt", phase, className, timer.getStartTime());
      
      Workspace.getLogger(className).debug(startMsg, className);
    }
    
    return timer;
  }
  
  public static void endTimer(ElapsedTimer timer, Object owner, String phase)
  {
    String className = owner.getClass().getName();

    if (timer != null)
    {
      // Debug logging is checked again here, so if it was turned off mid-phase nothing is logged.
      if (Workspace.getLogger(className).isDebugEnabled(className))
      {
        String elapsedTimeMsg = bundle.formatString(
            "ElapsedTimer.elapsedTime.msg.fmt", phase, className, timer.getElapsed());

        String endTimeMsg = bundle.formatString(
            "ElapsedTimer.endTime.msg.fmt", phase, className, timer.getNow());

        // The end time is logged before the elapsed time.
        Workspace.getLogger(className).debug(endTimeMsg, className);
        Workspace.getLogger(className).debug(elapsedTimeMsg, className);
      }
    }
  }

}
