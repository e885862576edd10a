/*
 * Base for factories whose rows belong to a set, with the set id in the first column and a
 * dimension type value per row. Reads come back ordered by the first two columns and are turned
 * into int arrays per set. update compares the stored rows with a new collection, writes the
 * differences and records an audit entry for each one. Each instance also subscribes to dimension
 * type change events and hands them to the subclass, which may add vetoes.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class SetDimTypeFactory extends EntityFactory
{
    /**
     * Column 1 is the set id, so find, copy and delete filter by set only.
     */
    protected static final int[] SET_ID_COLS = { 1 };

    protected SetDimTypeFactory(String table, String[] columns, int primaryKeyCount, String keySpace)
    {
        super(table, columns, primaryKeyCount, keySpace);

        // Every constructed factory adds its own listener. The cast below throws
        // ClassCastException if the manager delivers any other event type.
        DimensionTypeEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
            {
                SetDimTypeFactory.this.vetoableODCSChange((DimensionTypeChangeEvent) e, vetos);
            }
        });

    }

    abstract void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos);

    /**
     * Sorting by set id and then by the second column keeps each set's rows together and in a
     * repeatable order.
     */
    protected void appendToQueryWhereClause(StringBuffer sb)
    {
        super.appendToQueryWhereClause(sb);

        sb.append(" ORDER BY ");
        sb.append(columns[0]);
        sb.append(',');
        sb.append(columns[1]);
        sb.append(" ASC");
    }

    /**
     * The outer array follows the list's order, one int array per set id. An empty list gives a
     * zero-length result.
     */
    public int[][] find(List setIds)
    {
        int[][] dts = new int[setIds.size()][];

        Iterator itr = setIds.iterator();
        for (int i = 0; itr.hasNext(); i++) {
            dts[i] = find((HasId) itr.next());
        }

        return dts;
    }

    public int[] find(HasId setId)
    {
        ArrayList list = (ArrayList) super.find(SET_ID_COLS, setId, 16);

        return (int[]) CollectionUtil.transform(list, SetDimType.dimTypeTransform);
    }

    public void create(Collection dts)
    {
        super.create(dts);
    }

    public void copy(HasId srcId, HasId tgtId)
    {
        copy(SET_ID_COLS, srcId, tgtId, null);
    }

    public void update(BaseEntityID setId, Collection es, SecurityContext sec)
    {
        // Both sides go into TreeSets, so elements that compare equal are paired as the same row.
        // Duplicates within es collapse to one.
        TreeSet prevs   = new TreeSet(super.find(SET_ID_COLS, setId, 16));
        TreeSet nexts   = new TreeSet(es);

        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits  = new ArrayList();

        new Diff(prevs, nexts) {
            public void onEquals(Object a, Object b)
            {
                SetDimType prev = (SetDimType) a;
                SetDimType next = (SetDimType) b;

                // Pairs with no changes produce no write and no audit entry.
                if (prev.hasChanged(next)) {
                    updates.add(next);
                    audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), next.toString()));
                }
            }

            public void onDelete(Object a)
            {
                SetDimType prev = (SetDimType) a;
                deletes.add(prev);
                audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), null));
            }

            public void onInsert(Object b)
            {
                SetDimType next = (SetDimType) b;
                inserts.add(next);
                audits.add(new AuditEntryDTO(next.getPropertyName(), null, next.toString()));
            }
        };

        // All writes run before the audit call, so if any of them throws, nothing is audited.
        super.delete(deletes);
        super.create(inserts);
        super.update(updates);

        // Audits are filed under the set id, with the old and new toString text, and null for the
        // side that is absent.
        auditUpdate("odcs/vcube", setId.toString(), audits, sec);
    }

    public void deleteBySetId(Collection hasIds)
    {
    	// Removes every row whose set id matches any of the given ids.
    	delete(SET_ID_COLS, hasIds, new DBEvent(3, hasIds));
    }
}
