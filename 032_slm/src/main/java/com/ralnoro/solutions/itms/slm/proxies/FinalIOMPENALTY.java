package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMPENALTY - Concrete subclass of _rprxIOMPENALTY.
 */
public class FinalIOMPENALTY extends _rprxIOMPENALTY { }
