package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTACT - Concrete subclass of _rprxIOMCONTACT.
 */
public class FinalIOMCONTACT extends _rprxIOMCONTACT { }
