/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeCREDIT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeCREDIT extends _rprxRemoteDesignTimeCREDIT
{ }
