package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CUSTOMERFOLDER - Concrete subclass of _rprxJ2CUSTOMERFOLDER.
 */
public class FinalJ2CUSTOMERFOLDER extends _rprxJ2CUSTOMERFOLDER { }
