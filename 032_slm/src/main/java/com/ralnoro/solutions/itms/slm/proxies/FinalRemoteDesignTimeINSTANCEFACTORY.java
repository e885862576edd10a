/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeINSTANCEFACTORY unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeINSTANCEFACTORY extends _rprxRemoteDesignTimeINSTANCEFACTORY
{ }
