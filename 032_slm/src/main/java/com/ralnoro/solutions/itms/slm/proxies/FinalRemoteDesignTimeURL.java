/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeURL unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeURL extends _rprxRemoteDesignTimeURL
{ }
