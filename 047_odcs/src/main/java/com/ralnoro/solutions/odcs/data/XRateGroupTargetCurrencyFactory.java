/*
 * Stores the target-currency members of exchange-rate groups in XRATE_GROUP_TGT_CURNC, one row per
 * group and member. The read, bind, copy, delete and find methods all select by the group id
 * column. update reconciles a group's stored targets with a new set: it diffs them, deletes the
 * dropped rows, then creates the added ones, and writes one audit entry per change under the
 * group's id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.util.Diff;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

public final class XRateGroupTargetCurrencyFactory extends EntityFactory {
    private static final String[] COLUMNS = {"XRATE_GROUP_ID",
					     "TARGET_CURRENCY_MEMBER_ID"};
    private static final int GROUP_ID = 1;
    private static final int MBR_ID = 2;

    /**
     * Column selector used so that copy, delete and find match on the group id alone.
     */
    private static final int GROUP_ID_COLS[] = { GROUP_ID };

    /**
     * Declared after COLUMNS and GROUP_ID_COLS, which the constructor and later calls depend on.
     */
    private static final XRateGroupTargetCurrencyFactory singleton = new XRateGroupTargetCurrencyFactory();

    /**
     * Get the single instance of this class.
     */
    public static XRateGroupTargetCurrencyFactory getInstance() {
	return singleton;
    }

 
    /**
     * This constructor prevents instantiation.
     */
    private XRateGroupTargetCurrencyFactory() {
        super("XRATE_GROUP_TGT_CURNC", COLUMNS, MBR_ID, null);
        init();
    }
    
    public Object getEntity(ResultSet rs) throws SQLException {
	XRateGroupTargetCurrency grpTgt = new XRateGroupTargetCurrency();
	grpTgt.groupId = rs.getInt(GROUP_ID);
	grpTgt.mbrId = rs.getInt(MBR_ID);
	return grpTgt;
    }

    public void bindEntity(Object o, DBRequest dbr) throws SQLException {
	XRateGroupTargetCurrency grpTgt = (XRateGroupTargetCurrency) o;
	dbr.setInt(grpTgt.groupId);
	dbr.setInt(grpTgt.mbrId);
    }

    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
	XRateGroupTargetCurrency grpTgt = (XRateGroupTargetCurrency) o;
	switch (index) {
	case GROUP_ID:
	    dbr.setInt(grpTgt.groupId);
	    break;
	case MBR_ID:
	    dbr.setInt(grpTgt.mbrId);
	    break;
	default:
	    throw new AssertionError();
	}
    }

    public void create(Collection entities) {
	super.create(entities);
    }
    
    /**
     * Copy by group.
     */
    public void copyByGroup(HasId srcGroupId, HasId tgtGroupId) {
	// Copies every row of the source group to the target group, matching on the group column.
	super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
    }

    public int delete(Collection hasIds) {
        // Removes every target-currency row whose group id is in hasIds, not single member rows.
        return delete(GROUP_ID_COLS, hasIds, new DBEvent(DBEvent.DELETE, null));
    }

    public ArrayList[] find(Collection hasIds) {
	// One result slot per id, in the iteration order of hasIds. onNew creates slot i's list, and
	// onMatch adds each entity whose groupId equals that id.
	final ArrayList[] es = new ArrayList[hasIds.size()];
	new ForcedOrderFind<XRateGroupTargetCurrency, HasId>(this, GROUP_ID_COLS, hasIds, 1, hasIds) {
	    protected boolean isMatch(XRateGroupTargetCurrency e, HasId hasId) {
		return e.groupId == hasId.getId();
	    }
	    protected void onNew(int i) {
		es[i] = new ArrayList(8);
	    }
	    protected void onMatch(XRateGroupTargetCurrency e, int i) {
		es[i].add(e);
	    }
	}.execute();
	return es;
    }

    /**
     * Replace the target currencies of the given group with the given ones,
     * deleting the removed ones before creating the new ones, and audit the
     * changes.
     */
    public void update(ExchangeRateGroupID groupId, Collection tgts) {
        // Both sets order and compare by member id, so a member listed twice in tgts counts once.
        final TreeSet prevs = new TreeSet(find(GROUP_ID_COLS, groupId, 8));
        final TreeSet nexts = new TreeSet(tgts);
        final ArrayList inserts = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();

        // Example: stored members {5, 7} and new {7, 9} give one delete (5), one insert (9) and
        // two audit entries; 7 is left untouched.
        new Diff(prevs, nexts) {
            public void onEquals(Object prev, Object next) {
            }
            public void onDelete(Object prev) {
                deletes.add(prev);
                audits.add( new AuditEntryDTO( ((XRateGroupTargetCurrency)prev).getPropertyName(), prev.toString(), null));
            }
            public void onInsert(Object next) {
                inserts.add(next);
                audits.add( new AuditEntryDTO( ((XRateGroupTargetCurrency)next).getPropertyName(), null, next.toString()));
            }
        };

        // super.delete is called so that only the dropped rows go; this class's delete(Collection)
        // would remove the whole group. Deletes run before creates.
        super.delete(deletes);
        super.create(inserts);

        auditUpdate("odcs/xrate_group", groupId.toString(), audits);
    }
}
