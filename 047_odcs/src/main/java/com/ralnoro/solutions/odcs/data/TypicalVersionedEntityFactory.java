package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.data.entity.VersionedCreate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * {@inheritDoc}
 *
 * <p>
 * Factories of typical entities, derived from {@link TypicalVersionedEntity}
 * should inherit from this class.
 */
public abstract class TypicalVersionedEntityFactory extends VersionedEntityFactory {
	/**
	 * The column number of the id field in the table.
	 * The first column is 1.
	 * @see #columns
	 */
	protected static final int ID = 1;
	/**
	 * The column number of the revision field in the table.
	 * The first column is 1.
	 * @see #columns
	 */
	protected static final int REVISION = 2;
	/**
	 * The column number of the code field in the table.
	 * The first column is 1.
	 * @see #columns
	 */
	protected static final int CODE = 3;
	/**
	 * An array containing the database column offsets for the
	 * id column.
	 * 
	 * @see #find(Collection)
	 */
	protected static final int [] ID_COLS = new int[] {ID};
	/**
	 * An array containing the database column offsets for the
	 * code column.
	 * 
	 * @see #find(Collection)
	 */
	protected static final int [] CODE_COLS = new int[] {CODE};

	/**
	 * Constructor.
	 * 
	 * @param table The database table for this entity.
	 * @param columns The database columns for this entity.
	 * @param primaryKeyCount The number of columns in the database
	 * 	primary key for this entity.
	 * @param keySpace The name of the objectKeyspace for id 
	 *	attribute for this entity.
	 * 	If null this entity does not have an id attribute cataloged
	 * 	in the objectKeyspace table.
	 */
	protected TypicalVersionedEntityFactory(String table, String [] columns, int primaryKeyCount, String keySpace) {
		super(table, columns, primaryKeyCount, keySpace, REVISION);
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		TypicalVersionedEntity e = (TypicalVersionedEntity) o;
		dbr.setInt(e.id);
		dbr.setInt(e.revision);
		dbr.setString(e.code);
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntityField(Object o, int index, DBRequest dbr)
		throws SQLException
	{
		TypicalVersionedEntity e = (TypicalVersionedEntity) o;
		switch (index) {
		case ID:
			dbr.setInt(e.id);
			break;
		case REVISION:
			dbr.setInt(e.revision);
			break;
		case CODE:
			dbr.setString(e.code);
			break;
		default:
			throw new AssertionError();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setId(Object o, int id) {
		((TypicalVersionedEntity) o).id = id;
	}

	/**
	 * Sets the code field for the entity to a string version
	 * of the ID if the entity's code field is <tt>null</tt>.
	 * <p>
	 * This method should be called to set a code value prior to
	 * binding the entity in those situations when the code field
	 * needs to be set before the id field has been assigned to the entity.
	 * Typically this will be the case when the code field needs to be
	 * part of the primary key.
	 * 
	 * @param e The entity to be set.
	 */
	protected final void setCodeForBinding(TypicalVersionedEntity e) {
		if (e.code == null) {
			// Prefix a control character to guarantee that code isn't just a number
			e.code = "\u0002" + e.id;
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * To speed processing this method has been optimized to
	 * use a single collection query.
	 */
	public List find(Collection hasIds) {
		final Object [] es = new Object[hasIds.size()];
		new ForcedOrderFind<TypicalVersionedEntity, HasId>(this, ID_COLS, hasIds, ID, hasIds) {
			protected boolean isMatch(TypicalVersionedEntity o, HasId cur) {
				return o.id == cur.getId();
			}
			protected void onNew(int i) {
			}
			protected void onMatch(TypicalVersionedEntity e, int i) {
				es[i] = e;
			}
		}.execute();
		return Arrays.asList(es);
	}

	/**
	 * {@inheritDoc}
	 */
	public ArrayList find() {
		return super.find(256);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * To speed processing this method has been optimized to
	 * use a single collection query.
	 */
	public Object find(HasId hasId) {
		return find1(ID_COLS, hasId);
	}

	/**
	 * {@inheritDoc}
	 */
    public Object get(HasId hasId) {
    	Object e = find(hasId);
    	affirmNotNull(e, hasId);
    	return e;
    }

    /**
     * Retrieve all code values.
     * 
     * @return the codes.
     */
    public ArrayList getCodes() {
    	String sql = "SELECT " + columns[CODE-1] + " FROM " + table;
		ArrayList results = new ArrayList(256);
		new CollectionQuery(this, sql, null, results) {
			protected Object getEntity() throws SQLException {
				return rs.getString(1);
			}
		}.execute();
		return results;
    }

	/**
	 * Find entities satisfying the given criteria by using the
	 * code field.
	 * 
     * @param fieldValues The values of the code field to find.
	 * @return The {@link List} of entities that were found.
	 */
	public List findSortedByCode(String [] fieldValues) {
    	return super.find(CODE_COLS, CODE_COLS, fieldValues, false,
			fieldValues.length, 0);
	}

	/**
	 * Retrieve a specific set of entities.
	 * Any non existent entities are returned as <tt>null</tt>.
	 * 
	 * @param codes An array of codes of the entities to find.
	 * @return The {@link List} of entities.
	 */
	public ArrayList findForced(String [] codes) {
		List list = findSortedByCode(codes);
		ArrayList rv = new ArrayList(codes.length);
		HasCodeComparator c = new HasCodeComparator();
		Collections.sort(list, c);
		for (int i = 0; i < codes.length; i++) {
			int x = Collections.binarySearch(list, codes[i], c);
			rv.add(x < 0 ? null : list.get(x));
		}
		return rv;
	}

	/**
	 * Retrieve all {@link TypicalVersionedEntity} entities
	 * satisfying the code values given in the
	 * {@link HasCode} collection.  Code values not present
	 * are ignored.
	 * <p>
	 * Note: there may be duplicates if there are multiple
	 * 'HasCode' values with the same code specified in the
	 * collection.
	 * 
	 * @param entities {@link Collection} of {@link HasCode} objects
	 * 
	 * @return A {@link List} of found entities.
	 */
	public List<TypicalVersionedEntity> findByCodeSortedByCode(Collection entities) {
		final ArrayList<TypicalVersionedEntity> results = new ArrayList<TypicalVersionedEntity>(entities.size());
		new CollectionQuery<TypicalVersionedEntity>(this, CODE_COLS, CODE_COLS, entities, results) {
			protected void bindValue(Object val) throws SQLException {
				Collection collection = (Collection) val;
				Iterator itr = collection.iterator();
				while (itr.hasNext()) {
					HasCode hc = (HasCode) itr.next();
					setString(hc.getCode());
				}
			}
		}.execute();
		return results;
	}

    /**
     * {@inheritDoc}
     *
	 * <p>
	 * To speed processing this method has been optimized to
	 * use a single collection query.
	 */
	public int delete(Collection hasIds) {
		Collection es = super.find(ID_COLS, hasIds, hasIds.size());
		int x = super.delete(es);
		auditDelete(es);
		return x;
	}

	/**
	 * Create entities in the database without generating audit records.
	 * 
	 * @param entities the model entities
	 */
	protected void create(Collection entities) {
		 new VersionedCreate<TypicalVersionedEntity>(this, entities, getKeySpace()).execute();
	}

	/**
	 * Create entities in the database and generate audit records
	 * as well.
	 * 
	 * @param entities the model entities
	 */
	public void createWithAudit(Collection entities) {
		create(entities);
		auditInsert(entities);
	}

	/**
	 * This method is used to replace all multiple existing model entities.
	 * The entities specified are either inserted if not currently defined,
	 * updated if already defined and changed, or ignored if already defined
	 * and unchanged.
	 * 
	 * @param entities A collection of the entities to be defined.
	 * 
	 * @param cm The {@link ChangeManager} for the entity, notified
	 *              of each entity created or updated.
	 */
	public void define(Collection entities, ChangeManager cm) {
		ArrayList<TypicalVersionedEntity> creates = new ArrayList<TypicalVersionedEntity>(entities.size());
		ArrayList<TypicalVersionedEntity> updates = new ArrayList<TypicalVersionedEntity>(entities.size());
		List<TypicalVersionedEntity> prevs = findByCodeSortedByCode(entities);
		Comparator comparator = new HasCodeComparator();
		Collections.sort(prevs, comparator);
		Iterator itr = entities.iterator();
		while (itr.hasNext()) {
			TypicalVersionedEntity next = (TypicalVersionedEntity) itr.next();
			int x = Collections.binarySearch(prevs, next, comparator);
			if (x < 0) {
				creates.add(next);
				cm.create(next);
			} else {
				TypicalVersionedEntity prev = prevs.get(x);
				next.id = prev.id;
				next.revision = prev.revision;
				if (prev.hasChanged(next)) {
					updates.add(next);
					auditUpdate(prev, next);
					cm.update(next);
				}
			}
		}
		super.create(creates);
		super.update(updates);
		auditInsert(creates);
	}
}
