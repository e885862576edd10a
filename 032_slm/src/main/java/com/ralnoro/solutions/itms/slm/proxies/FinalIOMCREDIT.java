package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCREDIT - Concrete subclass of _rprxIOMCREDIT.
 */
public class FinalIOMCREDIT extends _rprxIOMCREDIT { }
