/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeMEASURABLENODE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeMEASURABLENODE extends _rprxRemoteDesignTimeMEASURABLENODE
{ }
