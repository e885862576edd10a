package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSERVICE - Concrete subclass of _rprxIOMSERVICE.
 */
public class FinalIOMSERVICE extends _rprxIOMSERVICE { }
