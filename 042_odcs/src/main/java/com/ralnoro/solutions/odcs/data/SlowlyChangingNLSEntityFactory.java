/*
 * Maps SlowlyChangingNLSEntity rows, read and bound at positions 1 to 7 as id, locale, revision,
 * name, description, created and retired, and provides create, copy, delete, find, define and ETL
 * operations over them. Lookups key either on the id column alone or on id plus the locale column.
 * NLSQuery fetches the rows for many ids and locales in one query, then picks, for each id, the
 * first locale in the caller's preference order. The define operations compare each incoming
 * entity with the stored row to choose between insert, update and delete (a delete is requested
 * when name and description are both null), then write in batches and record audits.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Multiple locale version of {@link SlowlyChangingEntityFactory}.
 */
abstract class SlowlyChangingNLSEntityFactory extends SlowlyChangingEntityFactory {

	/**
	 * Keys on column 1 (the id) only, so every operation using it spans all locales of an id.
	 */
	private static final int[] ID_COLS = new int[] { 1 };

	private final int[] idLocaleCols;
	private final Class entityClass;
	final int localeColumn;

	protected SlowlyChangingNLSEntityFactory(String table, String[] columns, int primaryKeyCount, String keySpace,
			int revisionColumn, int createdColumn, int retiredColumn, int localeCol, Class entityClass) {
		super(table, columns, primaryKeyCount, keySpace, revisionColumn, createdColumn, retiredColumn);
		this.entityClass = entityClass;
		this.localeColumn = localeCol;
		// Id plus the locale column identifies a single locale row of an id.
		this.idLocaleCols = new int[] { 1, localeCol };
	}

	protected abstract SlowlyChangingNLSEntity getEntity();

