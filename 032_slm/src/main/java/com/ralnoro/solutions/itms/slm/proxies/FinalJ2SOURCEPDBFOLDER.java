/*
 * Adds no members; all behavior is inherited from _rprxJ2SOURCEPDBFOLDER unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2SOURCEPDBFOLDER extends _rprxJ2SOURCEPDBFOLDER
{ }
