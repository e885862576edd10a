package com.ralnoro.solutions.hcm.core.bipgraph.dto;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/**
 * The HCMBIPGraphDTO DTO holds the graph, its messages and the filter information
 * used to build the graph page.
 *
 */
public class HCMBIPGraphDTO {

    /**
     * Null until setBaseGraph is called; the no-argument constructor leaves every field unset, so
     * readers of this DTO must allow for a missing graph.
     */
    private BaseGraph baseGraph;
    /**
     * A single String, not a list; any number of messages has to be joined by the caller before
     * being set here.
     */
    private String messages;
    /**
     * This is String that has the filter information to show to the user.
     */
    private String breadCrumb;

    public HCMBIPGraphDTO() {
        super();
    }

    /**
     * @return the baseGraph
     */
    public BaseGraph getBaseGraph() {
        return baseGraph;
    }

    /**
     * @param baseGraph the baseGraph to set
     */
    public void setBaseGraph(BaseGraph baseGraph) {
        this.baseGraph = baseGraph;
    }

    /**
     * @return the messages
     */
    public String getMessages() {
        return messages;
    }

    /**
     * @param messages the messages to set
     */
    public void setMessages(String messages) {
        this.messages = messages;
    }

    /**
     * @return the breadCrumb
     */
    public String getBreadCrumb() {
        return breadCrumb;
    }

    /**
     * @param breadCrumb the breadCrumb to set
     */
    public void setBreadCrumb(String breadCrumb) {
        this.breadCrumb = breadCrumb;
    }

}
