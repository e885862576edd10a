package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMENVIRONMENTUTILITY - Concrete subclass of _rprxIOMENVIRONMENTUTILITY.
 */
public class FinalIOMENVIRONMENTUTILITY extends _rprxIOMENVIRONMENTUTILITY { }
