/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeRESOURCE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeRESOURCE extends _rprxRemoteDesignTimeRESOURCE
{ }
