/*
 * Immutable holder for a compiled formula's class bytes and MDX text; the byte array is stored and
 * returned as the same reference, not copied.
 */
package com.ralnoro.solutions.formula;

/**
 * What compiling a formula gives: the class bytes and the formula's MDX text (null when the
 * formula has no MDX form).
 */
public final class FormulaByteCodeAndMDX {
  private final byte[] byteCode;
  private final String mdxText;

  public FormulaByteCodeAndMDX(byte[] byteCode, String mdxText) {
    this.byteCode = byteCode;
    this.mdxText = mdxText;
  }

  public byte[] getByteCode() {
    return byteCode;
  }

  public String getMDXText() {
    return mdxText;
  }
}
