package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCUSTOMER - Concrete subclass of _rprxIOMCUSTOMER.
 */
public class FinalIOMCUSTOMER extends _rprxIOMCUSTOMER { }
