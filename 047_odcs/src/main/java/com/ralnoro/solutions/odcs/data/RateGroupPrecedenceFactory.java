/*
 * Reads and rewrites the ordered precedence rows of rate groups for a concrete subclass, which
 * supplies the table, the columns, the event handling and the audit type name. Rows are fetched by
 * group id, either for one group or for a batch where each input id gets its own list.
 * getDimTypeIds reduces one group's rows to their dimension type ids. update loads the stored
 * rows, diffs them against the wanted rows and turns every difference into delete, insert and
 * audit work. Each instance registers with the shared dimension type event manager when it is
 * built.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.Diff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

public abstract class RateGroupPrecedenceFactory extends EntityFactory
{
	/**
	 * Positions in the columns array given to the constructor: position 1 is the group id and
	 * position 2 the ordinal, which is why genSQL below reads columns[1].
	 */
	private static final int GROUP_ID = 1, ORDINAL = 2;
	protected static final int[] GROUP_ID_COLS = new int[] { GROUP_ID };
	private static final int[] ORDER_BY_COLS = new int[] { GROUP_ID, ORDINAL };

	protected RateGroupPrecedenceFactory(final String table, final String[] columns, final int primaryKeyCount, final String keySpace)
	{
		super( table, columns, primaryKeyCount, keySpace );
		orderByColumns = ORDER_BY_COLS;

		DimensionTypeEventManager.getInstance().addListener(
			new VetoableODCSChangeListener()
			{
				public void vetoableODCSChange(final ODCSChangeEvent e, final Collection vetos)
				{
					// The cast assumes the manager only delivers dimension type events; any other
					// event type would raise a ClassCastException here.
					RateGroupPrecedenceFactory.this.vetoableODCSChange( (DimensionTypeChangeEvent)e, vetos );
				}
			}
			);
	}

	abstract void vetoableODCSChange(final DimensionTypeChangeEvent e, final Collection vetos);

	public ArrayList find(final BaseEntityID groupId)
	{
		return find( GROUP_ID_COLS, groupId, 16 );
	}

	public ArrayList[] find(final Collection hasIds)
	{
		final ArrayList[] es = new ArrayList[ hasIds.size() ];

		// Slot i of the result holds the rows whose groupId equals the id of the i-th input
		// element, so the array follows the collection's iteration order.
		new ForcedOrderFind<RateGroupPrecedence, HasId>(this, GROUP_ID_COLS, hasIds, 1, hasIds)
		{
			protected boolean isMatch(final RateGroupPrecedence e, final HasId cur)
			{
				return e.groupId == cur.getId();
			}

			protected void genSQL(final StringBuilder sb)
			{
				super.genSQL( sb );
				sb.append( "," ).append( columns[ 1 ] );
			}

			protected void onNew(final int i)
			{
				es[ i ] = new ArrayList(8);
			}

			protected void onMatch(final RateGroupPrecedence e, final int i)
			{
				es[ i ].add(e);
			}
		}.execute();

		return es;
	}

	public int[] getDimTypeIds(final BaseEntityID groupId)
	{
		final List list = find(groupId);
		final int[] dts = new int[ list.size() ];
		for (int i=0; i < dts.length; i++)
		{
			dts[i] = ((RateGroupPrecedence)list.get(i)).dimTypeId;
		}
		return dts;
	}
	
	public void create(final Collection precedences)
	{
		super.create( precedences );
	}

	public void copyByGroup(final HasId srcGroupId, final HasId tgtGroupId)
	{
		super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
	}

	public int deleteById(final Collection hasIds)
	{
		return delete(GROUP_ID_COLS, hasIds, null);
	}

	public void update(final BaseEntityID groupId, final Collection precs)
	{
		// Both sides go into TreeSets so Diff can pair old and new precedences by their natural
		// ordering; a changed pair is deleted and re-inserted rather than updated in place.
		final TreeSet prevs = new TreeSet( find(groupId) );
		final TreeSet nexts = new TreeSet(precs);
		final ArrayList inserts = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();

		new Diff(prevs, nexts)
		{
			public void onEquals(final Object prevObj, final Object nextObj)
			{
				final RateGroupPrecedence prev = (RateGroupPrecedence)prevObj;
				final RateGroupPrecedence next = (RateGroupPrecedence)nextObj;

				if (prev.hasChanged(next))
				{
					deletes.add( prev );

					inserts.add( next );

					audits.add( new AuditEntryDTO( prev.getPropertyName(), prev.toString(), next.toString() ));
				}
			}

			public void onDelete(final Object prevObj)
			{
				final RateGroupPrecedence prev = (RateGroupPrecedence)prevObj;
				deletes.add( prev );

				audits.add( new AuditEntryDTO( prev.getPropertyName(), prev.toString(), null ));
			}

			public void onInsert(final Object nextObj)
			{
				final RateGroupPrecedence next = (RateGroupPrecedence)nextObj;
				inserts.add( next );

				audits.add( new AuditEntryDTO( next.getPropertyName(), null, next.toString() ));
			}
		};

		// Deletes run before inserts, so a changed precedence that is removed and reinserted does
		// not meet its old row.
		super.delete(deletes);
		super.create(inserts);

		// The audit is filed under the subclass's object type name and the group id; a null old or
		// new value marks an insert or a delete.
		auditUpdate( getObjectTypeName(), groupId.toString(), audits );
	}

	protected abstract String getObjectTypeName();
}
