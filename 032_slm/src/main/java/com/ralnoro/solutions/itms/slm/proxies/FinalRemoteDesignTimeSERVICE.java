/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSERVICE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSERVICE extends _rprxRemoteDesignTimeSERVICE
{ }
