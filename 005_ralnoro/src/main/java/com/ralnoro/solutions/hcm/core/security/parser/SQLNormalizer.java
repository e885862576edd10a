/*
 * Expands star columns in a parsed SELECT list into one explicit column expression per column,
 * leaving every other select expression as it was. normalize walks the select list and sends each
 * star Column to expandStar. expandStar resolves the star's qualifier against three maps given to
 * the constructor: map holds the alias keys in scope, subquerys marks aliases that are derived
 * tables, and tablealias gives the real table name. For a real table, the names come from
 * DataDictionaryService. Each name is then wrapped back into a Select_Expr by
 * getSelectExpressions.
 */
package com.ralnoro.solutions.hcm.core.security.parser;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.Column;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SelectStatement;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.Select_Expr;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SimpleExpression;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser.SubExpression;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Expands star columns in SELECT statements into explicit column lists. 
 *
 */
public class SQLNormalizer {
	private Map<String, String[]> map = null;
	private Map<String, String[]> subquerys = null;
	private Map<String, String> tablealias = null;

	public SQLNormalizer(Map<String,String> tablealias, Map<String, String[]> tables, Map<String, String[]> subquerys) {
		this.subquerys = subquerys;
		this.map = tables;
		this.tablealias = tablealias;
	}

	/**
	 * Returns a new list and leaves s.select unchanged. A null statement or select list yields an
	 * empty list.
	 */
	public List<Select_Expr> normalize(SelectStatement s) throws HCMCoreException {
		List<Select_Expr> newlist = new ArrayList<>();
		if (s == null) {
			return newlist;
		}
		List<Select_Expr> selist = s.select;
		if(selist == null){
			return newlist;
		}
		for (Select_Expr se : selist) {
			if (se == null) {
				continue;
			}
			// Only a SimpleExpression can hold a star column; any other expression type is copied
			// through unchanged.
			if (se.e != null && se.e instanceof SimpleExpression) {
				List<SubExpression> sublist = se.e.getSubExpression();
				// The added flag keeps the original expression from being copied more than once
				// when it has several non-star parts.
				boolean added = false;
				for (SubExpression sub : sublist) {
					if (sub instanceof Column) {
						if (isStarColumn((Column) sub)) {
							List<Select_Expr> collist = expandStar((Column) sub);
							// A null list means no tables are in scope, so the star is kept as
							// written rather than dropped.
							if (collist != null) {
								newlist.addAll(collist);
							}else if (!added) {
								newlist.add(se);
								added = true;
							}
						}else if (!added) {
							newlist.add(se);
							added = true;
						}
					} else if (!added) {
						newlist.add(se);
						added = true;
					}
				}
			} else {
				newlist.add(se);
			}
		}
		return newlist;
	}

	private boolean isStarColumn(Column c) {
		boolean isStar = false;
		if (c == null) {
			return isStar;
		}
		String cn = c.name;
		if (cn == null) {
			return isStar;
		}
		// Quote characters are stripped first, so a quoted star such as `*` or "*" is also treated
		// as a star.
		cn = cn.replaceAll("`|\"|'", "");
		if (cn.trim().equalsIgnoreCase("*")) {
			isStar = true;
		}
		return isStar;
	}

	private List<Select_Expr> expandStar(Column c) throws HCMCoreException {
		// Returning null, not an empty list, tells normalize to keep the original star expression.
		if (map == null || map.size() == 0) {
			return null;
		}
		List<Select_Expr> list = new ArrayList<>();
		if (c == null) {
			return list;
		}
		String tn = c.tableName;
		String[] cols = null;
		// An unqualified star, such as SELECT *, expands over every alias in map; a qualified one,
		// such as E.*, expands only that alias.
		if (tn == null || tn.equalsIgnoreCase("")) {
			Set<String> keys = map.keySet();
			for (String alias : keys) {
				if (alias == null) {
					continue;
				}
				cols = null;
				if(subquerys != null){
					// Subquery aliases are looked up in upper case, so the subquerys keys must be
					// upper case.
					cols = subquerys.get(alias.toUpperCase());
				}
				if (cols != null && cols.length != 0) {
					// A derived table's columns are not listed here; it becomes alias.* instead,
					// so a subquery alias S gives S.*.
					cols = new String[] { "*" };
				}else{
					String tbName = tablealias.get(alias.toUpperCase());
					cols = getAllColumnsForTable(tbName);
				}
				list.addAll(getSelectExpressions(cols, alias, null));
			}
		} else {
			tn = tn.replaceAll("`|\"|'", "").trim();
			if(subquerys != null){
				cols = subquerys.get(tn.toUpperCase());
			}
			if (cols != null && cols.length != 0) {
				// The original c.tableName, still quoted, is used as the qualifier, while the
				// stripped tn is used only for the lookups.
				list.addAll(getSelectExpressions(new String[] { "*" }, c.tableName, c.dbName));
			}else{
				String tbName = tablealias.get(tn.toUpperCase());
				cols = getAllColumnsForTable(tbName);
				list.addAll(getSelectExpressions(cols, c.tableName, c.dbName));
			}
		}
		return list;
	}

	private String[] getAllColumnsForTable(String tablename) throws HCMCoreException {
		String[] cols = null;
		// The array is sized to the metadata list, so any null beans leave null slots at the end
		// of the array.
		List<ColMetaBean> colbeans = DataDictionaryService.getColumnsMetaData(tablename);
		if (colbeans != null) {
			cols = new String[colbeans.size()];
			int i = 0;
			for (ColMetaBean bean : colbeans) {
				if (bean == null) {
					continue;
				}
				cols[i] = bean.getName();
				i++;
			}
		}
		return cols;
	}

	/**
	 * For cols {A, B}, table E and no database, this yields two expressions, E.A and E.B. A null
	 * cols array yields an empty list.
	 */
	private List<Select_Expr> getSelectExpressions(String[] cols, String tn, String dbname) {
		List<Select_Expr> list = new ArrayList<>();
		if (cols != null) {
			for (String str : cols) {
				@SuppressWarnings("unchecked")
				Stack<String> st = new Stack();
				if (dbname != null) {
					st.push(dbname);
				}
				if (tn != null) {
					st.push(tn);
				}
				st.push(str);
				Column c = new Column(st);
				SimpleExpression se = new SimpleExpression(c);
				Select_Expr select_expr = new Select_Expr();
				select_expr.e = se;
				list.add(select_expr);
			}
		}
		return list;
	}
}
