package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CREDIT - Concrete subclass of _rprxJ2CREDIT.
 */
public class FinalJ2CREDIT extends _rprxJ2CREDIT { }
