/*
 * Change event for member property values, holding an Integer internal dimension id, an array of
 * dimension ids and an array of MemberPropertyValueDTO objects along with the as-of timestamp. Its
 * toString replaces the ObjectUtil dump inherited from ODCSChangeEvent with a compact form built
 * from these three fields.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;

public final class MemberPropertyValueChangeEvent extends SlowlyChangingChangeEvent {

	public MemberPropertyValueChangeEvent(int type, Integer dimIntId, DimensionID[] dimIds,
                                        MemberPropertyValueDTO[] mpvs) {
        // Delegates with Now.getTimestamp(), so the event carries a time even when the caller
        // supplies none.
        this(type, dimIntId, dimIds, mpvs, Now.getTimestamp());
    }

    public MemberPropertyValueChangeEvent(int type, Integer dimIntId, DimensionID[] dimIds,
                                        MemberPropertyValueDTO[] mpvs, Timestamp asof) {
		super(type, asof);
		this.dimIntId = dimIntId;
    	this.dimIds = dimIds;
		this.mpvs = mpvs;
	}

	public DimensionID[] getDimensionIds() {
        return dimIds;
    }

    public Integer getDimensionIntId() {
    	return dimIntId;
    }

    public MemberPropertyValueDTO[] getMemberPropertyValueDTOs() {
        return mpvs;
    }


    public MemberID getMemberId() {
    	return new MemberID(0);
    }

    public PropertyID getPropertyId() {
    	return new PropertyID(0);
    }

    /**
     * Produces MemberPropertyValue{dimIntId=..., dimIds=[...], mpvs=[...]}, with the bracketed
     * parts delegated to Utils.toString and to ArrayUtil.toString with "," as its second argument.
     * A null dimIntId prints as null.
     */
    public String toString() {
        return new StringBuilder()
            .append("MemberPropertyValue{")
            .append("dimIntId=").append(dimIntId)
            .append(", dimIds=[").append(Utils.toString(dimIds)).append("]")
            .append(", mpvs=[").append(ArrayUtil.toString(mpvs, ","))
            .append("]")
            .append("}")
            .toString();
    }


	private final Integer dimIntId;
	private final DimensionID[] dimIds;
    private final MemberPropertyValueDTO[] mpvs;

}
