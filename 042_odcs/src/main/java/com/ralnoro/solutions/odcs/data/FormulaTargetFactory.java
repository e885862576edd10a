package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Data access for FORMULA_TARGET rows, whose revisions are slowly changing: reads take an as-of
 * timestamp, and reads by internal dimension id go through a keyed cache.
 */
public final class FormulaTargetFactory extends SlowlyChangingEntityFactory
{
	/**
	 * Order must match the one-based column constants below, getEntity and bindEntity, because
	 * rows are read and bound by position.
	 */
	private static final String[] COLUMNS = new String[] { "FORMULA_TARGET_ID",
			"REVISION", "TARGET_INTERNAL_DIMENSION_ID", "TARGET_MEMBER_ID",
			"FORMULA_LHS_SCOPE", "FORMULA_RHS_SCOPE", "FORMULA_ID",
			"FORMULA_TYPE", "FORMULA_PHASE", "PRECEDENCE_CLASS",
			"VALID_FROM_DTTM", "VALID_TO_DTTM", "ORDINAL", "TARGET_DESC" };

	/**
	 * One-based positions into COLUMNS, so they match JDBC ResultSet indexes; subtract one to
	 * index the zero-based columns array.
	 */
	private static final int FORMULA_TARGET_ID = 1;
	private static final int REVISION = 2;
	private static final int TARGET_DIM_INTERNAL_ID = 3;
	private static final int TARGET_MEMBER_ID = 4;
	private static final int FORMULA_LHS_SCOPE = 5;
	private static final int FORMULA_RHS_SCOPE = 6;
	private static final int FORMULA_ID = 7;
	private static final int FORMULA_TYPE = 8;
	private static final int FORMULA_PHASE = 9;
	private static final int PRECEDENCE_CLASS = 10;
	private static final int CREATED = 11;
	private static final int RETIRED = 12;
	private static final int ORDINAL = 13;
	private static final int TARGET_DESC = 14;

	/**
	 * Key column sets for queries; DIM_MBR_COLS takes a two-element value array of an internal
	 * dimension id and a collection of member ids.
	 */
	private static final int[] ID_COLS = new int[] { FORMULA_TARGET_ID };
	private static final int[] FORMULA_ID_COLS = new int[] { FORMULA_ID };
	private static final int[] INT_DIM_COLS = new int[] { TARGET_DIM_INTERNAL_ID };
	private static final int[] DIM_MBR_COLS = new int[] {
			TARGET_DIM_INTERNAL_ID, TARGET_MEMBER_ID };

	/**
	 * Built once when the class loads; all callers share this instance and its cache.
	 */
	private static final FormulaTargetFactory singleton = new FormulaTargetFactory();

	public static FormulaTargetFactory getInstance()
	{
		return singleton;
	}

	/**
	 * Query that returns only distinct FORMULA_ID values as FormulaId objects, added to the
	 * caller's collection, instead of whole entities.
	 */
	private final class FormulaIdQuery extends EntityFactory.CollectionQuery
	{

		FormulaIdQuery( int[] cols, Object vals, Collection c )
		{
			super( cols, vals, c );
		}

		@Override
		protected void genSQL( StringBuffer sb )
		{
			sb.append( formulaIdSelect );
			appendWhere( sb );
		}

		@Override
		protected void resolve() throws SQLException
		{
			while ( rs.next() )
			{
				// formulaIdSelect puts FORMULA_ID in the first select position, so column 1 is
				// read here.
				c.add( new FormulaId( rs.getInt( 1 ) ) );
			}

			stats.setRowCount( c.size() );
		}
	}

	private FormulaTargetFactory()
	{
		super( "FORMULA_TARGET", COLUMNS, REVISION,
				"odcs/formula_target",
				REVISION, CREATED, RETIRED );

		// init() runs before formulaIdSelect is built, and the select reads columns and table, so
		// those must already be set.
		init();

		// columns is zero-based, the column constants are one-based
		formulaIdSelect = "SELECT DISTINCT " + columns[ FORMULA_ID - 1 ]
				+ " FROM " + table;
	}

