package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONNECTIONFOLDER - Concrete subclass of _rprxIOMCONNECTIONFOLDER.
 */
public class FinalIOMCONNECTIONFOLDER extends _rprxIOMCONNECTIONFOLDER { }
