package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMPEOPLECATALOGTREEROOT - Concrete subclass of _rprxIOMPEOPLECATALOGTREEROOT.
 */
public class FinalIOMPEOPLECATALOGTREEROOT extends _rprxIOMPEOPLECATALOGTREEROOT { }
