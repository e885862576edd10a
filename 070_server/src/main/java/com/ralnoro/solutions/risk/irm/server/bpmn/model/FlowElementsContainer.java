/*
 * Contract for holders of flow elements keyed by string id, supporting lookup, listing, adding and
 * removal.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import java.util.Collection;

public interface FlowElementsContainer
{
    FlowElement getFlowElement(String id);

    Collection<FlowElement> getFlowElements();

    String addFlowElement(FlowElement element);

    void removeFlowElement(String elementId);
}
