/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeENVIRONMENTUTILITY
 * unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeENVIRONMENTUTILITY extends _rprxRemoteDesignTimeENVIRONMENTUTILITY
{ }
