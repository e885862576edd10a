/*
 * Adds no members; all behavior is inherited from _rprxJ2PEOPLECATALOGTREEROOT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2PEOPLECATALOGTREEROOT extends _rprxJ2PEOPLECATALOGTREEROOT
{ }
