/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSERVICEFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSERVICEFOLDER extends _rprxRemoteDesignTimeSERVICEFOLDER
{ }
