package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTRACTFOLDER - Concrete subclass of _rprxJ2CONTRACTFOLDER.
 */
public class FinalJ2CONTRACTFOLDER extends _rprxJ2CONTRACTFOLDER { }
