/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTACTFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTACTFOLDER extends _rprxRemoteDesignTimeCONTACTFOLDER
{ }
