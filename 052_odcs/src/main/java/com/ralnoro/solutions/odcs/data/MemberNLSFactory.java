/*
 * Keeps the localized name and description rows of dimension members in the MEMBER_NLS table,
 * where each row carries a revision and a validity window of created and retired timestamps. A
 * fixed column list and its 1-based position constants drive both reading rows into MemberNLS
 * objects and binding them back as statement parameters. Most write paths first call findLasts to
 * load the latest existing row per member, then use it to choose a revision or to refuse a
 * duplicate. The class has a single instance, built through getInstance, which configures the
 * inherited machinery in its constructor.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;

public class MemberNLSFactory extends SlowlyChangingNLSEntityFactory
{
	/**
	 * Order here must match the position constants below, since getEntity and bindEntity address
	 * columns by those numbers.
	 */
	private final static String[] COLUMNS = {
		"DIM_INTERNAL_RK",
		"MEMBER_RK",
		"LOCALE_RK",
		"REVISION",
		"MEMBER_NAME",
		"MEMBER_DESCR",		
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM"
	};
	
	/**
	 * 1-based JDBC positions into COLUMNS; for example NAME is 5, the fifth entry MEMBER_NAME.
	 */
	private final static int INT_DIM_ID    = 1;
	private final static int MBR_ID        = 2;
	private final static int LOCALE_ID     = 3;
	private final static int REVISION      = 4;
	private final static int NAME          = 5;
	private final static int DESC          = 6;
	private final static int CREATED       = 7;
	private final static int RETIRED       = 8;

	/**
	 * Key column sets for filtering by dimension, by dimension and member, or by dimension, member
	 * and locale.
	 */
	private static int[] DIM_COLS = {  INT_DIM_ID };
	private static int[] DIM_MBR_COLS = { INT_DIM_ID, MBR_ID };
	private static int[] DIM_MBR_LOCALE_COLS = { INT_DIM_ID, MBR_ID, LOCALE_ID};

	private static final MemberNLSFactory singleton = new MemberNLSFactory();

	public static MemberNLSFactory getInstance()
	{
		return singleton;
	}

	private MemberNLSFactory()
	{
		super("MEMBER_NLS",
			  COLUMNS,
			  REVISION,
			  null,
			  REVISION,
			  CREATED,
			  RETIRED,
			  LOCALE_ID,
			  MemberNLS.class
			  );
		// Runs after the superclass constructor has received the table name, columns and role
		// indexes.
		super.init();
	}

	protected Object getEntity(ResultSet rs)
		throws SQLException
	{
		MemberNLS e = new MemberNLS();
		e.intDimId  = rs.getInt(INT_DIM_ID);
		e.id        = rs.getInt(MBR_ID);
		e.localeId  = rs.getInt(LOCALE_ID);
		e.revision  = rs.getInt(REVISION);
		e.name      = rs.getString(NAME);
		e.description = rs.getString(DESC);
		e.created   = getTimestamp(rs, CREATED);
		e.retired   = getTimestamp(rs, RETIRED);
		return e;
	}

	protected void bindEntity(Object o, DBRequest st)
		throws SQLException
	{
		MemberNLS e = (MemberNLS)o;
		st.setInt(e.intDimId);
		st.setInt(e.id);
		st.setInt(e.localeId);
		st.setInt(e.revision);
		st.setString(e.name);
		st.setString(e.description);
		st.setTimestamp(e.created);
		st.setTimestamp(e.retired);
	}

	/**
	 * Binds one column chosen by its position constant; any index outside 1..8 throws
	 * IllegalStateException.
	 */
	protected void bindEntityField(Object o, int idx, DBRequest st)
		throws SQLException
	{
		MemberNLS e = (MemberNLS)o;
		switch (idx)
		{
			case INT_DIM_ID:
				st.setInt(e.intDimId);
				break;

			case MBR_ID:
				st.setInt(e.id);
				break;

			case LOCALE_ID:
				st.setInt(e.localeId);
				break;

			case REVISION:
				st.setInt(e.revision);
				break;

			case NAME:
				st.setString(e.name);
				break;

			case DESC:
				st.setString(e.description);
				break;

			case CREATED:
				st.setTimestamp(e.created);
				break;

			case RETIRED:
				st.setTimestamp(e.retired);
				break;

			default: throw new IllegalStateException();
		}
	}

	/**
	 * Returns the latest stored row for each member in ce, keyed by the entity itself, so lookups
	 * with another MemberNLS match through its natural ordering; an empty ce skips the query and
	 * yields an empty map.
	 */
	private TreeMap findLasts(Integer intDimId, Collection ce)
	{
		TreeMap m = new TreeMap();

		if (ce.size() > 0)
		{
			// Member ids become an int array that is bound together with the dimension id as the
			// query key.
			int[] mbrIds = CollectionUtil.transform(ce, SlowlyChangingNLSEntity.intTransform);
			Object[] key = { intDimId, mbrIds };
			String sql = getFindLastsSQL(DIM_MBR_COLS, key).toString();
		    new Query(sql, key)
		    {
				protected void resolve()
					throws SQLException
				{
		    		while (rs.next())
		    		{
						MemberNLS e = (MemberNLS)MemberNLSFactory.this.getEntity(rs);
						m.put(e, e);
					}
					stats.setRowCount(m.size());
		    	}
			}.execute();
		}

		return m;
	}

	/**
	 * Stamps each entity with the target dimension, then sorts it by its latest stored row: no row
	 * means it goes through create; a current row throws; a retired row reuses that id with
	 * revision plus one. Example: a last row at revision 3 that is no longer current gives
	 * revision 4.
	 */
	public void create(Integer intDimId, Collection ce)
	{
		TreeMap m = findLasts(intDimId, ce);
		ArrayList insert = new ArrayList(ce.size());
		ArrayList update = new ArrayList(ce.size());

        for (Iterator i = ce.iterator(); i.hasNext();)
        {
        	MemberNLS e = (MemberNLS)i.next();
        	e.intDimId = intDimId.intValue();

        	MemberNLS last = (MemberNLS)m.get(e);
        	if (last == null)
        	{
				insert.add(e);
			}
			else if (last.isCurrent())
			{
				throw new ODCSRuntimeException();
			}
			else
			{
				e.id       = last.id;
				e.revision = last.revision+1;
				update.add(e);
			}
		}
		// Successors of retired rows go through insert with the ids and revisions set above, while
		// new members go through create.
		insert(update);
		create(insert);
	}

	public void copy(Integer fromIntDimId, Integer toIntDimId, Timestamp snapshot)
	{
        copy(DIM_COLS, fromIntDimId, toIntDimId, snapshot, null);
	}

	/**
	 * Reads the given members of the source dimension as of snapshot, re-targets them to
	 * toIntDimId and inserts them. Each revision is 1 when the target has no earlier row and the
	 * latest revision plus one otherwise; a current target row throws "already exists".
	 */
	public void copy(Integer fromIntDimId, Collection ceFrom, Integer toIntDimId, Timestamp snapshot)
	{
		Object[] key = { fromIntDimId, ceFrom };
		ResultSetEntity result = super.find(DIM_MBR_COLS, key, snapshot, ceFrom.size());
		ArrayList ceTo = (ArrayList)result.val;
		TreeMap m = findLasts(toIntDimId, ceTo);

		for (int i=0; i<ceTo.size(); i++)
		{
			MemberNLS e = (MemberNLS)ceTo.get(i);
			e.intDimId = toIntDimId.intValue();

            // An empty map means no member exists in the target, so the lookup is skipped.
            if (m.size() == 0)
            {
				e.revision = 1;
            }
            else
            {
				MemberNLS last = (MemberNLS)m.get(e);
				if (last == null)
				{
					e.revision = 1;
				}
				else
				{
					if (last.isCurrent())
					{
						throw new ODCSRuntimeException("already exists");
					}
					e.revision = last.revision+1;
				}
			}
		}
		insert(ceTo);
	}

	private MemberNLS find(MemberNLS e, Timestamp snapshot)
	{
		int[] key = { e.intDimId, e.id, e.localeId };
		return (MemberNLS)super.find1(DIM_MBR_LOCALE_COLS, key, snapshot);
	}

	/**
	 * Like find but treats a missing row as an error.
	 */
	private MemberNLS get(MemberNLS e, Timestamp snapshot)
	{
		MemberNLS g = find(e, snapshot);
		if (g == null)
		{
			throw new ODCSRuntimeException();
		}
		return g;
	}

	/**
	 * Loads the stored row as of now and writes and audits only when hasChanged reports a
	 * difference, so an unchanged entity causes no write and no audit entry.
	 */
	public void update(MemberNLS e, SecurityDTO sec)
	{
		Timestamp t = Now.getTimestamp();
		MemberNLS copy = get(e, t);
		if (copy.hasChanged(e))
		{
			super.update(e);
			auditUpdate(copy, e, sec);
		}
	}

	public void update(MemberNLS[] e, SecurityDTO sec)
	{
		for (int i=0; i<e.length; i++)
			update(e[i], sec);
	}

	// delete by intDimId/MemberID
	public void deleteByMbrId(Integer intDimId, Collection ceDelete, boolean older)
	{
		Object[] key = {intDimId, ceDelete};
		super.delete(DIM_MBR_COLS, key, DBEvent.BOGUS_EVENT, older);
	}

	// delete all for dimension
	public void deleteByIntDimId(Integer intDimId, boolean older)
	{
		super.delete(DIM_COLS, intDimId, DBEvent.BOGUS_EVENT, older);
	}

	/**
	 * Returns an array with one slot per requested member, filled by NLSQuery for the given
	 * locales at snapshot; an empty ce returns an empty array without a query.
	 */
	public MemberNLS[] find(Integer intDimId, Collection ce, LocaleID[] locales, Timestamp snapshot)
	{
		MemberNLS[] e = new MemberNLS[ce.size()];
		if (e.length > 0)
		{
			Object[] key = { intDimId, ce};
			new NLSQuery(DIM_MBR_COLS, key, ce, locales, snapshot, e).execute();
		}
		return e;
	}

	public ArrayList find(Integer intDimId, Timestamp snapshot)
	{
        ResultSetEntity result = super.find(DIM_COLS, intDimId, snapshot, 1024);
        return (ArrayList)result.val;
	}

	/**
	 * Loads the latest rows for ce and hands them to SlowlyChangingETL, supplying the lookup by
	 * created time and the two error messages; dups, last and e are inherited from that class.
	 */
	public void etl(Integer intDimId, Collection ce, SecurityDTO sec)
	{
		TreeMap map = findLasts(intDimId, ce);

		new SlowlyChangingETL(ce, map, sec)
		{
			protected TreeMap findByCreated()
			{
				// Ordered by CREATED_COMPARATOR rather than the natural ordering, so rows that
				// differ in created time stay separate entries.
				TreeMap created = new TreeMap(SlowlyChangingNLSEntity.CREATED_COMPARATOR);
				MemberNLSFactory.this.findByCreated(dups, created);
				return created;
			}

			protected void throwConflictException()
			{
				MemberNLS e = (MemberNLS)this.e;
				throw new ODCSRuntimeException(new StringBuffer()
					.append("existing MemberNLS record ")
					.append(e.id)
					.append(" with effective period ")
					.append(new Date(last.created))
					.append(" to ")
					.append(new Date(last.retired))
					.append(" succeeds/conflicts with the ")
					.append("provided create date ")
					.append(new Date(e.created))
					.toString());
			}

			protected void throwChangedException()
			{
				MemberNLS e = (MemberNLS)this.e;
				throw new ODCSRuntimeException(new StringBuffer()
					.append("existing MemberNLS record ")
					.append(e.id)
					.append(") with effective period ")
					.append(new Date(last.created))
					.append(" to ")
					.append(new Date(last.retired))
					.append(" cannot be changed")
					.toString());
			}
		}.execute(sec);
	}

	/**
	 * Makes the current rows of the dimension match e: missing members are created, absent ones
	 * deleted and matching ones updated when changed.
	 */
	public void defineDimension(Integer intDimId, MemberNLS[] e, final SecurityDTO sec)
	{
		final ArrayList delete = new ArrayList();
		final ArrayList update = new ArrayList();
		final ArrayList create = new ArrayList();
		// The array is cloned before sorting so the caller's array order stays unchanged; the
		// MemberNLS objects themselves are shared.
		Object[] s = e.clone();
		Arrays.sort(s);
		// Stored rows are read as of now and sorted by the same natural ordering as the incoming
		// copy, so both lists reach Diff in one order.
		final ArrayList d = find(intDimId, Now.getTimestamp());
		Collections.sort(d);
		new Diff(d, Arrays.asList(s))
		{
			protected void onInsert(Object e0)
			{
				create.add(e0);
			}

			protected void onDelete(Object e0)
			{
				MemberNLS e0n = (MemberNLS)e0;
				delete.add(e0n.clone());
			}

			protected void onEquals(Object o, Object n)
			{
				MemberNLS e0 = (MemberNLS)o;
				MemberNLS en = (MemberNLS)n;
				// The stored revision is copied onto the incoming object first, so an update
				// writes against the revision it replaces; this changes the caller's object.
				en.revision = e0.revision;
				if (e0.hasChanged(en))
				{
					update.add(en);
					auditUpdate(e0, en, sec);
				}
			}
		};
		// New entries go through create(intDimId, …), which also stamps the dimension id and
		// applies the latest-row check.
		create(intDimId, create);
		super.update(update);
		super.delete(delete);
		// Deletions are audited as a batch after the delete, while updates were audited one by one
		// inside onEquals.
		auditDelete(delete, sec);
	}

}
