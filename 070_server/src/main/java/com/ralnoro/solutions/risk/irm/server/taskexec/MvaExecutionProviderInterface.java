package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;

import java.util.Map;

public interface MvaExecutionProviderInterface {
  /**
   * A map of the number of CPU cores indexed by the configured index of their server.
   * @return A map of the number of CPU cores indexed by server index.
   */
  public abstract Map<Integer, Integer> getCoresByServerIndex();

  /**
   * A map of the number of slots for running tasks on each SAS Provider.
   * 
   * This may just be the number of cpu cores on the configured SAS servers.
   * @return  A map of the number of slots for each configured SAS servers.
   */
  public abstract Map<Integer, Integer> getAvailableSlotsByServerIndex();

  /**
   * Borrow one SAS Workspace from the pool.
   * 
   * will return null if there are no more SAS Workspaces available at the time.
   * 
   * @return A SAS Workspace connection or null if none are available at present.
   */
  public abstract MvaExecutionInterface borrowMvaExecutionProvider(int preferredWsIdx, String hostname, Thread borrower)
      throws MvaExecutionException;

  /**
   * Gives a borrowed executor back to the provider; the caller thread is passed so the provider
   * can match the return to the borrow.
   */
  public abstract void returnMvaExecutionProvider(MvaExecutionInterface wsTc, Thread caller)
      throws MvaExecutionException;

  /**
   * Scheduler that hands work to the executors this provider manages.
   */
  public abstract TaskSchedulerInterface getTaskScheduler();
}
