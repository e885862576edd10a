/*
 * Stacks function names in a list, the last one pushed at the end, stored in upper case so that
 * case never matters. It answers whether a name sits inside certain others.
 */
package com.ralnoro.solutions.formula.compiler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The names of the functions whose parameters the parser is in, innermost last.
 */
public final class FormulaFunctionStack {
  private final List names = new ArrayList();

  public void push(String functionName) {
    names.add(functionName.toUpperCase());
  }

  public void pop() {
    names.remove(names.size() - 1);
  }

  /**
   * True when functionName is on the stack inside one of the enclosing functions named (upper
   * case), e.g. PROPERTY inside CURRENT.
   */
  public boolean isItNestedFunction(String functionName, Set enclosingFunctions) {
    // Only entries below the innermost occurrence count. With CURRENT, SUM, PROPERTY pushed and
    // the set {CURRENT}, PROPERTY is at 2, SUM at 1 does not match and CURRENT at 0 does, so the
    // result is true. An absent name gives -1 and false.
    int at = names.lastIndexOf(functionName.toUpperCase());
    for (int i = at - 1; i >= 0; i--) {
      if (enclosingFunctions.contains(names.get(i)))
        return true;
    }
    return false;
  }
}
