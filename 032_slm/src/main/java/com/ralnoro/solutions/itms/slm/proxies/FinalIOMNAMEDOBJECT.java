package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMNAMEDOBJECT - Concrete subclass of _rprxIOMNAMEDOBJECT.
 */
public class FinalIOMNAMEDOBJECT extends _rprxIOMNAMEDOBJECT { }
