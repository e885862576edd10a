/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeROOT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeROOT extends _rprxRemoteDesignTimeROOT
{ }
