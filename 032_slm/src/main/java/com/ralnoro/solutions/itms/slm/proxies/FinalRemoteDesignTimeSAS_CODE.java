/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSAS_CODE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSAS_CODE extends _rprxRemoteDesignTimeSAS_CODE
{ }
