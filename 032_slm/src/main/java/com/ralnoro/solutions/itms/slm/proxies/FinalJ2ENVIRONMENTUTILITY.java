package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2ENVIRONMENTUTILITY - Concrete subclass of _rprxJ2ENVIRONMENTUTILITY.
 */
public class FinalJ2ENVIRONMENTUTILITY extends _rprxJ2ENVIRONMENTUTILITY { }
