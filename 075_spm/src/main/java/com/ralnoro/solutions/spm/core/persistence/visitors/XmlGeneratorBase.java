/*
 * Supplies default XML output for the common domain objects. Each visit opens an element, writes
 * scalar fields as child tags, hands any cultured label back to this visitor through accept so its
 * labels nest inside the open element, and then closes the element. Missing values become empty
 * tags rather than being left out. The entity key given at construction serves as the session key
 * when a template's cultures are looked up. Diagram, element and filter types get empty bodies,
 * and an object that reaches the generic overload raises an Error.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.operations.CultureOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class XmlGeneratorBase extends XmlGenerationVisitor {
	/**
	 * Set only by the keyed constructor; the no-argument constructor leaves both this and
	 * _entityKey null.
	 */
	protected TemplateOperationLite _tol;

	private String _entityKey;

	private static final Logger logger = Logger.getLogger(XmlGeneratorBase.class);
	
	public XmlGeneratorBase() {
	}
	
	public XmlGeneratorBase(String entityKey) {
		_entityKey = entityKey;
		_tol = new TemplateOperationLite(_entityKey);
	}

	public void visit(Project project) {
		openTag("project");
		simpleTag("id", project.getId());
		simpleTag("templateid", project.getTemplateId());
		Timestamp recalc = project.getLastRecalcTimestamp();
		// A null recalculation time becomes an empty lastrecalcdate tag; otherwise the Timestamp's
		// own text form is written.
		if (recalc != null) {
			simpleTag("lastrecalcdate", recalc.toString());
		} else {
			simpleTag("lastrecalcdate", null);
		}
		simpleTag("SecurityOwnerId", project.getSecurityOwnerId());
		simpleTag("SecurityUseType", project.getSecurityUseType());
		// Dimension and hierarchy ids are written only for hierarchy-based projects. Other
		// projects get two empty tags in their place.
		if (project.isBasedOnHierarchy()) {
			simpleTag("dimensionid", project.getDimensionId().toString());
			simpleTag("hierarchyid", project.getHierarchyId().toString());
		} else {
			simpleTag("dimensionid", null);
			simpleTag("hierarchyid", null);
		}
		simpleTag("timedimensionid", project.getTimeDimensionId());
		simpleTag("timehierarchyid", project.getTimeHierarchyId());
		CulturedLabel cl = project.getCulturedLabel();
		cl.accept(this);
		closeTag("project");
	}

	

	public void visit(Scorecard sc) {
		openTag("scorecard");
		simpleTag("id", sc.getId());
		simpleTag("projectid", sc.getProjectId());
		simpleTag("parentscorecardid", sc.getParentScorecardId());
		simpleTag("linkid", sc.getLinkId());
		Integer memberId = sc.getMemberId();
		if (memberId != null) {
			simpleTag("memberid", memberId.toString());
		} else {
			simpleTag("memberid", null);
		}
		simpleTag("SecurityOwnerId", sc.getSecurityOwnerId());
		simpleTag("SecurityUseType", sc.getSecurityUseType());
		simpleTag("v14key", sc.getV14Key());
		int level = sc.getLevel();
		// Only a positive level is written, e.g. level 3 gives <ORDERNUM>3</ORDERNUM>; zero or a
		// negative level gives <ORDERNUM />.
		if (level > 0) {
			simpleTag("ORDERNUM", Integer.toString(level));
		} else {
			simpleTag("ORDERNUM", null);
		}
		CulturedLabel cl = sc.getCulturedLabel();
		cl.accept(this);
		closeTag("scorecard");
	}

	public void visit(Template template) {
		try {
			openTag("template");
			simpleTag("id", template.getId());
			simpleTag("defaultcultureid", template.getDefaultCultureId());
			simpleTag("SecurityOwnerId", template.getSecurityOwnerId());
			simpleTag("SecurityUseType", template.getSecurityUseType());
			
			// Cultures are looked up with the session key from the constructor, so a generator
			// built without a key passes null here.
			CultureOperation co = new CultureOperation(getSessionKey());
			List cultures = co.getCulturesForTemplateId(template);
			Iterator i = cultures.iterator();
			while (i.hasNext()) {
				Culture culture = (Culture) i.next();
				culture.accept(this);
			}
		} catch (Exception e) {
		} finally {
			// The finally block closes the template element even when the culture lookup fails,
			// which keeps the indent balanced for whatever is written next.
			closeTag("template");
		}
	}

	public void visit(Culture culture) {
		// The culture id goes into an attribute, e.g. an id of 7 gives <culture id="7">.
		openTag("culture", "id=" + quoted(culture.getId()));
		simpleTag("templateid", culture.getTemplateId());
		simpleTag("LABELLOCALE", culture.getLocale());
		closeTag("culture");
	}

	public void visit(CulturedLabel cl) {
		// The first pass writes one DISPLAYLABEL per label, tagged with its culture id. A second
		// pass writes the descriptions, so all display labels come before any description.
		Iterator labels = cl.getLabels().iterator();
		while (labels.hasNext()) {
			Label label = (Label) labels.next();
			String cultureIdString = "culture=" + quoted(label.getCultureId());
			// A null label text passes through translateXMLChars unchanged and yields a bare
			// <DISPLAYLABEL />, without the culture attribute.
			simpleTag("DISPLAYLABEL", cultureIdString, translateXMLChars(label
					.getLabel()));
		}

		boolean hasDesc = false;
		labels = cl.getLabels().iterator();
		while (labels.hasNext()) {
			Label label = (Label) labels.next();
			String desc = label.getDescription();
			if (desc != null) {
				String cultureIdString = "culture=" + quoted(label.getCultureId());
				simpleTag("DESCRIPTION", cultureIdString, translateXMLChars(desc));
				hasDesc = true;
			}
		}
		// When no label carries a description, a single empty DESCRIPTION tag is written, so the
		// element always has at least one DESCRIPTION.
		if (!hasDesc) {
			simpleTag("DESCRIPTION", null);
		}
	}

	public void visit(ElementType et) {
		openTag("type", "id=" + quoted(et.getId()));
		CulturedLabel label = et.getCulturedLabel();
		label.accept(this);
		closeTag("type");
	}

	/**
	 * Output matches visit(ElementType) for any projectId value.
	 */
	public void visit(ElementType et, String projectId) {
		openTag("type", "id=" + quoted(et.getId()));
		CulturedLabel label = et.getCulturedLabel();
		label.accept(this);
		closeTag("type");
	}


	/**
	 * Attributes and column definitions both produce a column element that holds an id attribute
	 * and the nested labels.
	 */
	public void visit(Attribute attr) {
		openTag("column", "id=" + quoted(attr.getId()));
		CulturedLabel label = attr.getCulturedLabel();
		label.accept(this);
		closeTag("column");
	}

	/**
	 * Visit a diagram style
	 */
	public void visit(DiagramStyle det) {
		String etId = det.getId();
		// The style element is opened before the try and closed after the catch. A failure inside
		// is logged with the style id, and the closing style tag is still written.
		openTag("style", "id=" + quoted(etId));

		try {
			CulturedLabel label = det.getCulturedLabel();
			label.accept(this);

			Iterator entries = det.getDisplayPropertiesMap().entrySet()
					.iterator();
			openTag("properties");
			simpleTag("border", det.getBorder());

			// Written only when non-null. If it is null, a key of that name in the display map is
			// written by the loop instead.
			String temp = det.getRangeColorId();
			if (temp != null) {
				simpleTag("rangeColorId", temp);
			}

			simpleTag("displaycolumns", det.getDisplayColumns());
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				String name = (String) entry.getKey();

				// rangeColorId was already written above
				if (name.compareToIgnoreCase("rangeColorId") == 0
						&& temp != null) {
					continue;
				}

				// Each map key becomes a tag name as it stands, while its value is escaped; a null
				// value gives an empty tag.
				simpleTag((String) entry.getKey(),
						translateXMLChars((String) entry.getValue()));
			}
			closeTag("properties");

		} catch (Exception e) {
			logger.error("Could not write diagram style " + etId, e);
		}

		closeTag("style");
	}

	public void visit(Corr det) {
		String id = det.getId();
		openTag("correlation", "id=" + quoted(id));

		try {
			// Written as the words true or false, unlike the 1/0 form of the boolean simpleTag
			// overload.
			if (det.isStoredInDb()) {
				simpleTag("storedindb", "true");
			} else {
				simpleTag("storedindb", "false");
			}

			CulturedLabel label = det.getCulturedLabel();
			label.accept(this);

			simpleTag("projectid", det.getProjectId());
			simpleTag("association", det.getAssociationId());

			simpleTag("fromattributeid", det.getFromAttributeId());
			simpleTag("toattributeid", det.getToAttributeId());
			simpleTag("frometid", det.getFromElementTypeId());
			simpleTag("toetid", det.getToElementTypeId());

			// Dates are written as milliseconds since the epoch via getTime, e.g. one second past
			// the epoch gives 1000.
			simpleTag("fromdate", Long.toString(det.getFromDate().getTime()));
			simpleTag("todate", Long.toString(det.getToDate().getTime()));

			simpleTag("properties", det.getProperties());

		} catch (Exception e) {
		}

		// Closed outside the try, so an exception part way through still closes the element and
		// keeps the children already written.
		closeTag("correlation");
	}

	public void visit(ColumnDefinition colDef) {
		openTag("column", "id=" + quoted(colDef.getId()));
		CulturedLabel label = colDef.getCulturedLabel();
		label.accept(this);
		closeTag("column");
	}

	/**
	 * Escapes the XML special characters &lt; &gt; &quot; and &amp;.
	 */
	protected String translateXMLChars(String s) {
		if (s == null)
			return s;

		// Each of the four characters becomes its entity, e.g. a<b&c becomes a&lt;b&amp;c.
		StringBuffer to = new StringBuffer();
		int length = s.length();

		for (int i = 0; i < length; i++) {
			if (s.charAt(i) == '<') {
				to.append("&lt;");
			} else if (s.charAt(i) == '>') {
				to.append("&gt;");
			} else if (s.charAt(i) == '"') {
				to.append("&quot;");
			} else if (s.charAt(i) == '&') {
				to.append("&amp;");
			} else {
				to.append(s.charAt(i));
			}
		}

		return to.toString();
	}

    /**
     * This and the empty visits that follow write nothing, so these objects add no XML unless a
     * subclass overrides them.
     */
    public void visit(Element element)
    {
        //Stub
        
    }

    public void visit(ElementColumn ec)
    {
        //Stub
    }

	public void visit(Diagram diag) {		
	}

	public void visit(DiagramNode node) {		
	}

	public void visit(DiagramLink link) {		
	}

	public void visit(DiagramGroupEntry group) {		
	}

	public void visit(Shape shape) {		
	}

	public void visit(DiagramElementType det) {		
	}

	public void visit(AttributeFilter etf) {		
	}

	public void visit(PersistentSelection ps) {		
	}

	public void visit(Visitable v) {
		// Reached when the argument's compile-time type is only Visitable, since Java picks the
		// overload at compile time. The Error message names both the visited class and this
		// generator's class.
		throw new Error( "Must implement visit( " + ClassUtil.getClassName(v) + " ) in " + ClassUtil.getClassName(this) );
	}

	protected String getServiceName() {
		return null;
	}

	/**
	 * Returns the key given to the keyed constructor, or null after the no-argument one.
	 */
	protected String getSessionKey() {
		return _entityKey;
	}

}
