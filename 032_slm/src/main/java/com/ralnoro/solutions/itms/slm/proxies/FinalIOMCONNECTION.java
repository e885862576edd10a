package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONNECTION - Concrete subclass of _rprxIOMCONNECTION.
 */
public class FinalIOMCONNECTION extends _rprxIOMCONNECTION { }
