package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMPROVIDERFOLDER - Concrete subclass of _rprxIOMPROVIDERFOLDER.
 */
public class FinalIOMPROVIDERFOLDER extends _rprxIOMPROVIDERFOLDER { }