	@Override
	protected Object getEntity( ResultSet rs ) throws SQLException
	{
		// Reads columns by position in COLUMNS order; timestamps go through getTimestamp with the
		// CREATED and RETIRED constants.
		FormulaTarget ft = new FormulaTarget();
		ft.id = rs.getInt( 1 );
		ft.revision = rs.getInt( 2 );
		ft.targetDimInternalId = rs.getInt( 3 );
		ft.targetMemberId = rs.getInt( 4 );
		ft.lhsScope = rs.getString( 5 );
		ft.rhsScope = rs.getString( 6 );
		ft.formulaRK = rs.getInt( 7 );
		ft.formulaType = rs.getInt( 8 );
		ft.formulaPhase = rs.getInt( 9 );
		ft.precedenceClass = rs.getInt( 10 );
		ft.created = getTimestamp( rs, CREATED );
		ft.retired = getTimestamp( rs, RETIRED );
		ft.ordinal = rs.getInt( 13 );
		ft.description = rs.getString( 14 );

		// provisional is derived from formulaType, not stored, so it has to be set again each time
		// a row is read.
		ft.provisional = ( ft.formulaType == FormulaType.PROVISIONAL.getId() );

		return ft;
	}

	@Override
	protected void bindEntity( Object o, DBRequest dbr ) throws SQLException
	{
		// Bind order must match COLUMNS exactly, since parameters are positional.
		FormulaTarget ft = ( FormulaTarget ) o;
		dbr.setInt( ft.id );
		dbr.setInt( ft.revision );
		dbr.setInt( ft.targetDimInternalId );
		dbr.setInt( ft.targetMemberId );
		dbr.setString( ft.lhsScope );
		dbr.setString( ft.rhsScope );
		dbr.setInt( ft.formulaRK );
		dbr.setInt( ft.formulaType );
		dbr.setInt( ft.formulaPhase );
		dbr.setInt( ft.precedenceClass );
		dbr.setTimestamp( ft.created );
		dbr.setTimestamp( ft.retired );
		dbr.setInt( ft.ordinal );
		dbr.setString( ft.description );
	}

	/**
	 * Binds the single field at a one-based column index, used when a statement needs only some
	 * columns, such as the key columns of a where clause; an unknown index binds nothing.
	 */
	@Override
	protected void bindEntityField( Object o, int index, DBRequest dbr )
			throws SQLException
	{
		FormulaTarget ft = ( FormulaTarget ) o;
		switch ( index )
		{
		case FORMULA_TARGET_ID:
			dbr.setInt( ft.id );
			break;
		case REVISION:
			dbr.setInt( ft.revision );
			break;
		case TARGET_DIM_INTERNAL_ID:
			dbr.setInt( ft.targetDimInternalId );
			break;
		case TARGET_MEMBER_ID:
			dbr.setInt( ft.targetMemberId );
			break;
		case FORMULA_LHS_SCOPE:
			dbr.setString( ft.lhsScope );
			break;
		case FORMULA_RHS_SCOPE:
			dbr.setString( ft.rhsScope );
			break;
		case FORMULA_ID:
			dbr.setInt( ft.formulaRK );
			break;
		case FORMULA_TYPE:
			dbr.setInt( ft.formulaType );
			break;
		case FORMULA_PHASE:
			dbr.setInt( ft.formulaPhase );
			break;
		case PRECEDENCE_CLASS:
			dbr.setInt( ft.precedenceClass );
			break;
		case CREATED:
			dbr.setTimestamp( ft.created );
			break;
		case RETIRED:
			dbr.setTimestamp( ft.retired );
			break;
		case ORDINAL:
			dbr.setInt( ft.ordinal );
			break;
		case TARGET_DESC:
			dbr.setString( ft.description );
			break;
		}
	}

	@Override
	protected void appendToQueryWhereClause( StringBuffer sb )
	{
		super.appendToQueryWhereClause( sb );
		sb.append( " ORDER BY " );
		sb.append( columns[ RETIRED ] ).append( " ASC" );
	}

