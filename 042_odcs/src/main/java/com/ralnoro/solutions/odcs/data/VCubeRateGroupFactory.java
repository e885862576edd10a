/*
 * Maps rows of a three-column table (vcube id, analysis member id, group id) to VCubeRateGroup
 * entities and back, and persists the set of rate groups for each vcube. Rows are read through
 * getEntity and written by binding fields in column order. update loads the stored rows for one
 * vcube, diffs them against the supplied array, then deletes, creates and updates before writing
 * one audit record. Each instance also listens to member and hierarchy-member events, and for
 * events of type 3 adds the vcube id of every rate group that still refers to an affected member
 * to the veto collection.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.util.StringUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.TreeSet;

public abstract class VCubeRateGroupFactory extends EntityFactory
{
    //DB columns
    private static final int VCUBE_ID = 1;
    /**
     * Column positions are 1-based, matching ResultSet.getInt and the index that bindEntityField
     * receives.
     */
    private static final int ANALYSIS_MBR_ID = 2;
    private static final int GROUP_ID = 3;

    /**
     * Key column set used to find or delete every row of one vcube.
     */
    private static final int[] VCUBE_ID_COLS = { VCUBE_ID };


    protected VCubeRateGroupFactory(String table, String[] columns) {
        // Two primary-key columns, vcube id and analysis member id, and no key space.
        super(table, columns, 2, null);

        // One anonymous listener serves both managers and dispatches on the event class; other
        // event classes are ignored.
        VetoableODCSChangeListener memberVetoChangeListener = new VetoableODCSChangeListener()
        {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
            {
                if (e instanceof MemberChangeEvent)
                    VCubeRateGroupFactory.this.vetoableODCSChange((MemberChangeEvent) e, vetos);
                else if (e instanceof HierarchyMemberChangeEvent)
                    VCubeRateGroupFactory.this.vetoableODCSChange((HierarchyMemberChangeEvent) e, vetos);
            }
        };
        // Each constructed factory registers its own listener with both managers.
        HierarchyMemberEventManager.getInstance().addListener(memberVetoChangeListener);
        MemberEventManager.getInstance().addListener(memberVetoChangeListener);
    }

    protected abstract VCubeRateGroup newEntity();

    /**
     * Reads by position, so any SELECT fed to this must list vcube, member and group columns in
     * that order.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        VCubeRateGroup e = newEntity();
        e.vcubeId = rs.getInt(VCUBE_ID);
        e.analysisMbrId = rs.getInt(ANALYSIS_MBR_ID);
        e.rateGroupId = rs.getInt(GROUP_ID);

        return e;
    }

    protected void bindEntity(Object o, EntityFactory.DBRequest dbr) throws SQLException
    {
        VCubeRateGroup e = (VCubeRateGroup) o;

        dbr.setInt(e.vcubeId);
        dbr.setInt(e.analysisMbrId);
        dbr.setInt(e.rateGroupId);
    }

    /**
     * index is the 1-based column position; any other value throws IllegalStateException.
     */
    protected void bindEntityField(Object o, int index, EntityFactory.DBRequest dbr) throws SQLException
    {
        VCubeRateGroup e = (VCubeRateGroup) o;
        switch (index) {
            case VCUBE_ID: dbr.setInt(e.vcubeId); break;
            case ANALYSIS_MBR_ID: dbr.setInt(e.analysisMbrId); break;
            case GROUP_ID: dbr.setInt(e.rateGroupId); break;

            default: throw new IllegalStateException("Illegal entity field index: " + index);
        }
    }

    /**
     * Orders by vcube id, then member id, so the rows of one vcube are contiguous and in key
     * order.
     */
    protected void appendToQueryWhereClause(StringBuffer sb) {
        super.appendToQueryWhereClause(sb);

        sb.append(" ORDER BY ");
        sb.append(columns[0]).append(',');
        sb.append(columns[1]);
        sb.append(" ASC");
    }

    public ArrayList find(VCubeID vcubeId) {
        // Returns every rate group row of the given vcube, in the order set by
        // appendToQueryWhereClause.
        return super.find(VCUBE_ID_COLS, vcubeId, 32);
    }

    /**
     * Returns one list per element of hasIds, in hasIds iteration order: onNew creates the list
     * for slot i and onMatch adds each row whose vcube id equals the current id.
     */
    public ArrayList[] find(Collection hasIds) {
        final ArrayList[] es = new ArrayList[hasIds.size()];
        new EntityFactory.ForcedOrderFind(VCUBE_ID_COLS, hasIds, 1, hasIds, null) {
            protected void genSQL(StringBuffer sb) {
                super.genSQL(sb);
                // Adds the member-id column as a further item after the base SQL.
                sb.append(",").append(VCubeRateGroupFactory.this.columns[1]);
            }
            
            protected boolean isMatch(Object e, Object cur) {
                // A row belongs to the current element when the integer ids are equal.
                return ((VCubeRateGroup) e).vcubeId == ((HasId) cur).getId();
            }
            
            protected void onNew(int i) {
                es[i] = new ArrayList(8);
            }
            
            protected void onMatch(Object e, int i) {
                es[i].add(e);
            }
        }.execute();

        return es;
    }

    public void create(VCubeRateGroup[] vfss) {
        super.create(Arrays.asList(vfss));
    }

    /**
     * Replaces the stored rate groups of vcubeId with es. Both sides go into TreeSets, so the
     * entities' natural ordering decides which previous and next entries count as the same row,
     * and duplicates in es collapse to one.
     */
    public void update(VCubeID vcubeId, VCubeRateGroup[] es, final SecurityContext sec) {
        TreeSet prevs = new TreeSet(find(vcubeId));
        TreeSet nexts = new TreeSet(Arrays.asList(es));

        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
         final ArrayList audits = new ArrayList();

        // The Diff instance is not kept, so its callbacks fill the four lists while it is
        // constructed, before the writes below.
        new Diff(prevs, nexts) {
            public void onEquals(Object a, Object b) {
                VCubeRateGroup prev = (VCubeRateGroup) a;
                VCubeRateGroup next = (VCubeRateGroup) b;
                // Only matched rows that changed are written and audited; unchanged rows produce
                // nothing.
                if (prev.hasChanged(next)) {
                    updates.add(next);
                    audits.add(new AuditEntryDTO(prev.getAuditPropertyName(), prev.toString(), next.toString()));
                }
            }

            public void onDelete(Object a) {
                VCubeRateGroup prev = (VCubeRateGroup) a;
                deletes.add(prev);
                audits.add(new AuditEntryDTO(prev.getAuditPropertyName(), prev.toString(), null));
             }

            public void onInsert(Object b) {
                VCubeRateGroup next = (VCubeRateGroup) b;
                inserts.add(next);
                audits.add(new AuditEntryDTO(next.getAuditPropertyName(), null, next.toString()));
            }
        };
                
        // deletes
        super.delete(deletes);

        // inserts
        super.create(inserts);

        // updates
        super.update(updates);

        // One audit call covers all changes, under the "odcs/vcube" category and keyed by the
        // vcube id string, after the three writes.
        auditUpdate("odcs/vcube", vcubeId.toString(), audits, sec);
    }

    public void deleteById(Collection hasIds) {
        // Deletes every row whose vcube id matches any of the given ids.
        super.delete(VCUBE_ID_COLS, hasIds, null);
    }

    protected void vetoableODCSChange(HierarchyMemberChangeEvent e, Collection vetos)
    {
        // Only events of type 3 are checked; any other type adds no vetoes.
        if (e.getType() != 3)
            return;

        Collection mbrIds = e.getMemberIds();
        HierarchyID hierId = e.getHierarchyId();
        Object vals[] = { mbrIds, hierId };
        // vals pairs with the two appendParamsByValue calls in getVetoSQL: member ids first, then
        // the hierarchy id.
        ArrayList list = ((ArrayList) super.find(getVetoSQL(mbrIds, hierId), vals, 32));

        // Each matching row adds a VCubeID, so one vcube appears once per matching row.
        for (int i = 0; i < list.size(); i++)
            vetos.add( new VCubeID(((VCubeRateGroup) list.get(i)).vcubeId) );
    }

    /**
     * Same as the hierarchy variant, but matches vcube hierarchy rows by dimension id instead of
     * hierarchy id.
     */
    protected void vetoableODCSChange(MemberChangeEvent e, Collection vetos) {
        if (e.getType() != 3) return;

        Collection mbrIds = e.getMemberIds();
        Collection dimIds = e.getDimensionIds();
        Object vals[] = { mbrIds, dimIds };
        ArrayList list = ((ArrayList) super.find(getVetoSQL(mbrIds, dimIds), vals, 32));

        for (int i = 0; i < list.size(); i++)
            vetos.add(new VCubeID(((VCubeRateGroup) list.get(i)).vcubeId) );
    }


    /**
     * Selects rate groups whose member is among memberIds, joined on the vcube column to vcube
     * hierarchy rows that have the given hierarchy in column index 4 and a NULL in column index 5.
     */
    private String getVetoSQL(Collection memberIds, HierarchyID hierId)
    {
        final VCubeHierarchyFactory factory = VCubeHierarchyFactory.getInstance();
        
        StringBuffer sb = new StringBuffer(256);
        sb.append("SELECT ");
            sb.append("a.").append(columns[0]);
            // Pads with NULLs up to the table's column count so getEntity can read the row; getInt
            // then yields 0 for the NULL member and group columns.
            StringUtil.append(sb, ",NULL", columns.length - 1);
        sb.append(" FROM ").append(table);
        sb.append(" AS a ");
        sb.append("JOIN ").append(factory.table);
        sb.append(" AS b USING (");
            sb.append(columns[0]);
        sb.append(") WHERE a.").append(columns[1]);
        appendParamsByValue(sb, memberIds);
        sb.append(" AND b.").append(factory.columns[4]);
        appendParamsByValue(sb, hierId);
        sb.append(" AND b.").append(factory.columns[5]).append(" IS NULL");
        return sb.toString();
    }

    /**
     * Differs from the hierarchy form only in filtering b by column index 3 against dimIds.
     */
    private String getVetoSQL(Collection memberIds, Collection dimIds) {
        final VCubeHierarchyFactory factory = VCubeHierarchyFactory.getInstance();

        StringBuffer sb = new StringBuffer(256);
        sb.append("SELECT ");
            sb.append("a.").append(columns[0]);
            StringUtil.append(sb, ",NULL", columns.length - 1);
        sb.append(" FROM ").append(table);
        sb.append(" AS a ");
        sb.append("JOIN ").append(factory.table);
        sb.append(" AS b USING (");
            sb.append(columns[0]);
        sb.append(") WHERE a.").append(columns[1]);
        appendParamsByValue(sb, memberIds);
        sb.append(" AND b.").append(factory.columns[3]);
        appendParamsByValue(sb, dimIds);
        sb.append(" AND b.").append(factory.columns[5]).append(" IS NULL");
        return sb.toString();
    }
}
