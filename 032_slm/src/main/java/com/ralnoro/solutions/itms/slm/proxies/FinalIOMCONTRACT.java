package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTRACT - Concrete subclass of _rprxIOMCONTRACT.
 */
public class FinalIOMCONTRACT extends _rprxIOMCONTRACT { }
