package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMRANGESETFOLDER - Concrete subclass of _rprxIOMRANGESETFOLDER.
 */
public class FinalIOMRANGESETFOLDER extends _rprxIOMRANGESETFOLDER { }
