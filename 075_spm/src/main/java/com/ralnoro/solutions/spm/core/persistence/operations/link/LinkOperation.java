/*
 * Reads and writes Link records, keyed by their id and scoped by project for name checks, and
 * keeps each link's parameters in step through a LinkParameterOperation built with the same entity
 * key. Reading a link through decode fills in its label, its project's default culture and its
 * parameters. Storing a link hands its parameter list to storeComponents, which replaces the
 * stored parameters. Deleting a link removes its parameters and clears the link from any element
 * column that points at it. Dumps put the link's own SQL before that of its parameters.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.link;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkOperation extends LabeledEntityOperation {
	/**
	 * Parameter helper shared by decode, storeComponents, deleteComponents and the dump, created
	 * once per instance with the same entity key.
	 */
	private LinkParameterOperation _lpop;
	
	public LinkOperation(String sciEntityKey) {
		super(sciEntityKey, "Link");
		_lpop = new LinkParameterOperation(sciEntityKey);
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		Link link = (Link)po;
		decodeLabel(link);
		//now also look up the default culture for this project
		link.setDefaultCulture(this.getDefaultCultureForProjectId(link.getProjectId()));
		List parameters = _lpop.getLinkParametersForLinkId(link.getId());
		// Parameters are set only when the query returns a non-empty list, so a link without
		// stored parameters keeps whatever list it already had.
		if (parameters != null && parameters.size() > 0)
			link.setParameters(parameters);
		return link;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		Link link = (Link)po;
		HashMap values = new HashMap();
		values.put("id", link.getId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		Map props = new HashMap();
		Link link = (Link)po;
		props.put("id", link.getId());
		props.put("linktype", link.getLinkType());
		// The flag is stored as text: true gives "1", and false leaves the default "0".
		String linkTargetCurrentPage = "0";
		if (link.isLinkTargetCurrentPage())
			linkTargetCurrentPage = "1";
		props.put("linktargetcurrentpage", linkTargetCurrentPage);
		props.put("linkpathurl", link.getLinkPathUrl());
		props.put("linkadvancedparms", link.getLinkAdvancedParms());

		props.put("projectid", link.getProjectId());
		return props;
	}

	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		//the default culture is taken from the link's project
		Link link = (Link)labeledEntity;
		return this.getDefaultCultureForProjectId(link.getProjectId());
	}
	
	public List getLinksForProject(String projectId) throws Exception {
		return this.queryForList("getLinksForProject", projectId);
	}

	public List getLinksForProjectExcludingType(String projectId,
			int type) throws Exception {
		Map props = new HashMap();
		props.put("projectid", projectId);
		props.put("linktype", type);
		return this.queryForList("getLinksForProjectExcludingType", props);
	}
	

	public Link getLinkById(String linkId) throws Exception {
		return (Link)getPersistentObjectForId(linkId);
	}

	public Link getLinkForElementColumn(ElementColumn cell) throws Exception {
		String linkId = cell.getLinkId();
		// A cell with no link id yields null without running a query.
		return linkId==null ? null : getLinkById(linkId);
	}

	//query: getLinkTargetForLinkId
	public Integer getLinkTargetForLinkId(String id) throws Exception {
		return this.queryForInt("getLinkTargetForLinkId", id);
	}
	
	public void copyForProject(Project fromProject, Project toProject, CopyContainerParameter copyparm) throws Exception {
		// get a list of the links owned by the from container and create a copy of each for toProject 
		List links = this.getLinksForProject(fromProject.getId());
		Iterator iter = links.iterator();
		while (iter.hasNext())
		{
			Link link = (Link)iter.next();
			// Each link read for fromProject is copied against toProject, and each copy is stored
			// on its own.
			Link newLink = link.copy(toProject);
			this.store(newLink);
		}	}

	public void deleteLinksForProject(String projId) throws Exception {
		List links = this.getLinksForProject(projId);
		// Unlike deleteLinksForProjectId, this first loads the project's links and passes them as
		// objects to delete.
		delete(links);
	}
	
	public void deleteLinksForProjectId(String projectId) throws Exception
	{
		Map props = new HashMap();
		// Runs the named delete statement with the project id and an empty property map.
		this.delete("deleteLinksForProjectId", projectId, props);
	}

	@Override
	public void deleteComponents(PersistentObject po) throws Exception {
		Link link = (Link)po;
		_lpop.deleteForLinkId(link.getId());
		ElementColumnOperation eco = new ElementColumnOperation(this.get_sciEntityKey());
		List ecols = eco.getElementColumnsForLinkId(link.getId());
		Iterator i = ecols.iterator();
		while (i.hasNext()) {
			ElementColumn ec = (ElementColumn)i.next();
			// Element columns that refer to the link have their link id cleared and are stored
			// again, so none is left pointing at it; for example, two columns with link id L1 both
			// end with a null link id.
			ec.setLinkId(null);
			eco.store(ec);
		}
	}

	@Override
	public void storeComponents(PersistentObject po) throws Exception {
		Link link = (Link)po;
		// Sets the link's id on every parameter and replaces the stored set, as
		// storeLinkParameters describes.
		_lpop.storeLinkParameters(link.getParameters(), link.getId());
	}

	@Override
	protected Map getNameScopeRule(LabeledEntity labeledEntity) {
		Link link = (Link)labeledEntity;
		Map props = new HashMap();
		//link names are scoped by project
		props.put("projectid", link.getProjectId());
		return props;
	}

	public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts) throws Exception {
		Iterator links = getLinksForProject(project.getId()).iterator();
		collectDumpStrings(links, ans, dumpOpts);
	}

	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		// The link's own SQL is added first and its parameters' SQL after, so in ans each link's
		// line is followed by those of its parameters.
		super.collectDumpStrings(po, ans, dumpOpts);
		_lpop.collectDumpStringsForLinkParameter((Link)po, ans, dumpOpts);
	}

}
