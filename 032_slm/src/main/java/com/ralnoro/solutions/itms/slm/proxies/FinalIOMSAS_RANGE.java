package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSAS_RANGE - Concrete subclass of _rprxIOMSAS_RANGE.
 */
public class FinalIOMSAS_RANGE extends _rprxIOMSAS_RANGE { }
