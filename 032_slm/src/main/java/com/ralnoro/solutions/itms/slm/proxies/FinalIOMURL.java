package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMURL - Concrete subclass of _rprxIOMURL.
 */
public class FinalIOMURL extends _rprxIOMURL { }
