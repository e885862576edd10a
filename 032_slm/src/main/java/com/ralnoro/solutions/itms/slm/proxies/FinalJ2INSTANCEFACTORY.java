package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2INSTANCEFACTORY - Concrete subclass of _rprxJ2INSTANCEFACTORY.
 */
public class FinalJ2INSTANCEFACTORY extends _rprxJ2INSTANCEFACTORY { }
