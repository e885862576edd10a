/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimePROVIDERFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimePROVIDERFOLDER extends _rprxRemoteDesignTimePROVIDERFOLDER
{ }
