/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeDATATREEROOT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeDATATREEROOT extends _rprxRemoteDesignTimeDATATREEROOT
{ }
