package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMOBJECTIVE - Concrete subclass of _rprxIOMOBJECTIVE.
 */
public class FinalIOMOBJECTIVE extends _rprxIOMOBJECTIVE { }
