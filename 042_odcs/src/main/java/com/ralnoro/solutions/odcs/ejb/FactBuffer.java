/*
 * Collects facts for one LoadDetailFactsRequest, with an optional parent buffer; the request
 * supplies the server and fact set IDs, and setLocalFactSetIds copies a list into its source fact
 * set IDs.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsRequest;

import java.util.LinkedList;
import java.util.List;

class FactBuffer {
    FactBuffer parent = null;
    List facts = new LinkedList();
    LoadDetailFactsRequest request;

    public void setLocalFactSetIds(List factSetIds) {
        // request starts null, so it must be assigned before this or the getters run; the list
        // must hold only FactSetID objects.
        FactSetID[] fsIds = (FactSetID[])factSetIds.toArray(new FactSetID[factSetIds.size()]);
        request.setSourceFactSetIds(fsIds);
    }

    public ServerID getServerId(){
        return request.getServerId();
    }

    public FactSetID getFactSetId() {
        return request.getFactSetId();
    }

    public int size() {
        return facts.size();
    }

    public void clear() {
        facts.clear();
    }

    public void add(Object obj) {
        facts.add(obj);
    }
}
