/*
 * Nestable string function that builds a code in one of two ways: it wraps a single nested
 * function's output with a fixed prefix or suffix, or it joins the outputs of two nested
 * functions. The single-function constructors go through private constructors that store one affix
 * and leave the other null. The two-function constructors set both affixes to null and turn on the
 * flag for more than two nested string functions in parameters. The one-code and many-code
 * transform overloads receive codes the nested functions have already produced.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public final class Concat extends NestableStringFunction {

	private final String prefix;
	private final String suffix;
	/**
	 * Stays false for the prefix and suffix forms; only the two-function constructors set it to
	 * true.
	 */
	private boolean supportsOverTwoNestedStringFunctionsInParms = false;

	public Concat(NestableStringFunction nestedFunction, String suffix) {
		this(nestedFunction, null, suffix);
	}

	public Concat(String prefix, NestableStringFunction nestedFunction) {
		this(nestedFunction, prefix, null);
	}

	public Concat(NestableIndexFunction nestedFunction, String suffix) {
		this(nestedFunction, null, suffix);
	}

	public Concat(String prefix, NestableIndexFunction nestedFunction) {
		this(nestedFunction, prefix, null);
	}

	public Concat(NestableIndexFunction nestedFunctionA, NestableIndexFunction nestedFunctionB) {
		super(nestedFunctionA, nestedFunctionB);
		setSupportsOverTwoNestedStringFunctionsInParms(true);
		prefix = null;
		suffix = null;
	}

	public Concat(NestableIndexFunction nestedFunctionA, NestableStringFunction nestedFunctionB) {
		super(nestedFunctionA, nestedFunctionB);
		setSupportsOverTwoNestedStringFunctionsInParms(true);
		prefix = null;
		suffix = null;
	}

	public Concat(NestableStringFunction nestedFunctionA, NestableIndexFunction nestedFunctionB) {
		super(nestedFunctionA, nestedFunctionB);
		setSupportsOverTwoNestedStringFunctionsInParms(true);
		prefix = null;
		suffix = null;
	}

	public Concat(NestableStringFunction nestedFunctionA, NestableStringFunction nestedFunctionB) {
		super(nestedFunctionA, nestedFunctionB);
		setSupportsOverTwoNestedStringFunctionsInParms(true);
		prefix = null;
		suffix = null;
	}

	private Concat(NestableStringFunction nestedFunction, String prefix, String suffix) {
		super(nestedFunction);
		this.prefix = prefix;
		this.suffix = suffix;
	}

	private Concat(NestableIndexFunction nestedFunction, String prefix, String suffix) {
		super(nestedFunction);
		this.prefix = prefix;
		this.suffix = suffix;
	}

	public StringXform getXform(FormulaSetupEnv setupEnv, boolean cached) throws FormulaSetupException {
		// Returns a non-cached StringXform whatever the cached argument says.
		return new StringXform(this, setupEnv);
	}

	public boolean supportsAddressing() {
		return true;
	}

	public String transform(String code, CompressedIndexTree tree) {
		// the nested string function has already transformed the code - just add the prefix and suffix
		String prefixed = (!Utils.isNullOrEmpty(prefix)) ? prefix + code : code;
		return (!Utils.isNullOrEmpty(suffix)) ? prefixed + suffix : prefixed;
	}

	/**
	 * Null or empty codes are dropped, so joining "A", "" and "B" gives "AB", and input with only
	 * empty codes gives the empty string.
	 */
	public String transform(String[] codes, CompressedIndexTree tree) {
		// the nested functions have already transformed the codes - just join the non-empty ones
		StringBuilder result = new StringBuilder("");

		for (int i = 0; i < codes.length; i++) {
			if (!Utils.isNullOrEmpty(codes[i])) {
				result.append(codes[i]);
			}
		}
		return result.toString();

	}

	/**
	 * Equality needs the parent's equality first; prefix and suffix are then compared null-safely.
	 * The two-function flag is not compared.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		if (!(o instanceof Concat)) {
			return false;
		}
		Concat that = (Concat) o;
		if (!ObjectUtil.equals(this.prefix, that.prefix)) {
			return false;
		}
		if (!ObjectUtil.equals(this.suffix, that.suffix)) {
			return false;
		}
		return true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		if (prefix != null) {
			sb.append(" prefix ").append(prefix);
		}
		if (suffix != null) {
			sb.append(" suffix ").append(suffix);
		}
		return sb.toString();
	}

	public boolean supportsOverTwoNestedStringFunctionsInParms() {
		return supportsOverTwoNestedStringFunctionsInParms;
	}

	private void setSupportsOverTwoNestedStringFunctionsInParms(boolean honorTwoNested) {
		supportsOverTwoNestedStringFunctionsInParms = honorTwoNested;
	}
}
