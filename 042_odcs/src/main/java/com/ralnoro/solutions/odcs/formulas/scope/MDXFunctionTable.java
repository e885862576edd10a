/*
 * Supplies the MDX function table used for scope parsing: a single static instance from
 * getInstance, an empty name-to-class table, and a set of fifteen address function names. LHSScope
 * passes getInstance() to each MDX parser it creates.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.MDXFunctionTableAbstract;

import java.util.HashSet;
import java.util.Set;

/**
 * This class represents the MDX function table, i.e., functions, and the class implementing the function.
 * 
 *
 */
public class MDXFunctionTable extends MDXFunctionTableAbstract {

	private static final MDXFunctionTable singleton = new MDXFunctionTable();
	
	public static MDXFunctionTable getInstance() {
		return singleton;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.MDXFunctionTableAbstract#getFunctionTable()
	 */
	
	private static final String[][] functionTable = new String[][] { 
	 };
	
	public String[][] getFunctionTable() {
		return functionTable;
	}
	
	/**
	 * Builds a new HashSet on every call, so a caller changing it does not affect later calls. Of
	 * these names, only LEAVES and MEMBERANDDESCENDANTS are in AbstractFormulaScopeEnv's function
	 * registry.
	 */
	public Set getAddressFunctionsSet() {
		Set addressFunctionsSet = new HashSet();
		addressFunctionsSet.add("LEAVES");
		addressFunctionsSet.add("MEMBERANDDESCENDANTS");
		addressFunctionsSet.add("ALLMEMBERS");
		addressFunctionsSet.add("CHILDREN");
		addressFunctionsSet.add("CURRENTMEMBER");
		addressFunctionsSet.add("DEFAULTMEMBER");
		addressFunctionsSet.add("FIRSTCHILD");
		addressFunctionsSet.add("FIRSTSIBLING");
		addressFunctionsSet.add("LASTCHILD");
		addressFunctionsSet.add("LASTSIBLING");
		addressFunctionsSet.add("NEXTMEMBER");
		addressFunctionsSet.add("PARENT");
		addressFunctionsSet.add("PREVMEMBER");
		addressFunctionsSet.add("MEMBERS");
		addressFunctionsSet.add("SIBLINGS");
		return addressFunctionsSet;
	}
}
