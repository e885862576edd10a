/*
 * String function that adds an optional prefix and suffix to one nested function's result, or
 * joins the results of two nested functions. The private prefix/suffix constructors are reached
 * through the public ones that take a single nested function and one string. The two-function
 * constructors leave both affixes null and turn on supportsOverTwoNestedStringFunctionsInParms.
 * equals and toString cover prefix and suffix on top of what the superclass compares and prints.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Concatenates a value with a prefix and/or a suffix, or concatenates the
 * results of two nested functions.
 */
@SuppressWarnings("serial")
public final class Concat extends NestableStringFunction {

	private final String prefix;
	private final String suffix;

	/**
	 * Stays false unless one of the two-function constructors sets it.
	 */
	private boolean supportsOverTwoNestedStringFunctionsInParms = false;

	public Concat( NestableStringFunction nestedFunction, String suffix ) {
		// A string placed after the function becomes a suffix; a string placed before it, as in
		// the next constructor, becomes a prefix.
		this( nestedFunction, null, suffix );
	}

	public Concat( String prefix, NestableStringFunction nestedFunction ) {
		this( nestedFunction, prefix, null );
	}

	public Concat( NestableIndexFunction nestedFunction, String suffix ) {
		this( nestedFunction, null, suffix );
	}

	public Concat( String prefix, NestableIndexFunction nestedFunction ) {
		this( nestedFunction, prefix, null );
	}

	public Concat( NestableIndexFunction nestedFunctionA, NestableIndexFunction nestedFunctionB ) {
		super( nestedFunctionA, nestedFunctionB );
		setSupportsOverTwoNestedStringFunctionsInParms( true );
		prefix = null; // Not used when concatenating two nested functions.
		suffix = null; // Not used when concatenating two nested functions.
	}

	public Concat( NestableIndexFunction nestedFunctionA, NestableStringFunction nestedFunctionB ) {
		super( nestedFunctionA, nestedFunctionB );
		setSupportsOverTwoNestedStringFunctionsInParms( true );
		prefix = null; // Not used when concatenating two nested functions.
		suffix = null; // Not used when concatenating two nested functions.
	}

	public Concat( NestableStringFunction nestedFunctionA, NestableIndexFunction nestedFunctionB ) {
		super( nestedFunctionA, nestedFunctionB );
		setSupportsOverTwoNestedStringFunctionsInParms( true );
		prefix = null; // Not used when concatenating two nested functions.
		suffix = null; // Not used when concatenating two nested functions.
	}

	public Concat( NestableStringFunction nestedFunctionA, NestableStringFunction nestedFunctionB ) {
		super( nestedFunctionA, nestedFunctionB );
		setSupportsOverTwoNestedStringFunctionsInParms( true );
		prefix = null; // Not used when concatenating two nested functions.
		suffix = null; // Not used when concatenating two nested functions.
	}

	private Concat( NestableStringFunction nestedFunction, String prefix, String suffix ) {
		super( nestedFunction );
		this.prefix = prefix;
		this.suffix = suffix;
	}

	private Concat( NestableIndexFunction nestedFunction, String prefix, String suffix ) {
		super( nestedFunction );
		this.prefix = prefix;
		this.suffix = suffix;
	}

	@Override
	public StringXform getXform( FormulaSetupEnv setupEnv, boolean cached ) throws FormulaSetupException {
		// The cached argument is not consulted: a plain StringXform is always returned, never a
		// CachedStringXform.
		return new StringXform( this, setupEnv );
	}

	public boolean supportsAddressing() {
		return true;
	}

	@Override
	public String transform( String s, CompressedIndexTree tree ) {
		String str = s;
		// Each affix is applied only when Utils.isNullOrEmpty reports false for it. For example,
		// prefix "Q", value "1" and suffix "-A" give "Q1-A".
		if ( !Utils.isNullOrEmpty( prefix ) ) {
			str = prefix + str;
		}
		if ( !Utils.isNullOrEmpty( suffix ) ) {
			str = str + suffix;
		}
		return str;
	}

	// Concatenates all non-empty strings in order.
	@Override
	public String transform( String[] strArray, CompressedIndexTree tree ) {
		// Starting from the empty string means an empty array yields "", and elements are appended
		// left to right; for example {"A", "B"} gives "AB".
		String retStr = "";
		for ( int i = 0; i < strArray.length; i++ ) {
			if ( !Utils.isNullOrEmpty( strArray[i] ) ) {
				retStr = retStr + strArray[i];
			}
		}
		return retStr;
	}

	@Override
	public boolean equals( Object o ) {
		// The superclass check runs first; prefix and suffix are then each compared with
		// ObjectUtil.equals.
		if ( !super.equals( o ) ) {
			return false;
		}
		if ( !(o instanceof Concat) ) {
			return false;
		}
		Concat that = (Concat) o;
		if ( !ObjectUtil.equals( this.prefix, that.prefix ) ) {
			return false;
		}
		if ( !ObjectUtil.equals( this.suffix, that.suffix ) ) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append( super.toString() );
		// Null affixes are left out of the text, so two-function instances show only the
		// superclass description.
		if ( prefix != null ) {
			sb.append( " prefix " ).append( prefix );
		}
		if ( suffix != null ) {
			sb.append( " suffix " ).append( suffix );
		}
		return sb.toString();
	}

	@Override
	public boolean supportsOverTwoNestedStringFunctionsInParms() {
		// Reports the flag set by the constructors; equals does not compare this flag.
		return supportsOverTwoNestedStringFunctionsInParms;
	}

	private void setSupportsOverTwoNestedStringFunctionsInParms( boolean honorTwoNested ) {
		supportsOverTwoNestedStringFunctionsInParms = honorTwoNested;
	}

}
