/*
 * Exposes a NodeData model as a REST representation that can carry a self link to the node among a
 * jobflow instance's inputs.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model.rep;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;

public class NodeDataRep extends ModelRep<NodeData>{
	public NodeDataRep(NodeData model) {
		super(model);
	}

	public void SetLinks(long processKey) {
		// The process key and the node's key go to toUri with the fixed path parts placed between
		// them.
		String instanceUri = toUri("jobflow/instances", processKey, "inputs",_model.getKey());
		Link link = new Link("GET", "self", instanceUri);
		link.setTitle(_model.getBaseName());
		link.setType("application/vnd.sas.irm.nodedata+json");
		addLink(link);
	}

}
