/*
 * Contract for deleting a plan and checking whether a table can supply measures.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.client;

import com.ralnoro.solutions.hcm.webservices.fminteg.dao.Plan;

public interface PlanAdmin
{
  void deletePlan(Plan plan);

  boolean isTableValidMeasureSource(String tableName);
}
