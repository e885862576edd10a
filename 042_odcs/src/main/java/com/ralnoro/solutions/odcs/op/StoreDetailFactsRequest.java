/*
 * Carries what StoreDetailFactsHandler forwards to the store bean: a map of fact sets plus a
 * detail location id and a fact source id. A no-arg constructor and setters allow building it
 * field by field.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;

import java.util.Map;

public class StoreDetailFactsRequest extends WorkItemRequest {
   private int detailFactLocationId;
   private int factSourceId;
   private Map factSets;

	/**
	 * Leaves both ids at 0 and the map null until the setters are called.
	 */
	public StoreDetailFactsRequest() {
	}

	/**
	 * The map sits between the two ids in this argument order, so the ints are easy to swap by
	 * mistake.
	 */
	public StoreDetailFactsRequest(int detailFactLocationId, Map factSets,
		int factSourceId) {
		this.detailFactLocationId = detailFactLocationId;
      this.factSets = factSets;
      this.factSourceId = factSourceId;
   }

public int getDetailFactLocationId() {
    return detailFactLocationId;
}

public void setDetailFactLocationId(int detailFactLocationId) {
    this.detailFactLocationId = detailFactLocationId;
}

public Map getFactSets() {
    return factSets;
}

public void setFactSets(Map factSets) {
    this.factSets = factSets;
}

public int getFactSourceId() {
    return factSourceId;
}

public void setFactSourceId(int factSourceId) {
    this.factSourceId = factSourceId;
}

}
