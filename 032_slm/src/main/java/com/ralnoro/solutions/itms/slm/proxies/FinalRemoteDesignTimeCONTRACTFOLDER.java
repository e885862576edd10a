/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTRACTFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTRACTFOLDER extends _rprxRemoteDesignTimeCONTRACTFOLDER
{ }
