/*
 * Record linking a rate group to a rate set at an ordinal position. Its two shared transforms turn
 * any RateGroupLookthru into a typed exchange-rate set id or group id, one result per element.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

public final class XRateGroupLookthru extends RateGroupLookthru {

    public static final TransformInterface xrateSetIdTransform = new TransformInterface() {
        public Object transform(Object o) {
            return new ExchangeRateSetID(((RateGroupLookthru) o).setId);
        }
    };

    public static final TransformInterface xrateGroupIdTransform = new TransformInterface() {
        public Object transform(Object o) {
            return new ExchangeRateGroupID(((RateGroupLookthru) o).groupId);
        }
    };

    XRateGroupLookthru() {
        super();
    }

    public XRateGroupLookthru(int groupId, int ordinal, int setId) {
        super(groupId, ordinal, setId);
    }
 
}
