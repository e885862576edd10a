/*
 * Exchange-rate form of RateGroupLookthru, pairing a set id, group id and rate index, with
 * transforms that wrap a lookthru's setId or groupId in ExchangeRateSetID or ExchangeRateGroupID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

public final class XRateGroupLookthru extends RateGroupLookthru
{
	/**
	 * Both transforms accept any RateGroupLookthru, not only this subclass.
	 */
	public static final TransformInterface xrateSetIdTransform = new TransformInterface() {
		public Object transform(Object object) {
			return new ExchangeRateSetID(((RateGroupLookthru)object).setId);
		}
	};

	public static final TransformInterface xrateGroupIdTransform = new TransformInterface() {
		public Object transform(Object object) {
			return new ExchangeRateGroupID(((RateGroupLookthru)object).groupId);
		}
	};

	XRateGroupLookthru() {
	}

	public XRateGroupLookthru(int setId, int groupId, int xRateIdx) {
		super(setId, groupId, xRateIdx);
	}
}
