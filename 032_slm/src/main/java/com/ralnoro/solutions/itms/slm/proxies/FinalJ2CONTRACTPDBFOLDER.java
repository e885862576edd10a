package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTRACTPDBFOLDER - Concrete subclass of _rprxJ2CONTRACTPDBFOLDER.
 */
public class FinalJ2CONTRACTPDBFOLDER extends _rprxJ2CONTRACTPDBFOLDER { }
