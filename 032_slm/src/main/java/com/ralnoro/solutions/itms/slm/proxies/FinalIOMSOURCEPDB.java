package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSOURCEPDB - Concrete subclass of _rprxIOMSOURCEPDB.
 */
public class FinalIOMSOURCEPDB extends _rprxIOMSOURCEPDB { }
