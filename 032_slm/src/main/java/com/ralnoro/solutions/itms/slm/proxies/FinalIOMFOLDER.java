package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMFOLDER - Concrete subclass of _rprxIOMFOLDER.
 */
public class FinalIOMFOLDER extends _rprxIOMFOLDER { }
