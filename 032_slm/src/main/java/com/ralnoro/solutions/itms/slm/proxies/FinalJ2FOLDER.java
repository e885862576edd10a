package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2FOLDER - Concrete subclass of _rprxJ2FOLDER.
 */
public class FinalJ2FOLDER extends _rprxJ2FOLDER { }
