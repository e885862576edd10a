/*
 * Builds XML views of scorecard data (templates, projects, scorecards, elements, labels, diagrams
 * and metric values) for a given entity key. Most public methods store the key in the shared
 * _sciEntityKey field and create persistence operations scoped to it. They load domain objects,
 * pass them to an XmlGenerator visitor, then wrap the visitor's XML string in an InputSource to
 * build a typed document. Exceptions raised inside each try block are rethrown as
 * ScorecardException with the original message and cause. The correlation method instead builds
 * its DOM directly, and handleRequest hands this instance to SpmRequestHandler for routing.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForDataAnalysis;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForDiagram;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForElement;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForElementDetail;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForElementPeriodType;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForLabel;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForProject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForProjectList;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForScorecard;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForTemplate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForTemplateList;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForValues;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Spm {

	/**
	 * Used as the log4j logger name in getDiagramCorrelationDocument.
	 */
	public static final String className = "com.ralnoro.solutions.spm.core.scorecard.Spm";

	/**
	 * Key that scopes every operation and generator this class creates; stays null until a method
	 * sets it, and each public method other than getInstance and get_sciEntityKey overwrites it
	 * with its own entityKey argument, so the value after a call is the key of the last call made.
	 */
	private String _sciEntityKey = null;

	/**
	 * Returns a new instance on every call rather than a shared one; the key stays null until a
	 * method sets it.
	 */
	public static Spm getInstance() {
		return (new Spm());
	}

	/**
	 * Presets the key, though every method that takes an entityKey replaces it before use.
	 */
	public static Spm getInstance(String _entityKey) {
		Spm spm = (new Spm());
		spm.set_sci(_entityKey);
		return (spm);
	}

	/**
	 * Loads every template visible under the key and serializes the whole list through one visitor
	 * pass.
	 */
	public TemplateListDocument getTemplateListDocument(String entityKey) throws ScorecardException {
		set_sci(entityKey);
		TemplateListDocument document = null;

		try {
			XmlGeneratorForTemplateList visitor = new XmlGeneratorForTemplateList();
			TemplateOperation top = new TemplateOperation(_sciEntityKey);
			List templates = top.getAllTemplates();
			visitor.visit(templates);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new TemplateListDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	} // end get template list

	/**
	 * Looks the template up through the lite operation and serializes just that one template.
	 */
	public TemplateDocument getTemplateDocument(String entityKey, String templateId) throws ScorecardException {
		set_sci(entityKey);
		TemplateDocument document = null;

		try {
			XmlGeneratorForTemplate visitor = new XmlGeneratorForTemplate(_sciEntityKey);
			TemplateOperationLite tol = new TemplateOperationLite(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Template template = tol.getTemplateForId(templateId);
			visitor.visit(template);

			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new TemplateDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	} // end get template

	/**
	 * The templateId "*" selects all projects of the entity; any other id selects one template,
	 * and the list is generated by visiting that template. A null templateId makes equals throw
	 * inside the try, which surfaces as a ScorecardException.
	 */
	public ProjectListDocument getProjectListDocument(String entityKey, String templateId) throws ScorecardException {
		set_sci(entityKey);
		ProjectListDocument document = null;

		try {
			XmlGeneratorForProjectList visitor = new XmlGeneratorForProjectList(_sciEntityKey);
			if (templateId.equals("*")) {
				ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
				List projects = pol.getAllProjects();
				visitor.visit(projects);
			} else {
				TemplateOperation top = new TemplateOperation(_sciEntityKey);
				com.ralnoro.solutions.spm.core.persistence.domain.Template template = top.getTemplateForId(templateId);
				visitor.visit(template);
			} // end else

			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ProjectListDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getProjectListDocument

	public ProjectDocument getProjectDocument(String entityKey, String projectId) throws ScorecardException {
		set_sci(entityKey);
		ProjectDocument document = null;

		try {
			// Built from the entityKey parameter rather than the field; both hold the same value
			// because set_sci ran first.
			XmlGeneratorForProject visitor = new XmlGeneratorForProject(entityKey);

			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			Project project = pol.getProjectForId(projectId);
			visitor.visit(project);

			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ProjectDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getProjectDocument
	
	/**
	 * The map's values are element ids and periods is handed through unchanged as the periods map.
	 * A null map short-circuits to an empty SpanningValuesDocument with no database access.
	 */
	public SpanningValuesDocument getSpanningValuesDocumentForDiagram(String entityKey, HashMap map, HashMap periods, Date date, String projectId) throws ScorecardException {
		set_sci(entityKey);
		SpanningValuesDocument valuesDoc = null;
		if (map == null) {
			valuesDoc = new SpanningValuesDocument();
			return (valuesDoc);
		} // end if
		com.ralnoro.solutions.spm.core.persistence.domain.ElementType type = null;
		com.ralnoro.solutions.spm.core.persistence.domain.Template template = null;
		ElementOperation eop = new ElementOperation(_sciEntityKey);
		ElementTypeOperation etop = new ElementTypeOperation(_sciEntityKey);
		TemplateOperation top = new TemplateOperation(_sciEntityKey);
		ProjectOperationLite po = new ProjectOperationLite(_sciEntityKey);
		// Copies the element ids into a list because getElementsForIds takes a list, not the map's
		// value collection.
		ArrayList al = new ArrayList(map.values());

		try {
			Project p = po.getProjectForId(projectId);
			List elements = eop.getElementsForIds(al);
			if (elements != null) {
				if (elements.size() > 0) {
					// Only the first returned element decides the element type, and through it the
					// template, for the whole batch; with no elements found, type and template
					// stay null and are still passed on.
					String typeId = ((Element) elements.get(0)).getElementTypeId();
					type = etop.getElementTypeForId(typeId);
					if (type != null) {
						template = top.getTemplateForId(type.getTemplateId());
					}
				}
			}
			// The nine-argument overload is picked here, returning a SpanningValuesDocument; the
			// scorecard is null and the id map serves as the element-period map.
			valuesDoc = createValuesDocumentByDate(entityKey, template, p, null, type, date, map, elements, periods);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (valuesDoc);
	} // end getSpanningValuesDocumentForDiagram

	/**
	 * Resolves the chain scorecard, then its project, then that project's template; a scorecard id
	 * that finds nothing fails on getProjectId and is reported as a ScorecardException.
	 */
	public ValuesDocument getScorecardValuesDocument(String entityKey, String scorecardId, String typeId, Date date) throws ScorecardException {
		ValuesDocument valuesDoc = null;
		// Assigns the field directly, which has the same effect as set_sci.
		this._sciEntityKey = entityKey;

		try {
			ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = sol.getScorecardForId(scorecardId);

			Project project = pol.getProjectForId(sc.getProjectId());

			TemplateOperation top = new TemplateOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Template temp = top.getTemplateForId(project.getTemplateId());

			ElementTypeOperation etop = new ElementTypeOperation(_sciEntityKey);
			// The call below passes seven arguments, so the overload without period maps runs and
			// a plain ValuesDocument comes back.
			com.ralnoro.solutions.spm.core.persistence.domain.ElementType type = etop.getElementTypeForId(typeId);

			//use the date to retrieve and send the value
			valuesDoc = createValuesDocumentByDate(_sciEntityKey, temp, project, sc, type, date, null);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		} // end try/catch

		return (valuesDoc);
	} // end getScorecardValuesDocument

	/**
	 * Same flow as the scorecard variant, but it starts from the project and sends a null
	 * scorecard to the generator.
	 */
	public ValuesDocument getProjectValuesDocument(String entityKey, String projectId, String typeId, Date date) throws ScorecardException {
		set_sci(entityKey);
		ValuesDocument valuesDoc = null;

		try {
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			Project project = pol.getProjectForId(projectId);

			TemplateOperation top = new TemplateOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Template temp = top.getTemplateForId(project.getTemplateId());

			ElementTypeOperation etop = new ElementTypeOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.ElementType type = etop.getElementTypeForId(typeId);

			//use the date to retrieve and send the value
			valuesDoc = createValuesDocumentByDate(entityKey, temp, project, null, type, date, null);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		} // end try/catch

		return (valuesDoc);
	} // end getProjectValuesDocument

	/**
	 * Passing null for the scorecard id makes createElementDocument take its project branch.
	 */
	public ElementDocument getProjectElementDocument(String entityKey, String projectId, String typeId) throws ScorecardException {
		set_sci(entityKey);
		return (createElementDocument(projectId, null, typeId));
	} // end getProjectElementDocument

	/**
	 * Passing null for the project id makes createElementDocument load the scorecard and then its
	 * parent project.
	 */
	public ElementDocument getScorecardElementDocument(String entityKey, String scorecardId, String typeId) throws ScorecardException {
		set_sci(entityKey);
		return (createElementDocument(null, scorecardId, typeId));
	} // end getScorecardElementDocument

	/**
	 * Fetches the scorecard and delegates serialization to createScorecardDocument.
	 */
	public ScorecardDocument getScorecardDocument(String entityKey, String scorecardId) throws ScorecardException {
		set_sci(entityKey);
		ScorecardDocument scDoc = null;
		try {
			ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = sol.getScorecardForId(scorecardId);
			scDoc = createScorecardDocument(entityKey, sc);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (scDoc);
	} // end getScorecardDocument

	/**
	 * An id that finds no scorecard throws on getName, and that error is rethrown as a
	 * ScorecardException.
	 */
	public String getScorecardName(String entityKey, String scorecardId) throws ScorecardException {
		set_sci(entityKey);
		String scName = null;
		try {
			ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = sol.getScorecardForId(scorecardId);
			scName = sc.getName();
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (scName);
	} // end getScorecardName	
	
	/**
	 * Same pattern as getScorecardName, applied to an element.
	 */
	public String getElementName(String entityKey, String elementId) throws ScorecardException {
		set_sci(entityKey);
		String elName = null;
		try {
			ElementOperation eo = new ElementOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Element el = eo.getElementWithId(elementId);
			elName = el.getName();
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (elName);
	} // end getElementName		

	/**
	 * The generator receives the owning project, the scorecard (null when the element sits
	 * directly in a project) and the element.
	 */
	public DetailDocument getElementDetailDocument(String entityKey, String elementId) throws ScorecardException {
		set_sci(entityKey);
		DetailDocument document = null;
		try {
			XmlGeneratorForElementDetail visitor = new XmlGeneratorForElementDetail(_sciEntityKey);
			ElementOperation eop = new ElementOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Element element = eop.getElementWithId(elementId);
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = null;
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			String containerId = element.getContainerId();
			// The container id is tried as a project id first; a null result sends the lookup down
			// the scorecard path below.
			Project project = pol.getProjectForId(containerId);
			if (project == null) {
				// the container is a scorecard rather than a project
				ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
				sc = sol.getScorecardForId(containerId);
				project = pol.getProjectForId(sc.getProjectId());
			}
			visitor.visit(project, sc, element);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new DetailDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getElementDetailDocument	

	public LabelDocument getLabelDocument(String entityKey, String elementId) throws ScorecardException {
		set_sci(entityKey);
		LabelDocument document = null;
		try {
			XmlGeneratorForLabel visitor = new XmlGeneratorForLabel(_sciEntityKey);
			LabelOperation eop = new LabelOperation(_sciEntityKey);
			List list = eop.getLabelsForId(elementId);
			visitor.visit(list);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new LabelDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getLabelDocument	

	/**
	 * Resolves the owning project the opposite way from getElementDetailDocument: the container id
	 * is tried as a scorecard first.
	 */
	public ElementPeriodTypeDocument getElementPeriodTypeDocument(String entityKey, String elementId) throws ScorecardException {
		set_sci(entityKey);
		ElementPeriodTypeDocument document = null;
		try {
			XmlGeneratorForElementPeriodType visitor = new XmlGeneratorForElementPeriodType(_sciEntityKey);
			ElementOperation eop = new ElementOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Element element = eop.getElementWithId(elementId);
			ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			String containerId = element.getContainerId();
			//need to make sure it's not a scorecard
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = sol.getScorecardForId(containerId);
			String projectId;
			// For example, when the container is a scorecard, its project id is used; otherwise
			// the container id itself is taken as the project id. Unlike the detail document, the
			// scorecard is not passed to the visitor.
			if (sc != null) {
				projectId = sc.getProjectId();
			} else {
				projectId = containerId;
			}
			Project project = pol.getProjectForId(projectId);
			visitor.visit(project, element);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ElementPeriodTypeDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getElementPeriodTypeDocument	
	
	/**
	 * The project and scorecard come from ids stored on the diagram; date, filterNodes and forEdit
	 * are passed to the generator unchanged.
	 */
	public DiagramDocument getDiagramDocument(String entityKey, String diagramId, Date date, boolean filterNodes, boolean forEdit) throws ScorecardException {
		set_sci(entityKey);
		DiagramDocument document = null;
		try {
			XmlGeneratorForDiagram visitor = new XmlGeneratorForDiagram(_sciEntityKey);
			Diagram diagram = null;
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = null;
			DiagramOperation dop = new DiagramOperation(_sciEntityKey);
			diagram = dop.getDiagramForId(diagramId);
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.Project project = pol.getProjectForId(diagram.getProjectId());
			ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
			sc = sol.getScorecardForId(diagram.getScorecardId());
			visitor.visit(project, sc, diagram, date, filterNodes, forEdit);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new DiagramDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getDiagramDocument	
	
	/**
	 * This routes requests to read/manage different objects based on the
	 * argument of the request
	 */
	public SpmResponse handleRequest(String entityKey, SpmRequest request) {
		// The key is set before the handler is created, and the handler receives this instance, so
		// any calls it makes back into this object start from the same key.
		set_sci(entityKey);
		SpmRequestHandler handler = new SpmRequestHandler(entityKey, this, request);
		SpmResponse response = handler.processRequest();
		return (response);
	} // end handleRequest

	/**
	 * Looks up the user id for the key and hands every argument to the values generator; unlike
	 * the seven-argument overload, it forwards both maps and returns a SpanningValuesDocument.
	 */
	private SpanningValuesDocument createValuesDocumentByDate(String sci_key, com.ralnoro.solutions.spm.core.persistence.domain.Template t, Project p, 
	com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc, ElementType type, Date date, HashMap elementPeriodMap, List elements, HashMap periodsMap) throws ScorecardException {
		set_sci(sci_key);
		SpanningValuesDocument document = null;
		try {
			String userId = SecurityMgr.getUserid(sci_key);
			XmlGeneratorForValues visitor = new XmlGeneratorForValues(_sciEntityKey);
			visitor.visit(t, p, sc, type, date, userId, elementPeriodMap, elements, periodsMap);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new SpanningValuesDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	}

	/**
	 * Sends null for both the element-period map and the periods map, so the generator gets only
	 * the template, project, scorecard, type, date, user and elements.
	 */
	private ValuesDocument createValuesDocumentByDate(String sci_key, com.ralnoro.solutions.spm.core.persistence.domain.Template t, Project p, com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc, ElementType type, Date date, List elements) throws ScorecardException {
		this._sciEntityKey = sci_key;
		ValuesDocument document = null;
		try {
			String userId = SecurityMgr.getUserid(sci_key);
			XmlGeneratorForValues visitor = new XmlGeneratorForValues(_sciEntityKey);
			visitor.visit(t, p, sc, type, date, userId, null, elements, null);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ValuesDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	} // end createValuesDocumentByDate

	/**
	 * Serializes a scorecard that the caller has already loaded; the scorecard is not checked for
	 * null here.
	 */
	private ScorecardDocument createScorecardDocument(String entityKey, com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc) throws ScorecardException {
		set_sci(entityKey);
		ScorecardDocument document = null;
		try {
			XmlGeneratorForScorecard visitor = new XmlGeneratorForScorecard(_sciEntityKey);
			visitor.visit(sc);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ScorecardDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	} // end createScorecardDocument
	
	/**
	 * Either projectId or scorecardId is given; projectId is used when it is not null.
	 */
	private ElementDocument createElementDocument(String projectId, String scorecardId, String typeId) throws ScorecardException {
		// Does not set the key itself, so it depends on its callers having called set_sci first.
		// The element type is resolved before the container.
		ElementDocument document = null;
		try {
			XmlGeneratorForElement visitor = new XmlGeneratorForElement(_sciEntityKey);
			ElementTypeOperation eto = new ElementTypeOperation(_sciEntityKey);
			com.ralnoro.solutions.spm.core.persistence.domain.ElementType type = eto.getElementTypeForId(typeId);
			ProjectOperationLite pol = new ProjectOperationLite(_sciEntityKey);
			Project project = null;
			com.ralnoro.solutions.spm.core.persistence.domain.Scorecard sc = null;
			if (projectId != null) {
				project = pol.getProjectForId(projectId);
			} else {
				// Scorecard branch: both the scorecard and its parent project go to the visitor,
				// while the project branch leaves sc null.
				ScorecardOperationLite sol = new ScorecardOperationLite(_sciEntityKey);
				sc = sol.getScorecardForId(scorecardId);
				project = pol.getProjectForId(sc.getProjectId());
			}
			visitor.visit(project, sc, type);
			InputSource source = new InputSource(new StringReader(visitor.getXmlString()));
			document = new ElementDocument(source);
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		}

		return (document);
	}

	/**
	 * Single setter for the shared key; most public methods call it first.
	 */
	private void set_sci(String _sci) {
		this._sciEntityKey = _sci;
	}

	/**
	 * @return Returns the sciEntityKey.
	 */
	public String get_sciEntityKey() {
		// Returns the key left by the most recent call, or null if none has set it.
		return _sciEntityKey;
	} // end get_sciEntityKey	
	
	/**
	 * Each node in correlationList must be a DOM element whose from and to attributes hold element
	 * ids. For each pair, values of fromMetricId on the from element and toMetricId on the to
	 * element are matched period by period across the project's periods between fromDate and
	 * toDate. Each pair adds one copied node with its matched observations to the returned
	 * document.
	 */
	public CorrelationAnalysisDocument getDiagramCorrelationDocument(String entityKey, NodeList correlationList,
						String fromMetricId, 
						String toMetricId, 
						Date fromDate, 
						Date toDate,
						String projectId)throws Exception {
		set_sci(entityKey);
		Logger logger = Logger.getLogger(Spm.className);
		CorrelationAnalysisDocument document = new CorrelationAnalysisDocument();
		org.w3c.dom.Element root = document.getDocumentElement();
		ElementOperation eop = new ElementOperation(_sciEntityKey);
		ElementColumnOperation ecop = new ElementColumnOperation(_sciEntityKey);
		TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(_sciEntityKey);
		Element fromElement = null;
		Element toElement = null;
		try {
			//iterate through the elements getting the references
			for (int i = 0; i<correlationList.getLength(); i++) {
				org.w3c.dom.Element e = (org.w3c.dom.Element)correlationList.item(i);
				String fromId = e.getAttribute("from");
				String toId = e.getAttribute("to");
				fromElement = eop.getElementWithId(fromId);
				toElement = eop.getElementWithId(toId);
				// A from or to id that matches no element makes these calls throw, aborting the
				// whole analysis rather than skipping that pair.
				String fromType = fromElement.getPeriodType();
				String toType  = toElement.getPeriodType();
				
				if (fromType.compareToIgnoreCase(toType) != 0) {
					// differing period types are not rejected; the from type is used
				}
				// The from element's period type alone decides which periods are walked.
				PeriodType pt = new PeriodType(fromType, "");
				// The project's periods are fetched again for every correlation entry, inside this
				// loop.
				TimePeriods tps = timePeriodUtil.getTimePeriods(projectId);
				List periodList = tps.getTimePeriods(fromDate, toDate, pt);
				ArrayList fromVariables = new ArrayList();
				ArrayList toVariables = new ArrayList();
				ArrayList periods = new ArrayList();
				ArrayList periodLabels = new ArrayList();

				
				// A period becomes an observation only if both element columns exist and both
				// values are present, are not NaN and are not positive infinity. For example, with
				// three periods where the from value of the second is NaN, n becomes 2 and the
				// output holds the first and third periods.
				for (int j = 0; j<periodList.size(); j++) {
					TimePeriod tp = (TimePeriod)periodList.get(j);
					String periodId = tp.getId();
					ElementColumn ecfrom = ecop.getElementColumnFor(fromId, fromMetricId, periodId);
					ElementColumn ecto = ecop.getElementColumnFor(toId, toMetricId, periodId);
					
					if ((ecfrom != null) && (ecto != null)) { 
						Double dfrom = ecfrom.getValue();
						Double dto = ecto.getValue();
						Double error = new Double(Double.POSITIVE_INFINITY);
						if ((dfrom != null) && (!dfrom.isNaN()) && (dfrom.doubleValue() != error.doubleValue()) && 
							(dto != null) && (!dto.isNaN()) && (dto.doubleValue() != error.doubleValue()) ) {
							// The four lists are appended together, so index k always refers to
							// the same period in each of them.
							fromVariables.add(dfrom);
							toVariables.add(dto);
							periods.add(periodId);
							periodLabels.add(tp.getName());
						} // end if	
					} // end if
				} // end for j
				
				if (fromVariables.size() != toVariables.size()) {
					if (logger.isDebugEnabled()) {
						logger.debug("Correlation analysis error.  Variable arrays are different sizes");
					}
					return (document);
				}

				// n is a double, and the loop below compares the int counter against it; the cast
				// keeps numberofobs an integer.
				double n = fromVariables.size();
				// importNode with deep=true copies the request element, with its attributes and
				// children, into the result document, so the output repeats the request's from and
				// to.
				org.w3c.dom.Element node = (org.w3c.dom.Element)document.importNode(e,true);
				root.appendChild(node);

				// Each pair gets one values container, and numberofobs is added after it on the
				// same node.
				org.w3c.dom.Element values = root.getOwnerDocument().createElement("values");
				node.appendChild(values);
				Dom.addInt(node, "numberofobs", (int)n);

				//iterate through the data values creating value elements
				for (int k=0; k<n; k++) {
					// Each observation stores the from value as x and the to value as y, plus the
					// period's id and display name.
					org.w3c.dom.Element value = root.getOwnerDocument().createElement("value");
					values.appendChild(value);

					Double f = (Double)fromVariables.get(k);
					Double t = (Double)toVariables.get(k);
					String p = (String)periods.get(k);
					String name = (String)periodLabels.get(k);
										
					// Values are read back by index k, which keeps x, y, the period id and the
					// period name aligned for the same period.
					Dom.addDouble(value, "x", f.doubleValue(), 2);
					Dom.addDouble(value, "y", t.doubleValue(), 2);
					Dom.addElement(value, "periodid", p);
					Dom.addElement(value, "periodname", name);
				} // end for
			} // end for i
			
		} catch (Exception ex) {
			// Errors in the loop surface as ScorecardException, while failures while setting up
			// the document and operations before the try propagate unwrapped.
			throw new ScorecardException(ex.getMessage(), ex);
		}
		return (document);
	} // end getDiagramCorrelationDocument	
	
	/**
	 * Unlike the other getters, this returns the generator's raw XML string rather than a parsed
	 * document. The visitor receives metricId before projectId, the reverse of this method's
	 * parameter order.
	 */
	public String getDiagramDataAnalysisDocument(String sciEntityKey, Object[] elements,
	Date fromDate, Date toDate, String projectId, String metricId)throws Exception {
		set_sci(sciEntityKey);
		try {
			XmlGeneratorForDataAnalysis visitor = new XmlGeneratorForDataAnalysis(_sciEntityKey);
			visitor.visit(elements, fromDate, toDate, metricId, projectId);
			return (visitor.getXmlString());
		} catch (Exception ex) {
			throw new ScorecardException(ex.getMessage(), ex);
		} // end catch
	} // end getDiagramDataAnalysisDocument	
	
	
} // end Spm
