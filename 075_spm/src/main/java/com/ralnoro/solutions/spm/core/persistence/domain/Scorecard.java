package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A node in a scorecard tree. Children are held in a list and each child keeps a back reference to
 * its parent, so tree edits should go through addChildScorecard and removeChildScorecard to keep
 * both sides in step.
 */
public class Scorecard extends Container {
    private String projectId;
    private String parentScorecardId;
    private String linkId;
    private Integer memberId;
    private String scorecardCode;

    private String securityOwnerId;
    /**
     * New scorecards start with use type "C" unless a caller sets another.
     */
    private String securityUseType = "C";
    
    private List scorecards; // list of scorecard...
    private int hierId;
    private int dimId;
    private int level;
    private String v14Key;
    
    /**
     * Shared by every scorecard, so all scorecards report the same image whatever their own state.
     */
    private static String imageName =
        SpmMessages.getString("Scorecard.DEFAULT_SCORECARD_IMAGE.txt");
    
    private Scorecard parent;

    /**
     * @param children must be a list of Scorecard
     */
    public void setChildScorecards(List children) {
        // Stores the caller's list itself, and does not set parent or project id on the children;
        // only addChildScorecard does that.
        scorecards = children;
    }
    public SpmImage getImage() {
        // A new SpmImage on every call, built from the shared image name.
        return new SpmImage(imageName);
    }
    /**
     * @return the linkId
     */
    public String getLinkId() {
        return linkId;
    }
    /**
     * @param linkId the linkId to set
     */
    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
    /**
     * @return the parentScorecard
     */
    public String getParentScorecardId() {
        return parentScorecardId;
    }
    public Scorecard getParent() {
    	return parent;
    }
    /**
     * @param parentId the parent scorecard id to set
     */
    public void setParentScorecardId(String parentId) {
        this.parentScorecardId = parentId;
    }
    
