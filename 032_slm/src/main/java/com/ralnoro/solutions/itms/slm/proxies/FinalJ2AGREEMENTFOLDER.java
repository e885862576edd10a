package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2AGREEMENTFOLDER - Concrete subclass of _rprxJ2AGREEMENTFOLDER.
 */
public class FinalJ2AGREEMENTFOLDER extends _rprxJ2AGREEMENTFOLDER { }
