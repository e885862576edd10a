package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2AGREEMENT - Concrete subclass of _rprxJ2AGREEMENT.
 */
public class FinalJ2AGREEMENT extends _rprxJ2AGREEMENT { }
