package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.PersistenceLog;
import com.ralnoro.solutions.spm.core.persistence.PersistentId;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchyTree;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewHierarchyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewHierarchyOperationLite;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 
 * The Class ViewHierarchyBroker.
 */
public class ViewHierarchyBroker extends DataBroker {

    /**
     * Instantiates a new view hierarchy broker.
     * 
     * @param contextOid
     *            the context oid
     */
    public ViewHierarchyBroker(String contextOid) {
	// Every operation below is built on get_sciEntityKey(), so all calls share this broker's
	// context.
	super(contextOid);
    }

    /**
     * Delete.
     * 
     * @param id
     *            the id
     * 
     * @throws Exception
     *             when database errors occur
     */
    public void delete(String id) throws Exception {
	ViewHierarchyOperationLite vhl = new ViewHierarchyOperationLite(
		get_sciEntityKey());
	vhl.delete(id);
    }

    /**
     * Deletes each of the given ids.
     * 
     * @param ids
     *            the ids
     * 
     * @throws Exception
     *             the exception
     */
    public void delete(String[] ids) throws Exception {
	ViewHierarchyOperationLite vhl = new ViewHierarchyOperationLite(
		get_sciEntityKey());
	// No transaction spans the loop: if one delete throws, the ids before it stay deleted and the
	// rest are left untouched. A null array throws NullPointerException.
	for (int i = 0; i < ids.length; i++) {
	    vhl.delete(ids[i]);
	}
    }

    /**
     * Delete.
     * 
     * @param vh
     *            the vh
     * 
     * @throws Exception
     *             the exception
     */
    public void delete(ViewHierarchy vh) throws Exception {
	ViewHierarchyOperation op = new ViewHierarchyOperation(
		get_sciEntityKey());
	op.delete(vh);
    }

    /**
     * Gets the attributes for element type.
     * 
     * @param etid
     *            the element type id
     * 
     * @return the attributes for element type as a list of type Attribute,
     *         returned list may be empty
     * 
     * @throws Exception
     *             the exception
     */
    public List getAttributesForElementType(String etid) throws Exception {
	AttributeOperation aop = new AttributeOperation(get_sciEntityKey());
	return aop.getAttributesForElementType(etid);
    }

    /**
     * Gets the element types for project.
     * 
     * @param pid
     *            the project id
     * 
     * @return the element types for project as a list of type ElementType,
     *         or null if the project could not be read
     * 
     * @throws Exception
     *             the exception
     */
    public List getElementTypesForProject(String pid) throws Exception {
	// Stays null when the lookup fails, so callers must check for null, not for an empty list.
	List ans = null;
	try {
	    ProjectOperationLite pop = new ProjectOperationLite(
		    get_sciEntityKey());
	    
	    ElementTypeOperation etop = new ElementTypeOperation(
		    get_sciEntityKey());
	    Project proj = pop.getProjectForId(pid);
	    // A missing project surfaces as a NullPointerException here; it is swallowed along with
	    // SQLException and no log is written.
	    ans = etop.getElementTypesForTemplate(proj.getTemplateId());
	} catch (java.sql.SQLException sqle) {
	} catch (NullPointerException npe) {
	}
	return ans;
    }

    /**
     * Gets the element types for scorecard.
     * 
     * @param id
     *            the scorecard id
     * 
     * @return the element types for scorecard as a list of type ElementType,
     *         or null if the project could not be read
     * 
     * @throws Exception
     *             the exception
     */
    public List getElementTypesForScorecard(String id) throws Exception {
	ScorecardOperationLite sop = new ScorecardOperationLite(
		get_sciEntityKey());
	Scorecard scorecard = sop.getScorecardForId(id);
	// Throws NullPointerException if the scorecard is not found, since only
	// getElementTypesForProject swallows that case.
	return getElementTypesForProject(scorecard.getProjectId());
    }

    /**
     * Gets the view hierarchy for id.
     * 
     * @param id
     *            the id
     * 
     * @return the view hierarchy for id
     * 
     * @throws Exception
     *             the exception
     */
    public ViewHierarchy getViewHierarchyForId(String id) throws Exception {
	ViewHierarchyOperation vhop = new ViewHierarchyOperation(
		get_sciEntityKey());
	return vhop.getViewHierarchyForId(id);
    }

    /**
     * Get hierarchies for scorecard.
     * 
     * @param id
     *            the id
     * 
     * @return the hierarchies for scorecard
     * 
     * @throws Exception
     *             the exception
     */
    public List getHierarchiesForScorecard(String id) throws Exception {
	// Never returns null: on a missing scorecard or project, or a SQL error, the failure is logged
	// at info level and the empty Vector is returned.
	List ans = new Vector();
	try {
	    ScorecardOperationLite sop = new ScorecardOperationLite(get_sciEntityKey());
	    ProjectOperationLite pop = new ProjectOperationLite(get_sciEntityKey());
	    ViewHierarchyOperation vop = new ViewHierarchyOperation(
		    get_sciEntityKey());
	    Scorecard scorecard = sop.getScorecardForId(id);
	    Project proj = pop.getProjectForId(scorecard.getProjectId());
	    ans = vop.getViewHierarchiesForProjectId(proj.getId());
	} catch (java.sql.SQLException sqle) {
	PersistenceLog.info(SpmMessages
		.getString("ViewHierarchyBroker.HIERARCHIES_NOT_FOUND_FOR_SCORECARD.txt")
		+ id);
	} catch (NullPointerException npe ) {
	    PersistenceLog.info(SpmMessages
			.getString("ViewHierarchyBroker.HIERARCHIES_NOT_FOUND_FOR_SCORECARD.txt")
			+ id);
	}
	return ans;
    }

