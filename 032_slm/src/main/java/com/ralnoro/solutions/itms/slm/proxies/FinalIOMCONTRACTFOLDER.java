package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTRACTFOLDER - Concrete subclass of _rprxIOMCONTRACTFOLDER.
 */
public class FinalIOMCONTRACTFOLDER extends _rprxIOMCONTRACTFOLDER { }
