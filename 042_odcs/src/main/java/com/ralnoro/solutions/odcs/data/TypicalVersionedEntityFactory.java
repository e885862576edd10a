package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * NB: All entities of this type <b>must</b> override hashcode to use id.
 */
abstract class TypicalVersionedEntityFactory
	extends VersionedEntityFactory {

	private static final int ID = 1;
	private static final int REVISION = 2;
	private static final int CODE = 3;

	protected static final int[] ID_COLS = { ID };
	protected static final int[] CODE_COLS = { CODE };

	protected TypicalVersionedEntityFactory(String table, String[] cols,
		int fields, String keySpace) {

		super(table, cols, fields, keySpace, REVISION);

	}

	protected void getEntity(TypicalVersionedEntity e, ResultSet rs) throws SQLException {

		e.id = rs.getInt(ID);
		e.revision = rs.getInt(REVISION);
		e.code = rs.getString(CODE);

	}

	protected void bindEntity(TypicalVersionedEntity e, DBRequest dbr) throws SQLException {

		dbr.setInt(e.id);
		dbr.setInt(e.revision);
		dbr.setString(e.code);

	}

	protected void bindEntityField(TypicalVersionedEntity e, int i, DBRequest dbr)
		throws SQLException {

		switch (i) {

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

	@Override
	protected void setId(Object o, int id) {
		((TypicalVersionedEntity) o).id = id;
	}

	/**
	 * If a code value is not already set, sets the code value derived from
	 * the entity id.
	 */
	protected final void setCodeForBinding(TypicalVersionedEntity e) {

		if (e.code == null)
			e.code = "\u0002" + e.id;

	}

	public List find(Collection keys) {

		final Object[] es = new Object[keys.size()];

		new ForcedOrderFind(ID_COLS, keys, ID, keys, null) {

			@SuppressWarnings("unchecked")
			@Override
			protected boolean isMatch(Object o, Object cur) {

				TypicalVersionedEntity e =
					(TypicalVersionedEntity) o;

				return (e.id == ((HasId) cur).getId());

			}

			@Override
			protected void onNew(int i) {}

			@Override
			protected void onMatch(Object e, int i) {
				es[i] = e;
			}

		}.execute();

		return Arrays.asList(es);

	}

	public ArrayList find() {
		return super.find(256);
	}

	/**
	 * Finds an entity for a given key.
	 */
	public Object find(HasId has) {
		return find1(ID_COLS, has);
	}

	public Object get(HasId has) {

		Object e = find(has);
		affirmNotNull(e, has);

		return e;

	}

	public ArrayList getCodes() {

		String sql = "SELECT " + columns[CODE - 1] + " FROM " + table;
		ArrayList list = new ArrayList(256);

		new CollectionQuery(sql, null, list) {

			@Override
			protected Object getEntity() throws SQLException {
				return rs.getString(1);
			}

		}.execute();

		return list;

	}

	public ArrayList findSortedByCode(String[] codes) {
		return super.find(CODE_COLS, codes, codes.length,
			" ORDER BY " + columns[CODE - 1]);
	}

	public ArrayList findForced(String[] codes) {

		ArrayList list = findSortedByCode(codes);
		ArrayList rv = new ArrayList(codes.length);
		HasCodeComparator c = new HasCodeComparator();

		for (int i = 0; i < codes.length; i++) {

			int x = Collections.binarySearch(list, codes[i], c);
			rv.add(x < 0 ? null : list.get(x));

		}

		return rv;
	}

	public ArrayList findByCodeSortedByCode(Collection entities) {

		ArrayList list = new ArrayList(entities.size());

		new CollectionQuery(CODE_COLS, entities, list,
			" ORDER BY " + columns[CODE - 1]) {

			@SuppressWarnings("unchecked")
			@Override
			protected void bindValue(Object val) throws SQLException {

				Collection<HasCode> collection = (Collection<HasCode>) val;
				Iterator<HasCode> itr = collection.iterator();

				while (itr.hasNext()) {
					HasCode hc = (HasCode) itr.next();
					setString(hc.getCode());
				}

			}

		}.execute();

		return list;

	}

	/**
	 * Deletes each given entity for which there exists an associated entity.
	 * Performs auditing of the deletion.
	 * 
	 * @return Number of rows affected
	 */
	public int delete(Collection entities, SecurityContext sec) {

		Collection es = super.find(ID_COLS, entities, entities.size());

		int x = super.delete(es);
		auditDelete(es, sec);

		return x;

	}

	@Override
	protected void create(Collection entities) {
		new TypicalVersionedCreate(entities).execute();
	}

	/**
	 * Performs creation and auditing on the given entities.
	 */
	public void create(Collection entities, SecurityContext sec) {
		create(entities);
		auditInsert(entities, sec);
	}

	protected class TypicalVersionedCreate
		extends VersionedCreate {

		protected TypicalVersionedCreate(Collection entities) {
			super(entities);
		}

		@Override
		protected int executeImpl()
			throws SQLException {

			try {
				return super.executeImpl();
			} catch (final SQLException x) {

				if (isDuplicateKey(x))
					throw new DuplicateException(x);
				else
					throw x;

			}

		}

	} // TypicalVersionedCreate - end

	protected static boolean isDuplicateKey(SQLException x) {
		return x.getErrorCode() == 1062;
	}

	/**
	 * Performs auditing of the operation and records the changes in the given
	 * ChangeManager for propagation to dependent entities.
	 */
	public void define(Collection entities, ChangeManager cm, SecurityContext sec) {

		ArrayList creates = new ArrayList(entities.size());
		ArrayList updates = new ArrayList(entities.size());
		List prevs = findByCodeSortedByCode(entities);
		Comparator comparator = new HasCodeComparator();

		Collections.sort(prevs, comparator);

		Iterator itr = entities.iterator();

		while (itr.hasNext()) {

			TypicalVersionedEntity next =
				(TypicalVersionedEntity) itr.next();

			int x = Collections.binarySearch(prevs, next, comparator);

			if (x < 0) {

				creates.add(next);
				cm.create(next);

			} else {

				TypicalVersionedEntity prev =
					(TypicalVersionedEntity) prevs.get(x);

				next.id = prev.id;
				next.revision = prev.revision;

				if (prev.hasChanged(next)) {

					updates.add(next);
					auditUpdate(prev, next, sec);

					cm.update(next);

				}

			}

		} // while - end

		super.create(creates);
		super.update(updates);

		auditInsert(creates, sec);

	} // define(Collection, ChangeManager, SecurityContext) - end

}
