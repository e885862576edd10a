/*
 * AST node class the parser is told to build, adding a free Object slot o.
 */
package com.ralnoro.solutions.formula.compiler;

import antlr.CommonAST;

public class FormulaFast
extends CommonAST {
	public Object o;
}
