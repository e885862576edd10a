/*
 * Contract for a liveness probe; check reports whether the serving side answers.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

public interface AvailabilityInterface
{
  boolean check();
}
