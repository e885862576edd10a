package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CUSTOMER - Concrete subclass of _rprxJ2CUSTOMER.
 */
public class FinalJ2CUSTOMER extends _rprxJ2CUSTOMER { }
