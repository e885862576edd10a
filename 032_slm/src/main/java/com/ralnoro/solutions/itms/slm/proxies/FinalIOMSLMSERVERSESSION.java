package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSLMSERVERSESSION - Concrete subclass of _rprxIOMSLMSERVERSESSION.
 */
public class FinalIOMSLMSERVERSESSION extends _rprxIOMSLMSERVERSESSION { }
