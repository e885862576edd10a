package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSOURCEPDBFOLDER - Concrete subclass of _rprxIOMSOURCEPDBFOLDER.
 */
public class FinalIOMSOURCEPDBFOLDER extends _rprxIOMSOURCEPDBFOLDER { }
