/*
 * Row linking a rate group to a rate set at an ordinal, with two transforms that turn such rows
 * into typed ids for list translation.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

public final class PRateGroupLookthru
extends RateGroupLookthru
{
	/*******************************************************
	 * Constructor 
	 */
	PRateGroupLookthru() {}
	
	/*******************************************************
	 * Constructor
	 *
	 */
	public PRateGroupLookthru(int groupId, int ordinal, int setId)
	{
		super(groupId, ordinal, setId);
	}

	/*******************************************************
	 * Used for list translation.
	 */
	public static final TransformInterface prateGroupIdTransform = new TransformInterface()
	{
		@Override
		public Object transform(Object v)
		{
			// Casts to the RateGroupLookthru base, so it accepts any lookthru subclass, and wraps
			// groupId.
			final RateGroupLookthru rgl = (RateGroupLookthru)v;
			return new PRateGroupID(rgl.groupId);
		}
	};

	/*******************************************************
	 * Used for list translation.
	 */
	public static final TransformInterface rateSetIdTransform = new TransformInterface()
	{
		@Override
		public Object transform(Object v)
		{
			// PRateGroupMill.toDTOs uses this transform to fill a DTO's rate set ids in lookthru
			// order.
			final RateGroupLookthru rgl = (RateGroupLookthru)v;
			return new PRateSetID(rgl.setId);
		}
	};
}
