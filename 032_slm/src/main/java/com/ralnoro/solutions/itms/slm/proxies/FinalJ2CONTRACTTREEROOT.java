package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTRACTTREEROOT - Concrete subclass of _rprxJ2CONTRACTTREEROOT.
 */
public class FinalJ2CONTRACTTREEROOT extends _rprxJ2CONTRACTTREEROOT { }
