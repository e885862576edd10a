package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMINSTANCEFACTORY - Concrete subclass of _rprxIOMINSTANCEFACTORY.
 */
public class FinalIOMINSTANCEFACTORY extends _rprxIOMINSTANCEFACTORY { }
