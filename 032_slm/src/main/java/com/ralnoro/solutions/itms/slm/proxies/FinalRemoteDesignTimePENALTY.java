/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimePENALTY unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimePENALTY extends _rprxRemoteDesignTimePENALTY
{ }