	/**
	 * Like find, but a missing target is an ODCSRuntimeException instead of null.
	 */
	public FormulaTarget get( FormulaTargetID formTargId, Timestamp asof )
	{
		FormulaTarget target = this.find( formTargId, asof );
		if ( target == null )
		{
			throw new ODCSRuntimeException( "Cannot find formula target "
					+ formTargId );
		}
		return target;
	}

	public FormulaTarget find( FormulaTargetID formTargId, Timestamp asof )
	{
		return ( FormulaTarget ) find1( ID_COLS, formTargId.toInteger(), asof );
	}

	public ArrayList find( Timestamp asof )
	{
		// 128 is only the starting capacity of the result list.
		SlowlyChangingFindResult result = super.find( asof, 128 );
		return ( ArrayList ) result.val;
	}

	/**
	 * Find formula ids for all FormulaTargets with the given target ids.
	 */
	public ArrayList findFormulaIds( FormulaTargetID[] tgtIds )
	{
		// Capacity allows about two formula ids per target id; the list grows past that if needed.
		ArrayList list = new ArrayList( tgtIds.length * 2 );
		FormulaIdQuery query = new FormulaIdQuery( ID_COLS, tgtIds, list );
		query.execute();
		return list;
	}

	public ArrayList findFormulaIdsByFormulaIds( Collection formulaIds )
	{
		ArrayList list = new ArrayList( formulaIds.size() );
		// An empty collection skips the query and returns an empty list, so no where clause with
		// an empty value list is built.
		if ( formulaIds.size() > 0 )
		{
			FormulaIdQuery query = new FormulaIdQuery( FORMULA_ID_COLS,
					formulaIds, list );
			query.execute();
		}
		return list;
	}

	public ArrayList findFormulaIdsByMemberIds( Integer intDimId, Collection mbrIds )
	{
		ArrayList list = new ArrayList( mbrIds.size() * 2 );
		// Same guard as above: no member ids means no query.
		if ( mbrIds.size() > 0 )
		{
			Object[] vals = new Object[] { intDimId, mbrIds };
			FormulaIdQuery query = new FormulaIdQuery( DIM_MBR_COLS, vals, list );
			query.execute();
		}
		return list;
	}

	public ArrayList findFormulaIdsByIntDimId( Integer intDimId )
	{
		ArrayList list = new ArrayList( 128 );
		FormulaIdQuery query = new FormulaIdQuery( INT_DIM_COLS, intDimId, list );
		query.execute();
		return list;
	}

	/**
	 * Find all FormulaTargets with the given FormulaId.
	 */
	public ArrayList find( FormulaId formulaId, Timestamp asof )
	{
		// Counted as uncached because FORMULA_ID lookups do not go through the dimension-keyed
		// cache.
		uncachedQueryCount.increment();
		return ( ArrayList ) find( FORMULA_ID_COLS, formulaId, asof, 16 ).val;
	}

	public ArrayList find( FormulaId[] formulaIds )
	{
		return ( ArrayList ) super.find( FORMULA_ID_COLS, formulaIds, formulaIds.length );
	}

	/**
	 * Find all FormulaTargets for the given FormulaTargets ids.
	 */
	public ArrayList find( FormulaTargetID[] ftIds, Timestamp asof )
	{
		uncachedQueryCount.increment();
		return ( ArrayList ) find( ID_COLS, ftIds, asof, 16 ).val;
	}

	public ArrayList find( Integer dimInternalId, int[] memberIds, Timestamp asof )
	{
		// Served from the cache for the whole dimension, then filtered in memory per member;
		// members with no targets add nothing.
		FormulaTargets dimInternalTarget = getFormulaTargets( dimInternalId, asof );

		ArrayList targets = new ArrayList( memberIds.length );

		for ( int i = 0; i < memberIds.length; i++ )
		{
			FormulaTarget[] tgts = dimInternalTarget.findByMember( memberIds[ i ] );
			if ( tgts == null || tgts.length == 0 )
			{
				continue;
			}
			targets.addAll( Arrays.asList( tgts ) );
		}

		return targets;
	}