	/**
	 * Positions must stay in step with bindEntity and with the indexes in bindEntityField.
	 */
	protected Object getEntity(ResultSet rs) throws SQLException {
		SlowlyChangingNLSEntity nls = getEntity();
		nls.id = rs.getInt(1);
		nls.localeId = rs.getInt(2);
		nls.revision = rs.getInt(3);
		nls.name = rs.getString(4);
		nls.description = rs.getString(5);
		nls.created = getTimestamp(rs, 6);
		nls.retired = getTimestamp(rs, 7);
		return nls;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
		SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity) o;
		dbr.setInt(nls.id);
		dbr.setInt(nls.localeId);
		dbr.setInt(nls.revision);
		dbr.setString(nls.name);
		dbr.setString(nls.description);
		dbr.setTimestamp(nls.created);
		dbr.setTimestamp(nls.retired);
	}

	/**
	 * The index is the same 1-based position used in getEntity; anything outside 1 to 7 throws
	 * IllegalStateException.
	 */
	protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
		SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity) o;
		switch (index) {
		case 1:
			dbr.setInt(nls.id);
			break;
		case 2:
			dbr.setInt(nls.localeId);
			break;
		case 3:
			dbr.setInt(nls.revision);
			break;
		case 4:
			dbr.setString(nls.name);
			break;
		case 5:
			dbr.setString(nls.description);
			break;
		case 6:
			dbr.setTimestamp(nls.created);
			break;
		case 7:
			dbr.setTimestamp(nls.retired);
			break;
		default:
			throw new IllegalStateException();
		}
	}

	/**
	 * A null entity is ignored, but the array overload passes its argument to Arrays.asList, which
	 * throws for a null array.
	 */
	public void create(SlowlyChangingNLSEntity nls) {
		if (nls != null)
			super.create(Collections.singleton(nls));
	}

	public void create(SlowlyChangingNLSEntity[] nlss) {
		super.create(Arrays.asList(nlss));
	}

	/**
	 * Matches rows on the id column only, so locale plays no part in choosing what is copied.
	 */
	public void copy(BaseEntityID srcId, BaseEntityID tgtId, Timestamp asof) {
		copy(ID_COLS, srcId, tgtId, asof, null);
	}

	public void deleteById(HasId id, boolean purge) {
		deleteById(Collections.singleton(id), purge);
	}

	public void deleteById(Collection hasIds, boolean purge) {
		delete(ID_COLS, hasIds, DBEvent.BOGUS_EVENT, purge);
	}

	/**
	 * Matches the given values against the locale column instead of the id, so rows of those
	 * locales are removed across all ids.
	 */
	public void deleteByLocaleId(Collection hasIds, boolean purge) {
		delete(new int[] { localeColumn }, hasIds, DBEvent.BOGUS_EVENT, purge);
	}

	private SlowlyChangingNLSEntity find(SlowlyChangingNLSEntity e, Timestamp asof) {
		int vals[] = new int[] { e.id, e.localeId };
		return (SlowlyChangingNLSEntity) super.find1(idLocaleCols, vals, asof);
	}

	/**
	 * A missing row for the id, locale and time raises ODCSRuntimeException.
	 */
	private SlowlyChangingNLSEntity get(SlowlyChangingNLSEntity e, Timestamp asof) {
		SlowlyChangingNLSEntity x = find(e, asof);
		if (x == null)
			throw new ODCSRuntimeException();
		return x;
	}

	/**
	 * Loads the current row for the same id and locale, and throws if there is none. It writes and
	 * audits only when name or description differ.
	 */
	public void update(SlowlyChangingNLSEntity entity, SecurityContext sec) {
		if (entity == null)
			return;
		SlowlyChangingNLSEntity prev = get(entity, Now.getTimestamp());
		if (prev.hasChanged(entity)) {
			update(entity);
			auditUpdate(prev, entity, sec);
		}
	}

	/**
	 * The array is created with entityClass so callers can cast it to the subclass array type.
	 * Slots keep the order of hasIds and stay null where no requested locale matched. An empty
	 * list skips the query.
	 */
	public SlowlyChangingNLSEntity[] find(List hasIds, LocaleID[] localeIds, Timestamp asof) {
		SlowlyChangingNLSEntity[] nlss = (SlowlyChangingNLSEntity[]) Array.newInstance(entityClass, hasIds.size());
		if (hasIds.size() > 0)
			new NLSQuery(ID_COLS, hasIds, hasIds, localeIds, asof, nlss).execute();
		return nlss;
	}

	public SlowlyChangingNLSEntity[] find(HasId[] ids, LocaleID[] localeIds, Timestamp asof) {
		return find(Arrays.asList(ids), localeIds, asof);
	}

	/**
	 * Element 0 may be null when none of the locales has a row for the id.
	 */
	public SlowlyChangingNLSEntity find(HasId id, LocaleID[] localeIds, Timestamp asof) {
		return find(Collections.singletonList(id), localeIds, asof)[0];
	}

	/**
	 * Keys are compared by their natural ordering, which for these entities is id and then locale.
	 * That lets lasts.get(entity) find the stored row with the same id and locale.
	 */
	private TreeMap findLasts(Collection nlss) {
		int[] ids = CollectionUtil.transform(nlss, SlowlyChangingNLSEntity.intTransform);
		TreeMap map = new TreeMap();
		String sql = getFindLastsSQL(ID_COLS, ids).toString();
		new Query(sql, ids) {
			protected void resolve() throws SQLException {
				while (rs.next()) {
					Object o = getEntity();
					map.put(o, o);
				}
				stats.setRowCount(map.size());
			}
		}.execute();
		return map;
	}

	public void etl(Collection nlss, SecurityContext sec) {
		TreeMap lasts = findLasts(nlss);
		// findByCreated keys its map with CREATED_COMPARATOR, so duplicates are told apart by id
		// and creation time. The exception messages report the table, the id and the stored
		// effective period.
		new SlowlyChangingETL(nlss, lasts, sec) {
			protected TreeMap findByCreated() {
				TreeMap map = new TreeMap(SlowlyChangingNLSEntity.CREATED_COMPARATOR);
				SlowlyChangingNLSEntityFactory.this.findByCreated(dups, map);
				return map;
			}

			protected void throwConflictException() {
				SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity) e;
				throw new ODCSRuntimeException("existing " + table + " record " + nls.id + " with effective period "
						+ new Date(last.created) + " to " + new Date(last.retired) + " succeeds/conflicts with the "
						+ "provided create date " + new Date(nls.created));
			}

			protected void throwChangedException() {
				SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity) e;
				throw new ODCSRuntimeException("existing " + table + " record " + nls.id + " with effective period "
						+ new Date(last.created) + " to " + new Date(last.retired) + " cannot be changed");
			}
		}.execute();
	}

	/**
	 * Three cases follow. With no stored row, a new row is created. When the stored row passes
	 * isCurrent, the stored revision is kept and the row is updated only if it changed. Otherwise
	 * a new row is inserted: a stored revision 3 gives revision 4.
	 */
	public void define(SlowlyChangingNLSEntity nls, SecurityContext sec) {
		if (nls == null)
			return;
		TreeMap lasts = findLasts(Collections.singleton(nls));
		SlowlyChangingNLSEntity last = (SlowlyChangingNLSEntity) lasts.get(nls);
		if (last == null)
			create(nls);
		else {
			// Copied before the isCurrent check so an update is made against the stored revision.
			nls.revision = last.revision;
			if (last.isCurrent()) {
				if (last.hasChanged(nls)) {
					update(nls);
					auditUpdate(last, nls, sec);
				}
			} else {
				nls.revision = last.revision + 1;
				insert(Collections.singleton(nls));
			}
		}
	}

	/**
	 * A null localeIds returns the rows of the id in every locale; otherwise the lookup is
	 * narrowed to id plus the given locales.
	 */
	public ArrayList findNLSs(BaseEntityID id, LocaleID[] localeIds) {
		if (localeIds == null)
			return (ArrayList) super.find(ID_COLS, id, Now.getTimestamp(), 20).val;
		return (ArrayList) super.find(idLocaleCols, new Object[] { id, localeIds }, Now.getTimestamp(), 20).val;
	}

	/**
	 * Nothing is written until the loop has sorted every entity into inserts, updates or deletes.
	 */
	public void define(Collection nlss, ChangeManager cm, DefineOptions opts, SecurityContext sec) {
		if (nlss.size() == 0)
			return;

		boolean ignoreRevision = opts.isIgnoreRevisionEnabled();
		TreeSet set = new TreeSet(HasId.hasIdComparator);
		set.addAll(nlss);

		TreeMap lasts = new TreeMap();
		ArrayList currs = (ArrayList) super.find(ID_COLS, nlss, Now.getTimestamp(), nlss.size() * 3).val;
		// lasts is read with lasts.get(next), which relies on the id-then-locale ordering of its
		// keys.
		CollectionUtil.toMap(lasts, currs);

		ArrayList inserts = new ArrayList(nlss.size());
		ArrayList updates = new ArrayList(nlss.size());
		ArrayList deletes = new ArrayList(nlss.size());

		for (Iterator itr = nlss.iterator(); itr.hasNext();) {
			SlowlyChangingNLSEntity next = (SlowlyChangingNLSEntity) itr.next();
			SlowlyChangingNLSEntity last = (SlowlyChangingNLSEntity) lasts.get(next);
			// Both fields null marks a delete. With no stored row there is nothing to remove. The
			// clone leaves the caller's object unchanged and carries the stored name and
			// description into the delete and its audit.
			if (next.name == null && next.description == null) {
				if (last == null)
					continue;
				next = (SlowlyChangingNLSEntity) next.clone();
				next.name = last.name;
				next.description = last.description;
				deletes.add(next);
				cm.delete(next);
				continue;
			}
			if (last == null) {
				inserts.add(next);
				cm.create(next);
				continue;
			}
			// With the option on, the caller's revision is replaced by the stored one so the
			// update uses the stored revision.
			if (ignoreRevision)
				next.revision = last.revision;
			if (last.hasChanged(next)) {
				updates.add(next);
				auditUpdate(last, next, sec);
				cm.update(next);
			}
		}

		// Revisions for new rows come from a second lookup of the latest stored rows: none gives
		// 1, and a latest revision 2 gives 3.
		if (inserts.size() > 0) {
			lasts = findLasts(inserts);
			for (Iterator itr = inserts.iterator(); itr.hasNext();) {
				SlowlyChangingNLSEntity next = (SlowlyChangingNLSEntity) itr.next();
				SlowlyChangingNLSEntity last = (SlowlyChangingNLSEntity) lasts.get(next);
				next.revision = last == null ? 1 : last.revision + 1;
			}
		}

		// Updates were audited inside the loop. Inserts are audited only when the option is
		// enabled, while deletes are always audited.
		insert(inserts);
		update(updates);
		delete(deletes);

		if (opts.isAuditCreatesEnabled())
			auditInsert(inserts, sec);
		auditDelete(deletes, sec);
	}

	/**
	 * A delete is recorded as an update from the entity to null, and an insert as an update from
	 * null to the entity. The collection overloads get Audits once and reuse it for every entity.
	 */
	protected void auditDelete(Auditable auditable, SecurityContext sec) {
		super.auditUpdate(auditable, null, sec);
	}

	protected void auditDelete(Collection auditables, SecurityContext sec) {
		Audits audits = Audits.getInstance(sec);
		for (Iterator itr = auditables.iterator(); itr.hasNext();) {
			audits.auditUpdate((Auditable) itr.next(), null);
		}
	}

	protected void auditInsert(Auditable auditable, SecurityContext sec) {
		super.auditUpdate(null, auditable, sec);
	}

	protected void auditInsert(Collection auditables, SecurityContext sec) {
		Audits audits = Audits.getInstance(sec);
		for (Iterator itr = auditables.iterator(); itr.hasNext();) {
			audits.auditUpdate(null, (Auditable) itr.next());
		}
	}

	protected final class NLSQuery extends Query {
		private final Collection hasIds;
		private final LocaleID[] localeIds;
		private final int size;
		private final Timestamp asof;
		private final NLSEntity[] nlss;
		private final ArrayList list;

		/**
		 * vals holds the key values for cols. size is ids times locales, so an empty list of ids
		 * or locales makes execute skip the query.
		 */
		NLSQuery(int[] cols, Object vals, Collection hasIds, LocaleID[] localeIds, Timestamp asof, NLSEntity[] nlss) {
			super(cols, vals);
			assert hasIds.size() == nlss.length;
			this.hasIds = hasIds;
			this.localeIds = localeIds;
			this.asof = asof;
			this.nlss = nlss;
			this.size = nlss.length * localeIds.length;
			this.list = new ArrayList(size);
		}

		protected void resolve() throws SQLException {
			while (rs.next())
				list.add(getEntity());
			stats.setRowCount(list.size());
		}

		/**
		 * Rows are selected by key, restricted to the requested locales and to the created/retired
		 * window. Placeholders must appear in the order bind fills them: key values, locales, then
		 * asof twice.
		 */
		protected void genSQL(StringBuffer sb) {
			sb.append(selectSQL);
			sb.append(" WHERE ");
			appendParams(sb, cols, vals);
			sb.append(" AND ");
			sb.append(columns[localeColumn - 1]);
			appendParamsByValue(sb, localeIds);
			appendWhereCreatedRetired(sb);
			sb.append(" ORDER BY ");
			// Orders by the first primaryKeyCount - 1 columns; a primaryKeyCount of 3 gives ORDER
			// BY columns[0], columns[1]. Collections.binarySearch in populate needs the list
			// sorted consistently with its comparator.
			int cnt = primaryKeyCount - 1;
			for (int i = 0; i < cnt; i++) {
				if (i > 0)
					sb.append(',');
				sb.append(columns[i]);
			}
		}

		protected void bind() throws SQLException {
			bindValue(vals);
			bindValue(localeIds);
			setTimestamp(asof);
			setTimestamp(asof);
		}

		public void execute() {
			if (size == 0)
				return;
			super.execute();
			populate();
		}

		/**
		 * For each id in hasIds order, locales are tried in the caller's order and the first hit
		 * wins. With locale ids 3 then 1 and only a locale 1 row stored, that row is used. The
		 * counter i keeps each slot aligned with hasIds.
		 */
		private void populate() {
			if (list.size() == 0)
				return;
			NLSEntityFinder finder = new NLSEntityFinder();
			NLSEntityComparator comparator = new NLSEntityComparator();
			int i = 0;
			for (Iterator itr = hasIds.iterator(); itr.hasNext();) {
				HasId id = (HasId) itr.next();
				finder.id = id.getId();
				for (int j = 0; j < localeIds.length; ++j) {
					finder.localeId = localeIds[j].intValue();
					int x = Collections.binarySearch(list, finder, comparator);
					if (x >= 0) {
						nlss[i] = (NLSEntity) list.get(x);
						break;
					}
				}
				++i;
			}
		}
	}

}
