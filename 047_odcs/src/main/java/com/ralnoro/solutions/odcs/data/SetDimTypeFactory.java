/*
 * Stores each set's ordered list of dimension types for a concrete subclass, which supplies the
 * table, the columns and the event handling. Lookups by set id return only the dimension type ids,
 * with one query per requested set. update diffs the stored entries against the wanted ones by
 * ordinal and applies the result as deletes, inserts and in-place updates, recording an audit
 * entry for each change. Each instance registers with the shared dimension type event manager when
 * it is built.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class SetDimTypeFactory extends EntityFactory
{
	/**
	 * Column index 1 is the set id; rows are ordered by column 1, then column 2.
	 */
	protected static final int[] SET_ID_COLS = new int[] { 1 };
	private static final int[] ORDER_BY_COLS = new int[] { 1, 2 };
	
	protected SetDimTypeFactory(final String table, final String[] columns, final int primaryKeyCount, final String keySpace)
	{
		super(table, columns, primaryKeyCount, keySpace);
		orderByColumns = ORDER_BY_COLS;

		DimensionTypeEventManager.getInstance().addListener(
			new VetoableODCSChangeListener()
			{
				public void vetoableODCSChange(final ODCSChangeEvent e, final Collection vetos)
				{
					SetDimTypeFactory.this.vetoableODCSChange( (DimensionTypeChangeEvent)e, vetos );
				}
			}
		);
	}

	abstract void vetoableODCSChange(final DimensionTypeChangeEvent e, final Collection vetos);

	public int[][] find(final List setIds)
	{
		// Row i of the result holds the ids for the i-th set in the list's iteration order, each
		// fetched by a separate query.
		final int[][] dts = new int[ setIds.size() ][];
	
		final Iterator itr = setIds.iterator();
		int i = 0;
		while (itr.hasNext())
		{
			dts[i++] = find( (HasId)itr.next() );
		}

		return dts;
	}

	public int[] find(final HasId setId)
	{
		final ArrayList list = super.find( SET_ID_COLS, setId, 16 );
		return CollectionUtil.transform( list, SetDimType.dimTypeTransform );
	}

	public void create(final Collection dts)
	{
		super.create(dts);
	}

	public void copy(final HasId srcId, final HasId tgtId)
	{
		super.copy(SET_ID_COLS, srcId, tgtId, null);
	}

	public void update(final BaseEntityID setId, final Collection es)
	{
		// TreeSets order both sides by ordinal, so Diff pairs old and new entries at the same
		// position; an entry whose dimension type differs there is updated in place rather than
		// reinserted.
		final TreeSet prevs = new TreeSet( super.find(SET_ID_COLS, setId, 16) );
		final TreeSet nexts = new TreeSet(es);
		final ArrayList inserts = new ArrayList();
		final ArrayList updates = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();

		new Diff<SetDimType>(prevs, nexts)
		{
			public void onEquals(final SetDimType prev, final SetDimType next)
			{
				if (prev.hasChanged(next))
				{
					updates.add(next);

					audits.add( new AuditEntryDTO( prev.getPropertyName(), prev.toString(), next.toString() ));
				}
			}

			public void onDelete(final SetDimType prev)
			{
				deletes.add(prev);

				audits.add( new AuditEntryDTO( prev.getPropertyName(), prev.toString(), null ));
			}

			public void onInsert(final SetDimType next)
			{
				inserts.add(next);

				audits.add( new AuditEntryDTO( next.getPropertyName(), null, next.toString() ));
			}
		};

		super.delete(deletes);
		super.create(inserts);
		super.update(updates);

		// Audit entries go under the fixed object type odcs/vcube, with the set id as the object
		// key.
		auditUpdate( "odcs/vcube", setId.toString(), audits );
	}

	public void deleteBySetId(final Collection hasIds)
	{
		// Deletion passes a DELETE DBEvent carrying the set ids, whereas copy passes null.
		delete(SET_ID_COLS, hasIds, new DBEvent( DBEvent.DELETE, hasIds ));
	}

}
