package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalJ2CONTACT - Concrete subclass of _rprxJ2CONTACT.
 */
public class FinalJ2CONTACT extends _rprxJ2CONTACT { }
