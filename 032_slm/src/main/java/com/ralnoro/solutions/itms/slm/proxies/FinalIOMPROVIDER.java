package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMPROVIDER - Concrete subclass of _rprxIOMPROVIDER.
 */
public class FinalIOMPROVIDER extends _rprxIOMPROVIDER { }
