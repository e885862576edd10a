package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMAGREEMENTFOLDER - Concrete subclass of _rprxIOMAGREEMENTFOLDER.
 */
public class FinalIOMAGREEMENTFOLDER extends _rprxIOMAGREEMENTFOLDER { }
