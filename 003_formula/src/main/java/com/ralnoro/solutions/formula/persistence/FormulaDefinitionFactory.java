/*
 * Stores formula definitions in the FORMULA table over JDBC and keeps those recently written or
 * read in one LRU cache keyed by FormulaId, shared through the single instance from getInstance.
 * Each write or query opens a connection from the inherited getConnection, builds its SQL from the
 * column constants, closes result set, statement and connection in finally, and wraps any
 * SQLException in FormulaRuntimeException. The id lookups consult the cache before the database,
 * and every read path stores what it loads. The order of COLUMN_NAMES, of the parameters bound in
 * create, and of the indices read uses must stay aligned.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.collections.LRUMap;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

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

public final class FormulaDefinitionFactory extends AbstractFactory
{
	public static final byte DOUBLE_RESULT_TYPE = 'D';
	public static final byte RELATIVE_FORMULA_TYPE = 'R';
	public static final byte SEMIRELATIVEDISTRIBUTIVE_FORMULA_TYPE = 'M';
	public static final byte CONSTANTRELATIVE_FORMULA_TYPE = 'E';

	private static final String TABLE_NAME = "FORMULA";

	public static final String ID_COLUMN_NAME = TABLE_NAME + "_RK";
	private static final String NAMESPACE_COLUMN_NAME = "NAMESPACE";
	private static final String TEXT_COLUMN_NAME = TABLE_NAME + "_TEXT";
	public static final String FORMULA_TYPE_COLUMN_NAME = TABLE_NAME + '_' + "TYPE";
	public static final String RESULT_TYPE_COLUMN_NAME = "RESULT_TYPE";
	private static final String BYTE_CODE_COLUMN_NAME = "BYTE_CODE";
	public static final String TARGET_COLUMN_NAME = "TARGET";

	/**
	 * create binds its parameters and read fetches indices 1 to 7 in exactly this order, so
	 * reordering these names means changing both methods.
	 */
	private static final String[] COLUMN_NAMES = new String[]
	{
		ID_COLUMN_NAME,
		NAMESPACE_COLUMN_NAME,
		TARGET_COLUMN_NAME,
		TEXT_COLUMN_NAME,
		FORMULA_TYPE_COLUMN_NAME,
		RESULT_TYPE_COLUMN_NAME,
		BYTE_CODE_COLUMN_NAME
	};

	/**
	 * Ends at "VALUES " because create appends one placeholder group per definition.
	 */
	private static final String INSERT_SQL = "INSERT INTO " + TABLE_NAME + " (" + ArrayUtil.toString(COLUMN_NAMES, ",") + ") VALUES ";
	/**
	 * The IN list is left open here; delete appends the placeholders and the closing parenthesis.
	 */
	private static final String DELETE_SQL = "DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN_NAME + " IN (";
	private static final String SELECT_SQL = "SELECT " + ArrayUtil.toString(COLUMN_NAMES, ",") + " FROM " + TABLE_NAME;
	private static final String WHERE_ID_COLUMN_SQL = " WHERE " + ID_COLUMN_NAME + "=?";
	private static final String SELECT_BY_ID_SQL = SELECT_SQL + WHERE_ID_COLUMN_SQL;
	private static final String UPDATE_BYTE_CODE_SQL = "UPDATE " + TABLE_NAME + " SET " + BYTE_CODE_COLUMN_NAME + " =?" + WHERE_ID_COLUMN_SQL;

	private static final FormulaDefinitionFactory SINGLETON = new FormulaDefinitionFactory();

	/**
	 * Holds FormulaId to FormulaDefinition entries: create, get and the namespace query add to it,
	 * delete removes from it, and updateByteCode empties it.
	 */
	private final LRUMap cache = new LRUMap(200L, 30 * 60);

	public static FormulaDefinitionFactory getInstance()
	{
		return SINGLETON;
	}

	private FormulaDefinitionFactory()
	{
	}

	public void create(final FormulaDefinition definition)
	{
		final List list = new ArrayList(1);
		list.add(definition);
		create(list);
	}

	/**
	 * Builds a single multi-row INSERT, so two definitions give "VALUES
	 * (?,?,?,?,?,?,?),(?,?,?,?,?,?,?)" with 14 parameters.
	 */
	public void create(final Collection definitions)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		try
		{
			final StringBuffer buff = new StringBuffer(INSERT_SQL);
			for (int i = 0; i < definitions.size(); i++)
			{
				if (i > 0)
				{
					buff.append(',');
				}

				buff.append('(');
				for (int j = 0; j < COLUMN_NAMES.length; j++)
				{
					if (j > 0)
					{
						buff.append(',');
					}
					buff.append('?');
				}
				buff.append(')');
			}

			conn = getConnection();
			stmt = conn.prepareStatement(buff.toString());

			// The parameter index runs on across definitions, so definition k (counting from 0)
			// binds positions 7k+1 to 7k+7.
			int i = 1;
			final Iterator iter = definitions.iterator();
			while (iter.hasNext())
			{
				final FormulaDefinition definition = (FormulaDefinition)iter.next();
				stmt.setInt(i++, definition.getId().intValue());
				stmt.setString(i++, definition.getNamespace().toString());
				stmt.setString(i++, definition.getTarget());
				stmt.setString(i++, definition.getText());
				stmt.setString(i++, definition.getFormulaType().toString());
				stmt.setString(i++, definition.getResultType().toString());

				final byte[] byteCode = definition.getByteCode();
				// Byte code is expected to be non-empty, but this check runs only when assertions
				// are enabled.
				assert (byteCode.length > 0);
				stmt.setBinaryStream(i++, new ByteArrayInputStream(byteCode), byteCode.length);
			}

			// A row count other than the number of definitions throws before the cache loop below,
			// so none of them is cached.
			if (stmt.executeUpdate() != definitions.size())
			{
				throw new IllegalStateException();
			}

			for (final Iterator iter2 = definitions.iterator(); iter2.hasNext(); )
			{
				final FormulaDefinition definition = (FormulaDefinition)iter2.next();
				cache.put(definition.getId(), definition);
			}
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	public void delete(final FormulaId id)
	{
		delete(Collections.singleton(id));
	}

	public void delete(final Collection ids)
	{
		// Returning here keeps the IN list from being empty.
		if (ids.size() == 0)
		{
			return;
		}

		Connection conn = null;
		PreparedStatement stmt = null;
		try
		{
			conn = getConnection();

			// Reserves two characters per id for ",?" plus one for the closing parenthesis.
			final StringBuffer buff = new StringBuffer(DELETE_SQL.length() + 2 * ids.size() + 1);
			buff.append(DELETE_SQL).append('?');
			// Runs size minus one times because the first "?" is already appended, so three ids
			// give "IN (?,?,?)".
			for (int i = ids.size() - 1; i > 0; i--)
			{
				buff.append(",?");
			}
			buff.append(')');
			stmt = conn.prepareStatement(buff.toString());

			int i = 1;
			for (final Iterator iter = ids.iterator(); iter.hasNext(); )
			{
				final FormulaId id = ((FormulaId)iter.next());
				stmt.setInt(i++, id.intValue());
			}

			// The row count is not checked, so ids with no row pass silently, and their cache
			// entries are still removed.
			stmt.executeUpdate();

			for (final Iterator iter = ids.iterator(); iter.hasNext(); )
			{
				final FormulaId id = ((FormulaId)iter.next());
				cache.remove(id);
			}
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	/**
	 * Returns the cached definition if there is one, and otherwise queries by id. No row gives
	 * null, which is not cached, so repeated misses query each time. A second row throws
	 * IllegalStateException before anything is cached.
	 */
	public FormulaDefinition get(final FormulaId id)
	{
		final Object test = cache.get(id);
		if (test != null)
		{
			return (FormulaDefinition)test;
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			conn = getConnection();
			stmt = conn.prepareStatement(SELECT_BY_ID_SQL);
			stmt.setInt(1, id.intValue());
			rs = stmt.executeQuery();
			if (rs.next())
			{
				final FormulaDefinition definition = read(rs);
				if (rs.next())
				{
					throw new IllegalStateException();
				}
				cache.put(definition.getId(), definition);
				return definition;
			}

			return null;
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(rs);
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	/**
	 * Always queries the database without consulting the cache, and refreshes the cache with every
	 * row it finds. String.valueOf turns a null namespace into the text "null".
	 */
	public ArrayList get(final FormulaNamespace namespace)
	{
		final ArrayList definitions = new ArrayList();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			final StringBuffer buff = new StringBuffer(SELECT_SQL);
			buff.append(" WHERE ").append(NAMESPACE_COLUMN_NAME).append("=?");

			conn = getConnection();
			stmt = conn.prepareStatement(buff.toString());
			stmt.setString(1, String.valueOf(namespace));
			rs = stmt.executeQuery();

			while (rs.next())
			{
				final FormulaDefinition definition = read(rs);
				definitions.add(definition);
				cache.put(definition.getId(), definition);
			}

			return definitions;
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);

		}
		finally
		{
			DataHelper.close(rs);
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	/**
	 * Collects cache hits in input order, then loads only the missing ids in one query. Those ids
	 * are written into the IN list through CollectionUtil.toString rather than bound as
	 * parameters. Database rows are appended after the hits, in the order they are returned. Ids
	 * with no row are simply absent. Empty input returns the immutable Collections.EMPTY_LIST.
	 */
	public List get(final Collection ids)
	{
		if (ids.size() == 0)
		{
			return Collections.EMPTY_LIST;
		}

		final Collection missingIds = new ArrayList(ids.size());
		final List definitions = new ArrayList(ids.size());
		for(Iterator iter = ids.iterator(); iter.hasNext(); )
		{
			final FormulaId id = (FormulaId)iter.next();
			final FormulaDefinition oResult = (FormulaDefinition)cache.get(id);
			if(oResult == null) 
			{
				missingIds.add(id);
			} 
			else 
			{
				definitions.add(oResult);
			}
		}
		if (missingIds.size() == 0)
		{
			return definitions;
		}

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			final StringBuffer buff = new StringBuffer(SELECT_SQL);
			buff.append(" WHERE ").append(ID_COLUMN_NAME);
			buff.append(" IN (");
			CollectionUtil.toString(buff, missingIds, ",");
			buff.append(")");

			conn = getConnection();
			stmt = conn.prepareStatement(buff.toString());
			rs = stmt.executeQuery();
			while (rs.next())
			{
				final FormulaDefinition definition = read(rs);
				definitions.add(definition);
				cache.put(definition.getId(), definition);
			}
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(rs);
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}

		return definitions;
	}

	/**
	 * Reads by position, so the result set must list columns in COLUMN_NAMES order, as SELECT_SQL
	 * does. Blob positions start at 1, and the length is cast to int.
	 */
	private FormulaDefinition read(final ResultSet rs) throws SQLException
	{
		final FormulaDefinition definition = new FormulaDefinition();
		definition.setId(new FormulaId(rs.getInt(1)));
		definition.setNamespace(FormulaNamespace.getInstanceByValue(rs.getString(2)));
		definition.setTarget(rs.getString(3));
		definition.setText(rs.getString(4));
		definition.setFormulaType(FormulaType.getInstanceByValue(rs.getString(5)));
		definition.setResultType(FormulaResultType.getInstanceByValue(rs.getString(6)));

		final Blob blob = rs.getBlob(7);
		definition.setByteCode(blob.getBytes(1, (int)blob.length()));

		return definition;
	}

	/**
	 * Builds the query dynamically and prefixes every column with the table name; column names go
	 * into the SQL text, and only values are bound. For example, columns {A,B}, detail filter {C}
	 * and groupings {G,H} give "SELECT FORMULA.A, FORMULA.B FROM FORMULA WHERE FORMULA.NAMESPACE=?
	 * AND FORMULA.C=? AND ( FORMULA.G=? OR FORMULA.H=? ) ", followed by any GROUP BY and ORDER BY
	 * lists.
	 */
	public List findFormulas(final FormulaNamespace namespace, final String[] columns, final String[] detailFilterColumnNames, final byte[] whereClauseSignOperators, final String[] groupings, final String[] values, final String[] groupByColumns, final String[] orderByColumns)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		final int nColumns = (columns == null ? 0 : columns.length);
		final int nColumnDetailCount = (detailFilterColumnNames == null ? 0 : detailFilterColumnNames.length);
		final int nSubTotalCount = (groupings == null ? 0 : groupings.length);
		final int nGroupBySize = (groupByColumns == null ? 0 : groupByColumns.length);
		final int nOrderBySize = (orderByColumns == null ? 0 : orderByColumns.length);
		try
		{
			final StringBuffer buff = new StringBuffer("SELECT ");
			for (int i = 0; i < nColumns; i++)
			{
				if (i > 0)
				{
					buff.append(", ");
				}
				buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".");
				buff.append(columns[i]);
			}
			buff.append(" FROM ").append(FormulaDefinitionFactory.TABLE_NAME);

			buff.append(" WHERE ");
			buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".").append(NAMESPACE_COLUMN_NAME);
			buff.append("=?");

			for (int i = 0; i < nColumnDetailCount; i++)
			{
				buff.append(" AND ");
				buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".").append(detailFilterColumnNames[i]);
				buff.append("=?");
			}
			for (int i = 0; i < nSubTotalCount; i++)
			{
				if(i == 0)
					buff.append(" AND ( ");
				else
					buff.append(" OR ");
				buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".").append(groupings[i]);
				buff.append("=?");
			}
			// Closes the OR group opened for the first grouping, and only when one was opened.
			if (nSubTotalCount > 0)
				buff.append(" ) ");
			for (int i = 0; i < nGroupBySize; i++)
			{
				if (i == 0) buff.append(" GROUP BY ");
				else buff.append(", ");
				buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".").append(groupByColumns[i]);
			}
			for (int i = 0; i < nOrderBySize; i++)
			{
				if (i == 0) buff.append(" ORDER BY ");
				else buff.append(", ");
				buff.append(FormulaDefinitionFactory.TABLE_NAME).append(".").append(orderByColumns[i]);
			}

			conn = getConnection();
			stmt = conn.prepareStatement(buff.toString());

			// Binds in placeholder order: the namespace, one value per detail filter, then one per
			// grouping. whereClauseSignOperators and values need at least as many entries as
			// detailFilterColumnNames and groupings.
			int i = 1;
			stmt.setString(i++, namespace.toString());
			for (int j = 0; j < nColumnDetailCount; i++, j++)
			{
				byte[] foo = new byte[1];
				foo[0] = whereClauseSignOperators[j];
				// Each detail filter value is the one-character string made from its operator byte
				// using the platform default charset.
				stmt.setString(i, new String(foo));
			}

			for (int j = 0; j < nSubTotalCount; i++, j++)
			{
				stmt.setString(i, values[j]);
			}

			rs = stmt.executeQuery();

			// keep the last id of each run of equal values in the second column
			final ArrayList hashValues = new ArrayList();
			String oldHashValue = null;
			int index = 0;
			int oid = -1;
			int foid = -1;
			// The first selected column must be the int id and the second a string. Rows (1,"a"),
			// (2,"a"), (3,"b") yield ids 2 and 3. A run whose value is null never adds an id,
			// because both the change test and the final check require a non-null previous value.
			while (rs.next())
			{
				int id = rs.getInt(1);
				String hashValue = rs.getString(2);
				if (index > 0 && oldHashValue != null && !oldHashValue.equals((hashValue)))
				{
					hashValues.add(new FormulaId(oid));
				}
				oldHashValue = hashValue;
				oid = id;
				index++;
			}
			if (index > 0 && oldHashValue != null)
			{
				hashValues.add(new FormulaId(oid));
			}
			return hashValues;
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(rs);
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	/**
	 * Reuses one UPDATE for every definition, clearing parameters in between. Each definition must
	 * change exactly one row, or IllegalStateException stops the loop after the earlier updates
	 * have already run. The whole cache is cleared only when every update succeeds, so after a
	 * failure the cached entries stay in place.
	 */
	public void updateByteCode(final Collection oDefinitionArray)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		try
		{
			conn = getConnection();
			stmt = conn.prepareStatement(UPDATE_BYTE_CODE_SQL);

			for(Iterator iter = oDefinitionArray.iterator(); iter.hasNext(); )
			{
				FormulaDefinition definition = (FormulaDefinition)iter.next();
				final byte[] byteCode = definition.getByteCode();
				assert (byteCode.length > 0);
				stmt.clearParameters();
				stmt.setBinaryStream(1, new ByteArrayInputStream(byteCode), byteCode.length);
				stmt.setInt(2, definition.getId().intValue());
				final int rows = stmt.executeUpdate();
				if(rows != 1) {
					throw new IllegalStateException("rowcount=" + rows);
				}
			}

			cache.clear();
		}
		catch (final SQLException exc)
		{
			throw new FormulaRuntimeException(exc);
		}
		finally
		{
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
	 * message.
	 */
	static Class classForName(final String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (final ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
