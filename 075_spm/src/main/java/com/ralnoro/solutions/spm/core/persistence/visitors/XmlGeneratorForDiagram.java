/*
 * Serializes one diagram into nested XML through the visitor methods inherited from
 * XmlGeneratorBase, together with its template, project, optional scorecard, canvas shapes,
 * groups, nodes and links. The seven-argument visit drives the walk. It writes the wrapper and
 * diagram sections in a fixed order and calls accept on each domain object, which dispatches to
 * the matching visit overload, either here or in the base. The operation helpers created in the
 * public constructor fetch the data, and all of them are bound to the base's session key. The
 * single _props instance is shared: each visitor reloads it from the current object's display
 * properties before reading it, so visits must not interleave.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.CorrOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramCorrOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramGroupEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramLinkOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramNodeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramStyleOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ShapeOperation;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Properties;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class XmlGeneratorForDiagram extends XmlGeneratorBase {

	protected static String TAG_DIAGRAM_WRAPPER = "SpmDiagram";

	private ElementOperation _eop = null;
	private ScorecardOperationLite _scop = null;
	private ProjectOperationLite _proj = null;
	private ElementTypeOperation _etop = null;
	private AttributeOperation _aop = null;
	private DiagramCorrOperation _dcop = null;
	private CorrOperation _cop = null;
	/**
	 * Shared parser for display-property strings, created with ";" and "=" as its separators;
	 * every visitor that reads it first calls setProperties with its own object's string.
	 */
	private Properties _props = null;

	private static final Logger logger = Logger.getLogger(XmlGeneratorForDiagram.class);

	/**
	 * Leaves every operation field null and is reachable only from inside this class.
	 */
	private XmlGeneratorForDiagram() {
		super();
	}

	/**
	 * Constructor
	 */
	public XmlGeneratorForDiagram(String sciEntityKey) {
		super(sciEntityKey);
		// The helpers are created after super(sciEntityKey) because getSessionKey is only
		// meaningful once the base has been initialised.
		_eop = new ElementOperation(getSessionKey());
		_scop = new ScorecardOperationLite(getSessionKey());
		_proj = new ProjectOperationLite(getSessionKey());
		_etop = new ElementTypeOperation(getSessionKey());
		_aop = new AttributeOperation(getSessionKey());
		_dcop = new DiagramCorrOperation(getSessionKey());
		_cop = new CorrOperation(getSessionKey());
		_props = new Properties(";", "=");
	}

	/**
	 * Emits the whole document under the wrapper tag in this order: the diagram section, then the
	 * template, project and optional scorecard, then the canvas, then the dg node and link
	 * section, and finally the culture. isEdit adds the period-type and allassociations lists, and
	 * filterNodes drops nodes whose element is inactive for the given date.
	 */
	public void visit(Project project, Scorecard sc, Diagram diagram, Date date, boolean filterNodes, boolean isEdit) {
		String diagramId = diagram.getId();
		String templateId = project.getTemplateId();

		openTagWithTimeStamp(TAG_DIAGRAM_WRAPPER, "id=" + quoted(diagramId));

		openTag("diagram");
		simpleTag("id", diagramId);
		simpleTag("templatediagramid", null);
		Integer iValue = diagram.getGridSize();
		if (iValue != null)
			simpleTag("gridsize", iValue.toString());
		simpleTag("showgrid", diagram.isShowGrid());
		simpleTag("snapgrid", diagram.isSnapGrid());
		simpleTag("displayproperties", diagram.getDisplayProperties());

		iValue = diagram.getLabelLength();
		if (iValue != null)
			simpleTag("labellength", iValue.toString());

		simpleTag("html", diagram.getHtml());

		simpleTag("istemplate", null);

		simpleTag("showindicators", diagram.isShowIndicators(), true);
		simpleTag("showvalues", diagram.isShowValues(), true);

		simpleTag("corrlinewidth", diagram.isCorrLineWidth(), true);

		// Correlation colours are written only when non-empty, so an empty string and null both
		// omit the tag.
		if (diagram.getCorrLineColorNeg() != null && diagram.getCorrLineColorNeg().length() > 0)
			simpleTag("corrlinecolorneg", diagram.getCorrLineColorNeg());

		if (diagram.getCorrLineColorPos() != null && diagram.getCorrLineColorPos().length() > 0)
			simpleTag("corrlinecolorpos", diagram.getCorrLineColorPos());

		// A failure while listing correlations only logs the XML built so far; generation
		// continues with the label and the rest of the diagram.
		try {
			List clist = _cop.getCorrsForDiagramId(diagramId);
			Iterator it = clist.iterator();
			while (it.hasNext()) {
				Corr dc = (Corr) it.next();
				dc.accept(this);
			}
		} catch (Exception e) {
			logger.error(getXmlString());
		}

		CulturedLabel label = diagram.getCulturedLabel();
		label.accept(this);

		try {
			String projectId = project.getId();
			// Period types are listed only in edit mode, each as a periodType tag carrying its id
			// attribute and its name as text.
			if (isEdit) {
				TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(getSessionKey());
				TimePeriods tps = timePeriodUtil.getTimePeriods(projectId);
				List periodTypes = tps.getPeriodTypes();
				Iterator i = periodTypes.iterator();
				while (i.hasNext()) {
					PeriodType pType = (PeriodType) i.next();
					String idString = "id=" + quoted(pType.getId());
					simpleTag("periodType", idString, pType.getName());
				}
			}

			DiagramElementTypeOperation detop = new DiagramElementTypeOperation(getSessionKey());
			List types = detop.getDiagramElementTypesForDiagramId(diagramId);
			// An empty list still produces a types tag, written through simpleTag with a null
			// value, so the section is always present.
			if (types.size() > 0) {
				openTag("types");
				Iterator i = types.iterator();
				while (i.hasNext()) {
					DiagramElementType type = (DiagramElementType) i.next();
					type.accept(this);
				}
				closeTag("types");
			} else
				simpleTag("types", null);

			List attrs = new ArrayList();

			openTag("associations");
			String associations = diagram.getAssociations();
			// associations holds comma-separated attribute ids; each id that still resolves is
			// written as an association through visit(Attribute).
			if (associations != null && associations.length() > 0) {
				List attrIds = new Vector();
				StringTokenizer toks = new StringTokenizer(associations, ",");
				while (toks.hasMoreTokens()) {
					attrIds.add(toks.nextToken());
				}
				attrs = _aop.getAttributesForIds(attrIds);
				Iterator i = attrs.iterator();
				while (i.hasNext()) {
					Attribute attr = (Attribute) i.next();
					attr.accept(this);
				}

				// some associations no longer exist: store only the remaining ones
				if (attrs.size() < attrIds.size()) {
					// Example: stored ids "a1,a2,a3" where only a1 and a3 resolve give 2 < 3, so
					// the list is rebuilt as "a1,a3" from the returned attributes and the diagram
					// is stored again as a side effect of generating XML.
					StringBuffer sb = new StringBuffer();
					for (int index = 0; index < attrs.size(); ++index) {
						Attribute attr = (Attribute) attrs.get(index);
						if (index > 0)
							sb.append(",");
						sb.append(attr.getId());
					}
					diagram.setAssociations(sb.toString());
					DiagramOperation dop = new DiagramOperation(getSessionKey());
					dop.store(diagram);
				}
			}
			closeTag("associations");

			// In edit mode every attribute that follows any element type of the project's template
			// is offered, so the editor can add associations that the diagram does not yet use.
			if (isEdit) {
				openTag("allassociations");
				List etIds = new Vector();
				List allTypes = _etop.getElementTypesForTemplate(templateId);
				Iterator i = allTypes.iterator();
				while (i.hasNext()) {
					ElementType et = (ElementType) i.next();
					etIds.add(et.getId());
				}
				List allAttrs = _aop.getAttributesThatFollow(etIds);
				Iterator attrIt = allAttrs.iterator();
				while (attrIt.hasNext()) {
					Attribute attr = (Attribute) attrIt.next();
					attr.accept(this);
				}
				closeTag("allassociations");
			}

			openTag("properties");
			simpleTag("html", diagram.getHtml());
			iValue = diagram.getGridSize();
			if (iValue != null)
				simpleTag("ruler-increment", iValue.toString());
			closeTag("properties");

			// The diagram section must be closed before the template, project and scorecard are
			// visited, because their output forms sibling sections under the wrapper.
			closeTag("diagram");

			Template template = _tol.getTemplateForId(templateId);
			template.accept(this);

			project.accept(this);

			if (sc != null)
				sc.accept(this);

			openTag("canvas");

			iValue = diagram.getGridSize();
			if (iValue != null)
				simpleTag("gridsize", iValue.toString());

			// The canvas repeats the grid and indicator settings from the diagram section, this
			// time through the three-argument simpleTag form.
			simpleTag("showgrid", diagram.isShowGrid(), true);
			simpleTag("snapgrid", diagram.isSnapGrid(), true);
			simpleTag("showindicators", diagram.isShowIndicators(), true);
			simpleTag("showvalues", diagram.isShowValues(), true);

			ShapeOperation sop = new ShapeOperation(getSessionKey());
			// Each shape goes through visit(Shape), which may silently omit shapes whose linked
			// element, scorecard or project cannot be loaded.
			List shapes = sop.getShapesForDiagramId(diagramId);
			Iterator i = shapes.iterator();
			while (i.hasNext()) {
				Shape shape = (Shape) i.next();
				shape.accept(this);
			}

			openTag("groups");
			DiagramGroupEntryOperation dgeop = new DiagramGroupEntryOperation(getSessionKey());
			List groups = dgeop.getDiagramGroupEntriesForDiagramId(diagramId);
			Vector groupList = new Vector();

			// First pass: collects the distinct group ids in first-seen order, using the Vector's
			// contains check to drop duplicates.
			Iterator groupIt = groups.iterator();
			while (groupIt.hasNext()) {
				DiagramGroupEntry group = (DiagramGroupEntry) groupIt.next();
				String groupId = group.getGroupId();
				if (!groupList.contains(groupId))
					groupList.add(groupId);
			}

			// Second pass: for each group id, rescans all entries and writes those that belong to
			// it. Example: entries (g1,s1), (g2,s2), (g1,s3) give group g1 with shapeids s1 and
			// s3, then group g2 with s2.
			Iterator groupIdIt = groupList.iterator();
			while (groupIdIt.hasNext()) {
				String gid = (String) groupIdIt.next();
				openTag("group", "id=" + quoted(gid));
				Iterator entryIt = groups.iterator();
				while (entryIt.hasNext()) {
					DiagramGroupEntry group = (DiagramGroupEntry) entryIt.next();
					String groupId = group.getGroupId();
					if (gid.equals(groupId)) {
						group.accept(this);
					}
				}
				closeTag("group");
			}
			closeTag("groups");

			closeTag("canvas");

			// ------ all the node & link drawing info
			openTag("dg");

			DiagramNodeOperation dnop = new DiagramNodeOperation(getSessionKey());
			List nodes = dnop.getDiagramNodesForDiagramId(diagramId);
			// HashMap for elementIds
			HashMap diagramNodes = new HashMap();
			HashMap diagramNodeInstances = new HashMap();

			if (nodes.size() > 0) {
				openTag("nodes");
				Iterator nodeIt = nodes.iterator();
				while (nodeIt.hasNext()) {
					DiagramNode node = (DiagramNode) nodeIt.next();
					String elementId = node.getElementId();
					String instanceId = node.getId();
					// skip nodes the user may not read
					try {
						// The read check runs before the empty-id test, so a node whose element
						// the user may not read is skipped without any output.
						SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
						SecurityMgr.authorize(secDTO, EnumSecurityAction.READ, elementId, "SPMElement");
					} catch (ExceptionSecurity ex) {
						continue;
					}
					if (elementId == null || elementId.length() == 0)
						continue;

					List dlist = (List) diagramNodes.get(elementId);
					if (dlist == null) {
						dlist = new ArrayList();
						diagramNodes.put(elementId, dlist);
					}
					dlist.add(node);
					diagramNodeInstances.put(instanceId, elementId);

					// With filterNodes, a node whose element is inactive for date, or whose
					// element the user may not see, is left out of the nodes list.
					if (filterNodes) {
						try {
							boolean isActive = _eop.isElementIdActiveForDate(elementId, date, project);
							if (!isActive)
								continue;
						} catch (ExceptionSecurityNotAuthorized e) {
							continue;
						}
					}

					node.accept(this);
				}
				closeTag("nodes");
			} else
				simpleTag("nodes", null);


			DiagramLinkOperation dlop = new DiagramLinkOperation(getSessionKey());

			List existingLinks = dlop.getDiagramLinksForDiagramId(diagramId);
			// Links are written without any security or activity filter, so a link may refer to a
			// node that was skipped above.
			if (existingLinks.size() > 0) {
				openTag("links");
				Iterator linkIt = existingLinks.iterator();
				while (linkIt.hasNext()) {
					DiagramLink link = (DiagramLink) linkIt.next();
					link.accept(this);
				}
				closeTag("links");
			} else
				simpleTag("links", null);
			closeTag("dg");

			simpleTag("culture", project.getDefaultCulture());

		} catch (Exception e) {
			simpleTag("Exception", e.getLocalizedMessage());
			logger.error(getXmlString());
		}

		closeTag(TAG_DIAGRAM_WRAPPER);
	}

	@Override
	public void visit(DiagramElementType det) {
		// Writes one type tag for a diagram element type: the element type's label, then a
		// properties block whose values come from the linked style when a style id is set, and
		// otherwise from the diagram element type itself.
		String etId = det.getElementTypeId();

		openTag("type", "id=" + quoted(etId));

		try {
			ElementType type = _etop.getElementTypeForId(etId);

			CulturedLabel label = type.getCulturedLabel();
			label.accept(this);

			// These are the diagram element type's own display properties; they are replaced below
			// if a style applies.
			_props.setProperties(det.getDisplayProperties());
			Iterator entries = _props.entrySet().iterator();

			String sid = det.getStyleId();
			DiagramStyle ds = null;

			// a style, if set, supplies the display properties
			if (sid != null && sid.length() > 0) {
				simpleTag("styleid", sid);
				DiagramStyleOperation sop = new DiagramStyleOperation(getSessionKey());
				ds = sop.getDiagramStyleForId(sid);
				_props.setProperties(ds.getDisplayProperties());
				// The iterator is fetched again after the reload so the loop below walks the
				// style's properties rather than the element type's own.
				entries = _props.entrySet().iterator();
			}
			openTag("properties");

			// border, rangeColorId and displaycolumns follow the same rule: the style's value when
			// a style was loaded, otherwise the element type's own.
			simpleTag("border", ds != null ? ds.getBorder() : det.getBorder());

			String temp = ds != null ? ds.getRangeColorId() : det.getRangeColorId();
			if (temp != null)
				simpleTag("rangeColorId", temp);

			simpleTag("displaycolumns", ds != null ? ds.getDisplayColumns() : det.getDisplayColumns());
			simpleTag("image", type.getImagePath());

			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				String name = (String) entry.getKey();
				// A "points" entry is expanded into point tags, one per x,y pair. Example:
				// "10,20,30" yields a single point x="10" y="20"; the unpaired 30 is dropped.
				if (name.equals("points")) {
					StringTokenizer toks = new StringTokenizer((String) entry.getValue(), ",");
					while (toks.hasMoreTokens()) {
						String x = toks.nextToken();
						if (toks.hasMoreTokens()) {
							String y = toks.nextToken();
							String xyStr = "x=" + quoted(x) + " " + "y=" + quoted(y);
							simpleTag("point", xyStr, "");
						}

					}
				} else {
					// rangeColorId was already written above
					if (name.compareToIgnoreCase("rangeColorId") == 0 && temp != null)
						continue;

					// Every other property becomes a tag named after its key, with the value
					// passed through translateXMLChars.
					simpleTag((String) entry.getKey(), translateXMLChars((String) entry.getValue()));
				}
			}

			closeTag("properties");

		} catch (Exception e) {
		}

		// Any failure, for example an unknown element type or style, leaves the properties block
		// incomplete without logging, but the type tag is still closed.
		closeTag("type");
	}

	@Override
	public void visit(Attribute attr) {
		// Writes an association with its label and the ids of the source (from) and target (to)
		// element types.
		openTag("association", "id=" + quoted(attr.getId()));

		CulturedLabel label = attr.getCulturedLabel();
		label.accept(this);

		simpleTag("from", attr.getElementTypeId());
		simpleTag("to", attr.getTypeElementTypeId());

		closeTag("association");
	}

	@Override
	public void visit(Shape shape) {
		Element element = null;
		Scorecard scorecard = null;
		Project project = null;
		String elementId = shape.getElementId();

		// The element id is looked up as an element, as a scorecard and as a project in turn. If
		// any of the three lookups throws, for any reason, the whole shape is omitted and no
		// element tag is written.
		if (elementId != null && elementId.length() > 0) {
				try {
					element = _eop.getElementWithId(elementId);
				} catch (ExceptionSecurityNotAuthorized e) {
					return;
				} catch (Exception e) {
					return;
				}

				try {
					scorecard = _scop.getScorecardForId(elementId);
				} catch (ExceptionSecurityNotAuthorized e) {
					return;
				} catch (Exception e) {
					return;
				}

				try {
					project = _proj.getProjectForId(elementId);
				} catch (ExceptionSecurityNotAuthorized e) {
					return;
				} catch (Exception e) {
					return;
				}
		}

		// Shapes without an element id skip all lookups and are always written.
		openTag("element");

		simpleTag("id", shape.getId());
		simpleTag("ntype", shape.getType());
		simpleTag("border", shape.getBorder());

		String fg = shape.getFg();
		if (fg != null) {
			simpleTag("fg", fg);
		}

		String bg = shape.getBg();
		if (bg != null) {
			simpleTag("bg", bg);
		}
		try {

			// The label comes from the first object that was found, in the order element,
			// scorecard, project; otherwise the shape's own label is used.
			CulturedLabel label;
			if (element != null)
				label = element.getCulturedLabel();
			else if (scorecard != null)
				label = scorecard.getCulturedLabel();
			else if (project != null)
				label = project.getCulturedLabel();
			else
				label = shape.getCulturedLabel();

			label.accept(this);

			String href = shape.getHref();
			if (href != null) {
				href = translateXMLChars(href);
				simpleTag("href", href);
			}

			String target = shape.getTarget();
			if (target != null) {
				simpleTag("target", target);
			}

			String html = shape.getHtml();
			if (html != null) {
				html = translateXMLChars(html);
				simpleTag("html", html);
			}

			// Display properties are written one tag per entry, with values passed through
			// translateXMLChars.
			_props.setProperties(shape.getDisplayProperties());
			Iterator entries = _props.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				simpleTag((String) entry.getKey(), translateXMLChars((String) entry.getValue()));
			}

			if (elementId != null)
				simpleTag("elementid", elementId);

			// Only shapes of type "line", compared case-insensitively, carry the ids of their two
			// end shapes.
			if (shape.getType().compareToIgnoreCase("line") == 0) {
				simpleTag("endida", shape.getEndIdA());
				simpleTag("endidz", shape.getEndIdZ());
			}

			// Points are written as x,y pairs exactly as in the element type visitor; a trailing
			// odd coordinate is ignored.
			StringTokenizer toks = new StringTokenizer(shape.getPoints(), ",");
			while (toks.hasMoreTokens()) {
				String x = toks.nextToken();
				if (toks.hasMoreTokens()) {
					String y = toks.nextToken();
					String xyStr = "x=" + quoted(x) + " " + "y=" + quoted(y);
					simpleTag("point", xyStr, "");
				}
			}
		} catch (Exception e) {

		}
		closeTag("element");
	}

	@Override
	public void visit(DiagramNode node) {
		// Writes one node: its ids and type, its position and size from the display properties,
		// its container, its period settings, and whether the current user may delete or update
		// its element.
		String elementId = node.getElementId();
		String instanceId = node.getId();
		openTag("node");
		simpleTag("elementid", elementId);
		simpleTag("id", instanceId);
		simpleTag("type", node.getElementTypeId());

		// x and y are written even when absent, while width and height appear only when present.
		_props.setProperties(node.getDisplayProperties());
		simpleTag("x", _props.getProperty("x"));
		simpleTag("y", _props.getProperty("y"));
		String width = _props.getProperty("width");
		if (width != null)
			simpleTag("width", width);
		String height = _props.getProperty("height");
		if (height != null)
			simpleTag("height", height);

		// is visible property
		String visible = _props.getProperty("visible");
		if (visible.equalsIgnoreCase("false")) {
			simpleTag("visible", "false");
		}

		// An empty container id on the node falls back to the container of the underlying element.
		String scorecard = node.getContainerId();
		if (scorecard == null || scorecard.length() == 0) {
			try {
				Element e = _eop.getElementWithId(elementId);
				String id = e.getContainerId();
				simpleTag("containerid", id);
			} catch (Exception e) {
				// If the element cannot be loaded, the node is closed at once, without period
				// information or delete and update flags.
				closeTag("node");
				return;
			}
		} else {
			simpleTag("containerid", scorecard);
		}

		String s = _props.getProperty("periodid");
		if (s != null)
			simpleTag("periodid", s);
		s = _props.getProperty("perioddate");
		if (s != null)
			simpleTag("perioddate", s);
		s = _props.getProperty("periodidrelative");
		if (s != null)
			simpleTag("periodidrelative", s);
		// periodType is always written; it is empty when the element lookup fails.
		try {
			Element e = _eop.getElementWithId(elementId);
			s = e.getPeriodType();
			simpleTag("periodType", s);
		} catch (Exception e) {
			simpleTag("periodType", "");
		}
		
		// Each permission flag is "true" only when authorize returns without an ExceptionSecurity
		// for that action.
		try {
			SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
			SecurityMgr.authorize(secDTO, EnumSecurityAction.DELETE, elementId, "SPMElement");
			simpleTag("delete", "true");
		} catch (ExceptionSecurity ex) {
			simpleTag("delete", "false");
		}
		
		try {
			SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
			SecurityMgr.authorize(secDTO, EnumSecurityAction.UPDATE, elementId, "SPMElement");
			simpleTag("update", "true");
		} catch (ExceptionSecurity ex) {
			simpleTag("update", "false");
		}

		closeTag("node");
	}

	@Override
	public void visit(DiagramLink link) {
		// Writes one link: its end nodes, its attribute id, its raw display-property string as
		// "line", its bend points and their count.
		openTag("link");
		simpleTag("anode", link.getAnode());
		simpleTag("znode", link.getZnode());
		simpleTag("attributeid", link.getAttributeId());
		simpleTag("line", link.getDisplayProperties());
		_props.setProperties(link.getDisplayProperties());

		// npoints counts complete pairs only. Example: "0,0,5,5,9" gives two point tags and
		// npoints 2.
		int npoints = 0;
		String points = link.getPoints();

		if (points != null) {
			StringTokenizer toks = new StringTokenizer(link.getPoints(), ",");

			while (toks.hasMoreTokens()) {
				String x = toks.nextToken();
				if (toks.hasMoreTokens()) {
					String y = toks.nextToken();
					String xyStr = "x=" + quoted(x) + " " + "y=" + quoted(y);
					simpleTag("point", xyStr, "");
					npoints++;
				}
			}
		}

		simpleTag("npoints", Integer.toString(npoints));

		// is visible property
		String visible = _props.getProperty("visible");
		if (visible.equalsIgnoreCase("false")) {
			simpleTag("visible", "false");
		}

		// attribute id
		String aid = _props.getProperty("attributeid");
		if (aid.length() > 0)
			simpleTag("attributeid", aid);

		closeTag("link");
	}

	@Override
	public void visit(DiagramGroupEntry group) {
		// Only the shape id is written; visit(Diagram...) supplies the enclosing group tag.
		simpleTag("shapeid", group.getShapeId());
	}
}
