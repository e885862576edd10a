/*
 * Turns a user's free-text search into SQL where-clause fragments and loads the matching rows for
 * display. parseSearchString cuts the search at parentheses with parentheses(), which swaps each
 * group for the marker "~@". It then splits each piece at " OR " and " AND " and resolves every
 * "column operator value" term through getSubWhere against the column metadata; terms with no
 * column are searched over the default columns. The handle*Fields methods parse one column's value
 * the same nested way and build LIKE, IN, BETWEEN, date-part or ROUND conditions. getNextId,
 * getVectorData and displayList wrap a comma-joined id list in an "HCM_UNIQ_ID in (...)" clause,
 * run it over a secure connection and turn the ResultSet into row vectors or a table model,
 * closing both in finally blocks.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.formats.FormatRow;
import com.ralnoro.solutions.hcm.core.common.formats.HCMFormat;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.format.SASNumericFormat;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.DefaultTableModel;

/**
 * This is an utility class which is used in these methods when a search is raised which is makeng queries and doing certain
 * operations over there.
 */
public class SearchUtil {
    /**
     * Connection holder
     */
    static Connection dbConnection;

    /** Used to denote logical AND. */
    private static final String LOGICAL_OPERATOR_AND = " AND ";

    /** Used to denote logical OR. */
    private static final String LOGICAL_OPERATOR_OR = " OR ";
    
    /** Used to denote euqality comparator. */
    private static final String COMPARATOR_EQUAL_TO = "=";
    
    /** Used to denote como=parator. */
    private static final String COMPARATOR_NOT_EQUALS = "!=";

    /** Used to denote comparator. */
    private static final String COMPARATOR_LESS_THAN = "<";
    
    /** Used to denote comparator. */
    private static final String COMPARATOR_LESS_THAN_EQUAL_TO = "<=";

    /** Used to denote comparator. */
    private static final String COMPARATOR_GREATER_THAN = ">";
    
    /** Used to denote comparator. */
    private static final String COMPARATOR_GREATER_THAN_EQUAL_TO = ">=";
    
    /** Used to denote wrapping SQL function. */
    private static final String WRAPPING_SQL_FUNCTION = "ROUND";
    
    /** Logger object */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(SearchUtil.class);

    /**
     * This method builds an empty table model whose columns are the summary table attributes of the search model, with the
     * key and link attributes added in front when they are missing.
     * 
     * @param sci
     *            SessionContextInterface
     * @param profMetadatModel
     *            SearchModel
     * @return DefaultTableModel
     */
    public static DefaultTableModel getBlankTableModel(final SessionContextInterface sci, final SearchModel profMetadatModel) {
        // The column order is built here: the key attribute and then the link attribute are each
        // put at index 0 only when no column already has that exact name. A link column therefore
        // ends up first and a key column second. For example, summary columns [A, B] with key K
        // and link L become [K, A, B] and then [L, K, A, B]; displayList repeats this step, so
        // both models get the same column order.
        ProfileAttributeModel[] subSetColumns = profMetadatModel.getSummaryTableAttributes();
        if (subSetColumns != null) {
            int size = subSetColumns.length;
            final AttributeModel keyAttr = profMetadatModel.getKeyAttribute();
            if (keyAttr != null && keyAttr.getName() != null) {
                boolean keyFlag = true;
                final String keyName = keyAttr.getName();
                for (int i = 0; i < size; i++) {
                    // The name test is case-sensitive equals and the loop does not break, so any
                    // match, including a repeated one, just clears the flag.
                    if (subSetColumns[i].getName().equals(keyName)) {
                        keyFlag = false;
                    }
                }
                if (keyFlag) {
                    // The new array is one longer, and every existing column is shifted right by
                    // one so index 0 is free for the added attribute.
                    final ProfileAttributeModel[] subSetColumns1 = new ProfileAttributeModel[size + 1];
                    subSetColumns1[0] = new ProfileAttributeModel(keyAttr.getName(), keyAttr.getLabel(), keyAttr.getType());
                    for (int i = 1; i <= size; i++) {
                        subSetColumns1[i] = subSetColumns[i - 1];
                    }
                    subSetColumns = subSetColumns1;
                }
            }
            // size is read again because the array may have grown, so the link check also scans
            // the key column that was just added and never adds a link that shares the key's name.
            size = subSetColumns.length;

            final AttributeModel linkAttr = profMetadatModel.getLinkAttribute();
            if (linkAttr != null && linkAttr.getName() != null) {
                boolean linkFlag = true;
                final String linkName = linkAttr.getName();
                for (int i = 0; i < size; i++) {
                    if (subSetColumns[i].getName().equals(linkName)) {
                        linkFlag = false;
                    }
                }
                if (linkFlag) {
                    final ProfileAttributeModel[] subSetColumns1 = new ProfileAttributeModel[size + 1];
                    subSetColumns1[0] = new ProfileAttributeModel(linkAttr.getName(), linkAttr.getLabel(), linkAttr.getType());
                    for (int i = 1; i <= size; i++) {
                        subSetColumns1[i] = subSetColumns[i - 1];
                    }
                    subSetColumns = subSetColumns1;
                }
            }
            size = subSetColumns.length;
        }

        // Headers come from labels and column identifiers from names in the same order, so header
        // i, identifier i and subSetColumns[i] all describe the same column.
        final String[] headerVector = new String[subSetColumns.length];
        final Vector<String> infocolumns = new Vector<String>(subSetColumns.length);

        for (int i = 0; i < subSetColumns.length; i++) {
            headerVector[i] = subSetColumns[i].getLabel();
            infocolumns.add(subSetColumns[i].getName());
        }
        // The model starts with an empty data vector and a row count of zero. The attribute array
        // is stored on it so later code can find the attribute behind each column index.
        final Vector dataVector = new Vector();

        final HcmDefaultTableModel tableModel = new HcmDefaultTableModel(dataVector, infocolumns, headerVector, sci);

        tableModel.setRowCount(0);
        tableModel.setColumnAttrModel(subSetColumns);
        logger.info("Method : getBlankTableModel, tableModel : " + tableModel.toString());
        return tableModel;
    }

