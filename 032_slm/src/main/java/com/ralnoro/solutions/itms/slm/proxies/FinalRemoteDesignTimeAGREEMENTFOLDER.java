/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeAGREEMENTFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeAGREEMENTFOLDER extends _rprxRemoteDesignTimeAGREEMENTFOLDER
{ }
