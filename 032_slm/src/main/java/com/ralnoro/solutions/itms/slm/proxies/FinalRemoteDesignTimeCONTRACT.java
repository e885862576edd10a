/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTRACT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTRACT extends _rprxRemoteDesignTimeCONTRACT
{ }