    /**
     * This method parses the search string into a complete where clause.
     * 
     * @param searchString
     *            String
     * @param colList
     *            List
     * @param defCol
     *            String[]
     * @param caseSensitive
     *            boolean
     * @param removedWrongColumn
     *            HashSet<String>
     * @return String
     * @throws HCMCoreException
     *             if any error occurs
     */
    public static String parseSearchString(final String searchString,
            final List colList, final String[] defCol, final boolean caseSensitive, final HashSet<String> removedWrongColumn) throws HCMCoreException {
        // The pattern matches a parenthesised group that holds no parentheses and has no '(' after
        // it, so groups come out innermost first and right to left. For "(x) OR (y)" the stack
        // becomes [y, x, "~@ OR ~@"]. Because resultStack is LIFO, the first "~@" then pops x's
        // result and the second pops y's, which keeps the original order.
        final String regEx = "\\(([^()]*+)\\)(?=[^(]*+$)";
        final Stack stack = parentheses(searchString, regEx);

        StringBuffer whereClause = new StringBuffer();
        StringBuffer FinalwhereClause = new StringBuffer();
        final Stack<String> resultStack = new Stack<String>();
        // Each stack entry pushes exactly one string onto resultStack, either at the single-OR
        // push or at the push after the OR loop, unless the method returns early. This is what
        // lets every later "~@" marker pop the clause of the group it replaced.
        for (int i = 0; i < stack.size(); i++) {
            final String str1 = (String) stack.get(i);
            whereClause = new StringBuffer();
            StringBuffer GBwhereClause = new StringBuffer();
            // The separator is the exact, case-sensitive string " OR " with one space on each
            // side, so a lower-case "or" or any other spacing stays inside a term. A leading " OR
            // " gives an empty first piece.
            final String[] strOR = str1.split(LOGICAL_OPERATOR_OR);
            boolean bracflag1 = false; // if content is fetch for bracket ~@ reset flag
            boolean pushOrFlag = false;
            // flag to be initialized from here for each OR cnt
            boolean andOrFlag = true;
            boolean appendORFlag = false;
            for (int j = 0; j < strOR.length; j++) {
                final String str2 = strOR[j];

                // An empty piece, as from an empty search, abandons the structured parse. The
                // whole original search string is then searched over the default columns, because
                // column and operator are passed as null, and the result is wrapped in "( ... )".
                if (str2.equals("")) {
                    final StringBuffer strSubWhere = new StringBuffer("( ");
                    String where = getSubWhere(null, null, searchString, colList, defCol, caseSensitive, removedWrongColumn);

                    strSubWhere.append(where);
                    strSubWhere.append(" )");
                    return strSubWhere.toString();
                }
                // if first cntt is deleted
                if (j > 0 && andOrFlag) {
                    appendORFlag = true;
                }
                // A piece that is only the marker stands for a parenthesised group already
                // converted. Popping resultStack yields that group's clause, which is added in
                // parentheses.
                if (str2.trim().equals("~@")) {
                    final String pop = resultStack.pop();

                    if (j > 0 && andOrFlag && !"".equals(pop)) {

                        GBwhereClause.append(LOGICAL_OPERATOR_OR);
                        FinalwhereClause.append(LOGICAL_OPERATOR_OR);
                    }
                    // An empty popped clause means the group produced no condition. andOrFlag is
                    // cleared so the next piece does not start with a dangling connector.
                    if (pop != null && !"".equals(pop)) {
                        GBwhereClause.append('(');
                        GBwhereClause.append(pop);
                        GBwhereClause.append(')');
                        andOrFlag = true;
                    } else {
                        andOrFlag = false;
                    }
                    FinalwhereClause.insert(0, '(');
                    FinalwhereClause.append(')');
                    bracflag1 = true;
                } else {

                    if (str2.trim().equals("")) {
                        continue;
                    }
                    // strOR is broken into AND strings if not null using parenthesis.
                    final String[] strAND = str2.split(LOGICAL_OPERATOR_AND);
                    boolean bracflag2 = false; // if content is fetch for bracket ~@ reset flag
                    boolean pushflag = false;
                    final StringBuilder andStrbuild = new StringBuilder();
                    for (int k = 0; k < strAND.length; k++) {
                        String str3 = strAND[k];

                        // As with an empty OR piece, an empty AND piece falls back to a
                        // default-column search of the whole string. Here a null result is passed
                        // straight back as null, meaning no condition.
                        if (str3.equals("")) {
                            final String where = getSubWhere(null, null, searchString, colList, defCol, caseSensitive, removedWrongColumn);
                            if (where == null) {
                                return null;
                            } else {
                                final StringBuffer strSubWhere = new StringBuffer("( ");
                                // enclose the where clause in "()" for a search on all default columns
                                strSubWhere.append(where);
                                strSubWhere.append(" )");
                                return strSubWhere.toString();
                            }
                        }

                        // A marker inside an AND group is joined with " AND " only when it is not
                        // the first term, the previous term produced output and the popped clause
                        // is non-empty.
                        if (str3.trim().equals("~@")) {
                            final String pop = resultStack.pop();

                            if (k > 0 && andOrFlag && !"".equals(pop)) {

                                FinalwhereClause.append(LOGICAL_OPERATOR_AND);
                                andStrbuild.append(LOGICAL_OPERATOR_AND);
                            }

                            // The popped group is parenthesised before it joins the AND chain, so
                            // its inner ORs keep their precedence.
                            if (pop != null && !"".equals(pop)) {
                                andStrbuild.append('(');
                                andStrbuild.append(pop);
                                andStrbuild.append(')');
                                andOrFlag = true;
                            } else {
                                andOrFlag = false;
                            }
                            FinalwhereClause.insert(0, '(');
                            FinalwhereClause.append(')');
                            bracflag2 = true;
                        } else {

                            if (str3.trim().equals("")) {

                                continue;
                            }
                            // AND statements are broken into name, operator and value
                            final Pattern p = Pattern.compile("(\\w*)?(?:\\s+|)(\\>=|\\<=|\\<|\\>|!=|=)?");
                            if (str3 != null) {
                                str3 = str3.trim();
                            }
                            final Matcher m = p.matcher(str3);
                            if (m.find()) {

                                String value = null;
                                String name = m.group(1);
                                String operator = m.group(2);
                                if (value == null || value.equals("")) {
                                    if (operator != null && !operator.equals("")) {
                                        // The value is everything after the first occurrence of
                                        // the operator in the term, so "a=b=c" gives value "b=c".
                                        final int indx = str3.indexOf(operator);
                                        value = str3.substring(indx + operator.length(), str3.length());
                                    } else {
                                        value = str3;
                                    }
                                }

                                // Only a complete triple reaches getSubWhere here, with each part
                                // trimmed; anything partial goes to the fallback scan.
                                if (name != null && !name.equals("") && operator != null && !operator.equals("") && value != null && !value.equals("")) {

                                    final String where = getSubWhere(name.trim(), operator.trim(), value.trim(), colList, defCol, caseSensitive, removedWrongColumn);

                                    // A null clause drops the term. andOrFlag is cleared only when
                                    // this AND group has no output yet, so a later term does not
                                    // begin with " AND ".
                                    if (where == null) {

                                        if ("".equals(andStrbuild.toString())) {
                                            andOrFlag = false;
                                        }
                                    } else {
                                        // " AND " goes between terms only after the first term,
                                        // and only when the previous term produced a clause.
                                        if (k > 0 && andOrFlag) {
                                            whereClause.append(LOGICAL_OPERATOR_AND);
                                            andStrbuild.append(LOGICAL_OPERATOR_AND);
                                        }
                                        andOrFlag = true;
                                        andStrbuild.append(where);
                                        whereClause.append(where);
                                    }
                                } else {

                                    // Every comparator in the array is tried without breaking, so
                                    // a later match in array order overwrites an earlier one. For
                                    // "first name = Bob" only "=" matches, giving name "first
                                    // name" and value "Bob". A bare word such as "smith" matches
                                    // none, keeps the regex's null operator and so becomes a
                                    // default-column search in getSubWhere.
                                    final String[] operators = { COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_GREATER_THAN, COMPARATOR_NOT_EQUALS, COMPARATOR_EQUAL_TO };
                                    // Code extra fail-safety to handle invalid queries
                                    for (final String opr : operators) {
                                        final int indx = str3.indexOf(opr);
                                        if (indx > -1) {
                                            name = str3.substring(0, indx);
                                            if (name != null) {
                                                name = name.trim();
                                            }
                                            operator = opr;
                                            value = str3.substring(indx + opr.length());
                                            if (value != null) {
                                                value = value.trim();
                                            }
                                        }
                                    }

                                    final String where = getSubWhere(name, operator, value, colList, defCol, caseSensitive, removedWrongColumn);

                                    if (where == null) {

                                        if ("".equals(andStrbuild.toString())) {
                                            andOrFlag = false;
                                        }
                                    } else {
                                        if (k > 0 && andOrFlag) {
                                            whereClause.append(LOGICAL_OPERATOR_AND);
                                            andStrbuild.append(LOGICAL_OPERATOR_AND);
                                        }
                                        andOrFlag = true;
                                        andStrbuild.append(where);
                                        whereClause.append(where);
                                    }
                                }
                            }
                            if (bracflag2) {
                                bracflag2 = false;
                            }
                        }
                    }

                    // inser cnt of andString into GBwhereClause & consider this as an extra OR chk
                    if (!"".equals(andStrbuild.toString().trim())) {
                        // The AND group's text is added to the OR-level clause, with a pending "
                        // OR " in front when an earlier piece produced output.
                        if (appendORFlag) {

                            GBwhereClause.append(LOGICAL_OPERATOR_OR);
                            appendORFlag = false;
                        }
                        GBwhereClause.append(andStrbuild.toString());
                    }

                    // when no OR operator
                    if (!pushflag && strOR.length == 1) {

                        // With a single OR piece the clause is pushed right away, and pushOrFlag
                        // stops the second push after the loop.
                        resultStack.push(GBwhereClause.toString());
                        pushOrFlag = true;
                    }
                    if (bracflag1) {

                        bracflag1 = false;
                    }
                }
            }
            // With several OR pieces, or a piece that was only a marker or blank, the combined
            // clause is pushed once here.
            if (!pushOrFlag) {

                resultStack.push(GBwhereClause.toString());
            }
        }

        // The last stack entry is the top-level expression, and every group clause has been popped
        // by its marker, so this pop yields the complete clause.
        final String output = resultStack.pop();
        FinalwhereClause = new StringBuffer(output);
        // A blank result returns null, meaning no usable condition; otherwise the clause is
        // wrapped in "( ... )".
        if (FinalwhereClause.toString().trim().equals("")) {
            return null;
        } else {

            final StringBuffer strSubWhere = new StringBuffer("( ");
            strSubWhere.append(FinalwhereClause.toString());
            strSubWhere.append(" )");
            logger.info("Method : parseSearchString, subWhere : " + strSubWhere.toString());
            return strSubWhere.toString();
        }
    }

