/*
 * Reads a project list rooted at "SpmProjectList" whose direct "project" children each hold
 * DISPLAYLABEL entries per culture, a default culture id and a template id. A label is resolved by
 * matching a DISPLAYLABEL culture to the project's defaultcultureid. A missing defaultcultureid or
 * templateid raises a ScorecardException naming that node.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProjectListDocument
	extends SpmDocument
{
	/**
	 * Java Bean constructor for the ProjectListDocument class.
	 */
	public ProjectListDocument() {
		super("SpmProjectList");
	}
	/**
	 * Java Bean constructor for the ProjectListDocument class.
	 */
	public ProjectListDocument(InputSource source)
		throws Exception
	{
		super("SpmProjectList", source);
	}

	
	/**
	 * Java Bean constructor for the ProjectListDocument class.
	 */
	public ProjectListDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("SpmProjectList", url);
	}

	/**
	 * returns a List of the project(s)
	 */
	public List getProjectList() {
		return(Dom.getChildren(getDocumentElement(), "project"));
	}

	/**
	 * returns an iterator over the Element list
	 */
	public Iterator getProjectIterator() {
		// Builds a fresh child list on every call, just as getProjectList does.
		return(Dom.getChildren(getDocumentElement(), "project").iterator());
	}

	public Element getProjectById(String id) throws ScorecardException {
		return( findElementById("project", id) );
	}

	public Element getProjectByLabel(String label, boolean ignoreCase)
		throws ScorecardException
	{
		return( findElementByLabel("project", label, ignoreCase) );
	}

public String getProjectId(Element project) throws ScorecardException {
		return(getElementId(project));
	}

public String getProjectLabel(String id) throws ScorecardException {
		// Finds the project by id, then reads its default-culture label through the Element
		// overload.
		Element			project = findElementById("project", id);

		return(getProjectLabel(project));
	}

	/* Returns the text of the default culture display label node. */
	@SuppressWarnings("unchecked")
	public String getProjectLabel(Element project) throws ScorecardException {
		Element			temp = null;
		List         	list = null;
		Iterator			itr = null;
		// A null default culture id stops the lookup with a ScorecardException naming
		// "defaultcultureid".
		String			defaultCultureId = Dom.getText(project, "defaultcultureid");
		if (defaultCultureId == null) {
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {"defaultcultureid"});
		}

		list = Dom.getChildren(project, "DISPLAYLABEL");
		// Returns the text of the first DISPLAYLABEL whose culture equals the default; with none
		// it returns null, unlike LabelDocument's empty string.
		for (itr = list.iterator(); itr.hasNext(); ) {
			temp = (Element)itr.next();
			String cid = temp.getAttribute("culture");
			if (cid.equals(defaultCultureId)) {
				return Dom.getTextValue(temp);
			}
		}
		return(null);
	}

	public String getProjectTemplateId(Element project) throws ScorecardException {
		List         	list = null;

		// Only the first templateid child is used; a null or empty list throws a
		// ScorecardException naming "templateid".
		list = Dom.getChildren(project, "templateid");
		if (list != null && list.size() != 0) {
			Element templateIdEle = (Element) list.get(0);
			return(Dom.getTextValue(templateIdEle));
		}
		else {
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {"templateid"});
		}
	}
}
