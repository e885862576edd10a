/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeFOLDER extends _rprxRemoteDesignTimeFOLDER
{ }
