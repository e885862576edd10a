package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMOUTAGEEXCEPTION - Concrete subclass of _rprxIOMOUTAGEEXCEPTION.
 */
public class FinalIOMOUTAGEEXCEPTION extends _rprxIOMOUTAGEEXCEPTION { }
