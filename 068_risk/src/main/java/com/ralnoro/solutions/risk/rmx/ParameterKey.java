/*
 * Immutable key of a parameter number and a table name, compared on both and usable in hashed
 * collections. A null table name is allowed and equals only another null.
 */
package com.ralnoro.solutions.risk.rmx;

/**
 * Key of a portfolio group node parameter: the parameter's key and the name of the parameter table
 * that holds it (DefaultPortfolioGroupManager).
 */
public class ParameterKey {

	private final int _parameterRk;
	private final String _parameterTabNm;

	public ParameterKey(int parameterRk, String parameterTabNm) {
		_parameterRk = parameterRk;
		_parameterTabNm = parameterTabNm;
	}

	public int getParameterRk() {
		return _parameterRk;
	}

	public String getParameterTabNm() {
		return _parameterTabNm;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ParameterKey)) {
			return false;
		}
		ParameterKey other = (ParameterKey) o;
		return _parameterRk == other._parameterRk
				&& (_parameterTabNm == null ? other._parameterTabNm == null : _parameterTabNm.equals(other._parameterTabNm));
	}

	public int hashCode() {
		// Consistent with equals: for key 5 in table T this is 31 * 5 plus T's hash, and a null
		// name adds 0.
		return 31 * _parameterRk + (_parameterTabNm == null ? 0 : _parameterTabNm.hashCode());
	}

	public String toString() {
		// Prints table:key, for example RATES:5, or null:5 when the name is null.
		return _parameterTabNm + ":" + _parameterRk;
	}
}
