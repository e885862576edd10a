package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMOUTAGE - Concrete subclass of _rprxIOMOUTAGE.
 */
public class FinalIOMOUTAGE extends _rprxIOMOUTAGE { }
