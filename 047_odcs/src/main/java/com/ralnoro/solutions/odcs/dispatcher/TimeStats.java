/*
 * Summarises a TimeMap histogram of seconds to counts as integer statistics. The constructor
 * copies the map's entries, in key order, into parallel time and count arrays, then derives the
 * sample count and the count-weighted sum. Mean, minimum, maximum, median and mode are computed
 * only when there is at least one sample; otherwise they stay 0. Setters overwrite one field
 * without recomputing the others.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.util.Iterator;
import java.util.Map;

/**
 * Efficiently compute time stats given TimeMap
 * 
 */
public final class TimeStats
{

  private int median, mean, mode, minimum, maximum, total, size;
  private Map map;
  private int[] timeVec, countVec;

  public TimeStats(TimeMap tmap)
  {
    map = tmap.map();
    makeVectors();
    computeSizeAndTotal();
    if (size > 0)
    {
      computeMean();
      computeMinimum();
      computeMaximum();
      computeMedian();
      computeMode();
    }
  }

  /**
   * Relies on the TreeMap's ascending key order, so timeVec ends up sorted; minimum, maximum and
   * median all depend on that order.
   */
  void makeVectors()
  {
    int n = map.size();
    timeVec = new int[n];
    countVec = new int[n];
    int cnt = 0;
    Iterator iter = map.entrySet().iterator();
    {
      while (iter.hasNext())
      {
        Map.Entry e = (Map.Entry) iter.next();
        Integer iTime = (Integer) e.getKey();
        Integer iCount = (Integer) e.getValue();
        // negative times and values are only reported
        timeVec[cnt] = iTime.intValue();
        positive(timeVec[cnt]);
        countVec[cnt] = iCount.intValue();
        positive(countVec[cnt]);
        cnt++;
      }
    }
  }

  void positive(int i)
  {
    if (i < 0)
    {
      System.err.println("seconds and counts must be non negative, not " + i);
    }
  }

  // map iteration is sorted by time
  void computeSizeAndTotal()
  {
    size = 0;
    total = 0;
    for (int i = 0; i < timeVec.length; i++)
    {
      // size counts samples, not buckets: {2:3, 5:1} gives size 4 and total 2*3 + 5*1 = 11.
      size += countVec[i];
      total += timeVec[i] * countVec[i];
    }
  }

  void computeMean()
  {
    // Integer division truncates, so 11 / 4 gives a mean of 2.
    mean = total / size;
  }

  void computeMinimum()
  {
    minimum = timeVec[0];
  }

  void computeMaximum()
  {
    maximum = timeVec[timeVec.length - 1];
  }

  void computeMedian()
  {
    // Walks the cumulative counts to the first bucket that reaches size/2; for {2:3, 5:1},
    // midPoint 2 is reached at bucket 2, so the median is 2.
    int midPoint = size / 2;
    int count = 0;
    for (int i = 0; i < timeVec.length; i++)
    {
      count += countVec[i];
      if (count >= midPoint)
      {
        median = timeVec[i];
        break;
      }

    }
  }

  void computeMode()
  {
    int maxOccurrences = -1;
    for (int i = 0; i < timeVec.length; i++)
    {
      // The strict > keeps the earliest, smallest second when counts tie.
      if (countVec[i] > maxOccurrences)
      {
        maxOccurrences = countVec[i];
        mode = timeVec[i];
      }
    }
  }

  public int getMaximum()
  {
    return maximum;
  }

  public void setMaximum(int maximum)
  {
    this.maximum = maximum;
  }

  public int getMean()
  {
    return mean;
  }

  public void setMean(int mean)
  {
    this.mean = mean;
  }

  public int getMedian()
  {
    return median;
  }

  public void setMedian(int median)
  {
    this.median = median;
  }

  public int getMinimum()
  {
    return minimum;
  }

  public void setMinimum(int minimum)
  {
    this.minimum = minimum;
  }

  public int getMode()
  {
    return mode;
  }

  public void setMode(int mode)
  {
    this.mode = mode;
  }

  public int getSize()
  {
    return size;
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  public int getTotal()
  {
    return total;
  }

  public void setTotal(int total)
  {
    this.total = total;
  }

}
