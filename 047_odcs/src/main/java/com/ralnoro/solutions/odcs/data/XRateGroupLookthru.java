/*
 * Links an exchange-rate group to one exchange-rate set at an ordinal position. Its two transforms
 * turn any RateGroupLookthru into an ExchangeRateSetID or an ExchangeRateGroupID, and
 * XRateGroupMill uses the set-id one to build its DTO arrays.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

public final class XRateGroupLookthru extends RateGroupLookthru{

	public static final TransformInterface xrateSetIdTransform=
		new TransformInterface(){
		public Object transform(Object o){
			RateGroupLookthru lkthru=(RateGroupLookthru)o;
			return new ExchangeRateSetID(lkthru.setId);
		}
	};
	public static final TransformInterface xrateGroupIdTransform=
		new TransformInterface(){
		public Object transform(Object o){
			RateGroupLookthru lkthru=(RateGroupLookthru)o;
			return new ExchangeRateGroupID(lkthru.groupId);
		}
	};

	/**
	 * The no-argument constructor leaves the fields to be filled in directly, as the factory does
	 * when reading rows.
	 */
	XRateGroupLookthru(){}

	public XRateGroupLookthru(int groupId, int ordinal, int setId){
		super(groupId, ordinal, setId);
	}
}
