/*
 * Gives each table-backed persistent type a shared set of query, store and delete steps, and
 * leaves subclasses to supply the column list and any handling of components. Map-based lookups
 * turn key/value pairs into a where clause through the inherited getWhereClause and prepend the
 * inherited query prefix. The SQL then runs through execute between HcmThreadBasedTransaction
 * begin and commit calls. The single-row lookups are built on the list queries and treat more than
 * one match as an HCMCoreException. Store and delete put the row write and the component hooks in
 * one transaction, roll back on any exception, and keep each object's storedInDb flag in step with
 * the database.
 */
package com.ralnoro.solutions.hcm.core.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.persistence.HcmThreadBasedTransaction;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Operations that a Persistence Broker must respond to...
 *
 */
public abstract class SqlTableOperation<E extends PersistentObject> extends RefactoredSqlOp<E>
{

	/**
	 * Create an operation working on the given table.
	 */
	public SqlTableOperation(String tableName)
	{
		// The table name is only handed up to RefactoredSqlOp; this class keeps no field of its
		// own for it.
		super(tableName);
	}

	/**
	 * Retrieve a table row that has that key.
	 *
	 * @param id
	 *            - the key field
	 * @return - the model corresponding to that row.<br>
	 *         If more than one row is returned from the database, an HCMCoreException is thrown.<br>
	 *         If no row is returned from the database (or the id is null), a <em>null</em> is returned.
	 */
	protected E getPersistentObjectForId(String id) throws HCMCoreException
	{
		// A null key returns before any SQL or transaction starts, so callers get null instead of
		// a query with empty criteria.
		if (null == id)
		{
			return null;
		}

		Map<String, String> props = new HashMap<String, String>();
		// The lookup uses the single property "Id"; for example, id "42" becomes the map {Id=42},
		// which is passed on to getPersistentObjectFor.
		props.put("Id", id);

		return getPersistentObjectFor(props);
	}

	/**
	 * Retrieve a table row that has those properties.
	 *
	 * @param props
	 *            - the properties desired for object to return
	 * @return the model corresponding to that row.<br>
	 *         If more than one row is returned from the database, an HCMCoreException is thrown.<br>
	 *         If no row is returned from the database, a <em>null</em> is returned.
	 */
	protected E getPersistentObjectFor(Map<String, String> props) throws HCMCoreException
	{
		E ans = null;

		// If the props produce a blank where clause, queryUsing returns an empty list, so this
		// method returns null and does not read every row.
		List<E> elements = queryUsing(props);
		if (elements.size() > 1)
		{
			// Two or more matches are treated as an error and not resolved by picking one; the
			// message includes the props map.
			throw new HCMCoreException("MORE_THAN_ONE_PERSISTENT_OBJECT_FOUND_FOR_ID" + props);
		}

		// The list holds at most one element at this point, so the loop either leaves ans null or
		// sets it to that single row.
		for (E e : elements)
		{
			ans = e;
		}

		return ans;
	}

	/**
	 * Create a query based on the given properties.
	 *
	 * @param props
	 *            - Map of Key/Value pairs used to build the where clause
	 * @return - the list of models matching the properties.<br>
	 *         If the where clause is empty or nothing meets that criteria, this query will return an empty list.
	 */
	protected List<E> queryUsing(Map<String, String> props) throws HCMCoreException
	{
		List<E> ans = new ArrayList<E>();

		String whereclause = getWhereClause(props);
		// A blank clause skips the database entirely; without this check the bare prefix would run
		// and return the whole table, which getAll does on purpose.
		if (whereclause.trim().length() > 0)
		{
			StringBuffer buf = new StringBuffer(40);
			buf.append(getPrefixForQuery());
			buf.append(whereclause);

			List<E> poList = queryUsing(buf.toString());
			ans = poList;
		}

		return ans;
	}

	/**
	 * Create a query based on the sql statement that is specified.
	 *
	 * @param sql
	 *            - the sql statement
	 *
	 * @return - the list of models of concrete type that match the query
	 */
	protected List<E> queryUsing(String sql) throws HCMCoreException
	{
		// execute runs inside the transaction that HcmThreadBasedTransaction.begin opens for the
		// current thread.
		HcmThreadBasedTransaction.begin();

		List<E> ans = this.execute(sql);

		HcmThreadBasedTransaction.commit();

		return ans;
	}

	/**
	 * Query for the "where", "group", and "order" by clauses passed in.<br>
	 * Use "prefixForQuery" to construct SQL statement.
	 *
	 * @param where
	 *            - Map of Key/Value pairs for the "where clause"
	 * @param grps
	 *            - Map of Key/Value pairs for the "group by" clause
	 * @param ordrs
	 *            - Map of Key/Value pairs for the "order by" clause
	 *
	 * @return - the list of models corresponding to the query.<br>
	 *         If the clause is empty or nothing meets that criteria, this query will return an empty list.
	 */
	protected List<E> queryUsing(Map<String, String> where, Map<String, String> grps, Map<String, String> ordrs)
			throws HCMCoreException
	{
		List<E> ans = new ArrayList<E>();

		String whereclause = getWhereClause(where, grps, ordrs);
		// As in the single-map version, if the where, group and order maps together produce only
		// blank text, no query runs and the list comes back empty.
		if (whereclause.trim().length() > 0)
		{
			StringBuffer buf = new StringBuffer(40);
			buf.append(getPrefixForQuery());
			buf.append(whereclause);

			List<E> poList = queryUsing(buf.toString());
			ans = poList;
		}

		return ans;
	}

