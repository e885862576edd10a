/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimePROVIDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimePROVIDER extends _rprxRemoteDesignTimePROVIDER
{ }
