/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeOBJECTIVE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeOBJECTIVE extends _rprxRemoteDesignTimeOBJECTIVE
{ }
