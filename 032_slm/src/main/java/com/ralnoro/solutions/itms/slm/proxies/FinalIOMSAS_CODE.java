package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSAS_CODE - Concrete subclass of _rprxIOMSAS_CODE.
 */
public class FinalIOMSAS_CODE extends _rprxIOMSAS_CODE { }
