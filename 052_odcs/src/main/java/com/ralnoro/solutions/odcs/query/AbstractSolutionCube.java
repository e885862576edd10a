package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFact;

import java.util.ArrayList;

/**
 * Holds query results in an MDVector addressed by axis indexes, not by member indexes; the
 * constants select the write operation.
 */
public abstract class AbstractSolutionCube
{
	public static final int SET = 0;
	public static final int ADD = 1;
	public static final int SUBTRACT = 2;
    public static final int MULTIPLY = 3;
	public static final int DIVIDE = 4;

	protected final Axis[] axes;
	protected MDVector cube;
	protected int[] indicesOfAxesWithExclusions;
	protected final int vCubeId;
	protected final short[] tempCoord;
	protected final int[] axisLengths;

	protected AbstractSolutionCube(Axis[] axes, int cubeId)
	{
		this.axes = axes;
		this.vCubeId = cubeId;
		// Scratch buffer that the coordinate methods return; it is reused and overwritten on the
		// next call.
		this.tempCoord = new short[axes.length];
		this.axisLengths = new int[axes.length];
		for (int i = 0; i < axes.length; i++)
		{
			axisLengths[i] = axes[i].length();
		}
	}

	/**
	 * Note that indicesOfAxesWithExclusions will be null;
	 * @param cube
	 * @param axes
	 */
	protected AbstractSolutionCube(MDVector cube, Axis[] axes)
	{
		this.axes = axes;
		this.vCubeId = 0;
		this.tempCoord = null;
		this.axisLengths = null;
		this.cube = cube;
	}

	/**
	 * Get indices of all axes with excluded members.
	 */
	protected int[] getIndicesOfAxesWithExclusions()
	{
		if (indicesOfAxesWithExclusions == null)
		{
			ArrayList alist = new ArrayList();
			for (int i = 0; i < axes.length; i++)
			{
				// Axis lengths are refreshed here, because axes may have changed size since
				// construction.
				axisLengths[i] = axes[i].length();
				if (axes[i].hasExcludedMembers())
				{
					alist.add(new Integer(i));
				}
			}
			indicesOfAxesWithExclusions = Utils.toIntArray(alist);
		}
		return indicesOfAxesWithExclusions;
	}

	protected MDVector allocateCube()
	{
		return new MDVector(new VCubeID(vCubeId),axisLengths);
	}

	/**
	 * @return axes as an array of Axis
	 */
	public Axis[] getAxes()
	{
		return axes;
	}

	/**
	 * @return the cube
	 */
	public MDVector getCube()
	{
		return cube;
	}
	/**
	 * translate a vector of member indexes in the cube to a vector of axis indexes into the axes
	 * @param memberCoordinates
	 * @return
	 */

	protected short[] memberIxsToAxisIdxs( short[] memberCoordinates )
	{
		for ( int i = 0; i < memberCoordinates.length; i++ )
		{
			final short memberIdx = memberCoordinates[i];
			tempCoord[i] = axes[i].getAxisIndex( memberIdx );
		}
		// Returns the shared tempCoord, so a caller that keeps the result must copy it.
		return tempCoord;
	}

	/**
	 * translate a vector of member indexes in the cube to a vector of axis indexes into the axes.  If
	 * any member index is not part of the axes due to it not being part of the query, then return null.
	 * @param memberCoordinates
	 * @return
	 */

	protected short[] memberIxsToAxisIdxsIfPresent( short[] memberCoordinates )
	{
		for ( int i = 0; i < memberCoordinates.length; i++ )
		{
			final short memberIdx = memberCoordinates[i];
			tempCoord[i] = axes[i].getAxisIndex( memberIdx );
			if ( tempCoord[i] < 0 )
			{
				// One missing member makes the whole coordinate absent; tempCoord is then only
				// partly filled.
				return null;
			}
		}
		return tempCoord;
	}

	/**
	 * read the solution cube at the member coordinate.
	 * @param memberCoordinates
	 * @return
	 */

	public double readMembers( short[] memberCoordinates )
	{
		return cube.get( memberIxsToAxisIdxs( memberCoordinates ));
	}

	public double readMembersIfPresent( short[] memberCoordinates )
	{
		final short[] axisIdxs = memberIxsToAxisIdxsIfPresent( memberCoordinates );
		if ( axisIdxs == null )
		{
			// A coordinate that is off the axes reads as 0 rather than failing.
			return 0D;
		}
		else
		{
			return cube.get(axisIdxs);
		}
	}

	/**
	 *
	 * @param coords an array of axis indexes
	 * @return read the cube at the provided coordinates (axis indexes)
	 */
	protected double read( short[] coords )
	{
		return cube.get( coords );
	}

	/**
	 * get member indices translated into local axis indexes.  returns non-null value
	 * when this fact is relevant, i.e. not excluded and when all of its members are on the
	 * axes returns null othewise
	 * @param memberCoordinates an array of member indexes
	 * @return an array of axis indexes
	 */
	protected short[] getRelevantCoords( short[] memberCoordinates )
	{
		// Exclusion is checked first, and relevance only then fills tempCoord.
		if ( isFactRecordExcluded(memberCoordinates) )
		{
			return null;
		}
		else
		{
			if ( isFactRelevant(memberCoordinates, tempCoord) )
			{
				return tempCoord;
			}
			else
			{
				return null;
			}
		}
	}