	/**
	 * Returns null, not an empty array, when the member has no targets.
	 */
	public FormulaTarget[] find( Integer intDimId, MemberID mbrId, Timestamp asof )
	{
		return getFormulaTargets( intDimId, asof ).findByMember( mbrId.intValue() );
	}

	public FormulaTarget[] find( Integer intDimId, MemberID[] mbrIds, Timestamp asof )
	{
		return getFormulaTargets( intDimId, asof ).findByMembers( mbrIds );
	}

	public FormulaTarget[] find( Integer intDimId, MemberID[] mbrIds, int[] ordinals,
			Timestamp asof )
	{
		return getFormulaTargets( intDimId, asof ).findByMembersAndOrdinals( mbrIds,
				ordinals );
	}

	public FormulaTarget[] find( Integer dimInternalId, Timestamp asof )
	{
		return getFormulaTargets( dimInternalId, asof ).targets;
	}

	/**
	 * Cache key is the internal dimension id; the cached value holds every target of that
	 * dimension valid at asof.
	 */
	public FormulaTargets getFormulaTargets( Integer dimInternalId, Timestamp asof )
	{
		return ( FormulaTargets ) this.cache.find( dimInternalId, asof );
	}

	/**
	 * Resolves given collection of FormulaTargets with currently persisted states and produces
	 * the minimal changeset (in terms of targets that need to be created, updated, and/or
	 * deleted.)
	 */
	public ChangeManager define( Integer intDimId, Collection formulaTgts, SecurityContext sec )
	{
		ChangeManager cm = new ChangeManager( FormulaTarget.mbrIdComparator );

		FormulaTargets existing = getFormulaTargets( intDimId, Now.getTimestamp() );
		Iterator itr = formulaTgts.iterator();
		while ( itr.hasNext() )
		{
			FormulaTarget ft = ( FormulaTarget ) itr.next();
			FormulaTarget prev = existing.findByMemberAndOrdinal( ft.getTargetMemberId(),
					ft.getOrdinal() );
			if ( prev == null )
			{
				cm.create( ft );
				continue;
			}

			// Copying id and revision makes the update replace the existing row instead of adding
			// a new one.
			ft.id = prev.id;
			ft.revision = prev.revision;
			if ( prev.hasChanged( ft ) )
			{
				cm.update( ft );
				auditUpdate( prev, ft, sec );
			}
		}

		// Deletes are written with creates and updates, though this loop only adds creates and
		// updates.
		super.create( cm.getCreates() );
		super.update( cm.getUpdates() );
		super.delete( cm.getDeletes() );

		// Audit after the writes so created rows carry their assigned ids.
		auditInsert( cm.getCreates(), sec );
		auditDelete( cm.getDeletes(), sec );

		return cm;
	}

	public void create( DimensionID dimId, FormulaTarget[] fts, SecurityContext sec )
	{
		DimensionFactory dimfac = DimensionFactory.getInstance();
		Dimension dimension = dimfac.get( dimId, Now.getTimestamp() );
		create( dimension.getIntDimId(), fts, sec );
	}

	/**
	 * sec is only touched here and passed to auditing; this method does no permission check with
	 * it.
	 */
	public void create( int internalDimId, FormulaTarget[] fts, SecurityContext sec )
	{
		ObjectUtil.touch( sec );

		for ( int i = 0; i < fts.length; i++ )
		{
			// The dimension id is stamped on every target before validation, which groups targets
			// by this dimension.
			fts[ i ].setTargetDimInternalId( internalDimId );
		}

		// validate the uniqueness of the ordinal values
		// for this target dim and target member
		this.validateUniqueOrdinalsOnCreates( internalDimId, fts );

		Collection creates = Arrays.asList( fts );
		create( creates );
		auditInsert( creates, sec );
	}

