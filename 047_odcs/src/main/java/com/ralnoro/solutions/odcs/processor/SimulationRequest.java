/*
 * A processor request whose execution only blocks the calling thread for a set number of
 * milliseconds.
 */
package com.ralnoro.solutions.odcs.processor;

public class SimulationRequest extends ProcessorRequest
{
  public final int sleepTime;

  /**
   * Request that simulates a busy thread.
   */

  public SimulationRequest(int sleepTime)
  {
    this.sleepTime = sleepTime;
  }

  /**
   * This simulates a request by sleeping for requested number of ms.
   * @param data the processor data
   * @return the sleep time
   */
  public Object execute(ProcessorData data)
  {
    try
    {
      Thread.sleep(sleepTime);
    }
    catch (InterruptedException e)
    {
      // ignore intentionally;
    }
    // An interrupted sleep still returns the requested sleepTime, not the time actually slept.
    return (new Integer(sleepTime));
  }


}
