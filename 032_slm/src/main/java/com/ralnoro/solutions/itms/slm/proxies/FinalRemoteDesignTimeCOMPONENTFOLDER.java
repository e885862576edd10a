/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCOMPONENTFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCOMPONENTFOLDER extends _rprxRemoteDesignTimeCOMPONENTFOLDER
{ }
