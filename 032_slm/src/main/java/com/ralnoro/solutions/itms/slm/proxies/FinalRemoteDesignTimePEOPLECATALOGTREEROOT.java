/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimePEOPLECATALOGTREEROOT
 * unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimePEOPLECATALOGTREEROOT extends _rprxRemoteDesignTimePEOPLECATALOGTREEROOT
{ }