    /**
     * This method takes all the column, operator and value and forms a subWhere clause out of them.
     * 
     * @param column
     *            String
     * @param Operator
     *            String
     * @param value
     *            String
     * @param colList
     *            List
     * @param defCol
     *            String[]
     * @param caseSensitive
     *            boolean
     * @param removedWrongColumn
     *            HashSet<String>
     * @return String
     * @throws HCMCoreException
     *             if any error occurs
     */
    public static String getSubWhere(String column, String Operator, final String value,
            final List<ColMetaBean> colList, final String[] defCol, final boolean caseSensitive, final HashSet<String> removedWrongColumn) throws HCMCoreException {
        // Parameter values are copied so they can be reassigned while the column name, operator
        // and value are normalised.
        String iColumn = column, iOperator = Operator, iValue = value;
        final StringBuffer strBuff = new StringBuffer();
        boolean andOrFlag = true;
        ColMetaBean colBean = null;
        boolean colFlag = true;
        // find the searchable column matching the given symbol, name or label
        if (iColumn != null && !iColumn.equals("")) {
            // This finds the first searchable column whose symbol, name or label equals the given
            // column, ignoring case, and clears colFlag on a match. colBean is assigned before the
            // searchable check, so after an unmatched loop it holds the list's last element and is
            // non-null whenever colList is not empty.
            for (final ColMetaBean cBean : colList) {
                colBean = cBean;
                if (!colBean.isSearchable()) {
                    continue;
                }

                if (iColumn.equalsIgnoreCase(colBean.getSymbol())) {
                    colFlag = false;
                    break;
                } else if (iColumn.equalsIgnoreCase(colBean.getName())) {
                    colFlag = false;
                    break;
                } else if (iColumn.equalsIgnoreCase(colBean.getLabel())) {
                    colFlag = false;
                    break;
                }

            }
        }

        // The type defaults to "CHAR" and is overwritten from the matched column's metadata.
        String col_type = "CHAR";
        final WhereGeneratorSQL wgSQL = new WhereGeneratorSQL();
        if (iValue != null) {
            iValue.replaceAll("'", "''");
        }
        // This branch handles a full column, operator and value. An unknown column is added to
        // removedWrongColumn and null is returned, so the caller drops the term and can report the
        // name.
        if (iColumn != null && !iColumn.equals("") && iOperator != null && !iOperator.equals("") && iValue != null && !iValue.equals("") && colBean != null) {
            if (colFlag) {
                colBean = null;
                // we have removed a wrong column. Let's make it known
                removedWrongColumn.add(iColumn);
                return null;
            }
            col_type = colBean.getType();
            iValue = iValue.trim();

            // The typed symbol or label is replaced by the column's real name, which is what goes
            // into the model.
            iColumn = colBean.getName().trim();
            iOperator = iOperator.trim();
            ProfileAttributeModel pModel = null;
            // The type string picks the integer passed to ProfileAttributeModel: "CHAR" gives 0,
            // "DATE" 1, "NUM" 2 and any other type 4.
            if (col_type.equals("CHAR")) {
                pModel = new ProfileAttributeModel(iColumn, iColumn, 0, iValue);
            } else if (col_type.equals("NUM")) {
                // A NUM value must parse as a double unless the column uses a non-empty format.
                // For example, "abc" on an unformatted NUM column returns null, and the term is
                // dropped without being recorded in removedWrongColumn.
                try {
                    Double.parseDouble(iValue);
                } catch (final NumberFormatException nfe) {
                    logger.debug("NumberFormatException @SearchUtil.getSubWhere",nfe);
                    // A format might have converted non-numerics to numerics. don't ignore
                    if (!colBean.getUseFormat() || HcmCoreUtil.isEmpty(colBean.getFormat())) {
                        return null;
                    }
                }
                pModel = new ProfileAttributeModel(iColumn, iColumn, 2, iValue);
            } else if (col_type.equals("DATE")) {
                pModel = new ProfileAttributeModel(iColumn, iColumn, 1, iValue);
            } else {
                pModel = new ProfileAttributeModel(iColumn, iColumn, 4, iValue);
            }
            pModel.setUseFormat(colBean.getUseFormat());
            pModel.setFormat(colBean.getFormat());
            // Operator codes: "=" sets 0, and each entry here sets its index plus one, so "!=" is
            // 1, ">" 2, ">=" 3, "<" 4 and "<=" 5. Any other operator leaves the model's own
            // default.
            final String[] operators = { COMPARATOR_NOT_EQUALS, COMPARATOR_GREATER_THAN, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_LESS_THAN_EQUAL_TO };

            if (iOperator != null && !iOperator.equals("")) {
                if (COMPARATOR_EQUAL_TO.equals(iOperator)) {
                    pModel.setOperator(0);
                }
                for (int i = 0; i < operators.length; i++) {
                    if (operators[i].equals(iOperator)) {
                        pModel.setOperator(i + 1);
                    }
                }
            }

            // A non-empty result is returned as it is, with no parentheses. An empty or null
            // result falls through to the final check, where strBuff is still empty, so null is
            // returned.
            final String subWhere = wgSQL.getEnhancedSubwhere(pModel, caseSensitive, false, false);
            if (subWhere != null && !subWhere.equals("")) {
                return subWhere;
            }
        } else if (iColumn != null && !iColumn.equals("") && iOperator != null && !iOperator.equals("") && (iValue == null || iValue.equals(""))) {
            // we have removed a wrong column. Let's make it known
            removedWrongColumn.add(iColumn);
            // A column and operator with no value, such as "dept=", is also recorded as a wrong
            // column and dropped.
            return null;
        } else {
            // The default-column search handles the whole value whenever the column or operator is
            // missing, or when colList is empty.
            final ProfileAttributeModel[] defaultpModel = new ProfileAttributeModel[defCol.length];
            andOrFlag = true;

            // Each default column entry is resolved against searchable, non-hidden metadata by
            // symbol, name or label. An entry with no match adds nothing.
            for (int i = 0; i < defCol.length; i++) {

                String col = defCol[i];
                final Iterator<ColMetaBean> itr1 = colList.iterator();
                boolean colFlag1 = true;
                while (itr1.hasNext()) {
                    colBean = itr1.next();
                    if (!colBean.isSearchable()) {
                        continue;
                    }
                    if (colBean.isIshidden()) {
                        continue;
                    }

                    if (col.equalsIgnoreCase(colBean.getSymbol()) || col.equalsIgnoreCase(colBean.getName()) || col.equalsIgnoreCase(colBean.getLabel())) {
                        col = colBean.getName();
                        colFlag1 = false;
                        break;
                    }

                }
                if (colFlag1) {
                    continue;
                }
                if (colBean != null) {
                    col_type = colBean.getType();
                }

                iValue = iValue.trim();

                ProfileAttributeModel pModel = null;
                // Here the type mapping differs from the single-column branch: "CURRENCY" gets 4
                // and any unlisted type gets 0. A non-numeric value skips a NUM column whatever
                // its format, so "Smith" over [NAME, SALARY] searches only NAME. The model is
                // built with defCol[i] as given, not with the resolved name.
                if (col_type.equals("NUM")) {
                    try {
                        Double.parseDouble(iValue);
                    } catch (final NumberFormatException nfe) {
                        logger.debug("NumberFormatException @SearchUtil.getSubWhere",nfe);
                        continue;
                    }

                    pModel = new ProfileAttributeModel(defCol[i], defCol[i], 2, iValue);

                } else if (col_type.equals("DATE")) {
                    pModel = new ProfileAttributeModel(defCol[i], defCol[i], 1, iValue);

                } else if (col_type.equals("CURRENCY")) {
                    pModel = new ProfileAttributeModel(defCol[i], defCol[i], 4, iValue);

                } else {
                    // means a char type
                    pModel = new ProfileAttributeModel(defCol[i], defCol[i], 0, iValue);

                }
                pModel.setUseFormat(colBean.getUseFormat());
                pModel.setFormat(colBean.getFormat());

                final String[] operators = { COMPARATOR_NOT_EQUALS, COMPARATOR_GREATER_THAN, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_LESS_THAN_EQUAL_TO };

                if (iOperator != null && !iOperator.equals("")) {
                    if (COMPARATOR_EQUAL_TO.equals(iOperator)) {
                        pModel.setOperator(0);
                    }
                    for (int k = 0; k < operators.length; k++) {
                        if (operators[k].equals(iOperator)) {
                            pModel.setOperator(k + 1);
                        }
                    }
                }
                defaultpModel[i] = pModel;

                // The clauses are joined with " OR ", skipping empty ones. For three columns where
                // the second yields "", the buffer becomes "c1 OR c3": the empty clause clears
                // andOrFlag, and the third clause gets the OR because the buffer is already
                // non-blank.
                final String subWhere = wgSQL.getEnhancedSubwhere(pModel, caseSensitive, false, false);
                if (subWhere.equals("")) {
                    andOrFlag = false;
                }

                if (i > 0 && andOrFlag) {
                    if (!strBuff.toString().trim().equals("")) {
                        strBuff.append(" OR ");
                    }

                }
                andOrFlag = true;
                strBuff.append(subWhere);

            }
        }
        // An empty buffer means no default column produced a condition and gives null; otherwise
        // the OR chain is wrapped in one pair of parentheses.
        if (strBuff.toString().equals("")) {
            return null;
        }
        strBuff.insert(0, '(');
        strBuff.append(')');
        logger.info("Method : getSubWhere, subWhere : " + strBuff.toString());
        return strBuff.toString();
    }

