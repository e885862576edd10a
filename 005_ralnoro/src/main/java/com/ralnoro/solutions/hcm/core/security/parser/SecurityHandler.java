/*
 * Checks the columns named in WHERE-style predicates against a map from upper-case table alias to
 * allowed column names. validatePredicate picks a check by predicate type. Comparison and general
 * predicates check their columns directly. IN checks its columns and then its subquery, and EXISTS
 * checks only its subquery. Subqueries are checked by calling secure on the nested SelectStatement
 * and reading isValid. Names of columns that fail are added to the caller-supplied removedcols
 * set, which is shared across calls.
 */
package com.ralnoro.solutions.hcm.core.security.parser;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.Column;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.ComparisonPredicate;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.ConstantSubExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.ExistsPredicate;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.IExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.IPredicate;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.InPredicate;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SelectStatement;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SubExpression;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class that does security validations on the columns used in predicates. 
 *
 */
public class SecurityHandler {
	private Map<String, String[]> map = null;
	private Set<String> removedcols = null;

	public SecurityHandler(Map<String, String[]> tables,Set<String> removedcols) {
		this.map = tables;
		this.removedcols = removedcols;
	}

	/**
	 * A null predicate is rejected. A predicate with no columns to check passes, unless it is a
	 * comparison between two constants.
	 */
	public boolean validatePredicate(IPredicate prd, SecurityDTO dto, String libref, String repos) {
		if (prd == null) {
			return false;
		}
		boolean valid = true;
		if (prd instanceof ComparisonPredicate) {
			List<Column> cols = prd.getColumnsToValidate();
			if (cols != null && cols.size() > 0) {
				valid = validateColumns(cols);
			}
			/*If its constant there is some odd expression fail it*/
			IExpression test = prd.getTestExpression();
			IExpression compared = prd.getComparedExpression();
			// A comparison with constants on both sides, such as 1 = 1, is rejected even when its
			// columns passed. This return comes before removedcols is updated.
			if (isConstantExpression(test) && isConstantExpression(compared)) {
				return false;
			}
			if (!valid) {
				// Every column of a failing predicate is recorded, not just the one that failed.
				for (Column c : cols) {
					removedcols.add(c.getName());
				}
			}
		} else if (prd instanceof InPredicate) {
			valid = validateInPredicate((InPredicate) prd, dto, libref, repos);
		} else if (prd instanceof ExistsPredicate) {
			valid = validateExistsPredicate((ExistsPredicate) prd, dto, libref, repos);
		} else {
			List<Column> cols = prd.getColumnsToValidate();
			if (cols != null && cols.size() > 0) {
				valid = validateColumns(cols);
			}
			if (!valid) {
				for (Column c : cols) {
					removedcols.add(c.getName());
				}
			}
		}
		return valid;
	}

	/**
	 * Returns false at the first column not allowed. It returns true only if at least one column
	 * was actually checked, so a list of only nulls, unnamed entries or stars gives false.
	 */
	private boolean validateColumns(List<Column> cols) {
		boolean validated = false;
		for (Column col : cols) {
			if (col == null) {
				continue;
			}
			String cn = col.name;
			if (cn == null) {
				continue;
			}
			String tn = col.tableName;
			// Quote characters are stripped and the name is upper-cased, so "salary" and SALARY
			// match the same entry.
			cn = cn.replaceAll("`|\"|'", "").toUpperCase();
			if (cn.equalsIgnoreCase("*")) {
				continue;
				// We will add columns separately and validate them.
			}
			String[] validcols = null;
			if (tn != null) {
				tn = tn.replaceAll("`|\"|'", "").toUpperCase();
				// A qualified name such as e.salary becomes E and SALARY. The column must be among
				// map.get("E"); an unknown alias gives null and fails.
				validcols = map.get(tn);
				if (!contains(validcols, cn)) {
					return false;
				}
			} else {
				// An unqualified column passes if any table in scope allows it.
				boolean found = false;
				Set<String> keys = map.keySet();
				for (String key : keys) {
					String[] tablecols = map.get(key);
					if (contains(tablecols, cn)) {
						found = true;
						break;
					}
				}
				if (!found) {
					return false;
				}
			}
			validated = true;
		}
		return validated;
	}

	/**
	 * Compares case-insensitively and treats null entries as absent.
	 */
	private boolean contains(String[] cols, String name) {
		boolean blnContains = false;
		if (cols == null) {
			return false;
		}
		for (String c : cols) {
			if (c != null && c.equalsIgnoreCase(name)) {
				blnContains = true;
			}
		}
		return blnContains;
	}

	/**
	 * True only when every sub-expression is a constant; an expression with no sub-expressions
	 * also counts as constant, and null does not.
	 */
	private boolean isConstantExpression(IExpression ie) {
		if (ie == null) {
			return false;
		}
		List<SubExpression> l = ie.getSubExpression();
		boolean isConstant = true;
		for (SubExpression sub : l) {
			if (!(sub instanceof ConstantSubExpression)) {
				isConstant = false;
				break;
			}
		}
		return isConstant;
	}

	private boolean validateInPredicate(InPredicate in, SecurityDTO dto, String libref, String repos) {
		boolean valid = true;
		List<Column> cols = in.getColumnsToValidate();
		if (cols != null && cols.size() > 0) {
			valid = validateColumns(cols);
		}
		if (!valid) {
			for (Column c : cols) {
				removedcols.add(c.getName());
			}
		}
		// The subquery is secured only when the IN list's own columns passed.
		if (!valid) {
			return valid;
		}
		if (in.st != null) {
			valid = validateSelectStatement(in.st, dto, libref, repos);
		}
		return valid;
	}

	private boolean validateExistsPredicate(ExistsPredicate in, SecurityDTO dto, String libref, String repos) {
		boolean valid = true;
		valid = validateSelectStatement(in.stmt, dto, libref, repos);
		return valid;
	}

	/**
	 * A null statement passes. An HCMCoreException thrown while securing the subquery counts as a
	 * failure.
	 */
	private boolean validateSelectStatement(SelectStatement st, SecurityDTO dto, String libref, String repos) {
		boolean valid = true;
		if (st != null) {
			try {
				st.secure(dto, libref, repos);
				valid = st.isValid();
			} catch (HCMCoreException ex) {
				valid = false;
			}
		}
		return valid;
	}
}
