package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONNECTIONFOLDER - Concrete subclass of _rprxJ2CONNECTIONFOLDER.
 */
public class FinalJ2CONNECTIONFOLDER extends _rprxJ2CONNECTIONFOLDER { }
