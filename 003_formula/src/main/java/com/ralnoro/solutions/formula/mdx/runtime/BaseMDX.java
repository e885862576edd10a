/*
 * MDX's compiled scopes extend it; their executeO casts callBack to FormulaScopeEnv and returns
 * one MemberSet per scope set in an array.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * Base of a compiled scope: executeO evaluates it against the run-time environment (callBack)
 * and returns its member sets.
 */
public abstract class BaseMDX {
	public BaseMDX() {
	}

	public abstract Object executeO(Object callBack) throws FormulaScopeException;
}
