package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2DATATREEROOT - Concrete subclass of _rprxJ2DATATREEROOT.
 */
public class FinalJ2DATATREEROOT extends _rprxJ2DATATREEROOT { }
