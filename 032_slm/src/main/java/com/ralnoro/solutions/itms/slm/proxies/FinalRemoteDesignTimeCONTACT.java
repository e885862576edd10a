/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTACT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTACT extends _rprxRemoteDesignTimeCONTACT
{ }
