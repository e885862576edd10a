/*
 * Adds no members; all behavior is inherited from _rprxJ2SLMSERVERSESSION unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2SLMSERVERSESSION extends _rprxJ2SLMSERVERSESSION
{ }