	protected short[] getRelevantCoords(short[] memberCoordinates,
	                                    ShortSet[] excludeOnAxis)
	{
		if ( isFactRecordExcluded(memberCoordinates) )
		{
			return null;
		}
		else
		{
			if ( isFactRelevant(memberCoordinates, tempCoord, excludeOnAxis) )
			{
				return tempCoord;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * write a value to the cube if the coordinates are relevant
	 * otherwise ignore the write request and return false
	 * @param memberCoordinates
	 * @param value
	 * @return true if the value was applied to the cube. false otherwise
	 */
	public boolean writeIfRelevant(short[] memberCoordinates,double value, int fact_op )
	{
		final short[] coords = getRelevantCoords(memberCoordinates);
		if ( coords == null )
		{
			return false;
		}
		else
		{
			writeToBaseCube(coords,value,fact_op);
			return true;
		}
	}

	/**
	 * write a value to the cube if the coordinates are relevant
	 * otherwise ignore the write request and return false
	 * @param memberCoordinates
	 * @param value
	 * @param excludeOnAxis
	 *
	 * @return true if the value was applied to the cube. false otherwise
	 */

	public boolean writeIfRelevant(short[] memberCoordinates,double value,
	                               int fact_op, ShortSet[] excludeOnAxis )
	{
		final short[] coords = getRelevantCoords(memberCoordinates, excludeOnAxis);
		if ( coords == null )
		{
			return false;
		}
		else
		{
			writeToBaseCube(coords,value,fact_op);
			return true;
		}
	}

	public boolean writeIfRelevant(CompressedFact fact,int fact_op)
	{
		return writeIfRelevant(fact.memberIdxs,fact.value,fact_op);
	}

	public boolean writeIfRelevant(short[] memberCoordinates,double value)
	{
		// With no operation given, the write adds, so repeated facts accumulate.
		return writeIfRelevant(memberCoordinates,value,ADD);
	}

	protected void writeToBaseCube(short[] coords, double value, int fact_op)
	{
		write(coords, value, fact_op, cube);
	}

	protected void write(short[] coords, double value, int fact_op, MDVector theCube)
	{
		switch (fact_op)
		{
			case SET:
				theCube.set(coords,value);
				break;
			case ADD:
				theCube.add(coords,value);
				break;
			case SUBTRACT:
				theCube.subtract(coords,value);
				break;
            case MULTIPLY:
                theCube.multiply(coords,value);
                break;
			case DIVIDE:
				theCube.divide(coords,value);
				break;
			default:
				// Any code outside SET..DIVIDE is rejected instead of being ignored.
				throw new ODCSRuntimeException("Invalid fact operation " + fact_op);
		}
	}

	public boolean isFactRecordExcluded(CompressedFact fact)
	{

		int count=0;
		// The getter fills the cache on first use.
		for (int i = 0; i < getIndicesOfAxesWithExclusions().length; i++)
		{
			final short[] memberIdxs = fact.getMemberIdxs();
			final short memIdx = memberIdxs[indicesOfAxesWithExclusions[i]];
			if (axes[indicesOfAxesWithExclusions[i]].isMemberExcluded(memIdx))
			{
				count++;
			}
		}
		// Excluded only when the count equals the number of all axes; for example, with 3 axes of
		// which 2 have exclusions, count can reach at most 2, so the result is false.
		if (count == axes.length)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isFactRecordExcluded(short[] memberIdxs)
	{
		int count=0;
		// The getter fills the cache on first use.
		for (int i = 0; i < getIndicesOfAxesWithExclusions().length; i++)
		{
			final short memIdx = memberIdxs[indicesOfAxesWithExclusions[i]];
			if (axes[indicesOfAxesWithExclusions[i]].isMemberExcluded(memIdx))
			{
				count++;
			}
		}
		if (count == axes.length)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/*
	   * Determine whether a fact is relevant, i.e. is there
	   * a member on each dimension to which the fact belongs
	   * @return true if is relevant, false otherwise
	   */
	public boolean isFactRelevant(CompressedFact fact, short[] memberCoordinates)
	{
		final short[] memberIdxs = fact.getMemberIdxs();

		for (int i = 0; i < memberIdxs.length; i++)
		{
			final short idx = memberIdxs[i];
			memberCoordinates[i] = axes[i].getIndirectionIndex(idx);
			// A negative indirection index means the member does not map onto this axis.
			if (memberCoordinates[i] < 0)
			{
				return false;
			}
		}
		return true;
	}
	public boolean isFactRelevant(short[] memberIdxs, short[] memberCoordinates)
	{
		for (int i = 0; i < memberIdxs.length; i++)
		{
			memberCoordinates[i] = axes[i].getIndirectionIndex(memberIdxs[i]);
			if (memberCoordinates[i] < 0)
			{
				return false;
			}
		}
		return true;
	}

	/*
	 * Determine whether a fact is relevant, i.e. is there
	 * a member on each dimension to which the fact belongs.
	 * Members contained in excludeOnAxis for their axis are resolved
	 * through the indirection vector, all others must be directly on the axis.
	 * @return true if the fact is releevant, false otherwise
	 */
	public boolean isFactRelevant(short[] memberIdxs,
	                              short[] memberCoordinates,
	                              ShortSet[] excludeOnAxis)
	{
		for (int i = 0; i < memberIdxs.length; i++)
		{
			// Axes beyond excludeOnAxis.length always use a direct axis lookup.
			if (i < excludeOnAxis.length
			    && excludeOnAxis[i].contains(memberIdxs[i]))
			{
				// Members in the set may resolve through an ancestor on the axis; all others must
				// sit directly on the axis.
				memberCoordinates[i] = axes[i].getIndirectionIndex(memberIdxs[i]);
			}
			else
			{
				memberCoordinates[i] = axes[i].getAxisIndex(memberIdxs[i]);
			}
			if (memberCoordinates[i] < 0)
			{
				return false;
			}
		}
		return true;
	}
}
