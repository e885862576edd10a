package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMCOMPONENT - Concrete subclass of _rprxIOMCOMPONENT.
 */
public class FinalIOMCOMPONENT extends _rprxIOMCOMPONENT { }
