/*
 * Holds three function tables given at construction: two system tables chosen by version number
 * and one product table. getSystemFunctionTable maps a version to its table, and it returns null
 * for any version it does not know.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

public final class FunctionTable {

  // Product function table.
  private final FunctionTableAbstract product;

  // System function tables for versions 1.0 and 1.1.
  private final FunctionTableAbstract system;

  private final FunctionTableAbstract system2;

  public FunctionTable(FunctionTableAbstract system, FunctionTableAbstract system2, FunctionTableAbstract product) {
    this.system = system;
    this.system2 = system2;
    this.product = product;
  }

  public FunctionTableAbstract getSystemFunctionTable(double version) {
    // The test is an exact double comparison: 1 or 1.0 selects system, 1.1 selects system2, and
    // any other value, such as 1.2, falls through to null.
    if (version == 1) {
      return system;
    }
    if (version == 1.1) {
      return system2;
    }
    return null;
  }

  public FunctionTableAbstract getProductFunctionTable() {
    return product;
  }
}
