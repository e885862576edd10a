package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTRACT - Concrete subclass of _rprxJ2CONTRACT.
 */
public class FinalJ2CONTRACT extends _rprxJ2CONTRACT { }
