package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTRACTPDB - Concrete subclass of _rprxIOMCONTRACTPDB.
 */
public class FinalIOMCONTRACTPDB extends _rprxIOMCONTRACTPDB { }
