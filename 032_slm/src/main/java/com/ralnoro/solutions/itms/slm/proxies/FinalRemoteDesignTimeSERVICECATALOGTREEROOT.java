/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSERVICECATALOGTREEROOT
 * unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSERVICECATALOGTREEROOT extends _rprxRemoteDesignTimeSERVICECATALOGTREEROOT
{ }
