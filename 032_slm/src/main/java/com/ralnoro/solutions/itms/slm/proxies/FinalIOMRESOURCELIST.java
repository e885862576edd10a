package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMRESOURCELIST - Concrete subclass of _rprxIOMRESOURCELIST.
 */
public class FinalIOMRESOURCELIST extends _rprxIOMRESOURCELIST { }
