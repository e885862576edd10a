/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSLMSERVERSESSION unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSLMSERVERSESSION extends _rprxRemoteDesignTimeSLMSERVERSESSION
{ }
