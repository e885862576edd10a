/*
 * Holds one link read from the input. It keeps the link type as text and as a number, a path URL,
 * an advanced parameter string, a name and description, and a flag for opening in the current
 * page. It also keeps a list of parameter beans. The two type fields are independent: setting one
 * leaves the other as it was.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;

/**
 * maps a link defined in an input file to a link object
 *
 */
public class BatchLinkBean extends BatchBaseBean {

    /**
     * Starts as an empty list, so getParms returns an empty list rather than null until setParms
     * replaces it. getParms hands back the live list, so adding to the result changes this bean.
     */
    private ArrayList<BatchLinkParmsBean> parms = new ArrayList<BatchLinkParmsBean>();
    /**
     * textual, SPM representation of link type
     */
    private String linkType;
    private String pathURL;
    /**
     * numeric representation of the link type
     */
    private Integer linkTypeInteger;
    private String advancedParms;
    /**
     * target current page
     */
    private boolean targetCurrentPage = false;
    private String name;
    private String description;

    public ArrayList<BatchLinkParmsBean> getParms() {
        return parms;
    }

    /**
     * Replaces the list reference outright; a null argument makes later getParms calls return
     * null.
     */
    public void setParms(ArrayList<BatchLinkParmsBean> parms) {
        this.parms = parms;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public Integer getLinkTypeInteger() {
        return linkTypeInteger;
    }

    public void setLinkTypeInteger(Integer linkTypeInteger) {
        this.linkTypeInteger = linkTypeInteger;
    }

    public boolean isTargetCurrentPage() {
        return targetCurrentPage;
    }

    public void setTargetCurrentPage(boolean targetCurrentPage) {
        this.targetCurrentPage = targetCurrentPage;
    }

    public String getPathURL() {
        return pathURL;
    }

    public void setPathURL(String pathURL) {
        this.pathURL = pathURL;
    }

    public String getAdvancedParms() {
        return advancedParms;
    }

    public void setAdvancedParms(String advancedParms) {
        this.advancedParms = advancedParms;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
