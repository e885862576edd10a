/*
 * Change event for one PRate set together with an array of PRate group ids. It extends
 * ODCSChangeEvent directly, so it carries only the change type and no as-of timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

public final class PRateChangeEvent extends ODCSChangeEvent {

	public PRateChangeEvent(int type, PRateSetID setId, PRateGroupID[] groupIds) {
		super(type);
		this.setId = setId;
		this.groupIds = groupIds;
	}

	public PRateSetID getPRateSetId() {
		return setId;
	}


	public PRateGroupID[] getPRateGroupIds() {
		return groupIds;
	}

	private final PRateSetID setId;
	private final PRateGroupID groupIds[];
}