	/**
	 * This method verifies that the new Formula Target entities don't have duplicate 
	 * ordinal values for a given Target Member.
	 */
	private void validateUniqueOrdinalsOnCreates( int internalDimId, FormulaTarget[] fts )
	{
		Integer id = new Integer( internalDimId );
		FormulaTargets existing = this.getFormulaTargets( id, Now.getTimestamp() );

		HashMap trgMbrMap = new HashMap();
		for ( int i = 0; i < fts.length; i++ )
		{
			Integer trgMbr = new Integer( fts[ i ].getTargetMemberId() );
			// One TreeSet per member, seeded once with that member's existing targets, so later
			// targets in fts for the same member are checked against earlier ones.
			TreeSet ftSet = ( TreeSet ) trgMbrMap.get( trgMbr );

			// let's get the existing FormulaTarget-s for the given Target Member
			// and build a TreeSet of FormulaTarget-s sorted by their ordinal values
			if ( null == ftSet )
			{
				ftSet = new TreeSet( FormulaTarget.ordinalComparator );
				FormulaTarget[] targets = existing.findByMember( trgMbr );
				if ( null != targets )
				{
					ftSet.addAll( Arrays.asList( targets ) );
				}
				trgMbrMap.put( trgMbr, ftSet );
			}

			// we are going to add to the set the FormulaTarget set of created entities;
			// the first target, where the ordinal value already exists, will throw an exception
			boolean uniqueOrdinal = ftSet.add( fts[ i ] );
			if ( !uniqueOrdinal )
			{
				throw new ODCSRuntimeException( "Duplication formula ordinal values "
						+ "(" + fts[ i ].getOrdinal() + "), exist for "
						+ "target member: " + fts[ i ].getTargetMemberId() );
			}
		}
	}

	public void update( FormulaTarget[] fts, SecurityContext sec )
	{
		// The whole batch is validated before any row is written, so a duplicate ordinal leaves
		// nothing partly updated.
		this.validateUniqueOrdinalsOnUpdates( fts );

		for ( int i = 0; i < fts.length; i++ )
		{
			FormulaTargetID id = new FormulaTargetID( fts[ i ].id );
			// get throws if the id has no target as of now, so unknown ids stop the loop; earlier
			// entries may already be written.
			FormulaTarget prev = get( id, Now.getTimestamp() );
			if ( prev.hasChanged( fts[ i ] ) )
			{
				update( fts[ i ] );
				auditUpdate( prev, fts[ i ], sec );
			}
		}
	}

	/**
	 * This method verifies that the FormulaTargets to be updated, don't have duplicated
	 * ordinal values for a given target member. It does it for each target dimension; thus,
	 * it decomposes the input array into arrays of FormulaTargets for each of the
	 * distinct target dimensions. Then, for each such decomposed array it calls the validation
	 * method for Formula Targets.
	 */
	private void validateUniqueOrdinalsOnUpdates( FormulaTarget[] fts )
	{
		// Groups targets by their own target dimension; each group is then checked against the
		// existing targets of that dimension.
		HashMap trgDimMap = new HashMap( 1 );

		// map every formula target to it's target dimension
		for ( int i = 0; i < fts.length; i++ )
		{
			Integer trgDim = new Integer( fts[ i ].getTargetDimInternalId() );
			ArrayList targets = ( ArrayList ) trgDimMap.get( trgDim );
			if ( null == targets )
			{
				targets = new ArrayList( 1 );
				trgDimMap.put( trgDim, targets );
			}

			targets.add( fts[ i ] );
		}

		// for each target dimension validate the new ordinal values do not
		// duplicate any other existing ordinal values for the same target member
		Iterator it = trgDimMap.keySet().iterator();
		while ( it.hasNext() )
		{
			Integer trgDim = ( Integer ) it.next();
			ArrayList targets = ( ArrayList ) trgDimMap.get( trgDim );

			this.validateUniqueOrdinalsOnUpdates( trgDim.intValue(), ( FormulaTarget[] ) targets
					.toArray( new FormulaTarget[ targets.size() ] ) );
		}
	}

