/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeOUTAGE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeOUTAGE extends _rprxRemoteDesignTimeOUTAGE
{ }
