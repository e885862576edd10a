package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2COMPONENTFOLDER - Concrete subclass of _rprxJ2COMPONENTFOLDER.
 */
public class FinalJ2COMPONENTFOLDER extends _rprxJ2COMPONENTFOLDER { }
