/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeNAMEDOBJECT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeNAMEDOBJECT extends _rprxRemoteDesignTimeNAMEDOBJECT
{ }
