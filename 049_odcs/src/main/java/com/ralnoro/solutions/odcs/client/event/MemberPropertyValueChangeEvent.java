/*
 * Event announcing changed member property values, holding a dimension internal id, an array of
 * dimension ids and an array of member property value DTOs. Its type and as-of timestamp go to
 * SlowlyChangingChangeEvent, and the four-argument constructor delegates with Now.getTimestamp().
 * The arrays are stored by reference, so later changes a caller makes to them show through the
 * getters. toString builds a one-line text summary.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;

/**
 * Member Property value change event.
 *
 */
public final class MemberPropertyValueChangeEvent
        extends SlowlyChangingChangeEvent {

    private final Integer dimIntId;
    private final DimensionID[] dimIds;
    private final MemberPropertyValueDTO[] mpvs;

    public MemberPropertyValueChangeEvent(int type,
            Integer dimIntId,
            DimensionID[] dimIds,
            MemberPropertyValueDTO[] mpvs) {

        this(type, dimIntId, dimIds, mpvs, Now.getTimestamp());
    }
    
    public MemberPropertyValueChangeEvent(int type,
            Integer dimIntId,
            DimensionID[] dimIds,
            MemberPropertyValueDTO[] mpvs,
            Timestamp asof) {
        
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

    public String toString() {
        // Dimension ids are rendered through Utils.toString and the DTOs through
        // ArrayUtil.toString with a comma separator, and each list is wrapped in square brackets.
        return "MemberPropertyValue{" +
            "dimIntId=" + dimIntId +
            ", dimIds=[" + Utils.toString(dimIds) + "]" +
            ", mpvs=[" + ArrayUtil.toString(mpvs, ",") + "]" +
            "}";
    }
}
