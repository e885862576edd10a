package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTACTFOLDER - Concrete subclass of _rprxIOMCONTACTFOLDER.
 */
public class FinalIOMCONTACTFOLDER extends _rprxIOMCONTACTFOLDER { }
