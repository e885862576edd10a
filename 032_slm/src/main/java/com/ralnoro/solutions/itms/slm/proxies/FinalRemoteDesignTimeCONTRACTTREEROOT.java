/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCONTRACTTREEROOT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCONTRACTTREEROOT extends _rprxRemoteDesignTimeCONTRACTTREEROOT
{ }
