/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeSOURCEPDBFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeSOURCEPDBFOLDER extends _rprxRemoteDesignTimeSOURCEPDBFOLDER
{ }
