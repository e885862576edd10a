/*
 * Adds no members; all behavior is inherited from _rprxJ2SERVICEFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2SERVICEFOLDER extends _rprxJ2SERVICEFOLDER
{ }
