package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTRACTTREEROOT - Concrete subclass of _rprxIOMCONTRACTTREEROOT.
 */
public class FinalIOMCONTRACTTREEROOT extends _rprxIOMCONTRACTTREEROOT { }
