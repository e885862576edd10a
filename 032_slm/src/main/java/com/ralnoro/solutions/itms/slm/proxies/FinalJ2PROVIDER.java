/*
 * Adds no members; all behavior is inherited from _rprxJ2PROVIDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2PROVIDER extends _rprxJ2PROVIDER
{ }
