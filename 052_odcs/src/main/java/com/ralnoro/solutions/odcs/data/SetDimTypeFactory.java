/*
 * Stores and reads rows of (set id, ordinal, dimension type id) through the EntityFactory base,
 * returning rows ordered by the first two columns and mapping them to arrays of dimension type
 * ids. The constructor registers a vetoable listener so that each subclass can veto dimension type
 * changes in its own vetoableODCSChange. update reads the stored rows, matches them to the
 * requested ones by ordinal, applies deletes, inserts and updates, then writes one audit batch.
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
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * <code>SetDimTypeFactory</code> abstract Factory class for an ordered triple (set id, ordinal, dim type id)
 */
public abstract class SetDimTypeFactory extends EntityFactory {

    /** SQL index column(s) for retrieving the set_id. */
    protected static final int[] SET_ID_COLS = {1};


    protected SetDimTypeFactory(final String table, final String[] columns, final int type, final String sequence) {
        super(table, columns, type, sequence);

        // Each instance built registers its own listener; the cast means only
        // DimensionTypeChangeEvent may reach it, or a ClassCastException is thrown.
        DimensionTypeEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(final ODCSChangeEvent event, final Collection errors) {
                SetDimTypeFactory.this.vetoableODCSChange((DimensionTypeChangeEvent) event, errors);
            }
        });
    }

    abstract void vetoableODCSChange(DimensionTypeChangeEvent event, Collection errors);

    /**
     * The ordering is appended after the base clause, so every query result comes back sorted by
     * the first and then the second column.
     */
    protected void appendToQueryWhereClause(final StringBuffer where) {
        super.appendToQueryWhereClause(where);
        where.append(" ORDER BY ").append(this.columns[0]).append(',').append(this.columns[1]).append(" ASC");
    }

    /**
     * Finds the dimension type ids of each entity.
     * @param entityIDs List of HasId
     * @return the dimension type ids, one array per entity
     */
    public int[][] find(final List entityIDs) {
        // The result has one inner array per id, in list order; an empty list yields an empty
        // outer array.
        final int[][] dimTypeIds = new int[entityIDs.size()][];
        int j = 0;
        for (Iterator i = entityIDs.iterator(); i.hasNext(); j++) {
            dimTypeIds[j] = find((HasId) i.next());
        }
        return dimTypeIds;
    }

    public int[] find(final HasId entityID) {
        // Rows matching the set id column are mapped to their dimTypeId values, keeping the
        // query's sort order.
        return CollectionUtil.transform(super.find(SET_ID_COLS, entityID, 16), SetDimType.dimTypeTransform);
    }


   public void create(final Collection elements) {
       super.create(elements);
   }

   /**
    * Copies the set dimension type rows of one set to another.
    * @param fromId HasId 
    * @param toId HasId 
    */
   public void copy(final HasId fromId, final HasId toId) {
       copy(SET_ID_COLS, fromId, toId, null);
   }

    /**
     * Replaces the set dimension types of the entity, auditing each change.
     * @param entityID BaseEntityID
     * @param elements Collection
     * @param targetAttributes SecurityDTO
     */
    public void update(final BaseEntityID entityID, final Collection elements, final SecurityDTO targetAttributes) {
        final Collection currentElements = super.find(SET_ID_COLS, entityID, 16);
        // TreeSet uses SetDimType.compareTo, which looks only at ordinal, so elements sharing an
        // ordinal collapse to one and Diff pairs old and new rows by ordinal.
        final TreeSet oldElements = new TreeSet(currentElements);
        final TreeSet newElements = new TreeSet(elements);

        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();

        // Example: old {0:A, 1:B} and new {1:C, 2:D} give a delete for ordinal 0, an update B to C
        // for ordinal 1, an insert for ordinal 2 and three audit entries.
        new Diff(oldElements, newElements) {
            public void onEquals(final Object o1, final Object o2) {
                final SetDimType setDimType1 = (SetDimType) o1;
                final SetDimType setDimType2 = (SetDimType) o2;
                // Rows with the same ordinal but an unchanged type id are neither written nor
                // audited.
                if (setDimType1.hasChanged(setDimType2)) {
                    updates.add(setDimType2);
                    audits.add(new AuditEntryDTO(setDimType1.getPropertyName(), setDimType1.toString(), setDimType2.toString()));
                }
            }

            public void onDelete(final Object o) {
                final SetDimType setDimType = (SetDimType) o;
                deletes.add(setDimType);
                audits.add(new AuditEntryDTO(setDimType.getPropertyName(), setDimType.toString(), null));
            }

            public void onInsert(final Object o) {
                final SetDimType setDimType = (SetDimType) o;
                inserts.add(setDimType);
                audits.add(new AuditEntryDTO(setDimType.getPropertyName(), null, setDimType.toString()));
            }
        };

        super.delete(deletes);
        super.create(inserts);
        super.update(updates);

        // A single audit call records the whole change under the entity id string, and it is made
        // even when nothing changed.
        auditUpdate("odcs/vcube", entityID.toString(), audits, targetAttributes);
    }

    public void deleteBySetId(final Collection setIDs) {
        // All rows of the given sets are removed in one call, and a DBEvent carrying the same ids
        // is attached to it.
        delete(SET_ID_COLS, setIDs, new DBEvent(3, setIDs));
    }
}
