/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCUSTOMER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCUSTOMER extends _rprxRemoteDesignTimeCUSTOMER
{ }