    /**
     * Gets the hierarchy tress for scorecard.
     * 
     * @param scorecardId
     *            the scorecard id
     * 
     * @return the hierarchy tress for scorecard
     * 
     * @throws Exception
     *             the exception
     */
    public List getHierarchyTressForScorecard(String scorecardId)
	    throws Exception {
	ViewHierarchyOperation vhop = new ViewHierarchyOperation(
		get_sciEntityKey());
	// Relies on getHierarchiesForScorecard never returning null, so the loop below needs no null
	// check.
	List vhlist = getHierarchiesForScorecard(scorecardId);
	List ans = new Vector();
	Iterator iter = vhlist.iterator();
	while (iter.hasNext()) {
	    ViewHierarchy vh = (ViewHierarchy) iter.next();
	    ans.add(vhop.convertToTree(vh));
	}
	return ans;
    }

    /**
     * Gets the attributes that follow.
     * 
     * @param attr
     *            the attr
     * 
     * @return the attributes that follow as a list of type Attribute, returned
     *         list may be empty
     * 
     * @throws Exception
     *             the exception
     */
    public List getAttributesThatFollow(Attribute attr) throws Exception {
	AttributeOperation aop = new AttributeOperation(get_sciEntityKey());
	// Uses the attribute's element type. getElementType creates an empty ElementType when none is
	// set, so this never fails on null.
	return aop.getAttributesThatFollow(attr.getElementType());
    }

    /**
     * Gets the attributes that follow, leaving out those of a non-guid
     * element type.
     * 
     * @param et
     *            the et
     * 
     * @return the attributes that follow as a list of type Attribute , returned
     *         list may be empty
     * 
     * @throws Exception
     *             the exception
     */
    public List getAttributesThatFollow(ElementType et) throws Exception {
	// Filters out text, date, link and email attributes, since their type id is a plain name
	// rather than a guid.
	List ans = null;
	AttributeOperation aop = new AttributeOperation(get_sciEntityKey());
	ans = aop.getAttributesThatFollow(et);
	Iterator iter = ans.iterator();
	// Matches are collected first and removed afterwards; removing inside the loop would break the
	// iterator. removeAll changes the list the operation returned.
	List specials = new ArrayList();
	while (iter.hasNext()) {
	    Attribute attr = (Attribute) iter.next();
	    if (attr.isOfNonGuidElementType()) {
		specials.add(attr);
	    }
	}
	ans.removeAll(specials);
	return ans;
    }

    /**
     * Get sample views.
     * 
     * @return the sample views
     */
    public List getSampleViews() {
	// Fixed fake data: always four new ViewHierarchy objects, not read from storage.
	List ans = new Vector();
	for (int i = 0; i < 4; i++) {
	    ViewHierarchy vh = new ViewHierarchy();
	    vh.setDescription("descripton for " + vh.getName());
	    ans.add(vh);
	}
	return ans;
    }

    /**
     * Retrieve.
     * 
     * @param pid
     *            the pid
     * 
     * @return the list
     * 
     * @throws Exception
     *             the exception
     */
    public List retrieve(PersistentId pid) throws Exception {
	// Ignores pid and returns the same four sample views every time.
	return getSampleViews();
    }

    /**
     * Save as view hierarchy.
     * 
     * @param existingViewHierachy
     *            the existing view hierachy
     * @param newName
     *            the new name
     * 
     * @return the view hierarchy
     * 
     * @throws Exception
     *             the exception
     */
    public ViewHierarchy saveAs(ViewHierarchy existingViewHierachy, String newName) throws Exception {
	// The copy is renamed before it is stored, so the stored object never carries the original's
	// names.
	ViewHierarchy ans = existingViewHierachy.copy();
	ans.setAllNames(newName);
	this.store(ans);
	return ans;
    }

    /**
     * Store view hierarchy.
     * 
     * @param vh
     *            the vh
     * 
     * @throws Exception
     *             the exception
     */
    public void store(ViewHierarchy vh) throws Exception {
	ViewHierarchyOperation vop = new ViewHierarchyOperation(get_sciEntityKey());
	vop.store(vh);
    }

    /**
     * Get the view hierarchy tree given the viewId string.
     * 
     * @param viewId
     *            the view id
     * 
     * @return the view hierarchy tree for id
     * 
     * @throws Exception
     *             the exception
     */
    public ViewHierarchyTree getViewHierarchyTreeForId(String viewId)
	    throws Exception {
	ViewHierarchyOperation vop = new ViewHierarchyOperation(
		get_sciEntityKey());
	return vop.getViewHierarchyTreeForId(viewId);
    }

    /**
     * Get the view hierarchy tree given the viewId string.
     * 
     * @param  viewId
     *            the view id
     * @param topDown whether the view should be traversed from the top or bottom
     * @return the view hierarchy tree for id
     * 
     * @throws Exception
     *             the exception
     */
    public ViewHierarchyTree getViewHierarchyTreeForId(String viewId, boolean topDown)
	    throws Exception {
    ViewHierarchyOperation vop = new ViewHierarchyOperation(
    		get_sciEntityKey());
    // topDown chooses whether the tree is built from the top or the bottom.
    ViewHierarchyTree vht = vop.getViewHierarchyTreeForId(viewId, topDown);
    return vht;
	}

}
