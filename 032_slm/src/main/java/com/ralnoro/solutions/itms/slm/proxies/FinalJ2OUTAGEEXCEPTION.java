/*
 * Adds no members; all behavior is inherited from _rprxJ2OUTAGEEXCEPTION unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2OUTAGEEXCEPTION extends _rprxJ2OUTAGEEXCEPTION
{ }
