/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSAS_RANGE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSAS_RANGE extends _rprxRemoteDesignTimeSAS_RANGE
{ }
