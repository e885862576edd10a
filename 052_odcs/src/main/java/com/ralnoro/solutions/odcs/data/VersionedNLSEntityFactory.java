/*
 * Maps VersionedNLSEntity subclasses to rows of id, locale id, revision, name and description,
 * building create, copy, delete, update and lookup on VersionedEntityFactory. Rows are read into
 * fresh instances of the configured entity class and bound in that same column order. update reads
 * the stored row for the entity's id and locale, then writes and audits only when hasChanged
 * reports a difference. find allocates a typed array with one slot per requested id and lets
 * NLSQuery fill it, leaving null where no row matched.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

abstract class VersionedNLSEntityFactory extends VersionedEntityFactory {
    /**
     * One-based positions, used both as ResultSet indexes in getEntity and as field selectors in
     * bindEntityField.
     */
    private final static int ID = 1;
    private final static int LOCALE_ID = 2;
    private final static int REVISION = 3;
    private final static int NAME = 4;
    private final static int DESC = 5;

    private final static int[] ID_COLS = {ID};
    /**
     * Id plus locale id, the key that get and NLSQuery use to reach one localized row.
     */
    final static int[] ID_LOCALE_COLS = {ID, LOCALE_ID};

    private final Class entityClass;

    protected VersionedNLSEntityFactory(String table, String[] cols, int primaryKeyCount, String keyspace, int blocksize, Class entityClass) {
        super(table, cols, primaryKeyCount, keyspace, blocksize);
        this.entityClass = entityClass;
    }

    /**
     * Creates an empty instance of entityClass, which getEntity(ResultSet) then fills through the
     * package fields.
     */
    protected VersionedNLSEntity getEntity() {
        return (VersionedNLSEntity) ObjectUtil.newInstance(entityClass);
    }

    protected Object getEntity(ResultSet rs) throws SQLException {
        VersionedNLSEntity entity = getEntity();
        entity.id = rs.getInt(ID);
        entity.localeId = rs.getInt(LOCALE_ID);
        entity.revision = rs.getInt(REVISION);
        entity.name = rs.getString(NAME);
        entity.description = rs.getString(DESC);
        return entity;
    }

    protected void bindEntity(Object obj, DBRequest q) throws SQLException {
        VersionedNLSEntity entity = (VersionedNLSEntity) obj;
        q.setInt(entity.id);
        q.setInt(entity.localeId);
        q.setInt(entity.revision);
        // A null name or description is stored as an empty string here, whereas bindEntityField
        // binds the raw value.
        q.setString(entity.name == null ? "" : entity.name);
        q.setString(entity.description == null ? "" : entity.description);
    }

    protected void bindEntityField(Object obj, int f, DBRequest q) throws SQLException {
        VersionedNLSEntity entity = (VersionedNLSEntity) obj;
        switch (f) {
        case ID: {
            q.setInt(entity.id);
            break;
        }
        case LOCALE_ID: {
            q.setInt(entity.localeId);
            break;
        }
        case REVISION: {
            q.setInt(entity.revision);
            break;
        }
        case NAME: {
            q.setString(entity.name);
            break;
        }
        case DESC: {
            q.setString(entity.description);
            break;
        }
        default: {
            // Any position outside 1 to 5 is rejected.
            throw new IllegalStateException();
        }
        }
    }

    public void create(VersionedNLSEntity entity) {
        create(Collections.singleton(entity));
    }

    public void create(VersionedNLSEntity[] entity) {
        create(Arrays.asList(entity));
    }

    public void create(Collection /* of VersionedNLSEntity's */ entity) {
        super.create(entity);
    }

    /**
     * Keys only on the id column, so the locale plays no part in choosing rows.
     */
    public void copy(HasId from, HasId to) {
        copy(ID_COLS, from, to, null);
    }

    public void deleteById(HasId id) {
        deleteById(Collections.singleton(id));
    }

    /**
     * Keyed on id alone, so the locale does not narrow which rows are selected.
     */
    public void deleteById(Collection /* of HasId's */ ids) {
        delete(ID_COLS, ids, null);
    }


    /**
     * Looks up one row per requested id within the given locales. genSQL adds the appendCase
     * columns c0 and c1 and orders by them; onMatch keeps only the first row seen per id, so the
     * row with the lowest c1 for an id is the one returned.
     */
    protected class NLSQuery extends ForcedOrderFind {
        protected final Collection /* of HasId's at [] */ hasIds;
        protected final LocaleID[] localeIds;
        protected final Object[] nlss;

        public NLSQuery(Collection hasIds, LocaleID[] localeIds, Object[] nlss) {
            super(ID_LOCALE_COLS, new Object[]{hasIds, localeIds}, 1, hasIds, null);
            this.hasIds = hasIds;
            this.localeIds = localeIds;
            this.nlss = nlss;
        }

        protected void genSQL(StringBuffer sql) {
            sql.append("SELECT ").append(columns[0]);
            for (int i = 1; i < columns.length; i++)
                sql.append(',').append(columns[i]);
            appendCase(sql, 0, hasIds.size());
            sql.append(" AS c0");
            appendCase(sql, 1, localeIds.length);
            sql.append(" AS c1");
            sql.append(" FROM ").append(table);
            sql.append(" WHERE ");
            appendParams(sql, cols, vals);
            sql.append(" AND ");
            sql.append(columns[1]);
            appendParamsByValue(sql, localeIds);
            sql.append(" ORDER BY c0,c1");
        }

        public void execute() {
            // With no ids there is nothing to look up, so no SQL is run.
            if (hasIds.size() == 0)
                return;
            super.execute();
        }

        /**
         * Pairs a row with a requested id by id alone; the locale filter was already applied in
         * SQL.
         */
        protected boolean isMatch(Object obj, Object ghostObj) {
            return ((VersionedNLSEntity) obj).id == ((HasId) ghostObj).getId();
        }

        protected void onNew(int ghostIdx) {
            ObjectUtil.touch(ghostIdx);
        }

        protected void onMatch(Object obj, int ghostIdx) {
            // keep only the first row found for each requested id
            if (nlss[ghostIdx] == null) {
                nlss[ghostIdx] = obj;
            }
        }

        /**
         * Bind order follows the placeholders genSQL emits: id CASE, locale CASE, WHERE values,
         * then the locale list again for the AND clause.
         */
        protected void bind() throws SQLException {
            bindValue(hasIds);
            bindValue(localeIds);
            bindValue(vals);
            bindValue(localeIds);
        }


    }

    private VersionedNLSEntity get(VersionedNLSEntity entity) {
        int[] vals = {entity.id, entity.localeId};
        return (VersionedNLSEntity) super.find1(ID_LOCALE_COLS, vals);
    }

    /**
     * Only writes and audits when the stored copy reports a new name or description.
     */
    public void update(VersionedNLSEntity entity, SecurityDTO secDto) {
        VersionedNLSEntity old = get(entity);
        if (old.hasChanged(entity)) {
            update(entity);
            auditUpdate(old, entity, secDto);
        }
    }

    /**
     * Each element is read, compared and audited separately through the single-entity update.
     */
    public void update(VersionedNLSEntity[] entity, SecurityDTO secDto) {
        for (int i = 0; i < entity.length; i++) {
            update(entity[i], secDto);
        }
    }

    public VersionedNLSEntity[] find(List hasIds, LocaleID[] localeIds) {
        // Array.newInstance makes the runtime type entityClass[], so the cast holds and callers
        // can cast further; an empty id list returns an empty array without a query.
        VersionedNLSEntity[] nls = (VersionedNLSEntity[]) Array.newInstance(entityClass, hasIds.size());
        if (nls.length > 0) {
            new NLSQuery(hasIds, localeIds, nls).execute();
        }
        return nls;
    }

    public VersionedNLSEntity[] find(HasId[] hasIds, LocaleID[] localeIds) {
        return find(Arrays.asList(hasIds), localeIds);
    }

    public VersionedNLSEntity find(HasId id, LocaleID[] localeIds) {
        // Returns the single slot, which is null if no row matched.
        return find(Collections.singletonList(id), localeIds)[0];
    }

}