    /**
     * This method checks and returns a stack of strings which are returned after parsing the SearchString back the stack
     * recieved is used to build the strWhere.
     * 
     * @param expression
     *            String
     * @param regEx
     *            String
     * @return Stack
     */
    public static Stack<String> parentheses(final String expression, final String regEx) {
        String iExpression = expression;
        final Stack<String> pars = new Stack<String>();
        // group(1) must exist in regEx, because it is taken as the text inside each match.
        final Matcher m = Pattern.compile(regEx).matcher(iExpression);
        // Each found group's inner text is stored and the match is replaced by "~@". After the
        // matcher is reset onto the new string, the search starts again from the start. With
        // "\\(([^()]*+)\\)", the input "((a) b)" gives [a, "~@ b", "~@"].
        while (m.find()) {
            pars.add(m.group(1));
            m.reset((iExpression = m.replaceFirst("~@")));
        }
        // The remaining text, with all markers in it, is always the last element, so callers that
        // walk by index handle the top level last. Unbalanced parentheses stay in this element.
        pars.add(iExpression);
        logger.info("Method : parentheses, Stack : " + pars.toString());
        return pars;
    }

    /**
     * This method reads the first size columns of every row of the ResultSet into the dataVector.
     * 
     * @param rs
     *            ResultSet
     * @param colMap
     *            HashMap colMap
     * @param size
     *            int
     * @return Vector<Vector<String>)
     * @throws SQLException
     *             if any error occurs
     */
    public static Vector<Vector<String>> rsToVector(final ResultSet rs, final HashMap colMap, final int size) throws SQLException {

        final Vector<Vector<String>> dataVector = new Vector<Vector<String>>();

        while (rs.next()) {

            final Vector<String> rowVector = new Vector<String>();

            // Columns are read by 1-based JDBC index as strings, so size must not exceed the
            // result's column count. A size of 0 still adds one empty row per result row.
            for (int i = 1; i <= size; i++) {

                rowVector.add(rs.getString(i));
            }

            dataVector.add(rowVector);
        }
        return dataVector;
    }

