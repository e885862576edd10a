/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONNECTIONFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONNECTIONFOLDER extends _rprxRemoteDesignTimeCONNECTIONFOLDER
{ }