	/**
	 * This method verifies that the FormulaTargets to be updated, don't have duplicated
	 * ordinal values for a given target member, BUT in the context of the FormulaTarget
	 * set annotated to the corresponding target dimension. That is, the set of updated
	 * Formula Targets annotated to the target dimension has to be merged with the set of
	 * existing Formula Targets annotated to the same dimension.
	 */
	private void validateUniqueOrdinalsOnUpdates( int internalDimId, FormulaTarget[] fts )
	{
		FormulaTargets existing = this.getFormulaTargets( new Integer( internalDimId ),
				Now.getTimestamp() );

		// extract the target members from the member set
		HashSet trgMbrs = new HashSet( 1 );
		for ( int i = 0; i < fts.length; i++ )
		{
			trgMbrs.add( new Integer( fts[ i ].getTargetMemberId() ) );
		}

		// for each target member try to merge the new FormulaTarget set with the
		// existing FormulaTarget set and then check for duplicate ordinal values
		Iterator it = trgMbrs.iterator();
		while ( it.hasNext() )
		{
			Integer trgMbr = ( Integer ) it.next();

			// let's get the existing FormulaTarget-s for the given Target Member
			FormulaTarget[] targets = existing.findByMember( trgMbr );

			// we are going to store all the Formula Targets in a Map where they key is
			// the FT identifier;
			// for all existing Formula Targets, we put only the ones that are NOT changed;
			// for the changed Formula Targets, we put them with the updated(i.e. temporal)
			// data. This way, we have the updated Formula Targets in the context of the other
			// existing Formula Targets
			int size = ( targets == null ) ? 0 : targets.length;
			HashMap mbrMap = new HashMap( size );
			for ( int i = 0; i < size; i++ )
			{
				mbrMap.put( new Integer( targets[ i ].getId() ), targets[ i ] );
			}
			for ( int i = 0; i < fts.length; i++ )
			{
				if ( fts[ i ].getTargetMemberId() == trgMbr.intValue() )
				{
					// Keyed by target id, so an updated target replaces its stored version and its
					// old ordinal is not counted against its new one.
					mbrMap.put( new Integer( fts[ i ].getId() ), fts[ i ] );
				}
			}

			// with the merged FormulaTarget set, let's build the TreeSet of FormulaTarget-s 
			// sorted by their ordinal values
			TreeSet ftSet = new TreeSet( FormulaTarget.ordinalComparator );
			Iterator it2 = mbrMap.values().iterator();
			while ( it2.hasNext() )
			{
				FormulaTarget ft = ( FormulaTarget ) it2.next();
				// A tie here means two targets in the merged set share an ordinal for this member.
				boolean uniqueOrdinal = ftSet.add( ft );
				if ( !uniqueOrdinal )
				{
					throw new ODCSRuntimeException( "Duplication formula ordinal values "
							+ "(" + ft.getOrdinal() + "), exist for "
							+ "target member: " + ft.getTargetMemberId() );
				}

			}
		}
	}

	public void delete( Collection fts, boolean purge, SecurityContext sec )
	{
		super.delete( fts, purge );
		auditDelete( fts, sec );
	}

	/**
	 * Delete all formula targets for a particular internal dimension id.
	 */
	public void deleteByIntDimId( Integer intDimId, boolean purge )
	{
		// The event carries only the dimension id so the cache clears that whole dimension; the
		// rows themselves are not loaded.
		DBEvent dbe = createDeleteEvent( intDimId.intValue() );
		this.delete( INT_DIM_COLS, intDimId, dbe, purge );
	}

	private DBEvent createDeleteEvent( int intDimId )
	{
		FormulaTarget tgt = new FormulaTarget();
		tgt.targetDimInternalId = intDimId;
		// 3 is passed to DBEvent as given.
		return new DBEvent( 3, Collections.singleton( tgt ) );
	}

	public void deleteById( FormulaTargetID[] tgtIds, boolean purge,
			SecurityContext sec )
	{
		ArrayList fts = find( tgtIds, Now.getTimestamp() );
		delete( fts, purge, sec );
	}

	public void deleteByMbrId( Integer internalDimId, Collection mbrIds,
			boolean purge )
	{
		Object[] vals = new Object[] { internalDimId, mbrIds };
		// No event is passed here, unlike deleteByIntDimId.
		this.delete( DIM_MBR_COLS, vals, null, purge );
	}

	@Override
	protected void setId( Object o, int id )
	{
		( ( FormulaTarget ) o ).id = id;
	}

