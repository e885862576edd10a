/*
 * Splits one time axis into sub-axes by frequency and caches them, with a to-date slot and a
 * per-activity slot for each frequency. Each member's qualifier string is resolved to a
 * PeriodTypeQualifier, with unqualified members counting as PTD, and every distinct frequency gets
 * a slot number in frequencyMap. getAxis picks the to-date or per-activity kind from the frequency
 * and measure type. It builds that axis on first request from that frequency's members only, and
 * passes along their original positions so results map back onto the full axis.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;
import com.ralnoro.framework.commons.time.PeriodTypeQualifier;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;
import com.ralnoro.solutions.odcs.query.fms.FrequencyUtils;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;

public final class TimeAxisFactory
{
	private final Axis originalAxis;
	/**
	 * Maps each frequency to its slot in activityAxes and toDateAxes; PTD is always slot 0. The
	 * constructor fills it, and the later direct reads in getToDateAxis and getPerActivityAxis
	 * rely on that.
	 */
	private HashMap frequencyMap;
	private final TimeResultCubeAxis[] activityAxes;
	private final TimeToDateResultCubeAxis[] toDateAxes;
	private PeriodTypeQualifier[] frequencies;

	public TimeAxisFactory( Axis axis )
	{
		originalAxis = axis;
		// Calling getFrequencyMap here sizes both arrays to one slot per distinct frequency, and
		// its first call also builds frequencies.
		activityAxes = new TimeResultCubeAxis[ getFrequencyMap().size() ];
		toDateAxes = new TimeToDateResultCubeAxis[ getFrequencyMap().size() ];
	}

	public BaseAxis getAxis( PeriodTypeQualifier qual, String measureType )
			   throws QueryBeanException, NotFoundException,
			   SQLException
	{
		if( useToDateRollups( qual, measureType ) )
		{
			return getToDateAxis( qual );
		}
		else
		{
			return getPerActivityAxis( qual );
		}
	}

	private BaseAxis getToDateAxis( PeriodTypeQualifier qual )
			   throws QueryBeanException, NotFoundException, SQLException
	{
		// qual must be a key of frequencyMap, meaning PTD or a frequency found on the axis.
		int index = ((Integer) frequencyMap.get( qual )).intValue();

		if( toDateAxes[ index ] == null )
		{
			toDateAxes[ index ] = createToDateAxis( qual );
		}

		return toDateAxes[ index ];

	}

	private TimeToDateResultCubeAxis createToDateAxis( PeriodTypeQualifier qual )
			   throws QueryBeanException, NotFoundException, SQLException
	{
		int[] correctSubSet = getIndexesForFrequency( qual );

		MemberID[] members = new MemberID[ correctSubSet.length ];

		for( int i = 0; i < members.length; i++ )
		{
			members[ i ] = originalAxis.getMemberIDs()[ correctSubSet[ i ] ];
		}

		// correctSubSet becomes the new axis's indexMap, which translates sub-axis positions back
		// to originalAxis positions.
		return new TimeToDateResultCubeAxis( originalAxis, members, correctSubSet );
	}

	private BaseAxis getPerActivityAxis( PeriodTypeQualifier qual )
			   throws QueryBeanException, NotFoundException, SQLException
	{
		int index = ((Integer) frequencyMap.get( qual )).intValue();

		if( activityAxes[ index ] == null )
		{
			activityAxes[ index ] = createActivityAxis( qual );
		}

		return activityAxes[ index ];

	}

	private TimeResultCubeAxis createActivityAxis( PeriodTypeQualifier qual )
			   throws QueryBeanException, NotFoundException, SQLException
	{
		int[] correctSubSet = getIndexesForFrequency( qual );

		MemberID[] members = new MemberID[ correctSubSet.length ];

		for( int i = 0; i < members.length; i++ )
		{
			members[ i ] = originalAxis.getMemberIDs()[ correctSubSet[ i ] ];
		}

		return new TimeResultCubeAxis( originalAxis, members, correctSubSet );
	}

	/**
	 * Qualifiers are compared by identity, so qual must be the same instance that getFrequencies
	 * stored. Example: frequencies [PTD, YTD, PTD] with qual PTD gives [0, 2].
	 */
	private int[] getIndexesForFrequency( PeriodTypeQualifier qual )
	{
		// Sized for the case where every member matches, then trimmed to the match count below.
		int[] correctSubSet = new int[ originalAxis.getMemberIDs().length ];
		int corrSubSetIndex = 0;
		PeriodTypeQualifier[] frequencies = getFrequencies();

		for( int i = 0; i < frequencies.length; i++ )
		{
			if( frequencies[ i ] == qual )
			{
				correctSubSet[ corrSubSetIndex++ ] = i;
			}
		}

		int[] returnedCorrectSubset = new int[ corrSubSetIndex ];

		System.arraycopy( correctSubSet, 0, returnedCorrectSubset, 0, corrSubSetIndex );

		return returnedCorrectSubset;
	}

	/**
	 * Balance measures use to-date rollups for PTD, LA and YTD through DTD; Flow measures use them
	 * for LTD and YTD through DTD. Any other measure type, null included, gets per-activity
	 * rollups.
	 */
	private boolean useToDateRollups( PeriodTypeQualifier qual, String aggregationType )
	{
		boolean returnValue = false;

		// Strings are compared by content, so "Balance" and "Flow" select to-date rollups whether
		// they are literals or strings built at run time.
		if( "Balance".equals( aggregationType ) &&
				   ((qual == PeriodToDate.PTD) ||
				   (qual == PeriodToDate.YTD) ||
				   (qual == PeriodToDate.HTD) ||
				   (qual == PeriodToDate.QTD) ||
				   (qual == PeriodToDate.MTD) ||
				   (qual == PeriodToDate.WTD) ||
				   (qual == PeriodToDate.DTD) ||
				   (qual == ActivityPeriod.LA)) )
		{
			returnValue = true;
		}

		if( "Flow".equals( aggregationType ) &&
				   ((qual == PeriodToDate.LTD) ||
				   (qual == PeriodToDate.YTD) ||
				   (qual == PeriodToDate.HTD) ||
				   (qual == PeriodToDate.QTD) ||
				   (qual == PeriodToDate.MTD) ||
				   (qual == PeriodToDate.WTD) ||
				   (qual == PeriodToDate.DTD)) )

		{
			returnValue = true;
		}


		return returnValue;
	}

	private PeriodTypeQualifier[] getFrequencies()
	{
		if( frequencies == null )
		{
			MemberID[] ids = originalAxis.getMemberIDs();
			frequencies = new PeriodTypeQualifier[ ids.length ];
			// Members that are not QualifiedMemberIDs, or whose qualifier is null or empty, keep
			// this PTD default.
			Arrays.fill( frequencies, PeriodToDate.PTD );

			for( int i = 0; i < ids.length; i++ )
			{
				if( ids[ i ] instanceof QualifiedMemberID )
				{
					QualifiedMemberID id = (QualifiedMemberID) ids[ i ];
					if( (id.getQualifier() != null) && (id.getQualifier().length() > 0) )
					{
						frequencies[ i ] = FrequencyUtils.lookupQualifier( id.getQualifier() );
					}
				}
			}
		}

		return frequencies;
	}

	private HashMap getFrequencyMap()
	{
		if( frequencyMap == null )
		{
			PeriodTypeQualifier[] frequencies = getFrequencies();
			int index = 0;
			frequencyMap = new HashMap();
			// PTD is seeded first so it holds slot 0 even when no member carries it. Example:
			// frequencies [YTD, PTD, QTD] give PTD 0, YTD 1 and QTD 2.
			frequencyMap.put( PeriodToDate.PTD, new Integer( index++ ) );
			for( int i = 0; i < frequencies.length; i++ )
			{
				// Null frequencies get no slot, and repeats keep their first slot, so slots run
				// from 0 without gaps.
				if( ((frequencies[ i ] != null)) &&
						   (!frequencyMap.containsKey( frequencies[ i ] )) )
				{

					frequencyMap.put( frequencies[ i ], new Integer( index++ ) );

				}
			}
		}

		return frequencyMap;
	}
}
