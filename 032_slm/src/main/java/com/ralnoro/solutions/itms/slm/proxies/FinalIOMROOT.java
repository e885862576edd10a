package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMROOT - Concrete subclass of _rprxIOMROOT.
 */
public class FinalIOMROOT extends _rprxIOMROOT { }
