/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeRANGESETFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeRANGESETFOLDER extends _rprxRemoteDesignTimeRANGESETFOLDER
{ }
