/*
 * Masks query output a user may not read by overwriting denied result cells or fact values with
 * MDVector.SECURITY_NAN. Both applySecurity overloads fetch per-dimension actions through
 * getUserActions and reduce each dimension's actions to a granted and a denied member-ID set with
 * getActionMembers. Each member is then checked against those sets, walking up the hierarchy tree
 * toward a denied ancestor to see whether a nearer grant or denial decides first. The static
 * groupDenyWin flag is shared by all callers and decides how conflicting group actions resolve.
 * The number masked and the elapsed time are logged at info level.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.client.InvalidArgumentException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *	Applies security settings to a query's results by masking
 *  the result cells and facts a user may not read.  The
 *  masking is applied to the full result set returned by the
 *  query engine.
 */
public class QuerySecurityFilter
{
	public static final String ODCS_QUERY_OBJECT_TYPE = "ODCSQuery";
	/**
	 * Static, so one setting applies to every query; the false default lets a group grant beat a
	 * group denial.
	 */
	private static boolean groupDenyWin = false;
	/**
	 * Used as the dimension key when the cube has no Dimension for an ID.
	 */
	private static final String NULL_DIMENSION = "0";
	/**
	 * Appended after the dimension key to form the object-ID prefix sent to the security delegate.
	 */
	private static final String CLAUSE_TERMINATOR = ",%";

	/**
	 * Turn on or off "Deny wins when it is a group".
	 * When on, a group denial wins over a group grant; when off, a group grant wins.
	 */
	public static void setGroupDenyWin( boolean denyWins )
	{
		groupDenyWin = denyWins;
	}

	public static boolean getGroupDenyWin()
	{
		return groupDenyWin;
	}

	/**
	 * With no user, nothing is masked. The actions array is parallel to the axes, one collection
	 * per axis dimension.
	 */
	public static void applySecurity( SecurityDTO user, BaseVCube cube, SingleDimAxis[] axes, MDVector results )
		throws ODCSException
	{
		if ( user == null )
			return;

		int maskedCells = 0;
		long startTime = System.currentTimeMillis();

		Collection[] actions = getUserActions( user, cube, axes );

		for ( int axIndex = 0; axIndex < axes.length; ++axIndex )
		{
			MemberID[] memberIDs = axes[axIndex].getMemberIDs();
			// Every member starts visible; axes with no denied members are skipped entirely.
			boolean[] showMember = new boolean[memberIDs.length];

			for ( int mIndex = 0; mIndex < showMember.length; ++mIndex )
				showMember[mIndex] = true;

			Set[] memberSets = getActionMembers( actions[axIndex] );
			Set grantedMembers = memberSets[0];
			Set deniedMembers = memberSets[1];
			if ( deniedMembers.size() == 0 )
				continue;

			// The tree for the axis hierarchy answers the ancestor and parent questions below.
			int hierarchyID = axes[axIndex].getHierarchyID().intValue();
			VCubeInfo vci = cube.getVCubeInfo();
			FastRelationshipTree frt = vci.getFRTForHier( hierarchyID );

			for ( int mIndex = 0; mIndex < memberIDs.length; ++mIndex )
			{
				Integer mbrID = memberIDs[mIndex].getUntypedID();
				if ( deniedMembers.contains( mbrID ) )
				{
					showMember[mIndex] = false;
				}
				else
				{
					// A direct grant keeps the member without looking at ancestors.
					if ( grantedMembers.contains( mbrID ) )
						continue;

					Iterator memI = deniedMembers.iterator();
					memloop:
					while ( memI.hasNext() )
					{
						Integer deniedMember = (Integer)memI.next();
						// Only denied members that are ancestors of this member matter. For Total
						// > East > Boston with Total denied, Boston is hidden unless East is
						// granted. In that case the walk meets East first, and the labeled break
						// stops all checks, leaving Boston shown.
						if ( frt.isDescendant( memberIDs[mIndex].getId(), deniedMember.intValue() ) )
						{
							// Walk up the ancestors to see if there are any deeper
							// denials, denials closer to the individual.
							int ascendantID = memberIDs[mIndex].getId();
							int pID = frt.getParent( ascendantID );
							boolean showMemb = true;

							while ( pID != deniedMember.intValue() )
							{
								ascendantID = pID;
								mbrID = new Integer( ascendantID );

								if ( deniedMembers.contains( mbrID ) )
								{
									showMemb = false;
									break;
								}
								else if ( grantedMembers.contains( mbrID ) )
								{
									break memloop;
								}

								pID = frt.getParent( ascendantID );
							}
							// Reaching the denied ancestor with no nearer grant or denial hides
							// the member.
							if ( pID == deniedMember.intValue() )
							{
								showMemb = false;
							}

							if ( !showMemb )
							{
								showMember[mIndex] = false;
								break;
							}
						}
					}
				}
			}

			for ( int mIndex = 0; mIndex < memberIDs.length; ++mIndex )
			{
				if ( !showMember[mIndex] )
				{
					// On a default-selector axis one hidden member masks every result cell, not
					// just its slice.
					if ( axes[axIndex].isDefaultSelector() )
					{
						for ( int i = 0; i < results.size(); ++i )
							results.set( i, MDVector.SECURITY_NAN );

						maskedCells += results.size();
					}
					else
					{
						// Adds the count returned by the set call for this axis position.
						maskedCells += results.set( axIndex, mIndex, MDVector.SECURITY_NAN );
					}
				}
			}
		}

		ODCSLogger log = QueryStats.getLogger();
		if ( log.isInfoEnabled() )
		{
			long elapsed = System.currentTimeMillis() - startTime;
			StringBuffer buf = new StringBuffer();
			buf.append( "Security applied to query for " );
			buf.append( user.getUserName() ).append( "; " );
			buf.append( maskedCells ).append( " result cells masked in " );
			buf.append( elapsed ).append( "ms" );
			log.info( buf.toString() );
		}
	}

