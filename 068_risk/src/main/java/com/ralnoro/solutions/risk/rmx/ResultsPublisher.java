/*
 * Declares one call that publishes the results of a task, given its id and engine name.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

public interface ResultsPublisher
{
   void publishResults(RiskSession session, String taskId, String taskEngine) throws Exception;

}
