/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeAGREEMENT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeAGREEMENT extends _rprxRemoteDesignTimeAGREEMENT
{ }
