/*
 * Adds no members; all behavior is inherited from _rprxJ2SAS_CODE unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2SAS_CODE extends _rprxJ2SAS_CODE
{ }