	final String formulaIdSelect;

	/**
	 * Cache keyed by internal dimension id, with the HashMap as backing store; 16 and 256 go to
	 * the cache constructor as given.
	 */
	final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache(
			"FormulaTarget", this, INT_DIM_COLS, new HashMap(), 16, 256 )
	{
		@Override
		protected void entityChanged( Object e, long asof )
		{
			FormulaTarget tgt = ( FormulaTarget ) e;
			clear( new Integer( tgt.targetDimInternalId ), asof );
		}

		@Override
		protected SlowlyChangingFindResult load( Object key, Timestamp asof )
		{
			// Loads every target of the dimension valid at asof and wraps them in a
			// FormulaTargets.
			SlowlyChangingFindResult result = FormulaTargetFactory.this.find( keyCols, key, asof, 64 );
			Collection c = ( Collection ) result.val;
			FormulaTarget[] targets = new FormulaTarget[ c.size() ];
			c.toArray( targets );
			result.val = new FormulaTargets( targets );

			return result;
		}

	};

	/**
	 * Read-only view of one dimension's targets with linear lookups by member and ordinal.
	 */
	public final static class FormulaTargets
	{
		public final FormulaTarget[] targets;

		public FormulaTargets( FormulaTarget[] targets )
		{
			this.targets = targets;
			// Sorts the caller's array in place using FormulaTarget's natural order; the array is
			// not copied.
			Arrays.sort( targets );
		}

		public FormulaTarget findByMemberAndOrdinal( int memberId, int ordinal )
		{
			for ( int i = 0; i < targets.length; i++ )
			{
				if ( targets[ i ].getTargetMemberId() == memberId
						&& targets[ i ].ordinal == ordinal )
				{
					return targets[ i ];
				}
			}
			return null;
		}

		/**
		 * Result is ordered by ordinal, and null when the member has none. Targets with equal
		 * ordinals collapse to one because of the TreeSet.
		 */
		public FormulaTarget[] findByMember( int memberId )
		{
			TreeSet targetList = new TreeSet( FormulaTarget.ordinalComparator );

			for ( int i = 0; i < targets.length; i++ )
			{
				if ( targets[ i ].getTargetMemberId() == memberId )
				{
					targetList.add( targets[ i ] );
				}
			}

			return ( targetList.size() == 0 ) ? null
					: ( FormulaTarget[] ) targetList.toArray( new FormulaTarget[ targetList
							.size() ] );
		}

		public FormulaTarget[] findByMembers( MemberID[] memberIds )
		{
			// mbrIdComparator decides what counts as a duplicate here, so targets it ranks equal
			// keep only the first one found.
			TreeSet targetList = new TreeSet( FormulaTarget.mbrIdComparator );

			for ( int i = 0; i < targets.length; i++ )
			{
				for ( int j = 0; j < memberIds.length; j++ )
				{
					if ( targets[ i ].getTargetMemberId() == memberIds[ j ].intValue() )
					{
						targetList.add( targets[ i ] );
					}
				}
			}

			return ( targetList.size() == 0 ) ? null
					: ( FormulaTarget[] ) targetList.toArray( new FormulaTarget[ targetList
							.size() ] );
		}

		/**
		 * ordinals must be at least as long as memberIds and pair with it by index. Only the first
		 * match for each pair is taken.
		 */
		public FormulaTarget[] findByMembersAndOrdinals( MemberID[] memberIds, int[] ordinals )
		{
			TreeSet targetList = new TreeSet( FormulaTarget.mbrIdComparator );

			for ( int i = 0; i < memberIds.length; i++ )
			{
				for ( int j = 0; j < targets.length; j++ )
				{
					if ( targets[ j ].getTargetMemberId() == memberIds[ i ].intValue()
							&& targets[ j ].ordinal == ordinals[ i ] )
					{
						targetList.add( targets[ j ] );
						break;
					}
				}
			}

			return ( targetList.size() == 0 ) ? null
					: ( FormulaTarget[] ) targetList.toArray( new FormulaTarget[ targetList
							.size() ] );
		}

	}
	

}
