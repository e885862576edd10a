package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMDATATREEROOT - Concrete subclass of _rprxIOMDATATREEROOT.
 */
public class FinalIOMDATATREEROOT extends _rprxIOMDATATREEROOT { }
