package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2MEASURABLENODE - Concrete subclass of _rprxJ2MEASURABLENODE.
 */
public class FinalJ2MEASURABLENODE extends _rprxJ2MEASURABLENODE { }
