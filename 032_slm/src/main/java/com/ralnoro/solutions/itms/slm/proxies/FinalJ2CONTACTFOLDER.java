package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTACTFOLDER - Concrete subclass of _rprxJ2CONTACTFOLDER.
 */
public class FinalJ2CONTACTFOLDER extends _rprxJ2CONTACTFOLDER { }