	/**
	 * Tuple positions are mapped to dimension IDs so actions can be fetched per fact dimension.
	 * When no dimension has denials, no facts are examined.
	 */
	public static void applySecurity( SecurityDTO user, BaseVCube cube, FactQueryResults factResults )
		throws ODCSException
	{
		if ( user == null )
			return;

		int maskedFacts = 0;
		long startTime = System.currentTimeMillis();

		int[] dimIDs = new int[cube.getFactTupleSize()];
		VCubeInfo vci = cube.getVCubeInfo();
		for ( int i = 0; i < dimIDs.length; ++i )
			dimIDs[i] = vci.getDimForFactIndex( i );

		Collection[] actions = getUserActions( user, cube, dimIDs );
		Set[] granted = new Set[dimIDs.length];
		Set[] denied = new Set[dimIDs.length];

		int deniedCount = 0;
		for ( int i = 0; i < denied.length; ++i )
		{
			Set[] memberSets = getActionMembers( actions[i] );
			granted[i] = memberSets[0];
			denied[i] = memberSets[1];
            if ( denied[i] != null )
                  deniedCount += denied[i].size();
		}

		if ( deniedCount > 0 )
		{
			FastRelationshipTree[] frt = new FastRelationshipTree[cube.getFactTupleSize()];
			for ( int i = 0; i < frt.length; ++i )
				frt[i] = vci.getFRTForFactIndex( i );

			FactDTO[] facts = factResults.getFacts();
			if ( facts != null )
			{
				for ( int f = 0; f < facts.length; ++f )
				{
					if ( facts[f] == null )
						continue;

					MemberID[] memberIDs = facts[f].getMemberIDs();
					factloop:
					for ( int dim = 0; dim < memberIDs.length; ++dim )
					{
						// Dimensions with no denials are skipped.
						if ( denied[dim] == null || denied[dim].size() == 0 )
							continue;

						// The first dimension that resolves to a denial masks the fact and stops
						// checks on its other dimensions.
						if ( denied[dim].contains( memberIDs[dim].getUntypedID() ) )
						{
							facts[f].setValue( MDVector.SECURITY_NAN );
							maskedFacts++;
							break factloop;
						}
						else
						{
							// The granted set is non-null here because getActionMembers always
							// returns two created sets.
							if ( granted[dim].contains( memberIDs[dim].getUntypedID() ) )
								continue;

							Iterator memI = denied[dim].iterator();
							while ( memI.hasNext() )
							{
								Integer deniedMember = (Integer)memI.next();
								int dm = deniedMember.intValue();
								if ( frt[dim].isDescendant( memberIDs[dim].getId(), dm ) )
								{
									// Walk up the ancestors to see if there are any deeper
									// denials, denials closer to the individual.
									int pID = frt[dim].getParent( memberIDs[dim].getId() );

									while ( pID != dm )
									{
										Integer mbrID = new Integer( pID );
										if ( denied[dim].contains( mbrID ) )
										{
											facts[f].setValue( MDVector.SECURITY_NAN );
											maskedFacts++;
											break factloop;
										}
										else if ( granted[dim].contains( mbrID ) )
										{
											// A nearer grant ends only this ancestor walk; the
											// remaining denied members are still tried for this
											// dimension.
											break;
										}

										pID = frt[dim].getParent( pID );
									}
									if ( pID == dm )
									{
										facts[f].setValue( MDVector.SECURITY_NAN );
										maskedFacts++;
										break factloop;
									}
								}
							}
						}
					}
				}
			}
		}

		ODCSLogger log = QueryStats.getLogger();
		if ( log.isInfoEnabled() )
		{
			long elapsed = System.currentTimeMillis() - startTime;
			StringBuffer buf = new StringBuffer();
			buf.append( "Security applied to facts for " );
			buf.append( user.getUserName() ).append( "; " );
			buf.append( maskedFacts ).append( " facts masked in " );
			buf.append( elapsed ).append( "ms" );
			log.info( buf.toString() );
		}
	}

