package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSERVICECATALOGTREEROOT - Concrete subclass of _rprxIOMSERVICECATALOGTREEROOT.
 */
public class FinalIOMSERVICECATALOGTREEROOT extends _rprxIOMSERVICECATALOGTREEROOT { }
