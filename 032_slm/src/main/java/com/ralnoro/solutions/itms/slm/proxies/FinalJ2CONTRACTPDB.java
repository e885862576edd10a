package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTRACTPDB - Concrete subclass of _rprxJ2CONTRACTPDB.
 */
public class FinalJ2CONTRACTPDB extends _rprxJ2CONTRACTPDB { }
