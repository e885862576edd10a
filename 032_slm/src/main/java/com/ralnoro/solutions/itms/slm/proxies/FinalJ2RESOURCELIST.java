/*
 * Adds no members; all behavior is inherited from _rprxJ2RESOURCELIST unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FinalJ2RESOURCELIST extends _rprxJ2RESOURCELIST
{ }
