/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeRESOURCELIST unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeRESOURCELIST extends _rprxRemoteDesignTimeRESOURCELIST
{ }