	/**
	 * Maps each axis to its dimension ID and delegates, keeping the axis order for the returned
	 * array.
	 */
	private static Collection[] getUserActions( SecurityDTO user, BaseVCube cube, SingleDimAxis[] axes )
		throws ODCSException
	{
		int[] dimIDs = new int[axes.length];
		for ( int i = 0; i < dimIDs.length; ++i )
			dimIDs[i] = axes[i].getDimensionID().getId();

		return getUserActions( user, cube, dimIDs );
	}

	/**
	 * Builds parallel arrays with one entry per dimension. The object prefix is the dimension's
	 * internal record key plus ",%", so key 17 gives "17,%". A missing dimension gives "0,%". Any
	 * failure is rethrown as ODCSException with the cause kept.
	 */
	private static Collection[] getUserActions( SecurityDTO user, BaseVCube cube, int[] dimIDs )
		throws ODCSException
	{
		SecurityManagementDelegate smDelegate = null;
		Collection[] actions_returned = null;

		try
		{
			smDelegate = new SecurityManagementDelegate();

			String[] dtoType = new String[dimIDs.length];
			String[] objStarter = new String[dimIDs.length];
			String[] secCfgId = new String[dimIDs.length];
			String[] parentId = new String[dimIDs.length];

			for ( int i = 0; i < dimIDs.length; ++i )
			{
				// Actions are looked up for the query object type
				dtoType[i] = ODCS_QUERY_OBJECT_TYPE;

				StringBuffer buf = new StringBuffer();

				Dimension legacyDim = cube.getDimension( new DimensionID( dimIDs[i] ) );
				if ( legacyDim == null )
					buf.append( NULL_DIMENSION );
				else
					buf.append( legacyDim.getInternalRecordKey() );

				buf.append( CLAUSE_TERMINATOR );
				objStarter[i] = buf.toString();

				secCfgId[i] = null;
				parentId[i] = null;
			}

			// Callers index the returned array by the same positions as dimIDs.
			actions_returned = smDelegate.getActionsForUserAndGroup( user, objStarter, dtoType, secCfgId, parentId );
		}
		catch ( Exception e )
		{
			ODCSException ex = new ODCSException( e.getMessage() );
			ex.initCause( e );
			throw ex;
		}

		return actions_returned;
	}

