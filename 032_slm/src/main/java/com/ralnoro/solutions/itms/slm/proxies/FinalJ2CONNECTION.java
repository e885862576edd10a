package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONNECTION - Concrete subclass of _rprxJ2CONNECTION.
 */
public class FinalJ2CONNECTION extends _rprxJ2CONNECTION { }
