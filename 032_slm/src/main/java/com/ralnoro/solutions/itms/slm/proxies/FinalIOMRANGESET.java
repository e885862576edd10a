package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMRANGESET - Concrete subclass of _rprxIOMRANGESET.
 */
public class FinalIOMRANGESET extends _rprxIOMRANGESET { }
