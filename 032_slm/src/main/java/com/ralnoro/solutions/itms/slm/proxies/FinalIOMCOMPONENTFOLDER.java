package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCOMPONENTFOLDER - Concrete subclass of _rprxIOMCOMPONENTFOLDER.
 */
public class FinalIOMCOMPONENTFOLDER extends _rprxIOMCOMPONENTFOLDER { }
