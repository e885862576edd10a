/*
 * Stores formula definitions in the FORMULA table over JDBC and serves them through an in-memory
 * cache keyed by FormulaId. Inserts, single reads and batch reads share one column order, which is
 * used both to bind parameters and to read result columns by position. Reads fill the cache,
 * inserts add to it only after the row count checks out, and deletes evict after their statement
 * runs. Each database call takes its own connection from the base class, wraps SQLException in
 * FormulaRuntimeException and closes its JDBC objects in finally. findFormulas builds a filtered
 * query and collapses its rows to ids.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.LRUMap;

import java.io.ByteArrayInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FormulaDefinitionFactory extends AbstractFactory {

    /**
     * Byte codes like these can be passed as filterValues to findFormulas, where each byte becomes
     * a one-character string such as "R".
     */
    public static final byte FMS_NAMESPACE = 'F';
    public static final byte SPM_NAMESPACE = 'S';

    public static final byte STRING_RESULT_TYPE = 'S';
    public static final byte BOOLEAN_RESULT_TYPE = 'B';
    public static final byte OBJECT_RESULT_TYPE = 'O';
    public static final byte DOUBLE_RESULT_TYPE = 'D';

    public static final byte ABSOLUTE_FORMULA_TYPE = 'A';
    public static final byte RELATIVE_FORMULA_TYPE = 'R';
    public static final byte CONSTANT_FORMULA_TYPE = 'C';
    public static final byte INDIRECT_FORMULA_TYPE = 'I';
    public static final byte DISTRIBUTIVE_FORMULA_TYPE = 'D';
    public static final byte TABLE_FORMULA_TYPE = 'T';

    public static final String TABLE_NAME = "FORMULA";

    public static final String ID_COLUMN_NAME = "FORMULA_RK";
    public static final String NAMESPACE_COLUMN_NAME = "NAMESPACE";
    public static final String TEXT_COLUMN_NAME = "TEXT";
    public static final String FORMULA_TYPE_COLUMN_NAME = "FORMULA_TYPE";
    public static final String RESULT_TYPE_COLUMN_NAME = "RESULT_TYPE";
    public static final String BYTE_CODE_COLUMN_NAME = "BYTE_CODE";
    public static final String TARGET_COLUMN_NAME = "TARGET";

    /**
     * This order is the parameter order in create and the column order that read reads back.
     * Changing one without the others shifts every value into the wrong column.
     */
    private static final String[] COLUMN_NAMES = {
            ID_COLUMN_NAME,
            NAMESPACE_COLUMN_NAME,
            TARGET_COLUMN_NAME,
            TEXT_COLUMN_NAME,
            FORMULA_TYPE_COLUMN_NAME,
            RESULT_TYPE_COLUMN_NAME,
            BYTE_CODE_COLUMN_NAME
    };
    /**
     * Ends after VALUES; create appends one placeholder group per row.
     */
    private static final String INSERT_SQL = new StringBuffer()
            .append("INSERT INTO ")
            .append(TABLE_NAME)
            .append(" (")
            .append(ArrayUtil.toString(COLUMN_NAMES, ","))
            .append(") VALUES ")
            .toString();
    private static final String DELETE_SQL = "DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN_NAME + "=?";
    private static final String SELECT_SQL = new StringBuffer()
            .append("SELECT ")
            .append(ArrayUtil.toString(COLUMN_NAMES, ","))
            .append(" FROM ")
            .append(TABLE_NAME)
            .toString();
    private static final String SELECT_BY_ID_SQL = new StringBuffer()
            .append(SELECT_SQL)
            .append(" WHERE ")
            .append(ID_COLUMN_NAME)
            .append("=?")
            .toString();
    private static final FormulaDefinitionFactory SINGLETON = new FormulaDefinitionFactory();
    /**
     * Holds FormulaDefinition objects by FormulaId. The instance handed to a caller is the one
     * kept in the cache, so changes made to it are seen by later get calls.
     */
    private final Map cache = new LRUMap(200L, 30 * 60);

    public static FormulaDefinitionFactory getInstance() {
        return SINGLETON;
    }

    private FormulaDefinitionFactory() {
    }

    public void create(final FormulaDefinition definition) {
        // Wraps the single definition in a one-element list so it goes through the same multi-row
        // insert.
        final List list = new ArrayList(1);
        list.add(definition);
        create(list);
    }

    public void create(final Collection collection) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        try {
            // Writes one group of seven placeholders per definition. For example, two definitions
            // give (?,?,?,?,?,?,?),(?,?,?,?,?,?,?) with parameters 1 to 14.
            final StringBuffer buffer = new StringBuffer(INSERT_SQL);
            for (int i = 0; i < collection.size(); i++) {
                if (i > 0) {
                    buffer.append(",");
                }
                buffer.append("(");
                for (int j = 0; j < COLUMN_NAMES.length; j++) {
                    if (j > 0) {
                        buffer.append(",");
                    }
                    buffer.append("?");
                }
                buffer.append(")");
            }
            connection = getConnection();
            preparedStatement = connection.prepareStatement(buffer.toString());
            // k keeps counting across rows, so the first column of the second definition is
            // parameter 8.
            int k = 1;
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                final FormulaDefinition formulaDefinition = (FormulaDefinition) iterator.next();
                preparedStatement.setInt(k++, formulaDefinition.getId().intValue());
                preparedStatement.setString(k++, formulaDefinition.getNamespace().toString());
                preparedStatement.setString(k++, formulaDefinition.getTarget());
                preparedStatement.setString(k++, formulaDefinition.getText());
                preparedStatement.setString(k++, formulaDefinition.getFormulaType().toString());
                preparedStatement.setString(k++, formulaDefinition.getResultType().toString());
                final byte[] bytes = formulaDefinition.getByteCode();
                // Missing byte code aborts before the statement runs, so nothing in the batch is
                // inserted.
                if (bytes == null || bytes.length == 0) {
                    throw new IllegalStateException("there is no associated byte code");
                }
                preparedStatement.setBinaryStream(k++, new ByteArrayInputStream(bytes), bytes.length);
            }

            // Any row count other than the number of definitions is treated as a failure and
            // leaves the cache untouched.
            if (preparedStatement.executeUpdate() != collection.size()) {
                throw new IllegalStateException();
            }
            // The cache is filled only after the insert has succeeded, and it holds the caller's
            // own objects.
            final Iterator iterator1 = collection.iterator();
            while (iterator1.hasNext()) {
                final FormulaDefinition formulaDefinition1 = (FormulaDefinition) iterator1.next();
                cache.put(formulaDefinition1.getId(), formulaDefinition1);
            }

        } catch (final SQLException sqle) {
            throw new FormulaRuntimeException(sqle);
        } finally {
            close(preparedStatement);
            close(connection);
        }
    }

    /**
     * Removes the row for the id and then evicts its cache entry. An id with no row is not an
     * error, because the update count is ignored. A failing statement leaves the cache entry in
     * place.
     */
    public void delete(final FormulaId id) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        try {
            connection = getConnection();
            preparedStatement = connection.prepareStatement(DELETE_SQL);
            preparedStatement.setInt(1, id.intValue());
            preparedStatement.executeUpdate();
            cache.remove(id);
        } catch (final SQLException sqle) {
            throw new FormulaRuntimeException(sqle);
        } finally {
            close(preparedStatement);
            close(connection);
        }
    }

    /**
     * Returns the cached definition when there is one. Otherwise it loads the single row for the
     * id, caches it and returns it. An id with no row returns null and caches nothing.
     */
    public FormulaDefinition get(final FormulaId formulaId) {
        final Object obj = cache.get(formulaId);
        if (obj != null) {
            return (FormulaDefinition) obj;
        }
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = getConnection();
            preparedStatement = connection.prepareStatement(SELECT_BY_ID_SQL);
            preparedStatement.setInt(1, formulaId.intValue());
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final FormulaDefinition formulaDefinition = read(resultSet);
                // A second row for the same id breaks the one-row-per-id rule and throws instead
                // of picking one.
                if (resultSet.next()) {
                    throw new IllegalStateException();
                }
                cache.put(formulaDefinition.getId(), formulaDefinition);
                return formulaDefinition;
            } else {
                return null;
            }
        } catch (final SQLException sqlE) {
            throw new FormulaRuntimeException(sqlE);
        } finally {
            close(resultSet);
            close(preparedStatement);
            close(connection);
        }
    }

    /**
     * Returns cached definitions first, in the order of ids, then freshly loaded ones in result
     * set order, so the result does not follow the input order. Ids with no row are simply absent.
     */
    public List get(final Collection ids) {
        if (ids.size() == 0) {
            // This is the shared immutable empty list, so callers must not add to it.
            return Collections.EMPTY_LIST;
        }
        final Collection nonCachedIds = new ArrayList(ids.size());
        final List resultList = new ArrayList(ids.size());

        // check the cache for the existing formulas
        for (final Iterator iterator = ids.iterator(); iterator.hasNext();) {
            final FormulaId formulaId = (FormulaId) iterator.next();
            final FormulaDefinition formulaDefinition = (FormulaDefinition) cache.get(formulaId);
            if (formulaDefinition == null) {
                nonCachedIds.add(formulaId);
            } else {
                resultList.add(formulaDefinition);
            }
        }

        // When every id was cached, no connection is opened.
        if (nonCachedIds.size() == 0) {
            return resultList;
        }

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final StringBuffer buffer = new StringBuffer(SELECT_SQL);
            buffer.append(" WHERE ");
            buffer.append(ID_COLUMN_NAME);
            buffer.append(" IN (");
            // The ids are written into the SQL text as an IN list rather than bound as parameters.
            CollectionUtil.toString(buffer, nonCachedIds, ",");
            buffer.append(")");

            connection = getConnection();
            preparedStatement = connection.prepareStatement(buffer.toString());
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                final FormulaDefinition formulaDefinition1 = read(resultSet);
                resultList.add(formulaDefinition1);
                cache.put(formulaDefinition1.getId(), formulaDefinition1);
            }
            return resultList;
        } catch (final SQLException sqlE) {
            throw new FormulaRuntimeException(sqlE);
        } finally {
            close(resultSet);
            close(preparedStatement);
            close(connection);
        }
    }

    /**
     * Reads the current row by position, in COLUMN_NAMES order. Each code column goes through
     * getInstanceByValue, which throws FormulaRuntimeException on an unknown code, and the blob is
     * copied whole into a byte array.
     */
    private FormulaDefinition read(final ResultSet resultSet) throws SQLException {
        int i = 1;
        final FormulaDefinition formulaDefinition = new FormulaDefinition();
        formulaDefinition.setId(new FormulaId(resultSet.getInt(i++)));
        formulaDefinition.setNamespace(FormulaNamespace.getInstanceByValue(resultSet.getString(i++)));
        formulaDefinition.setTarget(resultSet.getString(i++));
        formulaDefinition.setText(resultSet.getString(i++));
        formulaDefinition.setFormulaType(FormulaType.getInstanceByValue(resultSet.getString(i++)));
        formulaDefinition.setResultType(FormulaResultType.getInstanceByValue(resultSet.getString(i++)));
        final Blob blob = resultSet.getBlob(i++);
        // Blob positions start at 1, and the blob length is cast to int.
        formulaDefinition.setByteCode(blob.getBytes(1L, (int) blob.length()));
        return formulaDefinition;
    }

    /**
     * Builds a SELECT over the given table-qualified columns, always filtered by namespace, then
     * adds AND-ed equality filters, one OR group in parentheses, GROUP BY and ORDER BY. A null or
     * empty filter, OR, group or order array drops its clause. filterValues and orValues must be
     * at least as long as their column arrays.
     */
    public List findFormulas(final FormulaNamespace namespace, final String[] selectCols, final String[] filterCols,
                             final byte[] filterValues, String orCols[], String orValues[], final String groupByCols[],
                             final String[] orderByCols) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        final int selectColsLength = selectCols == null ? 0 : selectCols.length;
        final int filterColsLength = filterCols == null ? 0 : filterCols.length;
        int orColsLength = orCols == null ? 0 : orCols.length;
        final int groupByColsLength = groupByCols == null ? 0 : groupByCols.length;
        final int orderByColsLength = orderByCols == null ? 0 : orderByCols.length;
        try {
            final StringBuffer buffer = new StringBuffer("SELECT ");
            for (int i = 0; i < selectColsLength; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }
                buffer.append(FormulaDefinitionFactory.TABLE_NAME);
                buffer.append(".");
                buffer.append(selectCols[i]);
            }
            buffer.append(" FROM ");
            buffer.append(FormulaDefinitionFactory.TABLE_NAME);
            buffer.append(" WHERE ");
            buffer.append(FormulaDefinitionFactory.TABLE_NAME);
            buffer.append(".");
            buffer.append(FormulaDefinitionFactory.NAMESPACE_COLUMN_NAME);
            buffer.append("=?");
            for (int i = 0; i < filterColsLength; i++) {
                buffer.append(" AND ");
                buffer.append(FormulaDefinitionFactory.TABLE_NAME);
                buffer.append(".");
                buffer.append(filterCols[i]);
                buffer.append("=?");
            }
            for (int i = 0; i < orColsLength; i++) {
                if (i == 0) {
                    buffer.append(" AND ( ");
                } else {
                    buffer.append(" OR ");
                }
                buffer.append(FormulaDefinitionFactory.TABLE_NAME);
                buffer.append(".");
                buffer.append(orCols[i]);
                buffer.append("=?");
            }
            if (orColsLength > 0) {
                buffer.append(" ) ");
            }
            for (int i = 0; i < groupByColsLength; i++) {
                if (i == 0) {
                    buffer.append(" GROUP BY ");
                } else {
                    buffer.append(", ");
                }
                buffer.append(FormulaDefinitionFactory.TABLE_NAME);
                buffer.append(".");
                buffer.append(groupByCols[i]);
            }
            for (int i = 0; i < orderByColsLength; i++) {
                if (i == 0) {
                    buffer.append(" ORDER BY ");
                } else {
                    buffer.append(", ");
                }
                buffer.append(FormulaDefinitionFactory.TABLE_NAME);
                buffer.append(".");
                buffer.append(orderByCols[i]);
            }

            connection = getConnection();
            preparedStatement = connection.prepareStatement(buffer.toString());
            // Parameter 1 is the namespace's one-letter value, filters follow from 2, and OR
            // values come after them. For example, one filter and two OR columns bind 1, 2, then 3
            // and 4.
            preparedStatement.setString(1, namespace.toString());
            int index = 2;
            for (int i = 0; i < filterColsLength; i++) {
                // Each filter byte becomes a one-character string decoded with the platform
                // charset, so 'R' is bound as "R".
                final byte[] value = new byte[1];
                value[0] = filterValues[i];
                preparedStatement.setString(index + i, new String(value));
            }
            index += filterColsLength;
            for (int i = 0; i < orColsLength; i++) {
                preparedStatement.setString(index + i, orValues[i]);
            }
            resultSet = preparedStatement.executeQuery();
            final ArrayList formulaIds = new ArrayList();
            int multiFormulaCount = 0;
            int formulaId = -1;
            String formulaNamspace = null;
            String currentFormulaNamespace = null;
            // keep the last id of each run of rows sharing the same second column value
            while (resultSet.next()) {
                // Expects column 1 to be the int id and column 2 a string. Runs of equal column-2
                // values are detected only between consecutive rows, so the ordering set by
                // orderByCols decides what counts as a run.
                final int currentFormulaId = resultSet.getInt(1);
                currentFormulaNamespace = resultSet.getString(2);
                // The previous row's id is emitted when column 2 changes. For example, rows
                // (5,x),(7,x),(9,y) give 7, and 9 after the loop. A row whose column 2 is null
                // never contributes its id.
                if (multiFormulaCount > 0 && formulaNamspace != null && !formulaNamspace.equals(currentFormulaNamespace)) {
                    formulaIds.add(new FormulaId(formulaId));
                }
                formulaNamspace = currentFormulaNamespace;
                formulaId = currentFormulaId;
                multiFormulaCount++;
            }
            // Emits the final run's id; a query with no rows gives an empty list.
            if (multiFormulaCount > 0 && formulaNamspace != null) {
                formulaIds.add(new FormulaId(formulaId));
            }
            return formulaIds;
        } catch (final SQLException sqlE) {
            throw new FormulaRuntimeException(sqlE);
        } finally {
            close(resultSet);
            close(preparedStatement);
            close(connection);
        }
    }

}
