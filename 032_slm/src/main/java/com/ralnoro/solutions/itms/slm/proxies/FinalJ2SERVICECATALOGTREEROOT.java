/*
 * Adds no members; all behavior is inherited from _rprxJ2SERVICECATALOGTREEROOT unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2SERVICECATALOGTREEROOT extends _rprxJ2SERVICECATALOGTREEROOT
{ }
