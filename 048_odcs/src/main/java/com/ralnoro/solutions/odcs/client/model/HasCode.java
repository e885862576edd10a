/*
 * Exposes a string code, which HasCodeComparator and HasCodeTransform read through getCode.
 */
package com.ralnoro.solutions.odcs.client.model;

public interface HasCode {

  String getCode();
}
