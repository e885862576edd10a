/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONNECTION unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONNECTION extends _rprxRemoteDesignTimeCONNECTION
{ }
