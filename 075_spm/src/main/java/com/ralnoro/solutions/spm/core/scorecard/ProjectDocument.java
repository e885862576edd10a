/*
 * Reads a project document rooted at "SpmProject" with "ranges" and "scorecards" sections.
 * Scorecards come back either as a flat list or as a Swing tree model, where nested "scorecard"
 * elements become child nodes carrying id, tag name and permissions. Lookups by id and label reuse
 * the inherited SpmDocument helpers. isUpdate reads the project's "update" flag and defaults to
 * true.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProjectDocument extends SpmDocument {
	/**
	 * Java Bean constructor for the ProjectDocument class.
	 */
	public ProjectDocument() {
		super("SpmProject");
	}
	/**
	 * Java Bean constructor for the ProjectDocument class.
	 */
	public ProjectDocument(InputSource source)
		throws Exception {
		super("SpmProject", source);
	}


	/**
	 * Java Bean constructor for the ProjectDocument class.
	 */
	public ProjectDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("SpmProject", url);
	}

	@SuppressWarnings("unchecked")
	public List getRangeList() throws ScorecardException {
		Element element = findElementByTagName("ranges");
		NodeList	list = null;
		Vector		ranges = null;
		int			idx = 0;
		Node		node = null;

		// No "ranges" section gives an empty Vector.
		if (element == null) {
			return(new Vector());
		}
		// getElementsByTagName collects "range" descendants at any depth in document order, not
		// only direct children.
		list = element.getElementsByTagName("range");
		ranges = new Vector();
		for (idx = 0; idx < list.getLength(); ++idx) {
			node = list.item(idx);
			ranges.add(node);
		}
		return(ranges);
	}

	@SuppressWarnings("unchecked")
	public List getScorecardList() throws ScorecardException {
		Element element = findElementByTagName("scorecards");
		NodeList	list = null;
		Vector		scorecards = null;
		int			idx = 0;
		Node		node = null;

		if (element == null) {
			return(new Vector());
		}
		// As with ranges, nested scorecards are included, so this list is flat and holds
		// sub-scorecards too.
		list = element.getElementsByTagName("scorecard");
		scorecards = new Vector();
		for (idx = 0; idx < list.getLength(); ++idx) {
			node = list.item(idx);
			scorecards.add(node);
		}
		return(scorecards);
	}

	/**
	 * Inserts the scorecard under parent and recurses into its direct "scorecard" children, whose
	 * names are matched case-insensitively. A scorecard with an empty or missing permissions
	 * attribute is dropped together with its whole subtree, because the method returns before
	 * inserting or recursing.
	 */
	private void addChildrenToTree(DefaultTreeModel model,
		DefaultMutableTreeNode parent, Element element) {
		// add all of the descendents for this child
		String id = element.getAttribute("id");
		DefaultMutableTreeNode me = new DefaultMutableTreeNode(id);
		String permis = element.getAttribute("permissions");
		if (permis.length() == 0)
			return;
		SpmTreeNodeUserObject userObj = new SpmTreeNodeUserObject(id,
			element.getNodeName(), permis);
		me.setUserObject(userObj);
		// Inserting at parent.getChildCount() appends, so siblings keep document order.
		model.insertNodeInto(me, parent, parent.getChildCount());
		NodeList	list = element.getChildNodes();
		for (int idx = 0; idx < list.getLength(); ++idx) {
			if (list.item(idx).getNodeName().compareToIgnoreCase("scorecard") == 0) {
				addChildrenToTree(model, me, (Element) list.item(idx));
			}
		}
	}

	public TreeModel getScorecardTree() throws ScorecardException {
		Element element = findElementByTagName("scorecards");
		// The root node holds "0" and is returned even when there is no scorecards section.
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("0");
		DefaultTreeModel model = new DefaultTreeModel(rootNode);
		if (element == null) {
			return model;
		}

		// Only direct children of the section are visited here; deeper levels come from the
		// recursion.
		NodeList list = element.getChildNodes();
		for (int idx = 0; idx < list.getLength(); ++idx) {
			if (list.item(idx).getNodeName().compareToIgnoreCase("scorecard") == 0) {
				addChildrenToTree(model, rootNode, (Element) list.item(idx));
			}
		}
		return model;
	}

	public Iterator getScorecardIterator() throws ScorecardException {
		return(getScorecardList().iterator());
	}

	public Element getScorecardById(String id) throws ScorecardException {
		return(findElementById("scorecard", id));
	}

	public Element getScorecardByLabel(String label, boolean ignoreCase)
		throws ScorecardException {
		return(findElementByLabel("scorecard", label, ignoreCase));
	}

	public String getScorecardId(Element scorecard)
		throws ScorecardException {
		return(getElementId(scorecard));
	}

	public String getScorecardLabel(String id)
		throws ScorecardException {
		Element		scorecard = getScorecardById(id);

		return(getElementLabel(scorecard));
	}

	public String getScorecardLabel(Element scorecard)
		throws ScorecardException {
		return(getElementLabel(scorecard));
	}

public Element getElementByLabel(String typeId, String label, boolean ignoreCase)
		throws ScorecardException {
		// The label search covers only elements of the given type, taken from the inherited type
		// iterator.
		return(findElementByLabel(getElementsOfTypeIterator(typeId),
			label, ignoreCase));
	}

public boolean isUpdate(){
		// Defaults to true: a missing project or update node, or a ScorecardException during
		// lookup, leaves the result true.
		boolean temp=true;
		try {
			Element e = findElementByTagName("project");
			if  (e != null) {
				e = findElementByTagName(e, "update");
				if  (e != null) {
					temp = Dom.getBooleanValue(e);
				}
			}
		} catch (ScorecardException ex) {
		}
		return temp;
	}	
}