	/* The actual access methods */
	/**
	 * Store the model and its components in the database within a transaction.<br>
	 * On failure the transaction is rolled back.
	 *
	 * @param po
	 *            - the Model to be stored.
	 */
	public void store(E po) throws HCMCoreException
	{
		try
		{
			HcmThreadBasedTransaction.begin();

			// storeRaw runs before storeComponents, so the row is written first, and both share
			// this one transaction; a failure in either rolls back both.
			storeRaw(po);
			storeComponents(po);

			HcmThreadBasedTransaction.commit();
		}
		catch (Exception ex)
		{
			// Any exception, including an HCMCoreException thrown by storeRaw, causes a rollback
			// and is wrapped, so callers always get a new HCMCoreException with the cause
			// attached.
			HcmThreadBasedTransaction.rollback();
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @SqlTableOperation.store(po)", ex);

			throw hcmCoreEx;
		}
	}

	/**
	 * Store the model in the database.<br>
	 * This method does <b>not</b> worry about the transaction.<br>
	 * This method;<br>
	 * - sets storedInDb to be true<br>
	 *
	 * @param po
	 *            - the Model to be stored.
	 */
	protected void storeRaw(E po) throws HCMCoreException
	{
		String sql = getSqlStringForStore(po);
		this.execute(sql);

		// The flag is set only after execute returns without throwing, and delete reads it to
		// decide whether there is a row to remove.
		po.setStoredInDb(true);
	}

	/**
	 * Method to allow sub-classes to store components of a PersistentObject This method should only be called when inside an overall "transaction"
	 *
	 * @param po
	 */
	protected void storeComponents(PersistentObject po)
	{
	}

	/**
	 * Delete the model in the database.<br>
	 * This method;<br>
	 * - does nothing if storedInDb is false of the model.<br>
	 * - sets storedInDb to be false<br>
	 *
	 * @param po
	 *            - the Model to be deleted.
	 */
	public void delete(E po) throws HCMCoreException
	{
		// An object that was never stored, or was already deleted, is skipped silently: no
		// transaction is opened and nothing is thrown.
		if (po.isStoredInDb())
		{
			try
			{
				// Unlike store, this transaction is begun with this operation's get_sciEntityKey()
				// and committed with the object itself.
				HcmThreadBasedTransaction.begin(this.get_sciEntityKey());
				// Components are deleted before the row itself, which is the reverse of the order
				// that store uses.
				deleteComponents(po);

				String sql = getSqlStringForDelete(po);
				this.execute(sql);

				HcmThreadBasedTransaction.commit(po);
				// The flag is cleared only after commit succeeds, so a delete that rolls back
				// leaves the object still marked as stored.
				po.setStoredInDb(false);
			}
			catch (Exception ex)
			{
				HcmThreadBasedTransaction.rollback();
				HCMCoreException hcmCoreEx = new HCMCoreException("Exception @SqlTableOperation.delete(po)", ex);

				throw hcmCoreEx;
			}
		}
	}

	/**
	 * Method to allow sub-classes to delete components of a PersistentObject This method should only be called when inside an overall "transaction"
	 *
	 * @param po
	 */
	protected void deleteComponents(PersistentObject po)
	{
	}

	/**
	 * Delete the models in the database.
	 *
	 * @param props
	 *            - Map of Key/Value pairs of properties desired for object to delete
	 *
	 * @return - the list of models corresponding to the query.<br>
	 */
	protected List<E> deleteUsing(Map<String, String> props) throws HCMCoreException
	{
		StringBuffer buf = new StringBuffer(40);
		buf.append(getDeletePrefixStub());
		// The delete prefix and the where clause are joined as in queryUsing, and the statement
		// runs in its own transaction that rolls back on any failure.
		buf.append(getWhereClause(props));

		try
		{
			HcmThreadBasedTransaction.begin();

			List<E> ans = this.execute(buf.toString());

			HcmThreadBasedTransaction.commit();

			return ans;
		}
		catch (Exception ex)
		{
			HcmThreadBasedTransaction.rollback();
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @SqlTableOperation.deleteUsing()", ex);

			throw hcmCoreEx;
		}
	}

	/**
	 * Get all of the objects in the database of this type.
	 *
	 * @return the list of all models of this type
	 */
	public List<E> getAll() throws HCMCoreException
	{
		// The prefix has no where clause, and this String overload runs it directly, so every row
		// of the table comes back.
		return queryUsing(getPrefixForQuery());
	}

	/*
	 * Column "mappings"
	 */

	/**
	 * Get the attributes for javabeans to and from database.<br>
	 * These are the "canonical column names".
	 *
	 * @return the list of column names
	 */
	protected abstract List<String> getAttributes() throws HCMCoreException;

	/*
	 * Other "utility" methods
	 */

	DateFormat _dateFormat;

	protected String getDateString(Calendar cal)
	{
		String ans;
		// A null Calendar gives null instead of a formatted string; otherwise its Date is
		// formatted by the Date overload.
		if (null == cal)
		{
			ans = null;
		}
		else
		{
			ans = getDateString(cal.getTime());
		}
		return ans;
	}

	protected String getDateString(Date date)
	{
		// The format is created on first use and then reused by this instance; HH is the 24-hour
		// field, so an afternoon time prints as 14:07:09 and not 2:07:09.
		if (null == _dateFormat)
		{
			_dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}

		String ans;
		if (null == date)
		{
			ans = null;
		}
		else
		{
			// No time zone is set on the format, so it uses the JVM default time zone.
			ans = _dateFormat.format(date);
		}
		return ans;
	}

}