    /**
     * @return the projectId
     */
    public String getProjectId() {
        return projectId;
    }
    /**
     * @param projectId the projectId to set
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    
    public int getHierId() {
        return hierId;
    }
    public void setHierId(int i) {
        hierId = i;
    }
    public int getDimId() {
        return dimId;
    }
    public void setDimId(int i) {
        dimId = i;
    }
    public int getLevel() {
        return level;
    }
    public void setLevel(int i) {
        level = i;
    }
    
    public String getSecurityOwnerId() {
        return securityOwnerId;
    }
    public void setSecurityOwnerId(String securityOwnerId) {
        this.securityOwnerId = securityOwnerId;
    }
    public String getSecurityUseType() {
        return securityUseType;
    }
    public void setSecurityUseType(String securityUseType) {
        this.securityUseType = securityUseType;
    }
    public Integer getMemberId() {
        return memberId;
    }
    public void setMemberId(Integer memberid) {
        this.memberId = memberid;
    }
    /**
     * @return - the v14 key
     */
    public String getV14Key() {
        return v14Key;
    }
    /**
     * @param v14Key - the v14 key to set
     */
    public void setV14Key(String v14Key) {
        this.v14Key = v14Key;
    }
    /**
     * @return the scorecardCode
     */
    public String getScorecardCode() {
        return scorecardCode;
    }
    /**
     * @param scorecardCode the scorecardCode to set
     */
    public void setScorecardCode(String scorecardCode) {
        this.scorecardCode = scorecardCode;
    }
    public void addChildScorecard(Scorecard scorecard) {
    	// The child takes this scorecard's project id and id before it is added, so if this
    	// scorecard has no id yet the child's parent id is null.
    	List cards = getChildScorecards();
    	scorecard.setProjectId(getProjectId());
    	scorecard.setParentScorecardId(getId());
    	scorecard.setParent(this);
    	cards.add(scorecard);
    }
    public void removeChildScorecard(Scorecard scorecard) {
    	List cards = getChildScorecards();
    	// Removing a scorecard that is not a child leaves the list unchanged, but its project,
    	// parent id and parent are still cleared.
    	cards.remove(scorecard);
    	scorecard.setProjectId(null);
    	scorecard.setParentScorecardId(null);
    	scorecard.setParent(null);
    }
    public void setParent(Scorecard scorecard) {
    	this.parent = scorecard;
    }
    /**
     * 
     * @return scorecards - may return an empty list, but won't return null.
     */
    public List getChildScorecards() {
        // Created lazily so callers never see null; it also takes the place of a null list passed
        // to setChildScorecards.
        if(null==scorecards) {
            scorecards = new Vector();
        }
        return scorecards;
    }
    @Override
    public String toString() {
        return toString(0);
    }
    /**
     * Prints one line per scorecard, with children indented one tab more than their parent, in
     * depth-first order.
     */
    public String toString(int indentLevel) {
    	StringBuffer ans = new StringBuffer();
    	StringBuffer indent = new StringBuffer();
    	for(int i=0;i<indentLevel;i++) {
    		indent.append("\t");
    	}
    	ans.append(indent);
    	ans.append("Scorecard (");
    	ans.append(getName());
    	ans.append(") id=");
    	ans.append(this.getId());
    	List cards = getChildScorecards();
    	for(Iterator iter=cards.iterator();iter.hasNext();) {
    		ans.append("\n");
    		Scorecard s = (Scorecard)iter.next();
    		ans.append(s.toString(indentLevel+1));
    	}
    	return ans.toString();
    }
    // Names from the root down to this scorecard, each followed by a backslash.
    public String getPathName() {
    	StringBuffer ans = new StringBuffer();
    	// Collected from this scorecard up to the root, then appended in reverse. For a root "A"
    	// with child "B", a call on B gives "A\B\".
    	List scList = new ArrayList();
    	scList.add(getName());
    	// The loop only ends at a scorecard with no parent, so a cycle in the parent links would
    	// never end.
    	for(Scorecard p=getParent();null != p;p=p.getParent()) {
    		scList.add(p.getName());
    	}
    	for(int i=scList.size()-1;i>=0;i--) {
    		ans.append((String)scList.get(i));
    		ans.append("\\");
    	}
    	return ans.toString();
    }
    /**
     * Unlike getPathName, there is no trailing backslash here. For root "A" and child "B" it gives
     * "A\B".
     */
    public String getPathNameForCultureId(String cultureId) {
    	String ans = getNameForCultureId(cultureId);
    	for(Scorecard p=getParent();null != p;p=p.getParent()) {
    		ans =p.getNameForCultureId(cultureId) + "\\" + ans;
    	}
    	return ans;
    }
    /**
     * Returns a list of all scorecards that are children at any level
     * of this scorecard. Thus, it flattens them. The scorecards are in
     * depth-first order. Returns the whole actual scorecard objects themselves.
     * @return A list, of Scorecard s.
     */
    public List getFlatListOfAllChildren() {
        return getFlatListOfAllChildren(false);
    }
    /**
     * Returns a list of all scorecards that are children at any level
     * of this scorecard. Thus, it flattens them. The scorecards are in
     * depth-first order. By setting idsOnly true, only the list of
     * ids is returned.
     * @return A list, of Scorecard s, or String s.
     */
    public List getFlatListOfAllChildren(boolean idsOnly) {
        List ans = new ArrayList();
        return getFlatListOfAllChildren(ans, idsOnly);
    }
    /**
     * Helper method for getFlatListOfAllChildren
     * @param ans
     * @param idsOnly
     * @return The input list param ans, of Scorecard s, or String s.
     */
    public List getFlatListOfAllChildren(List ans, boolean idsOnly) {
        // Find all the children of this scorecard; add each to the list
        Iterator immediateChildren = getChildScorecards().iterator();
        // Each child is added before its own children, so the list is in pre-order. An empty tree
        // gives the list back unchanged.
        while (immediateChildren.hasNext()) {
            Scorecard child = (Scorecard)immediateChildren.next();
            // Add the current child if you're after id's or objects.
            if (idsOnly) {
                ans.add(child.getId());
            } else {
                ans.add(child);
            }
            // Add the current child's children, and recurse farther.
            child.getFlatListOfAllChildren(ans, idsOnly);
        }
        return ans;
    }
    /**
     * Clear all ids and load states from this scorecard and its children.
     */
    public void clearIds() {
        // Clears storage state as well as the id, so the whole subtree is taken as new the next
        // time it is saved.
        this.setId(null);
        this.setStoredInDb(false);
        Iterator cards = getChildScorecards().iterator();
        while (cards.hasNext()) {
            Scorecard card = (Scorecard) cards.next();
            card.clearIds();
        }
    }
    /**
     * Make a copy of this scorecard and all its children. Notice that the
     * copy and consequent copied tree of children keep the same projectId.
     * @return
     * @throws Exception
     */
    public Scorecard copy() throws Exception {
        Scorecard sc = (Scorecard) super.deepClone();
        // Unlike copyToProject, the copy has its labels rebuilt here.
        sc.fabricateLabels();
        return sc;
    }
    /**
     * Make a copy of this scorecard and all its children. One difference
     * here is that the project id of the copy can be set.  
     * @return
     * @throws Exception
     */
    public Scorecard copyToProject(String projId) throws Exception {
        Scorecard sc = (Scorecard) super.deepClone();
        // The root copy and every copied descendant get the new project id.
        sc.setProjectId(projId);
        for (Iterator iter = sc.getFlatListOfAllChildren().iterator(); iter.hasNext();) {
            ((Scorecard) iter.next()).setProjectId(projId);
        }
        return sc;
    }
    /**
     * Make a shallow clone of this scorecard, with its id cleared.
     */
    public Scorecard shallowCopy() throws Exception {
        try {
            // A shallow clone, so the copy shares the child list, the parent and the other
            // referenced objects with this scorecard.
            Scorecard ans = (Scorecard) clone();
            ans.setId(null);
            return ans;
        } catch (CloneNotSupportedException e) {
            // Turns the checked clone failure into an Error, so callers never have to catch it.
            throw new Error(e);
        }
    }
    public void accept(XmlGenerationVisitor visitor) {
        visitor.visit(this);
    }

}
