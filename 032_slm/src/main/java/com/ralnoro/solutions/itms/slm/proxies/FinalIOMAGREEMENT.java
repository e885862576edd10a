package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMAGREEMENT - Concrete subclass of _rprxIOMAGREEMENT.
 */
public class FinalIOMAGREEMENT extends _rprxIOMAGREEMENT { }
