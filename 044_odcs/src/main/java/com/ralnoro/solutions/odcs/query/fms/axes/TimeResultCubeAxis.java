/*
 * Exposes the members of a single frequency as an axis of their own, while reporting every
 * position in terms of the full axis they came from. The base class works on the subset, and each
 * override passes its subset positions through indexMap to get full-axis positions. Rollup tables
 * are translated once and then cached.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;

import java.sql.SQLException;

public class TimeResultCubeAxis extends BaseAxis
{
	/**
	 * Maps each subset position to a full-axis position, e.g. [0, 2] when the subset holds the
	 * first and third members.
	 */
	private final int[] indexMap;
	private int[][] rollups;
	private int[][] incrementalRollups;
	private final int maxIndex;

	public TimeResultCubeAxis( Axis axis, MemberID[] members, int[] members2axes )
			   throws QueryBeanException, NotFoundException, SQLException
	{
		super( axis.getQueryVCube(),
				 axis.getQuery(),
				 axis.getDimensionID(),
				 axis.getHierarchyID(),
				 members,
				 axis.getExcludedMemberIDs(),
				 axis.getCubeAxis(),
				 true );

		indexMap = members2axes;

		maxIndex = axis.getMemberIDs().length;

	}

	public int getMemberIndex( int position, int[] memberPath )
	{
		int index = super.getMemberIndex( position, memberPath );

		// Negative results from the base class are passed on untranslated.
		if( index < 0 )
		{
			return index;
		}

		int axisIndex = indexMap[ index ];

		return axisIndex;
	}

	public int[][] getRollups()
	{
		if( rollups == null )
		{
			rollups = translate( super.getRollups() );
		}

		return rollups;
	}

	public int[][] getIncrementalRollups()
	{
		if( incrementalRollups == null )
		{
			// Rows are indexed by full-axis position, so the table has maxIndex rows and the rows
			// of members outside the subset stay null. Example: with indexMap [0, 2] and maxIndex
			// 3, subset row 1 lands in row 2, and row 1 stays null.
			incrementalRollups = new int[maxIndex][];
			int[][] superRollups = super.getIncrementalRollups();

			for( int i=0; i < superRollups.length; i++ )
			{
				incrementalRollups[indexMap[i]] = new int[superRollups[i].length];

				for( int j=0; j < superRollups[i].length; j++ )
				{
					incrementalRollups[indexMap[i]][j] = indexMap[superRollups[i][j]];
				}
			}
		}

		return incrementalRollups;
	}

	private int[][] translate( final int[][] subsetPositions )
	{
		int[][] translatedPositions = new int[ subsetPositions.length ][];

		for( int i = 0; i < subsetPositions.length; i++ )
		{
			translatedPositions[ i ] = new int[ subsetPositions[ i ].length ];

			for( int j = 0; j < subsetPositions[ i ].length; j++ )
			{
				translatedPositions[ i ][ j ] = indexMap[ subsetPositions[ i ][ j ] ];
			}
		}

		return translatedPositions;
	}

	public Integer getAxisIndex( MemberID mID )
	{
		Integer impliedAxisIndex = super.getAxisIndex( mID );
		if( impliedAxisIndex == null )
		{
			return null ;

		}
		else
		{
			return new Integer( indexMap[ impliedAxisIndex.intValue() ] );
		}
	}
}