	/**
	 * Returns {granted, denied} for one dimension. Both start as the group sets, and the user sets
	 * are merged into them at the end. An object can end up in both sets, and lookups check denied
	 * first.
	 */
	private static Set[] getActionMembers( Collection dimActions )
	{
		Set userGrantedSet = new HashSet();
		Set userDeniedSet = new HashSet();
		Set groupGrantedSet = new HashSet();
		Set groupDeniedSet = new HashSet();
		Set[] updatedSet = { groupGrantedSet, groupDeniedSet };

		ODCSLogger log = QueryStats.getLogger();
		if ( log.isDebugEnabled() )
			log.debug( "Action count " + dimActions.size() );

		if ( dimActions != null && dimActions.size() > 0 )
		{
			Iterator actions = dimActions.iterator();
			while ( actions.hasNext() )
			{
				ActionDTO action = (ActionDTO)actions.next();

				String permissions = action.getPermissions();
				boolean read = false;
				int actionPermission = 0;
				Integer objID = null;

				try
				{
					// 64 is the read permission bit
					read = PermissionDistiller.isPermissionEnabled( permissions, 64 );
				}
				catch ( InvalidArgumentException ex )
				{
					QueryStats.getLogger().warn( "Invalid permission for action " + action );
					continue;
				}

				try
				{
					// The ID is the text after the first comma, so "17,42" gives 42. A null or
					// non-numeric ID skips the action.
					String trimmedObjID = action.getObjId();
					if ( trimmedObjID != null )
					{
						int idx = trimmedObjID.indexOf( ',' );
						if ( idx != -1 )
							trimmedObjID = trimmedObjID.substring( idx + 1 );

						objID = new Integer( trimmedObjID );
					}
				}
				catch ( Throwable ex )
				{
					QueryStats.getLogger().warn( "Invalid object id for action " + action );
				}
				if ( objID == null )
					continue;

				// Group actions are resolved by the deny-wins setting; user actions
				// are collected separately and merged in afterwards.
				if ( action.getDTOType() == 2 )
				{
					// A group action is ignored for an object that a user action earlier in the
					// iteration already set.
					if ( !(userGrantedSet.contains( objID ) || userDeniedSet.contains( objID )) )
					{
						// A denial wins if Deny wins is in place.
						if ( groupDenyWin && groupDeniedSet.contains( objID ) )
						{
							continue;
						}
						else if ( !groupDenyWin && groupGrantedSet.contains( objID ) )
						{
							continue;
						}

						// With deny-wins, a group denial replaces an earlier group grant and locks
						// the object. Otherwise a group grant replaces an earlier denial and locks
						// it.
						if ( groupDenyWin )
						{
							if ( !read )
							{
								groupDeniedSet.add( objID );
								groupGrantedSet.remove( objID );
							}
							else
							{
								groupGrantedSet.add( objID );
							}
						}
						else
						{
							if ( read )
							{
								groupGrantedSet.add( objID );
								groupDeniedSet.remove( objID );
							}
							else
							{
								groupDeniedSet.add( objID );
							}
						}
					}
				}
				else
				{
					// For "users" everything works the same way - denial wins.
					if ( read )
						userGrantedSet.add( objID );
					else
						userDeniedSet.add( objID );
				}
			}

			groupGrantedSet.addAll( userGrantedSet );
			groupDeniedSet.addAll( userDeniedSet );
		}

		if ( log.isDebugEnabled() )
			QueryStats.getLogger().debug( "GrantedSet " + groupGrantedSet + ", DeniedSet " + groupDeniedSet );

		return updatedSet;
	}
}