    /**
     * This method fetches the rows for the next page of ids starting at from_pos.
     * 
     * @param id_list
     *            int[]
     * @param from_pos
     *            int
     * @param columnModel
     *            AttributeModel[]
     * @param rowSize
     *            int
     * @param sci
     * @param dataSource
     * @return Vector<Vector<String>>
     */
    public static Vector<Vector<String>> getNextId(final int[] id_list, final int from_pos, final AttributeModel[] columnModel, final int rowSize,
            final SessionContextInterface sci, final String dataSource) {

        final StringBuffer sb = new StringBuffer();
        // The test is true exactly when from_pos + rowSize <= id_list.length, that is, when a full
        // page is left. With 10 ids, from_pos 5 and rowSize 5, 10 - 9 = 1, so ids 5 to 9 are
        // joined as "5,6,7,8,9".
        if (id_list.length - (from_pos + rowSize - 1) > 0) {
            for (int i = 0; i < rowSize; i++) {
                final int value = id_list[from_pos + i];
                if (i != 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
        } else {
            // Otherwise only the ids from from_pos to the end are taken; for example, with 10 ids,
            // from_pos 8 and rowSize 5, ids 8 and 9 are taken.
            for (int i = 0; i < id_list.length - from_pos; i++) {
                final int value = id_list[from_pos + i];
                if (i != 0) {
                    sb.append(',');
                }
                sb.append(value);

            }
        }
        Vector<Vector<String>> dataVector = null;

        // An HCMCoreException is logged at debug level and swallowed, so the caller receives null.
        // Runtime exceptions still propagate.
        try {
            dataVector = getVectorData(sb, columnModel, sci, dataSource);
        } catch (final HCMCoreException ex) {
            logger.debug("Catching HCMCoreException as cannot be thrown in tableModel @SearchUtil.getNextId()",ex);
        }
        logger.info("Method : getNextId, dataVector : " + dataVector);
        return dataVector;
    }

    /**
     * This method takes the ResultSet, ColumnModel, SessionContextInterface, datasource and retive the data from the Resultset
     * and formated acording to columnModel and return the dataVector.
     * 
     * @param sb
     *            StringBuffer
     * @param columnModel
     *            AttributeModel[]
     * @param sci
     *            SessionContextInterface
     * @param dataSource
     *            String
     * @return Vector<Vector<String>>
     * @throws HCMCoreException
     *             if any error occurs
     */
    public static Vector<Vector<String>> getVectorData(final StringBuffer sb, final AttributeModel[] columnModel, final SessionContextInterface sci,
            final String dataSource) throws HCMCoreException {

        Vector<Vector<String>> dataVector = null;
        final StringBuffer whereBuff = new StringBuffer();
        // sb is put into the IN list unchanged, so it must already be a comma-separated list of
        // ids, as getNextId builds.
        whereBuff.append("HCM_UNIQ_ID");
        whereBuff.append(" in (");
        whereBuff.append(sb.toString());
        whereBuff.append(')');
        ResultSet rs = null;
        SecureConnection dbConnection = null;

        try {
            final ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            try {
                // A failure to get a connection is rethrown as an HCMCoreException that carries a
                // context message.
                dbConnection = factory.getSecureConnection();
            } catch (final HCMCoreException ex) {
                final HCMCoreException hcmCoreEx = new HCMCoreException("Exception @SearchBO.getconnection()", ex);
                hcmCoreEx.initCause(ex);
                throw hcmCoreEx;
            }

            // The session's security data goes to executeSecure together with the query.
            final SecurityDTO secDTO = factory.getSecurityDTO(sci);

            final String query123 = JDBCUtility.createQueryStatement(dataSource, columnModel, whereBuff.toString());
            rs = dbConnection.executeSecure(query123, secDTO);
            // The rows are formatted by the overload below, which casts each columnModel entry to
            // ProfileAttributeModel and reads result columns in model order.
            dataVector = rsToVector(rs, columnModel);

        } catch (final SQLException e) {
            // Both SQL and core exceptions leave the method as HCMCoreException, keeping the
            // original message and cause.
            throw new HCMCoreException(e.getMessage(), e);
        } catch (final HCMCoreException e) {
            throw new HCMCoreException(e.getMessage(), e);
        } finally {
            // The nested finally makes the connection close run even if closing the result set
            // throws something other than SQLException. An exception from closing the connection
            // is rethrown and replaces any exception already on its way out.
            try {
                try {
                    if (rs != null) {
                        rs.close();
                    }
                } catch (final SQLException e1) {
                    logger.debug("Exception while closing resultset @SearchUtil.getVectorData",e1);
                }

            } finally {
                try {
                    if (dbConnection != null) {
                        dbConnection.close();
                    }
                } catch (final HCMCoreException e2) {
                    throw new HCMCoreException(e2.getMessage(), e2);
                }
            }
        }
        return dataVector;
    }

    /**
     * This method takes the ResultSet object and returns the dataVector which is retrieved from the table on the basis of the
     * ResultSet object.
     * 
     * @param rs
     *            ResultSet
     * @param columnModel
     *            AttributeModel[]
     * @return Vector
     * @throws SQLException
     *             if any error occurs
     */
    public static Vector<Vector<String>> rsToVector(final ResultSet rs, final AttributeModel[] columnModel) throws SQLException {
        final Vector<Vector<String>> dataVector = new Vector<Vector<String>>();

        while (rs.next()) {

            final Vector<String> rowVector = new Vector<String>();
            // With a null columnModel every result row still adds an empty row vector, so the row
            // count matches the result.
            if (columnModel != null) {
                final int colLen = columnModel.length;
                for (int i = 1; i <= colLen; i++) {
                    String value = rs.getString(i);
                    // Result column i belongs to columnModel[i - 1], so the query must select the
                    // columns in model order, and every entry must be a ProfileAttributeModel.
                    final ProfileAttributeModel profAttr = (ProfileAttributeModel) columnModel[i - 1];
                    if (profAttr.getUseFormat()) {
                        // Only columns flagged to use a format go through
                        // FormatsUtility.formatValue; the others keep the raw string, including
                        // null.
                        value = FormatsUtility.formatValue(value, profAttr);
                    }
                    rowVector.add(value);
                }
            }

            dataVector.add(rowVector);
        }
        logger.info("Method : rsToVector, dataVector : " + dataVector.toString());
        return dataVector;
    }

    /**
     * This method builds the table model holding the records for the given subset of ids.
     * 
     * @param profMetadatModel
     *            SearchModel
     * @param sb
     *            StringBuffer
     * @param id_list
     *            int[]
     * @param sci
     *            SessionContextInterface
     * @return DefaultTableModel
     * @throws HCMCoreException
     *             if any error occurs
     * @throws HCMConfigurationException
     * 
     */
    public static DefaultTableModel displayList(final SearchModel profMetadatModel, final StringBuffer sb, final int[] id_list,
            final SessionContextInterface sci) throws HCMCoreException, HCMConfigurationException {

        // The data source name is used both as the table in the query and as the datasource stored
        // on the returned model.
        final String table = profMetadatModel.getDataSourceName();

        final StringBuffer whereBuff = new StringBuffer();
        whereBuff.append("HCM_UNIQ_ID");
        whereBuff.append(" in (");
        whereBuff.append(sb.toString());
        whereBuff.append(')');

        DefaultTableModel tableModel = null;
        ResultSet rs = null;
        SecureConnection dbConnection = null;

        try {
            final ConnectionFactory factory = ConnectionFactoryImpl.getInstance();

            try {
                // Unlike getVectorData, any Exception from getting the connection is wrapped here.
                dbConnection = factory.getSecureConnection();
            } catch (final Exception ex) {
                final HCMCoreException hcmCoreEx = new HCMCoreException("Exception @SearchBO.getconnection()", ex);
                hcmCoreEx.initCause(ex);
                throw hcmCoreEx;
            }
            final SecurityDTO secDTO = factory.getSecurityDTO(sci);

            // This repeats the key and link prepending of getBlankTableModel, so the blank and
            // filled models share a column order. The two copies must stay in step.
            ProfileAttributeModel[] subSetColumns = profMetadatModel.getSummaryTableAttributes();
            if (subSetColumns != null) {
                int size = subSetColumns.length;
                final AttributeModel keyAttr = profMetadatModel.getKeyAttribute();
                if (keyAttr != null && keyAttr.getName() != null) {
                    boolean keyFlag = true;
                    final String keyName = keyAttr.getName();
                    for (int i = 0; i < size; i++) {
                        if (subSetColumns[i].getName().equals(keyName)) {
                            keyFlag = false;
                        }
                    }
                    if (keyFlag) {
                        final ProfileAttributeModel[] subSetColumns1 = new ProfileAttributeModel[size + 1];
                        subSetColumns1[0] = new ProfileAttributeModel(keyAttr.getName(), keyAttr.getLabel(), keyAttr.getType());
                        for (int i = 1; i <= size; i++) {
                            subSetColumns1[i] = subSetColumns[i - 1];
                        }
                        subSetColumns = subSetColumns1;
                    }
                }
                size = subSetColumns.length;

                final AttributeModel linkAttr = profMetadatModel.getLinkAttribute();
                if (linkAttr != null && linkAttr.getName() != null) {
                    boolean linkFlag = true;
                    final String linkName = linkAttr.getName();
                    for (int i = 0; i < size; i++) {
                        if (subSetColumns[i].getName().equals(linkName)) {
                            linkFlag = false;
                        }
                    }
                    if (linkFlag) {
                        final ProfileAttributeModel[] subSetColumns1 = new ProfileAttributeModel[size + 1];
                        subSetColumns1[0] = new ProfileAttributeModel(linkAttr.getName(), linkAttr.getLabel(), linkAttr.getType());
                        for (int i = 1; i <= size; i++) {
                            subSetColumns1[i] = subSetColumns[i - 1];
                        }
                        subSetColumns = subSetColumns1;
                    }
                }

                size = subSetColumns.length;
            }

            // The query selects the prepended column list, so result column order matches the
            // attributes stored on the model below.
            final String query = JDBCUtility.createQueryStatement(table, subSetColumns, whereBuff.toString());

            rs = dbConnection.executeSecure(query, secDTO);

            // The formatted model is cast to HcmDefaultTableModel, so
            // FormatsUtility.getFormattedTableModel must return that type. The row count is set to
            // id_list.length, not to the number of rows read from rs, and the full id list is
            // stored with it.
            final DefaultTableModel formattedTableModel = FormatsUtility.getFormattedTableModel(sci, rs, table);

            ((HcmDefaultTableModel) formattedTableModel).setRowCount(id_list.length);
            ((HcmDefaultTableModel) formattedTableModel).setSearchId(id_list);
            ((HcmDefaultTableModel) formattedTableModel).setColumnAttrModel(subSetColumns);
            ((HcmDefaultTableModel) formattedTableModel).setDatasource(table);
            // tableModel is assigned only after every step succeeds, so it stays null on any
            // exception.
            tableModel = formattedTableModel;

        } finally {
            // There is no catch for the query itself: its exceptions propagate after cleanup, and
            // an exception from closing the connection propagates directly.
            try {
                try {
                    if (rs != null) {
                        rs.close();
                    }
                } catch (final SQLException e) {
                    logger.debug("Exception while closing resultset @SearchUtil.displayList()",e);
                }

            } finally {
                if (dbConnection != null) {
                    dbConnection.close();
                }
            }
        }
        // This line is reached only on success, so tableModel is non-null here.
        logger.info("Method : DisplayList, TableModel : " + tableModel.toString());
        return tableModel;
    }

    /**
     * This method is used to create a new where clause for Character as column type.
     * 
     * value : holds the user typed text, columnName : name of the column in the database table.<br>
     * <br>
     * <b>Note:</b>If the column is not formatted, any wildcard characters specified in the search string are
     * interpreted literally in similar fashion to non formatted columns.
     * 
     * @param value
     *            String
     * @param columnName
     *            String
     * @param hcmFormat
     *            HCMFormat
     * @param isFormatted
     *            boolean
     * @param caseSensitive
     *            boolean
     * @param exactMatch
     *            boolean
     * @return StringBuffer
     */
    public static StringBuffer handleCharacterFields(final String value, final String columnName, final HCMFormat hcmFormat, final boolean isFormatted,
            final boolean caseSensitive, final boolean exactMatch) {
        String iValue = value;
        // Upper-case AND and OR surrounded by whitespace are lowered so that the group pattern's
        // "\\sand\\s" and "\\sor\\s" catch them. The whitespace characters around them become
        // plain spaces.
        iValue = iValue.replaceAll("\\sAND\\s", " and ");
        iValue = iValue.replaceAll("\\sOR\\s", " or ");
        // Without the lookahead used in parseSearchString, groups come out innermost first and
        // left to right. "(x) or (y)" gives [x, y, "~@ or ~@"], and resultList is read FIFO so the
        // first marker takes x and the second takes y.
        final Stack<String> pars = parentheses(iValue, "\\(([^()]*+)\\)");
        final LinkedList<String> resultList = new LinkedList<String>();

        final StringBuffer mainQuery = new StringBuffer();
        String inputString = null;
        for (int k = 0; k < pars.size(); k++) {
            inputString = pars.get(k);
            final List<String> listgrps = new ArrayList<String>();
            // Group 1 is a double-quoted phrase with optional % or _ around it, group 2 is " or ",
            // group 3 is " and ", and group 4 is a run of visible non-space characters. Blank or
            // unmatched groups are skipped below.
            final Matcher m1 = Pattern.compile("([%_]*\\\"[^\\\"]*\\\"[%_]*)*(\\sor\\s)*(\\sand\\s)*([\\p{Graph}]+)*").matcher(inputString);
            StringBuffer strGroupBuffer = new StringBuffer();

            // split into quoted phrases, operators and words
            while (m1.find()) {
                for (int i = 1; i <= m1.groupCount(); i++) {
                    if (m1.group(i) == null || m1.group(i).trim().length() == 0) {
                        continue;
                    }
                    final String groupStr = m1.group(i);
                    // An operator starts a new term buffer. Consecutive words are merged into one
                    // list entry by removing the buffer's previous text from the list and adding
                    // the extended text back.
                    if (i == 2 || i == 3) {
                        strGroupBuffer = new StringBuffer();
                    }
                    // Each word is added with a leading space, so "john smith or doe" gives ["
                    // john smith", " or ", " doe"].
                    if (i == 4) {
                        listgrps.remove(strGroupBuffer.toString());
                        strGroupBuffer.append(" " + groupStr.trim());
                        listgrps.add(strGroupBuffer.toString());
                    } else {
                        listgrps.add(groupStr);
                    }
                }
            }

            StringBuffer midquery = new StringBuffer();

            StringBuffer tildaQuery = new StringBuffer();
            String StringForOrAnd = "";
            boolean containsParenthesis = false;
            boolean containsParenthesisValue = false;
            for (final String str : listgrps) {

                // The surrounding spaces are stripped from the constants, so "OR" and "AND" are
                // compared ignoring case. The match only sets the connector for the next term and
                // adds nothing itself.
                if (LOGICAL_OPERATOR_OR.substring(1, LOGICAL_OPERATOR_OR.length() - 1).equalsIgnoreCase(str.trim())) {
                    StringForOrAnd = LOGICAL_OPERATOR_OR; // put flag
                    continue;
                } else if (LOGICAL_OPERATOR_AND.substring(1, LOGICAL_OPERATOR_AND.length() - 1).equalsIgnoreCase(str.trim())) {
                    StringForOrAnd = LOGICAL_OPERATOR_AND;
                    continue;
                } else if ("~@".equalsIgnoreCase(str.trim())) {
                    containsParenthesis = true;
                    if (!resultList.isEmpty()) {

                        containsParenthesisValue = true;
                        tildaQuery.insert(0, '(');
                        tildaQuery.append(resultList.remove());
                        tildaQuery.append(')');
                        midquery.append(StringForOrAnd);
                        midquery.append(tildaQuery);
                        tildaQuery = new StringBuffer();
                    }
                    continue;
                }
                if (isFormatted) {
                    // The wildcard code comes from calculatewildcards, and the default trailing
                    // wildcard applies only to terms without a double quote. Each matching
                    // FormatRow's start value is quoted into an IN list; for example, starts A and
                    // B give "COL IN('A','B')".
                    final Collection<FormatRow> rawValues = hcmFormat.informatForEEPSearch(str.trim(), caseSensitive, exactMatch, calculatewildcards(str.trim(), str.trim().indexOf('"') == -1));
                    if (rawValues.size() > 0) {
                        // Without markers, a connector is added only after earlier text. Once a
                        // marker has been seen, a connector is added only if a marker supplied a
                        // value. handleUnformattedCharacterFields applies the same rule.
                        if (!containsParenthesis) {
                            if (midquery.length() > 0) {
                                midquery.append(StringForOrAnd);
                            }
                        } else {

                            if (containsParenthesisValue) {
                                midquery.append(StringForOrAnd);
                            }
                        }
                        midquery.append(columnName + " ");
                        midquery.append("IN(");
                        final Iterator<FormatRow> formatRawValuesIterator = rawValues.iterator();
                        while (formatRawValuesIterator.hasNext()) {
                            final FormatRow row = formatRawValuesIterator.next();
                            midquery.append('\'');
                            midquery.append((String) row.getStart());
                            midquery.append('\'');
                            if (formatRawValuesIterator.hasNext()) {
                                midquery.append(',');
                            }
                        }
                        midquery.append(')');
                    } else {
                        // When the format yields no rows, the term falls back to a LIKE comparison
                        // on the raw text.
                        handleUnformattedCharacterFields(str, StringForOrAnd, containsParenthesis, containsParenthesisValue, midquery, columnName, caseSensitive);
                    }
                } else {
                    handleUnformattedCharacterFields(str, StringForOrAnd, containsParenthesis, containsParenthesisValue, midquery, columnName, caseSensitive);
                }
            }
            // A group's clause is queued only when it is non-empty, so an empty group adds nothing
            // to resultList.
            if (listgrps.size() > 0) {
                if (midquery.length() > 0) {
                    resultList.add(midquery.toString());
                }
            }

        }

        // After processing, the queue normally holds only the top-level clause, because every
        // group clause was taken by its marker; anything left is concatenated in order.
        while (!(resultList.isEmpty())) {
            mainQuery.append(resultList.remove());
        }
        if (mainQuery.length() > 0) {
            mainQuery.insert(0, '(');
            mainQuery.append(')');
        } else {
            if (isFormatted) {// always-false condition so that nothing matches
                mainQuery.append(columnName);
                mainQuery.append(COMPARATOR_NOT_EQUALS);
                mainQuery.append(columnName);
            }
        }
        logger.info("Method : handleCharacterFields, Query : " + mainQuery.toString());
        return mainQuery;
    }

    /**
     * 
     * @param str
     *            String
     * @param StringForOrAnd
     *            String
     * @param containsParenthesis
     *            boolean
     * @param containsParenthesisValue
     *            boolean
     * @param midquery
     *            StringBuffer
     * @param columnName
     *            String
     * @param caseSensitive
     *            boolean
     */
    private static void handleUnformattedCharacterFields(String str,
            final String StringForOrAnd, final boolean containsParenthesis, final boolean containsParenthesisValue, final StringBuffer midquery, final String columnName,
            final boolean caseSensitive) {
        char lastChar;
        if (str.length() > 0) { // set the query
            // Single quotes are doubled so the text can sit inside the SQL string literal built
            // below.
            if (str.indexOf('\'') >= 0) {// check for ' so as to make sure it is not treated as a special character
                str = str.replaceAll("'", "''");// replace ' with ''
            }

            // if last char is a \ then append \ to it
            final int length = str.length();
            // A trailing backslash is doubled, so "a\" becomes "a\\". An empty term skips this
            // step and its charAt.
            lastChar = str.charAt(length - 1);
            if (lastChar == '\\') {

                str = str + "\\";
            }
        }

        // The connector is added under the same rule as in handleCharacterFields. With both flags
        // false and an empty midquery, the first term gets no connector.
        if (!containsParenthesis) {

            if (midquery.length() > 0) {
                midquery.append(StringForOrAnd);
            }
        } else {
            if (containsParenthesisValue) {
                midquery.append(StringForOrAnd);
            }
        }

        // If the term has % or _ and no double quote, the user's wildcards are used as typed. For
        // example, " j%" gives "( COL like 'j%')", or "( UPPER(COL) like 'J%')" when the search is
        // case-insensitive.
        if ( (str.indexOf('%') > -1 || str.indexOf('_') > -1) && (str.indexOf('"') == -1) ) {
            if (caseSensitive) {
                midquery.append("( " + columnName + " like '" + str.trim() + "')");
            } else {
                midquery.append("( UPPER(" + columnName + ") like '" + str.trim().toUpperCase() + "')");
            }
        } else {
            // A quoted term has its double quotes removed and gets no extra wildcard, so "\"ab
            // c\"" matches "ab c" exactly, apart from any % or _ the user placed around the
            // quotes.
            if (str.indexOf('"') > -1) {
                str = str.replaceAll("\\\"", "");
                if (caseSensitive) {
                    midquery.append("( " + columnName + " like '" + str.trim() + "')");
                } else {
                    midquery.append("( UPPER(" + columnName + ") like '" + str.trim().toUpperCase() + "')");
                }
            } else {
                // A plain term has every space turned into % and a trailing % added. The leading
                // space added during grouping also becomes %, so " john smith" gives like
                // '%john%smith%'.
                str = str.replaceAll(" ", "%");
                if (caseSensitive) {

                    midquery.append("( " + columnName + " like '" + str.trim() + '%' + "')");

                } else {
                    midquery.append("( UPPER(" + columnName + ") like '" + str.trim().toUpperCase() + '%' + "')");
                }
            }
        }
    }

    /**
     * This method for wildCard sufflex and prefix handle.
     * 
     * @param str
     *            String
     * @param applydefault
     *            boolean
     * @return int which will be 0 for a leading %, 1 for a trailing %, 2 for both, 3 for a % elsewhere, -1 otherwise.
     */
    public static int calculatewildcards(final String str, final boolean applydefault) {
        int wildcard = -1;
        // For example, "%ab%" gives 2, "%ab" gives 0, "ab%" gives 1 and "a%b" gives 3. A plain
        // "ab" gives 1 when applydefault is true and -1 otherwise. A lone "%" counts as both
        // starting and ending, so it gives 2.
        if (str.startsWith("%") && str.endsWith("%")) {
            wildcard = 2;
        } else if (str.startsWith("%")) {
            wildcard = 0;
        } else if (str.endsWith("%")) {
            wildcard = 1;
        } else if ((str.indexOf('"') == -1) && (str.indexOf('%') != -1)) {
            wildcard = 3; // other %
        } else if (applydefault) {
            wildcard = 1;
        }
        logger.info("Method : calculatewildcards, WildCard : " + wildcard);
        return wildcard;
    }

    /**
     * This method builds the where clause for a date column from the user's search value. AND/OR, parentheses and the
     * comparators "!=", "<=", ">=", "<", ">", "=" are supported.
     * 
     * @param value
     *            String
     * @param name
     *            String
     * @return StringBuffer
     */
    public static StringBuffer handleDateFormattedFields(final String value, final String name) {
        String iValue = value;
        // The same upper-case AND/OR normalisation as for character fields.
        iValue = iValue.replaceAll("\\sAND\\s", " and ");
        iValue = iValue.replaceAll("\\sOR\\s", " or ");

        final String regEx = "\\(([^()]*+)\\)";
        // Groups are extracted innermost first and left to right, and their clauses are queued
        // FIFO for the markers, as in handleCharacterFields.
        final Stack<String> pars = parentheses(iValue, regEx);
        final LinkedList<String> resultList = new LinkedList<String>();
        StringBuffer subWhere = null;

        final StringBuffer mainQuery = new StringBuffer();
        String inputString = null;
        for (int k = 0; k < pars.size(); k++) {
            inputString = pars.get(k);
            subWhere = new StringBuffer();
            final List<String> listgrps = new ArrayList<String>();
            StringBuffer strGroupBuffer = new StringBuffer();
            // Group 1 is " and ", group 2 is " or " and group 3 is a run of visible characters.
            final Matcher m1 = Pattern.compile("(\\sand\\s)*(\\sor\\s)*([\\p{Graph}]+)*").matcher(inputString);
            while (m1.find()) // split into operators and values
            {
                for (int i = 1; i <= m1.groupCount(); i++) {
                    if (m1.group(i) == null || m1.group(i).trim().length() == 0) {
                        continue;
                    }
                    final String groupStr = m1.group(i);
                    if (i == 1 || i == 2) {
                        strGroupBuffer = new StringBuffer();
                    }

                    // Consecutive tokens are joined with no space between them, so ">= 2020-01-01"
                    // becomes ">=2020-01-01" before the comparator is looked for.
                    if (i == 3) {
                        listgrps.remove(strGroupBuffer.toString());
                        strGroupBuffer.append(groupStr.trim());
                        listgrps.add(strGroupBuffer.toString());
                    } else {
                        listgrps.add(groupStr);
                    }
                }
            }
            StringBuffer tildaQuery = new StringBuffer();
            String expression = null;
            for (final String str : listgrps) {
                expression = str;
                // Connectors are copied in upper case with spaces around them. Clause order
                // follows the input, so "a and b" gives "<a> AND <b>".
                if (LOGICAL_OPERATOR_OR.trim().equalsIgnoreCase(str.trim()) || LOGICAL_OPERATOR_AND.trim().equalsIgnoreCase(str.trim())) {
                    subWhere.append(" " + str.toUpperCase() + " ");
                } else if ("~@".equalsIgnoreCase(str)) {
                    // The marker is replaced by the next queued group clause in parentheses. This
                    // expects every marker to have a queued clause, which holds because each group
                    // is queued even when empty.
                    tildaQuery.insert(0, '(');
                    tildaQuery.append(resultList.remove());
                    tildaQuery.append(')');
                    subWhere.append(tildaQuery);
                    tildaQuery = new StringBuffer();
                } else {
                    String comparator = COMPARATOR_EQUAL_TO;

                    /** Check comparator and set substring as query value. */
                    final String[] comparatorArray = { COMPARATOR_NOT_EQUALS, COMPARATOR_LESS_THAN_EQUAL_TO, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_GREATER_THAN, COMPARATOR_EQUAL_TO };
                    String comparedValue = expression;
                    // Two-character comparators come before their one-character prefixes, and the
                    // first match wins, so ">=2020" gives ">=" and not ">". Text before the
                    // comparator is ignored, and "=" is used when none is present.
                    for (int i = 0; i < comparatorArray.length; i++) {
                        final int indexOfComparator = expression.indexOf(comparatorArray[i]);
                        if (indexOfComparator > -1) {
                            comparator = comparatorArray[i];
                            comparedValue = expression.substring(indexOfComparator + comparatorArray[i].length());
                            break;
                        }
                    } /* End for loop. */
                    comparedValue = comparedValue.trim();
                    /** End comparator info set. */

                    final WhereGeneratorSQL wSQL = new WhereGeneratorSQL();

                    // The branch depends on the shape code from getDateFormat. A value comparison
                    // is built only for codes 1, 2 and 3; code 0 gives a condition that never
                    // matches, and any other code adds nothing.
                    final int dateFormat = wSQL.getDateFormat(comparedValue);
                    if (dateFormat == 1) {// its yy-mm-dd
                        subWhere.append("date(").append(name).append(')').append(' ').append(comparator).append(' ').append('\'').append(escapeQuotes(comparedValue)).append('\'');
                    } else if (dateFormat == 2) {// its yy-mm
                        // Dashes are removed, the first four characters are the year and the next
                        // two the month, so at least six characters must remain. For ">=" and
                        // "2020-03" the result is "(( year(D)= '2020' AND month(D)>= '03') OR
                        // year(D)>'2020')"; substring(0, 1) turns the comparator into the strict
                        // form for the year.
                        if (COMPARATOR_LESS_THAN_EQUAL_TO.equalsIgnoreCase(comparator) || COMPARATOR_GREATER_THAN_EQUAL_TO.equalsIgnoreCase(comparator)) {
                            comparedValue = comparedValue.replaceAll("-", "");
                            subWhere.append("((").append(" year(").append(name).append(')').append(COMPARATOR_EQUAL_TO).append(' ').append('\'').append(escapeQuotes(comparedValue.trim().substring(0, 4))).append('\'').append(' ').append(
                                    LOGICAL_OPERATOR_AND.trim()).append(' ').append("month(").append(name).append(')').append(comparator).append(' ').append('\'').append(escapeQuotes(comparedValue.trim().substring(4, 6))).append('\'').append(
                                    ") OR year(").append(name).append(")").append(comparator.substring(0, 1)).append('\'').append(escapeQuotes(comparedValue.trim().substring(0, 4))).append('\'').append(')');
                        } else if (COMPARATOR_EQUAL_TO.equalsIgnoreCase(comparator)) {
                            // For equality, both the year and the month must match: "(( year(D)=
                            // '2020' AND month(D)= '03'))".
                            comparedValue = comparedValue.replaceAll("-", "");
                            subWhere.append("((").append(" year(").append(name).append(')').append(COMPARATOR_EQUAL_TO).append(' ').append('\'').append(escapeQuotes(comparedValue.trim().substring(0, 4))).append('\'').append(
                                    LOGICAL_OPERATOR_AND).append("month(").append(name).append(')').append(comparator).append(' ').append('\'').append(escapeQuotes(comparedValue.trim().substring(4, 6))).append('\'').append(')').append(')');

                        } else {
                            // For the remaining comparators, the full comparator is used for both
                            // month and year; "<2020-03" gives "(( year(D)= '2020' AND month(D)<
                            // '03') OR year(D)<'2020')".
                            comparedValue = comparedValue.replaceAll("-", "");
                            subWhere.append("((").append(" year(").append(name).append(')').append(COMPARATOR_EQUAL_TO).append(' ').append('\'').append(escapeQuotes(comparedValue.trim().substring(0, 4))).append('\'').append(' ').append(
                                    LOGICAL_OPERATOR_AND.trim()).append(' ').append("month(").append(name).append(')').append(comparator.substring(0, comparator.length())).append(' ').append('\'').
                                    append(escapeQuotes(comparedValue.trim().substring(4, 6))).append('\'').append(") OR year(").append(name).append(")").append(comparator).append('\'').append(
                                            escapeQuotes(comparedValue.trim().substring(0, 4))).append('\'').append(')');
                        }
                    } else if (dateFormat == 3) {
                        // A year-only value is compared with year(name) using the comparator, for
                        // example " year(D) >= '2020'".
                        subWhere.append(" year(").append(name).append(')').append(' ').append(comparator).append(' ').append('\'').append(escapeQuotes(comparedValue)).append('\'');// yyyy
                    } else if (dateFormat == 0) {
                        // "name!=name" is never true, so a value of an unrecognised shape matches
                        // no rows instead of being ignored.
                        subWhere.append(name);
                        subWhere.append(COMPARATOR_NOT_EQUALS);
                        subWhere.append(name);
                    }
                }
            }
            // Each group's clause is queued even when empty, so every "~@" marker finds a clause
            // to take.
            resultList.add(subWhere.toString());
        }
        while (!(resultList.isEmpty())) {
            mainQuery.append(resultList.remove());
        }
        if (mainQuery.length() > 0) {
            mainQuery.insert(0, '(');
            mainQuery.append(')');
        }
        logger.info("Method : handleDateFormattedFields, Query : " + mainQuery.toString());
        return mainQuery;
    }

    /**
     * 
     * @param value
     *            String
     * @param name
     *            String
     * @param hcmFormat
     *            HCMFormat
     * @param formatName
     *            String
     * @param isHCMFormatted
     *            boolean
     * @param caseSensitive
     *            boolean
     * @param locale
     *            Locale
     * @param exactMatch
     *            boolean
     * @return StringBuffer
     * @throws HCMCoreException 
     */
    public static StringBuffer handleNumericOrCurrencyFields(final String value, final String name, final HCMFormat hcmFormat, final String formatName, final boolean isHCMFormatted,
            final boolean caseSensitive, final Locale locale, final boolean exactMatch) throws HCMCoreException {
        String iValue = value;
        // The same upper-case AND/OR normalisation as for character fields.
        iValue = iValue.replaceAll("\\sAND\\s", " and ");
        iValue = iValue.replaceAll("\\sOR\\s", " or ");
        final Stack<String> pars = new Stack<String>();
        final LinkedList<String> resultList = new LinkedList<String>();
        // This is the same extraction as parentheses() with the same pattern, done inline. Group
        // texts come out innermost first and left to right, and the remaining text is last.
        final Matcher m = Pattern.compile("\\(([^()]*+)\\)").matcher(iValue);
        while (m.find()) { // replace each innermost parenthesis group with ~@
            pars.add(m.group(1));
            m.reset((iValue = m.replaceFirst("~@")));
        }
        pars.add(iValue);
        StringBuffer subWhere = null;

        final StringBuffer mainQuery = new StringBuffer();
        String inputString = null;
        for (int k = 0; k < pars.size(); k++) {
            inputString = pars.get(k);
            subWhere = new StringBuffer();
            final List<String> listgrps = new ArrayList<String>();
            // Tokens are joined with a leading space as in character handling, so ">= 100" becomes
            // " >= 100"; the comparator scan copes with the spaces.
            final Matcher m1 = Pattern.compile("(\\sand\\s)*(\\sor\\s)*([\\p{Graph}]+)*").matcher(inputString);
            StringBuffer strGroupBuffer = new StringBuffer();
            while (m1.find()) { // split into operators and values
                for (int i = 1; i <= m1.groupCount(); i++) {
                    if (m1.group(i) == null || m1.group(i).trim().length() == 0) {
                        continue;
                    }
                    if (m1.group(i) == null || m1.group(i).trim().length() == 0) {
                        continue;
                    }
                    final String groupStr = m1.group(i);
                    if (i == 1 || i == 2) {
                        strGroupBuffer = new StringBuffer();
                    }

                    if (i == 3) {
                        listgrps.remove(strGroupBuffer.toString());
                        strGroupBuffer.append(" " + groupStr.trim());
                        listgrps.add(strGroupBuffer.toString());
                    } else {
                        listgrps.add(groupStr);
                    }
                }
            }
            StringBuffer tildaQuery = new StringBuffer();
            String expression = null;
            for (final String str : listgrps) {
                expression = str;
                if (LOGICAL_OPERATOR_OR.trim().equalsIgnoreCase(str.trim()) || LOGICAL_OPERATOR_AND.trim().equalsIgnoreCase(str.trim())) {
                    subWhere.append(" " + str.toUpperCase() + " ");

                } else if ("~@".equalsIgnoreCase(str.trim())) {
                    tildaQuery.insert(0, '(');
                    tildaQuery.append(resultList.remove());
                    tildaQuery.append(')');
                    subWhere.append(tildaQuery);
                    tildaQuery = new StringBuffer();
                } else {
                    if (isHCMFormatted) {

                        // Lookup rows are collected into one IN list and range rows into BETWEEN
                        // conditions joined by OR. For example, lookups 1 and 2 with a range from
                        // 10 to 20 give "(N IN ( 1 , 2 ) OR N BETWEEN 10 AND 20 )".
                        final Collection<FormatRow> formatRows = hcmFormat.informatForEEPSearch(str.trim(), caseSensitive, exactMatch, calculatewildcards(str.trim(), str.trim().indexOf('"') == -1));

                        final Iterator<FormatRow> rowIterator = formatRows.iterator();
                        final StringBuffer inSubWhere = new StringBuffer(50);
                        final StringBuffer betweenSubWhere = new StringBuffer(50);
                        final StringBuffer inHolder = new StringBuffer(30);
                        while (rowIterator.hasNext()) {
                            final FormatRow row = rowIterator.next();
                            if (row.isLookup()) {
                                if (inHolder.length() > 0) {
                                    inHolder.append(',');
                                }
                                inHolder.append(' ').append(row.getStart()).append(' ');
                            } else {
                                if (betweenSubWhere.length() > 0) {
                                    betweenSubWhere.append(LOGICAL_OPERATOR_OR);
                                }
                                betweenSubWhere.append(name).append(" BETWEEN ").append(row.getStart()).append(LOGICAL_OPERATOR_AND).append(row.getEnd()).append(' ');
                            }
                        }
                        if (inHolder.length() > 0) {
                            inSubWhere.append(name).append(" IN (").append(inHolder).append(')');
                        }
                        // no format rows matched: fall back to the plain numeric handling
                        if (HcmCoreUtil.isEmpty(inSubWhere.toString()) && HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
                            handleUnformattedNumericFields(expression, null, locale, subWhere, name);
                        } else {
                            // The IN list and the BETWEEN chain are combined inside a single pair
                            // of parentheses, joined by OR when both are present.
                            subWhere.append('(');
                            if (!HcmCoreUtil.isEmpty(inSubWhere.toString())) {
                                subWhere.append(inSubWhere);
                            }
                            if (!HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
                                if (!HcmCoreUtil.isEmpty(inSubWhere.toString())) {
                                    subWhere.append(LOGICAL_OPERATOR_OR);
                                }
                                subWhere.append(betweenSubWhere);
                            }
                            subWhere.append(')');
                        }
                    } else {
                        // Without an HCM format, formatName picks the SAS numeric format path; a
                        // null or empty formatName means a plain numeric comparison.
                        handleUnformattedNumericFields(expression, formatName, locale, subWhere, name);
                    }
                }
            }
            // The group's clause is queued even when empty, so every marker still finds a clause.
            resultList.add(subWhere.toString());
        }

        while (!(resultList.isEmpty())) {
            mainQuery.append(resultList.remove());
        }
        if (mainQuery.length() > 0) {
            mainQuery.insert(0, '(');
            mainQuery.append(')');
        }
        logger.info("Method : handleNumericOrCurrencyFields, Query : " + mainQuery.toString());
        return mainQuery;
    }

    /**
     * Doubles the single quotes of a value placed inside an SQL string literal.
     * 
     * @param text
     *            String
     * @return String
     */
    private static String escapeQuotes(final String text) {
        // String.replace treats "'" literally, so "O'Neil" becomes "O''Neil".
        return text.replace("'", "''");
    }

    /**
     * Method to handle unformatted numeric fields
     * 
     * @param expression
     *            expression
     * @param formatName
     *            formatName
     * @param locale
     *            locale
     * @param subWhere
     *            subWhere
     * @param name
     *            name
     * @throws HCMCoreException 
     */
    private static void handleUnformattedNumericFields(final String expression, final String formatName, final Locale locale, final StringBuffer subWhere,
            final String name) throws HCMCoreException {
        String comparator = COMPARATOR_EQUAL_TO;
        /** Check comparator and set substring as query value. */
        final String[] comparatorArray = { COMPARATOR_NOT_EQUALS, COMPARATOR_LESS_THAN_EQUAL_TO, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_GREATER_THAN, COMPARATOR_EQUAL_TO };
        String comparedValue = expression;
        // Two-character comparators are checked before their one-character prefixes and the first
        // match wins; with no comparator the whole expression is the value and "=" is used.
        for (int i = 0; i < comparatorArray.length; i++) {
            final int indexOfComparator = expression.indexOf(comparatorArray[i]);
            if (indexOfComparator > -1) {
                comparator = comparatorArray[i];
                comparedValue = expression.substring(indexOfComparator + comparatorArray[i].length());
                break;
            }
        } /* End for loop. */
        comparedValue = comparedValue.trim();
        /** End comparator info set. */
        if (null == formatName || 0 == formatName.length()) {
            // An unformatted value must parse as a double, or the never-true "name!=name" is
            // written. For example, " >= 100" gives "N>=100".
            try {
                Double.parseDouble(comparedValue);
            } catch (final NumberFormatException nfe) {
                subWhere.append(name);
                subWhere.append(COMPARATOR_NOT_EQUALS);
                subWhere.append(name);
                return;
            }
            subWhere.append(name).append(comparator).append(comparedValue);
        } else {

            // The cast requires SASFormat.getInstance to return a SASNumericFormat for this name.
            // A null format writes the never-true condition.
            final SASNumericFormat sasFormat = (SASNumericFormat) SASFormat.getInstance(formatName);
            if (sasFormat == null) {
                subWhere.append(name);
                subWhere.append(COMPARATOR_NOT_EQUALS);
                subWhere.append(name);
                return;
            }
            double rawValue = 0D;
            try {
                // informat turns the typed text into the stored number; text it cannot read gives
                // the never-true condition.
                rawValue = sasFormat.informat(comparedValue);
            } catch (final NumberFormatException nfe) {
                subWhere.append(name);
                subWhere.append(COMPARATOR_NOT_EQUALS);
                subWhere.append(name);
                return;
            }
            /*
             * The column is compared as ROUND(column, digits). If comparedValue contains the locale's decimal separator the
             * digits are taken from the raw value, else whole numbers are compared.
             */
            int decimalDigits = 0;
            final String rawValueString = String.valueOf(rawValue);
            char decimalSeparator = '.';
            final DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            decimalSeparator = symbols.getDecimalSeparator();

            // The locale's decimal separator is looked for only in the typed text. rawValueString
            // comes from String.valueOf(double), which always uses '.', so the digit count is read
            // from that. For example, "12.5" in an English locale gives 1 digit and
            // "ROUND(N,1)=12.5", while "12" gives "ROUND(N,0)=12".
            final int separatorIndexInComparedValue = comparedValue.indexOf(decimalSeparator);
            if (separatorIndexInComparedValue > -1) {
                final int decimalIndex = rawValueString.indexOf('.');
                decimalDigits = ((rawValueString.length() - decimalIndex) - 1);
            }
            // The pattern writes up to fifteen fraction digits with no grouping and no trailing
            // zeros, using the JVM's default format locale symbols.
            final DecimalFormat decimalFormat = new DecimalFormat("0.###############");
            subWhere.append(WRAPPING_SQL_FUNCTION).append('(').append(name).append(',').append(decimalDigits).append(')').append(comparator).append(decimalFormat.format(rawValue));
        }
    }
}
