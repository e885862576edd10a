/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSOURCEPDB unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSOURCEPDB extends _rprxRemoteDesignTimeSOURCEPDB
{ }
