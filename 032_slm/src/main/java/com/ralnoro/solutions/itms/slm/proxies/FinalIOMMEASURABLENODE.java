package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMMEASURABLENODE - Concrete subclass of _rprxIOMMEASURABLENODE.
 */
public class FinalIOMMEASURABLENODE extends _rprxIOMMEASURABLENODE { }
