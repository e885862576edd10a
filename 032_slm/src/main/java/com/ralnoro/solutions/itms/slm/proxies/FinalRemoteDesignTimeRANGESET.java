/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeRANGESET unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeRANGESET extends _rprxRemoteDesignTimeRANGESET
{ }
