/*
 * Adds no members; all behavior is inherited from _rprxRemoteDesignTimeOUTAGEEXCEPTION unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalRemoteDesignTimeOUTAGEEXCEPTION extends _rprxRemoteDesignTimeOUTAGEEXCEPTION
{ }
