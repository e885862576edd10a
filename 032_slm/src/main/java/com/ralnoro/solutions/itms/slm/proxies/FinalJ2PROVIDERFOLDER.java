/*
 * Adds no members; all behavior is inherited from _rprxJ2PROVIDERFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2PROVIDERFOLDER extends _rprxJ2PROVIDERFOLDER
{ }
