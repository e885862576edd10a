/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCUSTOMERFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCUSTOMERFOLDER extends _rprxRemoteDesignTimeCUSTOMERFOLDER
{ }
