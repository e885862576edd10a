/*
 * Stores versioned entities whose first three columns are id, revision and code, and offers lookup
 * by id or code, creation and deletion. The list-returning finds keep the caller's order by
 * writing each matched row into the slot of its key. Creation turns a duplicate-key SQL error into
 * DuplicateException. The create and delete variants taking a SecurityDTO write audit records
 * after the database change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

abstract class TypicalVersionedEntityFactory extends VersionedEntityFactory {
    /**
     * 1-based JDBC positions: ID 1, REVISION 2, CODE 3.
     */
    private static final int ID       = 1;
    private static final int REVISION = ID + 1;
    private static final int CODE     = REVISION + 1;

    protected static final int ID_COLS[]   = { ID };
    protected static final int CODE_COLS[] = { CODE };

    protected TypicalVersionedEntityFactory (
        String table, String columns[], int revisionIndex, String revisionName)
    {
        super(table, columns, revisionIndex, revisionName, REVISION);
    }

    protected void getEntity
        (TypicalVersionedEntity e, ResultSet rs)
        throws SQLException
    {
        // Reads by position, so the select list must start with id, revision and code in that
        // order.
        e.id = rs.getInt(ID);
        e.revision = rs.getInt(REVISION);
        e.code = rs.getString(CODE);
    }

    protected void bindEntity(TypicalVersionedEntity e, DBRequest req)
        throws SQLException
    {
        // Bound in column order; any other order would misplace the values.
        req.setInt(e.id);
        req.setInt(e.revision);
        req.setString(e.code);
    }

    protected void bindEntityField
        (TypicalVersionedEntity e, int column, DBRequest req)
        throws SQLException
    {
        switch (column) {
            case ID:
                req.setInt(e.id);
                break;
            case REVISION:
                req.setInt(e.revision);
                break;
            case CODE:
                req.setString(e.code);
                break;
            default:
                // Any column beyond the three is rejected.
                throw new AssertionError();
        }
    }

    protected void setId (Object o, int id) {
        ((TypicalVersionedEntity)o).id = id;
    }

    /**
     * Fills a missing code from the id, so the code is never null after this call, e.g. id 42
     * gives a three-character string: the char with value 2 followed by 42. A code already set is
     * left alone.
     */
    protected final void setCodeForBinding (TypicalVersionedEntity e) {
        if (e.code == null) {
            e.code = "" + (char)2 + e.id;
        }
    }

    /**
     * If a member of ids is not found in the database, the presence of
     * the corresponding member of the returned collection will be null.
     */
    public java.util.List find (Collection ids) {
        // One slot per requested id, in the caller's order; a slot stays null when no row matches.
        final Object es[] = new Object[ids.size()];
        new ForcedOrderFind(ID_COLS, ids, ID, ids, null) {
            protected boolean isMatch (Object o1, Object o2) {
                // Each key must be a HasId; rows match on id.
                return ((TypicalVersionedEntity)o1).id == ((HasId)o2).getId();
            }
            protected void onNew (int batchIndex) {
                // This is a find, so no action taken on unmatched.
            }
            protected void onMatch (Object o1, int batchIndex) {
                es[batchIndex] = o1;
            }
        }.execute();
        return Arrays.asList(es);
    }

    public ArrayList find () {
        return super.find(256);
    }

    public Object find (HasId idObj) {
        return find1(ID_COLS, idObj);
    }

    public Object get (HasId idObj) {
        // Same lookup as find, then checked by affirmNotNull against the requested id.
        Object o = find(idObj);
        affirmNotNull(o, idObj);
        return o;
    }

    public java.util.List findByCode (Collection codes) {
        final Object es[] = new Object[codes.size()];
        new ForcedOrderFind(CODE_COLS, codes, CODE, codes, null) {
            protected boolean isMatch (Object o1, Object o2) {
                // Rows match when their code equals the requested key.
                return ((TypicalVersionedEntity)o1).code.equals(o2);
            }
            protected void onNew (int batchIndex) {
                // This is a find, so no action taken on unmatched.
            }
            protected void onMatch (Object o1, int batchIndex) {
                es[batchIndex] = o1;
            }
        }.execute();
        return Arrays.asList(es);
    }

    public int delete (Collection ids, SecurityDTO securityDTO) {
        // Rows are loaded before deletion so the audit receives the deleted entities; the returned
        // count comes from the delete.
        final ArrayList list = super.find(ID_COLS, ids, ids.size());
        final int i = super.delete(list);
        auditDelete(list, securityDTO);
        return i;
    }

    protected void create (Collection es) {
        new TypicalVersionedCreate(es).execute();
    }
    
    public void create (Collection es, SecurityDTO securityDTO) {
        // The audit is written only after creation returns, so a failing create leaves no audit
        // entry.
        create(es);
        auditInsert(es, securityDTO);
    }

    protected class TypicalVersionedCreate
        extends VersionedCreate
    {
        protected TypicalVersionedCreate (Collection es) {
            super(es);
        }

        /**
         * A SQLException that isDuplicateKey recognises becomes DuplicateException; other SQL
         * errors are rethrown unchanged.
         */
        protected int executeImpl () throws SQLException {
            try {
                return super.executeImpl();
            } catch (SQLException sqlx) {
                if (isDuplicateKey(sqlx)) {
                    throw new DuplicateException(sqlx);
                }
                throw sqlx;
            }
        }
    }

    /**
     * Only the vendor error code is checked, against the value 1062.
     */
    protected static boolean isDuplicateKey (SQLException sqlx) {
        // MySQL
        return sqlx.getErrorCode() == 1062; 
    }
}
