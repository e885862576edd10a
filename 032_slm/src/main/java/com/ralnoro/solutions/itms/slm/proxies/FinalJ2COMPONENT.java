package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2COMPONENT - Concrete subclass of _rprxJ2COMPONENT.
 */
public class FinalJ2COMPONENT extends _rprxJ2COMPONENT { }
