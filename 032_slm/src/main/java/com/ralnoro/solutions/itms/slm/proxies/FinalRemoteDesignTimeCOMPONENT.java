/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCOMPONENT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCOMPONENT extends _rprxRemoteDesignTimeCOMPONENT
{ }
