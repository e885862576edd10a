package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCUSTOMERFOLDER - Concrete subclass of _rprxIOMCUSTOMERFOLDER.
 */
public class FinalIOMCUSTOMERFOLDER extends _rprxIOMCUSTOMERFOLDER { }
