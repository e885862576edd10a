/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTRACTPDBFOLDER
 * unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTRACTPDBFOLDER extends _rprxRemoteDesignTimeCONTRACTPDBFOLDER
{ }
