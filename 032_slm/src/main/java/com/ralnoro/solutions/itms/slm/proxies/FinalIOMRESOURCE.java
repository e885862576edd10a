package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMRESOURCE - Concrete subclass of _rprxIOMRESOURCE.
 */
public class FinalIOMRESOURCE extends _rprxIOMRESOURCE { }
