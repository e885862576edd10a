/*
 * Abstract factory for three-integer tables (vcube, analysis member, rate group) whose subclasses
 * supply the table, column names and row type. The key is the first two columns, and reads come
 * ordered by vcube and then member. update diffs the stored rows of a vcube against a new set and
 * writes deletes, creates and updates, followed by one audit batch. A listener on member events of
 * type 3 reports the vcubes whose rows use an affected member in a matching hierarchy dimension.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.TreeSet;

public abstract class VCubeRateGroupFactory extends EntityFactory {

    /**
     * 1-based positions shared by the result set reads, parameter binding and COLUMNS indexing via
     * position minus one.
     */
    private static final int VCUBE_ID = 1;
    private static final int ANALYSIS_MBR_ID = 2;
    private static final int GROUP_ID = 3;

    private static final int[] VCUBE_ID_COLS = new int[] { VCUBE_ID };

    protected VCubeRateGroupFactory(String tbl, String[] cols) {
        // A key count of ANALYSIS_MBR_ID (2) makes vcube and analysis member the primary key.
        super(tbl, cols, ANALYSIS_MBR_ID, null);
        init();
        MemberEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection crs) {
                VCubeRateGroupFactory.this.vetoableODCSChange((MemberChangeEvent)e, crs);
            }
        });
    }

    /**
     * getEntity fills the fields of whatever row type the subclass returns here.
     */
    protected abstract VCubeRateGroup newEntity();

    protected Object getEntity(ResultSet rs) throws SQLException {
        VCubeRateGroup vrg = newEntity();
        vrg.vcubeId = rs.getInt(VCUBE_ID);
        vrg.analysisMbrId = rs.getInt(ANALYSIS_MBR_ID);
        vrg.rateGroupId = rs.getInt(GROUP_ID);
        return vrg;
    }

    protected void bindEntity(Object o, DBRequest req) throws SQLException {
        VCubeRateGroup m = (VCubeRateGroup)o;
        req.setInt(m.vcubeId);
        req.setInt(m.analysisMbrId);
        req.setInt(m.rateGroupId);
    }

    protected void bindEntityField(Object o, int j, DBRequest req) throws SQLException {
        VCubeRateGroup m = (VCubeRateGroup)o;
        switch (j) {
        case ANALYSIS_MBR_ID:
            req.setInt(m.analysisMbrId);
            break;
        case GROUP_ID:
            req.setInt(m.rateGroupId);
            break;
        case VCUBE_ID:
            req.setInt(m.vcubeId);
            break;
        default:
            throw new IllegalStateException("Illegal entity field index: " + j);
        }
    }

    protected void appendToQueryWhereClause(StringBuffer sql) {
        super.appendToQueryWhereClause(sql);
        sql.append(" ORDER BY ");
        sql.append(columns[VCUBE_ID-1]);
        sql.append(',');
        sql.append(columns[ANALYSIS_MBR_ID-1]);
        sql.append(" ASC");
    }

    public ArrayList find(VCubeID vcubeId) {
        return super.find(VCUBE_ID_COLS, vcubeId, 32);
    }

    /**
     * result[i] holds the rows of the i-th id in the collection's iteration order; onNew creates a
     * slot, and isMatch pairs a row with an id by its vcube column before onMatch adds it.
     */
    public ArrayList[] find(final Collection vcubeIds) {
        final ArrayList[] result = new ArrayList[vcubeIds.size()];
        new ForcedOrderFind(VCUBE_ID_COLS, vcubeIds, 1, vcubeIds, null) {
            protected void genSQL(StringBuffer sql) {
                super.genSQL(sql);
                // Appends the analysis member column to the SQL the base class generates.
                sql.append(",").append(VCubeRateGroupFactory.this.columns[ANALYSIS_MBR_ID-1]);
            }
            protected boolean isMatch(Object v, Object c) {
                VCubeRateGroup vrg = (VCubeRateGroup)v;
                HasId vi = (HasId)c;
                return vrg.vcubeId == vi.getId();
            }
            protected void onNew(int offset) {
                result[offset] = new ArrayList(8);
            }
            protected void onMatch(Object v, int offset) {
                result[offset].add(v);
            }
        }.execute();
        return result;
    }

    public void create(VCubeRateGroup[] vrgs) {
        super.create(Arrays.asList(vrgs));
    }

    /**
     * Both sets order by compareTo, so each holds one row per analysis member; if vrgs repeats a
     * member, the TreeSet keeps the first.
     */
    public void update(VCubeID vcubeId, VCubeRateGroup[] vrgs, SecurityDTO secDto) {
        TreeSet old = new TreeSet(find(vcubeId));
        TreeSet rev = new TreeSet(Arrays.asList(vrgs));
        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();
        new Diff(old, rev) {
            public void onEquals(Object x, Object y) {
                VCubeRateGroup oldVrg = (VCubeRateGroup)x;
                VCubeRateGroup newVrg = (VCubeRateGroup)y;
                if (oldVrg.hasChanged(newVrg)) {
                    updates.add(newVrg);
                    audits.add(new AuditEntryDTO(oldVrg.getAuditPropertyName(),
                                      oldVrg.toString(),
                                      newVrg.toString()));
                }
            }
            public void onDelete(Object x) {
                VCubeRateGroup oldVrg = (VCubeRateGroup)x;
                deletes.add(oldVrg);
                audits.add(new AuditEntryDTO(oldVrg.getAuditPropertyName(),
                                  oldVrg.toString(), null));
            }
            public void onInsert(Object y) {
                VCubeRateGroup newVrg = (VCubeRateGroup)y;
                inserts.add(newVrg);
                audits.add(new AuditEntryDTO(newVrg.getAuditPropertyName(),
                                  null, newVrg.toString()));
            }
        };
        // Example: stored m1→g1, m2→g2; new m2→g3, m3→g1 give a delete of m1, an update of m2 and
        // a create of m3, plus three audit entries recorded under the vcube id.
        super.delete(deletes);
        super.create(inserts);
        super.update(updates);
        auditUpdate("odcs/vcube", vcubeId.toString(), audits, secDto);
    }

    /**
     * Deletes every row of the given vcubes, with no event.
     */
    public void deleteById(Collection ids) {
        super.delete(VCUBE_ID_COLS, ids, null);
    }

    /**
     * Events of any type other than 3 leave crs untouched; each returned row adds its VCubeID, so
     * duplicates can occur.
     */
    protected void vetoableODCSChange(MemberChangeEvent e, Collection crs) {
        switch(e.getType()) {
        case 3  :
            break;
        default  :
            return;
        }
        Object[] crits = new Object[] { e.getMemberIds(), e.getDimensionIds() };
        ArrayList a = super.find(getVetoSQL(e), crits, 32);
        for (int i=0; i<a.size(); i++) {
            VCubeRateGroup vrg = (VCubeRateGroup)a.get(i);
            crs.add(new VCubeID(vrg.vcubeId));
        }
    }

    // Selects only the vcube column of rows whose analysis member and hierarchy dimension match the event.
    private String getVetoSQL(MemberChangeEvent e) {
        VCubeHierarchyFactory vhf = VCubeHierarchyFactory.getInstance();
        StringBuffer sql = new StringBuffer(256);
        sql.append("SELECT ");
        sql.append("a.").append(columns[VCUBE_ID-1]);
        // Pads the other columns with NULL so the row shape matches getEntity, where JDBC getInt
        // reads these as 0.
        StringUtil.append(sql, ",NULL", columns.length-1);
        sql.append(" FROM ").append(table).append(" AS a");
        sql.append(" JOIN ");
        // Joins the hierarchy table on the shared vcube column.
        sql.append(vhf.table).append(" AS b USING (").append(columns[VCUBE_ID-1]).append(')');
        sql.append(" WHERE a.").append(columns[ANALYSIS_MBR_ID-1]);
        appendParamsByValue(sql, e.getMemberIds());
        sql.append(" AND b.").append(vhf.columns[3]);
        appendParamsByValue(sql, e.getDimensionIds());
        return sql.toString();
    }
}
