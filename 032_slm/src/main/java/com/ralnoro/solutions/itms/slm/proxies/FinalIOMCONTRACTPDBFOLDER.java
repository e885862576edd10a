package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCONTRACTPDBFOLDER - Concrete subclass of _rprxIOMCONTRACTPDBFOLDER.
 */
public class FinalIOMCONTRACTPDBFOLDER extends _rprxIOMCONTRACTPDBFOLDER { }
