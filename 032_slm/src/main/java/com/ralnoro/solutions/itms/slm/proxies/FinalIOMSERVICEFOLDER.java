package com.ralnoro.solutions.itms.slm.proxies;

/**
 * FinalIOMSERVICEFOLDER - Concrete subclass of _rprxIOMSERVICEFOLDER.
 */
public class FinalIOMSERVICEFOLDER extends _rprxIOMSERVICEFOLDER { }
