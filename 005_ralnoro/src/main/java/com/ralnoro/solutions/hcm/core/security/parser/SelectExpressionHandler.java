/*
 * Checks select-list expressions against two maps keyed by upper-case alias. map gives the allowed
 * column names and aliases gives the real table name. Each expression is split into
 * sub-expressions, and the check stops at the first failure. CASE expressions check their own
 * columns, then each WHEN key. Scalar subqueries are secured through their own SelectStatement.
 * Plain parts have their columns checked. A column must be in the allowed list and must still have
 * data-dictionary metadata, looked up through the real table name.
 */
package com.ralnoro.solutions.hcm.core.security.parser;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.CaseSubExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.Column;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.IExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.ISearchCondition;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SelectStatement;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SelectSubExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.Select_Expr;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SubExpression;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class that does the security validations for Select Expressions. 
 *
 */
public class SelectExpressionHandler {
	private Map<String, String[]> map = new HashMap<String, String[]>();
	private Map<String, String> aliases = new HashMap<String, String>();

	public SelectExpressionHandler(Map<String, String[]> tables, Map<String, String> aliases) {
		this.map = tables;
		this.aliases = aliases;
	}

	public boolean validateSelectExpression(Select_Expr expr, SecurityDTO dto, String libref, String repos) throws HCMCoreException {
		if (expr == null) {
			return false;
		}
		IExpression ie = expr.e;
		boolean valid = true;
		valid = validateExpression(ie, dto, libref, repos);
		return valid;
	}

	/**
	 * Without any aliases in scope the expression is accepted unchecked. A null expression is
	 * rejected.
	 */
	public boolean validateExpression(IExpression ie, SecurityDTO dto, String libref, String repos) throws HCMCoreException {
		if (ie == null) {
			return false;
		}
		if (aliases == null || aliases.size() == 0) {
			return true;
		}
		boolean valid = true;
		List<SubExpression> selist = ie.getSubExpression();
		for (SubExpression sub : selist) {
			if (sub == null) {
				continue;
			}
			if (sub instanceof CaseSubExpression) {
				valid = validateCaseSubExpression((CaseSubExpression) sub, dto, libref, repos);
			} else if (sub instanceof SelectSubExpression) {
				valid = validateSelectSubExpression((SelectSubExpression) sub, dto, libref, repos);
			} else {
				List<Column> cols = sub.getColumnsToValidate();
				valid = validateColumns(cols);
			}
			if (!valid) {
				return valid;
			}
		}
		return valid;
	}

	/**
	 * Unlike the predicate check, an empty list or one with only skipped entries returns true.
	 */
	private boolean validateColumns(List<Column> cols) {
		for (Column col : cols) {
			if (col == null) {
				continue;
			}
			String cn = col.name;
			String tn = col.tableName;
			if (cn == null) {
				continue;
			}
			cn = cn.replaceAll("`|\"|'", "").toUpperCase();
			if (cn.equalsIgnoreCase("*")) {
				continue;
				// We will add columns separately and validate them.
			}
			String[] validcols = null;
			if (tn != null) {
				tn = tn.replaceAll("`|\"|'", "").toUpperCase();
				validcols = map.get(tn);
				// The data-dictionary lookup uses the real table name for the alias, not the alias
				// itself.
				String tbName = aliases.get(tn);
				if (isDeleted(cn, tbName)) {
					return false;
				}
				if (!contains(validcols, cn)) {
					return false;
				}
			} else {
				Set<String> keys = map.keySet();
				boolean found = false;
				for (String key : keys) {
					String tbName = aliases.get(key);
					// Columns missing from the data dictionary are rejected.
					String[] tablecols = map.get(key);
					// Every table is scanned with no early break; the column passes if at least
					// one table allows it and still has metadata for it.
					if (contains(tablecols, cn) && !isDeleted(cn, tbName)) {
						found = true;
					}
				}
				if (!found) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean contains(String[] cols, String name) {
		boolean blnContains = false;
		for (String c : cols) {
			if (c != null && c.equalsIgnoreCase(name)) {
				blnContains = true;
			}
		}
		return blnContains;
	}

	/**
	 * Missing metadata means deleted. A lookup that throws HCMCoreException counts as not deleted.
	 */
	private boolean isDeleted(String column, String table) {
		boolean isdeleted = false;
		try {
			ColMetaBean bean = DataDictionaryService.getColumnMetaData(table, column);
			if (bean == null) {
				isdeleted = true;
			}
		} catch (HCMCoreException ex) {
			return false;
		}
		return isdeleted;
	}

	private boolean validateSelectSubExpression(SelectSubExpression sub, SecurityDTO dto, String libref, String repos) {
		try {
			SelectStatement st = sub.s;
			// Here a missing subquery is rejected, whereas SecurityHandler lets a null subquery
			// pass.
			if (st == null) {
				return false;
			}
			st.secure(dto, libref,repos);
			return st.isValid();
		} catch (HCMCoreException ex) {
			return false;
		}
	}

	private boolean validateCaseSubExpression(CaseSubExpression sub, SecurityDTO dto, String libref, String repos) throws HCMCoreException {
		boolean valid = true;
		List<Column> cols = sub.getColumnsToValidate();
		valid = validateColumns(cols);
		if (!valid) {
			return valid;
		}
		// This local map of WHEN keys shadows the field, so the alias-to-columns field must be
		// read as this.map below.
		Map<Object, String> map = sub.getWhenThen();
		if (map != null) {
			Set<Object> keys = map.keySet();
			for (Object o : keys) {
				if (o instanceof IExpression) {
					valid = validateExpression((IExpression) o, dto, libref,repos);
					if (!valid) {
						return valid;
					}
				} else if (o instanceof ISearchCondition) {
					ISearchCondition sc = (ISearchCondition) o;
					// Each search-condition key is checked by a fresh SecurityHandler with a
					// throwaway removed-columns set. The key counts as rejected when it is empty
					// after valid() runs.
					SecurityHandler handler = new SecurityHandler(this.map,new HashSet<String>());
					sc.valid(handler, dto, libref, repos);
					if (sc.isEmpty()) {
						valid = false;
						return valid;
					}
				}
			}
		}
		return valid;
	}
}
