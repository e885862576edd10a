/*
 * Measures wall-clock spans in milliseconds from System.currentTimeMillis. It keeps statistics
 * over completed start/stop pairs: count, total, minimum, maximum and truncated average. Only stop
 * records an event.
 */
package com.ralnoro.solutions.spm.core.util;

public class StopWatch
{
  private long     m_StartTime;
  private long     m_EndTime;
  private boolean  m_IsRunning;
  private long     m_minTime; // minimum time for any one event
  private long     m_maxTime; // maximum time for any one event
  private long     m_cumulativeTime;
  private int      m_count; // event counter
  private String   m_name;

  public StopWatch() {
    m_name = "";
    _init();
  }

  public StopWatch (String name)
  {
    m_name = name;
    _init();
  }

  private void _init()
  {
    m_StartTime = 0;
    m_EndTime = 0;
    m_IsRunning = false;
    m_minTime = 0;
    m_maxTime = 0;
    m_cumulativeTime = 0;
    m_count = 0;
  }

  /**
   * Calling start while running discards the current span without recording it; the statistics are
   * not reset.
   */
  public void start()
  {
    m_StartTime = getTime();
    m_EndTime = m_StartTime;
    m_IsRunning = true;
  }

  public void stop()
  {
    // A stop without a running start changes nothing.
    if (m_IsRunning)
    {
      m_EndTime = getTime();
      m_IsRunning = false;
      long elapsedTime = getElapsedTime();
      // The count == 0 test seeds min and max from the first event, since both start at 0.
      if (elapsedTime < m_minTime || m_count == 0) m_minTime = elapsedTime;
      if (elapsedTime > m_maxTime || m_count == 0) m_maxTime = elapsedTime;
      m_cumulativeTime += elapsedTime;
      m_count++;
    }
  }

  /**
   * @return elapsed time in milliseconds
   */
  public long getElapsedTime()
  {
    // The assertion runs only when assertions are enabled. While running, the end time moves to
    // now, so repeated calls return growing values; after stop, the span is fixed.
    assert m_IsRunning || m_EndTime >= m_StartTime:"Not running and time is less than start time.";

    if (m_IsRunning)
    {
      m_EndTime = getTime();
    }

    return (m_EndTime - m_StartTime);
  }

  public boolean getIsRunning()
  {
    return m_IsRunning;
  }

  public int getCount()
  {
    return m_count;
  }

  public long getCumulativeTime()
  {
    return m_cumulativeTime;
  }

  public long getAverageTime()
  {
    long rc = 0;
    if (m_count > 0)
     rc = (long)((double)m_cumulativeTime / m_count);
    return rc;
  }

  public String toString()
  {
     return Long.toString(getElapsedTime());
  }
  
  public String stats() {
      return "StopWatch " + m_name + ":"
             + " min=" + m_minTime
             + " ave=" + getAverageTime()
             + " max=" + m_maxTime
             + " count=" +getCount()
             + "";
  }

  private long getTime()
  {
    return System.currentTimeMillis();
  }

};
