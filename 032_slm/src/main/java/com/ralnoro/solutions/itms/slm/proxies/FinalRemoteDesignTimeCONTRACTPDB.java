/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTRACTPDB unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTRACTPDB extends _rprxRemoteDesignTimeCONTRACTPDB
{ }
