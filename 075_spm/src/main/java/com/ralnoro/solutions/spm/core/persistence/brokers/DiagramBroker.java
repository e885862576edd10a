package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramGroupEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramLinkOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramNodeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramStyleOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ShapeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.scorecard.DiagramDocument;
import com.ralnoro.solutions.spm.core.scorecard.ScorecardException;
import com.ralnoro.solutions.spm.core.scorecard.SpmDiagramSaveRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmRequest;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.NodeList;

/**
 * Holds one operation object per persisted table and uses them together; none of the public
 * methods keep state between calls apart from these operation objects.
 */
public class DiagramBroker extends DataBroker {
    /**
     * All operation fields below are assigned in the constructor from the same entity key, so
     * every read and write made by this broker goes to the same entity scope.
     */
    private DiagramOperation _dop = null;
    private DiagramElementTypeOperation _detop = null;
    private DiagramGroupEntryOperation _dgeop = null;
    private DiagramNodeOperation _dnop = null;
    private DiagramLinkOperation _dlop = null;
    private DiagramStyleOperation _dsop = null;
    private ShapeOperation _sop = null;
    private ElementTypeOperation _etop = null;
    private ElementOperation _eop = null;
    private ProjectOperationLite _pol = null;
    private LabelOperation _lop = null;
    private TemplateOperation _top;
    private ElementAttributeKeyOperation _eakop;
	private DiagramGroupEntryOperation _dgop;
	
    /**
     * Passes the entity key to the base class, where copyDiagram and createDiagram read it back
     * through get_sciEntityKey for the operations they create on the fly.
     */
    public DiagramBroker (String sciEntityKey){
        super(sciEntityKey);
        _dop = new DiagramOperation(sciEntityKey); 
        _detop = new DiagramElementTypeOperation(sciEntityKey); 
        _dgeop = new DiagramGroupEntryOperation(sciEntityKey); 
        _dnop = new DiagramNodeOperation(sciEntityKey);
        _dlop = new DiagramLinkOperation(sciEntityKey);
        _dsop = new DiagramStyleOperation(sciEntityKey);        
      _dgop = new DiagramGroupEntryOperation(sciEntityKey);
        _sop = new ShapeOperation(sciEntityKey);
        _etop = new ElementTypeOperation(sciEntityKey);
        _eop = new ElementOperation(sciEntityKey);
        _pol = new ProjectOperationLite(sciEntityKey);
        _lop = new LabelOperation(sciEntityKey); 
        _top = new TemplateOperation(sciEntityKey);
        _eakop = new ElementAttributeKeyOperation(sciEntityKey);
    }
    
    /**
     * Delegates with a null scorecard id and starter nodes switched on, so every element of each
     * chosen type found in the project container becomes a node.
     */
    public Diagram createProjectDiagram(String name, String projectId, List elementTypes,List elementAssociations,String templateId,String layout)
        throws Exception{
        Diagram diagram = new Diagram();
        return createDiagram(diagram, name, projectId, null, elementTypes, 
                elementAssociations,true,templateId,layout);
    }
    /**
     * Delegates with a null project id; createDiagram then looks up the project that owns the
     * scorecard and uses its id.
     */
    public Diagram createScorecardDiagram(String name, String scorecardId, List elementTypes,List elementAssociations,String templateId,String layout)
    throws Exception{
            Diagram diagram = new Diagram();
            return createDiagram(diagram, name, null,scorecardId, elementTypes, 
                    elementAssociations,true,templateId,layout);
    }
    /**
     * Sets defaults on the given diagram, stores it, then stores one DiagramElementType per id in
     * elementTypes and, when createStarterNodes is true, one node per matching element plus links
     * between nodes joined by a chosen association. elementTypes and associations must be non-null
     * lists of id strings.
     */
    public Diagram createDiagram(Diagram diagram,String name,String projectId,
            String scorecardId,List elementTypes,List associations,boolean createStarterNodes,String tid,String layout)
                    throws Exception {
    	
    	
        // A non-null scorecard id takes precedence: the projectId argument is replaced by the id
        // of the scorecard's project, so the argument may be null in that case.
        if(scorecardId != null){
            diagram.setScorecardId(scorecardId);
            Project project = _pol.getProjectForScorecardId(scorecardId);
            projectId = project.getId();
        }
        // The name is stored under the project's default culture, not under any culture chosen by
        // the caller.
        String defaultCultureId = _dop.getDefaultCultureForProjectId(projectId);
        diagram.setProjectId(projectId);
        diagram.setName(name,defaultCultureId);
        // Defaults for a new diagram: grid size 10, grid hidden but snapping on, indicators and
        // values shown, labels cut at 50 characters.
        diagram.setGridSize(new Integer(10));
        diagram.setShowGrid(false);
        diagram.setSnapGrid(true);
        diagram.setShowIndicators(true);
        diagram.setShowValues(true);
        diagram.setLabelLength(new Integer(50));
        // The layout is kept as a single display property, for example layout "tree" gives
        // "initiallayout:tree;"; with a null layout the display properties are left as they were.
        if(layout!=null)
        	diagram.setDisplayProperties("initiallayout:" + layout + ";");
        // Joins the association ids with commas, for example "a1" and "a2" give "a1,a2"; with an
        // empty list setAssociations is not called at all.
        StringBuffer associationsStr = new StringBuffer();
        int numAssoc = associations.size();
        for (int i = 0; i < numAssoc; i++) {
            if (i > 0)
                associationsStr.append(",");
            associationsStr.append((String) associations.get(i));
        }
        if (associationsStr.length() > 0){
            diagram.setAssociations(associationsStr.toString());
        }
        
        // The column definitions of the template decide which metric columns every element type
        // row of this diagram shows.
        ColumnDefinitionOperation cdo = new ColumnDefinitionOperation(get_sciEntityKey());
        List clist = cdo.getColumnDefsForTemplateId(tid);
        // The ids are joined with a trailing comma that is cut off below, for example ids "c1" and
        // "c2" give "c1,c2,"; an empty list gives "".
        StringBuffer metricBuffer = new StringBuffer();
        Iterator it = clist.iterator();
        while (it.hasNext()) {
            ColumnDefinition cd = (ColumnDefinition) it.next();
            String id = cd.getId();
            metricBuffer.append(id);
            metricBuffer.append(",");
        }
        // drop the trailing comma
        String metrics = metricBuffer.length() > 0 ? metricBuffer.substring(0,metricBuffer.length()-1) : "";

        // Every store from here to commit runs inside one transaction; any Throwable, errors
        // included, rolls it back and is rethrown wrapped in ExceptionCoreBaseUnchecked.
        try {
            SpmThreadBasedTransaction.begin();
            // The diagram row is stored first and its id read only afterwards, because the element
            // type rows, nodes and links below all refer to that id.
            _dop.store(diagram);
            String diagramId = diagram.getId();
            int numTypes = elementTypes.size();
            for (int i = 0; i < numTypes; i++) {
                String elementTypeId = (String) elementTypes.get(i);
                // The element type record supplies the shape, the colours and the scope used to
                // pick the container below.
                ElementType elementType = _etop.getElementTypeForId(elementTypeId);
                DiagramElementType det = new DiagramElementType();
                det.setDiagramId(diagramId);
                det.setElementTypeId(elementTypeId);
                det.setDisplayColumns(metrics);
                GUID.newGUID();
                String shape = elementType.getShape();
                // Display properties are written only for a non-empty shape; for example shape
                // "box", fg "red" and bg "white" give "shape=box;fg=red;bg=white;".
                if (shape != null && shape.length() > 0) {
                    StringBuffer buffer = new StringBuffer("shape=");
                    buffer.append(shape);
                    buffer.append(";");
                    buffer.append("fg=");
                    buffer.append(elementType.getFgColor());
                    buffer.append(";");
                    buffer.append("bg=");
                    buffer.append(elementType.getBgColor());
                    buffer.append(";");
                    det.setDisplayProperties(buffer.toString());
                }
                _detop.store(det);
                String cId;
                // Scope "P" takes elements from the project container; any other scope takes them
                // from the scorecard, which is null for a project diagram.
                if(elementType.getScope().equals("P")){
                    cId = projectId;
                }else {
                    cId = scorecardId;
                }
                // Each element type gets its own band 200 units apart vertically, and inside a
                // band each element moves 20 right and 20 down; the third element of the second
                // type (i = 1) lands at x=40, y=240.
                if(createStarterNodes){
                    int x = 0;
                    int y = i * 200;
                    List elements = _eop.getElementsOfTypeIdInContainerId(elementTypeId, cId);
                    Iterator ii = elements.iterator();
                    while (ii.hasNext()) {
                        Element e = (Element) ii.next();
                        StringBuffer buffer = new StringBuffer("x=");
                        buffer.append(Integer.toString(x));
                        buffer.append(";");
                        buffer.append("y=");
                        buffer.append(Integer.toString(y));
                        buffer.append(";");
                        DiagramNode dNode = new DiagramNode();
                        dNode.setDiagramId(diagramId);
                        dNode.setElementTypeId(elementTypeId);
                        dNode.setElementId(e.getId());
                        // Each starter node gets a fresh GUID as its instance id, which the links
                        // below use as their end points.
                        dNode.setId(GUID.newGUID());
                        dNode.setDisplayProperties(buffer.toString());
                        _dnop.store(dNode);
                        x += 20;
                        y += 20;
                    }
                } 
            }
            // For each association, every ordered pair of nodes, a node paired with itself
            // included, is tested; a link from the first node to the second is stored only when an
            // attribute key exists for that pair and association, so the work grows with
            // associations times nodes squared.
            if(createStarterNodes){
                if( numAssoc > 0){
                    // link every pair of starter nodes that share one of the chosen associations
                    List dlist = this._dnop.getDiagramNodesForDiagramId(diagramId);
                    for (Iterator it1 = associations.iterator(); it1.hasNext();) {
                        String ass = (String) it1.next();
                        for (Iterator it11 = dlist.iterator(); it11.hasNext();) {
                            DiagramNode fromnode = (DiagramNode) it11.next();
                            String fromeid = fromnode.getElementId();
                            for (Iterator it111 = dlist.iterator(); it111.hasNext();) {
                                DiagramNode tonode = (DiagramNode) it111.next();
                                String toeid = tonode.getElementId();
                                ElementAttributeKey eak = this._eakop.getElementAttributeKeysForElementAttributeInstance(toeid,fromeid,ass);
                                if(null == eak)
                                    continue;
                                // The link runs from fromnode (anode) to tonode (znode) and
                                // records the association id as its attribute.
                                DiagramLink dlink = new DiagramLink();
                                dlink.setAttributeId(ass);
                                dlink.setZnode(tonode.getId());
                                dlink.setAnode(fromnode.getId());
                                dlink.setDiagramId(diagramId);
                                // A failed link store prints the link and the stack trace, then
                                // rethrows, which reaches the outer catch and rolls back the whole
                                // creation.
                                try{
                                    this._dlop.store(dlink);
                                }catch(Exception e){
                                    System.err.println(dlink.toString());
                                    e.printStackTrace();
                                    throw e;
                                }
                            }
                        }
                    }
                }
            }
            // Commit happens only after all rows and links are stored, so the returned diagram has
            // its id set.
            SpmThreadBasedTransaction.commit();
            return diagram;
        } catch (Throwable ex) {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }

    /**
     * Stores the diagram as it is and turns any failure into a ScorecardException that keeps the
     * original message and cause.
     */
    public void store(Diagram diagram) throws ScorecardException {
        try{
            _dop.store(diagram);
        }catch(Exception e){
            throw new ScorecardException(e.getMessage(),e);
        }        
    }
    /**
     * Builds an unsaved diagram with only the two ids set; nothing is stored and no defaults are
     * applied.
     */
    public Diagram createScorecardDiagram(String projectId,String scorecardId){
    	Diagram d = new Diagram();
    	d.setProjectId(projectId);
    	d.setScorecardId(scorecardId);
    	return d;
    }
    /**
     * Builds an unsaved project diagram holding only the project id; callers must store it
     * themselves.
     */
    public Diagram createProjectDiagram(String projectId){
    	Diagram d = new Diagram();
    	d.setProjectId(projectId);    	
    	return d;
    }
    /**
     * Returns what the diagram operation gives for the id, wrapping any failure in a
     * ScorecardException.
     */
    public Diagram getDiagram(String diagramId) throws ScorecardException{
        Diagram diagram = null;
        try{
            diagram = _dop.getDiagramForId(diagramId);
        }catch(Exception e){
            throw new ScorecardException(e.getMessage(),e);
        }
        return diagram;
    }
    
    /**
     * Copies every part of the DiagramDocument into an SpmDiagramSaveRequest and hands it to the
     * request-based saveDiagram, which does all the writing; diagramId decides which stored
     * diagram is changed.
     */
    public String saveDiagram(String diagramId, DiagramDocument d)
	throws Exception {
        SpmDiagramSaveRequest request = new SpmDiagramSaveRequest();
        request.setTemplateId(d.getTemplateId());
        request.setProjectId(d.getProjectId());
        request.setDiagramId(d.getDiagramId()); 
        try{
        request.setScorecardId(d.getScorecardId());
        }catch (Exception ex){
        }
        String s;
        org.w3c.dom.Element e = d.getDiagramProperties();
        s = Dom.getTextValue(e);
        // The properties text is split on ";" and each "key:value" token becomes an element named
        // key holding the value, for example "initiallayout:tree;zoom:2" gives two elements; the
        // request-based save joins them back with the same separators.
        StringTokenizer props = new StringTokenizer(s, ";");
        ArrayList nl = new ArrayList();
        int i = 0;
        while (props.hasMoreTokens()) {
            s = props.nextToken();	  
            String temp[] = s.split(":");
            String key = temp[0];
            String v = temp[1];
            org.w3c.dom.Element x =  e.getOwnerDocument().createElement(key);
            x.appendChild(e.getOwnerDocument().createTextNode(v));
            nl.add(x);
            i++;
        }
        request.setDisplayProperties(nl);

        // Shapes are passed on as the "element" children of the document's shapes element,
        // matching what the canvas section of the request-based save reads.
        request.setShapes(Dom.getChildren(d.getShapes(), "element"));
        s = d.getGridSize();
        request.setGridSize(s);
        s = d.getShowGrid();
        // Show-grid is passed on only when its value is exactly "1"; any other value leaves it
        // unset on the request.
        if (s.equals("1")){
            request.setShowGrid(s);
        }
        s = d.getSnapGrid();
        request.setSnapGrid(s);
        s = d.getShowIndicators();
        request.setShowIndicators(s);
        s = d.getShowValues();
        request.setShowValues(s);
        request.setNodes(d.getNodeList());
        request.setLinks(d.getLinkList());
        request.setGroups(d.getGroups());
        request.setHtml(d.getHtml());
        request.setLabels(d.getLabels());
        request.setDiagramElementTypes(d.getDiagramElementTypes());
        request.setDiagramElementTypeProperties(d.getDiagramElementTypeProperties());
        request.setLabelLength(d.getLabelLength());
        request.setAssociations(d.getAssociationList());
        
        System.out.println(Dom.nodestr(request.getDocumentElement()));
        return saveDiagram(diagramId, request);
    }    
    
    /**
     * Loads the stored diagram and then works through each top-level section of the request in a
     * fixed order, touching only sections that are present, except that the associations string
     * and the stale-node pass run on every call. Any store or lookup failure is thrown as a
     * ScorecardException and ends the save at that step. Returns the id of the stored diagram.
     */
    public String saveDiagram(String diagramId, SpmRequest spmRequest)
    throws Exception {
	
		Diagram d;
		try{
		    d = _dop.getDiagramForId(diagramId);
		}catch(Exception e){
		    throw new ScorecardException(e.getMessage(),e);
		}
	
		org.w3c.dom.Element request = spmRequest.getDocumentElement();
		org.w3c.dom.Element dg = Dom.getElement(request, "dg");
		org.w3c.dom.Element canvas = Dom.getElement(request, "canvas");
		org.w3c.dom.Element elementTypes = Dom.getElement(request, "elementtypes");
		org.w3c.dom.Element typeProperties = Dom.getElement(request, "type-properties");
		org.w3c.dom.Element displayProperties = Dom.getElement(request, "display-properties");
		org.w3c.dom.Element properties = Dom.getElement(request, "properties");
		// Groups are looked up inside the canvas element, not at the root of the request.
		org.w3c.dom.Element groups = Dom.getElement(canvas, "groups");
        String projectId = spmRequest.getProjectId();
        org.w3c.dom.Element associations = Dom.getElement(request, "associations");
		Iterator it;
		StringBuffer buffer = new StringBuffer();
		org.w3c.dom.Element elem;
	
	
		// Replaces all element type rows: every existing row is deleted and one bare row per
		// "type" child is stored, so earlier display settings for types are lost unless the
		// type-properties section further down rewrites them from the same request.
		if (elementTypes != null) {
		    try {
		    	_detop.deleteAllForDiagramId(diagramId);
		    } catch (Exception e) {
		        throw new ScorecardException(e.getMessage(), e);
		    }
		    it = Dom.getChildren(elementTypes, "type").iterator();
		    while (it.hasNext()) {
		        elem = (org.w3c.dom.Element) it.next();
		        // The type id is the value of the first child node of each "type" element.
		        String type = elem.getFirstChild().getNodeValue();
		        try {
		            DiagramElementType det = new DiagramElementType();
		            det.setDiagramId(diagramId);
		            det.setElementTypeId(type);
		            _detop.store(det);
		        } catch (Exception e) {
		            throw new ScorecardException(e);
		        }
		    }
		}
		// Rebuilds the comma-joined association list with no trailing comma, for example "a1" and
		// "a2" give "a1,a2"; it is set on the diagram even when the result is empty.
		it = Dom.getChildren(associations, "association").iterator();
		while(it.hasNext()){
		    elem = (org.w3c.dom.Element) it.next();
		    String id = elem.getFirstChild().getNodeValue();
		    buffer.append(id);
		    if(it.hasNext()){
		    	buffer.append(',');
		    }   
		}
		d.setAssociations(buffer.toString());
		org.w3c.dom.Element element;
		// keyed by element id + instance id; nodes missing from the request are deleted below
		HashMap newNodes = new HashMap();
		HashMap nodeInstanceMap = new HashMap();
		
		// The nodes stored before this save are loaded up front so that nodes in the request can
		// be matched to them and the unmatched ones deleted afterwards.
		List nodes = null;
		try{
		    nodes = _dnop.getDiagramNodesForDiagramId(diagramId);
		}catch(Exception e){
		    throw new ScorecardException(e.getMessage(), e);
		}
		if (dg != null) {
		    if ((element = Dom.getElement(dg, "nodes")) != null) {
		        it = Dom.getChildren(element, "node").iterator();
		        while (it.hasNext()) {
		            org.w3c.dom.Element node = (org.w3c.dom.Element) it.next();
		            String id = Dom.getText(node, "elementid");
		            String instanceId = Dom.getText(node, "id");
		            String containerId = Dom.getText(node, "containerid");
		            // A stored node matches only when both element id and instance id agree;
		            // otherwise a new node is built, taking its element type from the element
		            // record and its container from the request.
		            DiagramNode dNode = getNodeByElementIdAndInstanceId(nodes, id, instanceId);
		            if (dNode == null) {
			                Element el;
					        try {
					            el = _eop.getElementWithId(id);
					        } catch (Exception e) {
					            throw new ScorecardException(e.getMessage(), e);
					        }
					        String elementTypeId  = el.getElementTypeId();
	                    dNode = new DiagramNode();
		                dNode.setElementTypeId(elementTypeId);
		                dNode.setElementId(id);
		                dNode.setId(instanceId);
		                dNode.setContainerId(containerId);	                    
		            }
		            // For example element "E1" with instance "N7" is recorded under "E1N7", the
		            // same key the stale-node pass below builds from stored nodes.
		            newNodes.put(id + instanceId, dNode);
		            nodeInstanceMap.put(instanceId, instanceId);
		            dNode.setDiagramId(diagramId);
		            // Display properties are rebuilt from the XML with copyContainer true, so an
		            // explicit periodid in the request is kept.
		            updateNode(node, dNode, true, projectId);
		            try {
		                _dnop.store(dNode);
		            } catch (Exception e) {
		                throw new ScorecardException(e.getMessage(),e );
		            }
		        }
		    }
		    // All links of the diagram are deleted whenever the dg section is present, so a dg
		    // section without a links element leaves the diagram with no links.
		    try {
		    	this._dlop.deleteAllForDiagramId(diagramId);
		    }
		     catch(Exception e1){
		    	 e1.printStackTrace();
		     }
		    if ((element = Dom.getElement(dg, "links")) != null) {
		        it = Dom.getChildren(element, "link").iterator();
		        DiagramLink dLink = null;
		        while (it.hasNext()) {
		            org.w3c.dom.Element link = (org.w3c.dom.Element) it.next();
		            dLink = new DiagramLink();
		            dLink.setAnode(Dom.getText(link, "anode"));
		            dLink.setZnode(Dom.getText(link, "znode"));
		            String attributeId = Dom.getText(link,"attributeid");
		            dLink.setAttributeId(attributeId);
		            dLink.setDiagramId(diagramId);
		            updateLink(link, dLink);
		            try {
		                _dlop.store(dLink);
		            } catch (Exception e) {
		                throw new ScorecardException (e.getMessage(),e);
		            }
		        }
		    }
		}
	
		// Any stored node whose element id plus instance id was not seen in the request is
		// deleted; when the request has no dg section nothing was recorded, so every stored node
		// of the diagram is deleted.
		it = nodes.iterator();
		while (it.hasNext()) {
		    DiagramNode dNode = (DiagramNode) it.next();
		    if (newNodes.get(dNode.getElementId() + dNode.getId()) == null) {
		        try {
		            _dnop.delete(dNode);
		        } catch (Exception e) {
		            throw new ScorecardException(e.getMessage(), e);
		        }
		    }
		}
	
		// The canvas section sets the grid flags, updates shapes whose id matches a stored shape,
		// creates the rest, and deletes stored shapes the request no longer lists.
		if (canvas != null) {
			List shapes;
		    try{
		    	shapes = _sop.getShapesForDiagramId(diagramId);
		    }catch(Exception e){
		    	throw new ScorecardException(e.getMessage(),e);
		    }
		    HashMap updated = new HashMap();
		    if (Dom.getBool(canvas, "showgrid")) {
		        d.setShowGrid(true);
		    } else {
		        d.setShowGrid(false);
		    }
		    if (Dom.getBool(canvas, "snapgrid")) {
		        d.setSnapGrid(true);
		    } else {
		        d.setSnapGrid(false);
		    }
		    it = Dom.getChildren(canvas, "element").iterator();
		    boolean foundShape;
		    Shape dShape = null;
		    while (it.hasNext()) {
		        org.w3c.dom.Element shape = (org.w3c.dom.Element) it.next();
		        foundShape = false;
		        // Linear search by id; foundShape, not dShape, tells whether a match was found,
		        // because dShape still holds the last shape tried after a miss.
		        for (Iterator i = shapes.iterator(); i.hasNext();) {
		            dShape = (Shape) i.next();
		            if (dShape.getId().equals(Dom.getText(shape, "id"))) {
		                foundShape = true;
		                break;
		            }
		        }
		        // For a matched shape the stored labels are deleted and a fresh CulturedLabel is
		        // attached, so updateShape rebuilds its names only from the DISPLAYLABEL children
		        // in the request.
		        if (foundShape) {
		        	try{
		        		_lop.deleteLabelsForId(dShape.getId());
		        	}
		        	catch (Exception ex){
		        		
		        	}
		            CulturedLabel cl = new CulturedLabel();
		            dShape.setCulturedLabel(cl);
		            dShape = updateShape(diagramId, shape, dShape);
		            // Only matched shapes are recorded; newly created shapes are not in the loaded
		            // list, so the deletion pass below never sees them.
		            updated.put(dShape.getId(), dShape);
		        } else {
		            dShape = updateShape(diagramId, shape, null);
		        }
		        try {
		        	_sop.store(dShape);
		        } catch (Exception e) {
		            throw new ScorecardException(e.getMessage(), e);
		        }
		    }
	
		    // Deletes each stored shape that no canvas element in the request matched by id.
		    it = shapes.iterator();
		    while (it.hasNext()) {
		        dShape = (Shape) it.next();
		        if (updated.get(dShape.getId()) == null) {
		            try {
		                _sop.delete(dShape);
		            } catch (Exception e) {
		                throw new ScorecardException(e.getMessage(), e);
		            }
		        }
		    }
		}
		// Rewrites display settings for each "properties" child whose type matches a
		// DiagramElementType row of the diagram; this runs after the element type section, so it
		// reads the rows that section stored, and unmatched types are skipped.
		if (typeProperties != null) {
	        List types = null;
	        try{
	            types = _detop.getDiagramElementTypesForDiagramId(diagramId);
	        }catch(Exception e){
	            throw new ScorecardException(e.getMessage(),e);
	        }			
		    it = Dom.getChildren(typeProperties, "properties").iterator();
		    boolean foundType;
		    DiagramElementType dType = null;
		    while (it.hasNext()) {
		        elem = (org.w3c.dom.Element) it.next();
		        String type = Dom.getText(elem, "type");
		        foundType = false;
		        for (Iterator i = types.iterator(); i.hasNext();) {
		            dType = (DiagramElementType) i.next();
		            if (dType.getElementTypeId().equals(type)) {
		                foundType = true;
		                break;
		            }
		        }
		        if (foundType) {
		            // Fourteen keys are always written in fixed order even when their text is
		            // empty, for example "shape=box;bg=white;bgtext=;...;labellength=50".
		            StringBuffer displayPropertyText = new StringBuffer();
		            displayPropertyText.append("shape=");
		            displayPropertyText.append(Dom.getText(elem, "shape"));
		            displayPropertyText.append(";bg=");
		            displayPropertyText.append(Dom.getText(elem, "bg"));
		            displayPropertyText.append(";bgtext=");
		            displayPropertyText.append(Dom.getText(elem, "bgtext"));
		            displayPropertyText.append(";bg2=");
		            displayPropertyText.append(Dom.getText(elem, "bg2"));
		            displayPropertyText.append(";gradient=");
		            displayPropertyText.append(Dom.getText(elem, "gradient"));
		            displayPropertyText.append(";fg=");
		            displayPropertyText.append(Dom.getText(elem, "fg"));
		            displayPropertyText.append(";fontname=");
		            displayPropertyText.append(Dom.getText(elem, "fontname"));
		            displayPropertyText.append(";fontstyle=");
		            displayPropertyText.append(Dom.getText(elem, "fontstyle"));
		            displayPropertyText.append(";fontsize=");
		            displayPropertyText.append(Dom.getText(elem, "fontsize"));
		            displayPropertyText.append(";width=");
		            displayPropertyText.append(Dom.getText(elem, "width"));
		            displayPropertyText.append(";height=");
		            displayPropertyText.append(Dom.getText(elem, "height"));
		            displayPropertyText.append(";clipText=");
                    displayPropertyText.append(Dom.getText(elem, "clipText"));
                    displayPropertyText.append(";hideIcon=");
                    displayPropertyText.append(Dom.getText(elem, "hideIcon"));
	            displayPropertyText.append(";labellength=");
	            displayPropertyText.append(Dom.getText(elem, "labellength"));
			// Each optional flag is appended only when non-empty; with only showTrend set to
			// "true" the string ends "...;labellength=50;showTrend=true".
			String t = Dom.getText(elem, "showComments");
			if(t != null && t.length() > 0) {
			    displayPropertyText.append(";showComments=");
			    displayPropertyText.append(t);
			}
			t = Dom.getText(elem, "showTrend");
			if(t != null && t.length() > 0) {
			    displayPropertyText.append(";showTrend=");
			    displayPropertyText.append(t);
			}
			t = Dom.getText(elem, "showPath");
			if(t != null && t.length() > 0) {
			    displayPropertyText.append(";showPath=");
			    displayPropertyText.append(t);
			}
			t = Dom.getText(elem, "includePeriod");
			if(t != null && t.length() > 0) {
			    displayPropertyText.append(";includePeriod=");
			    displayPropertyText.append(t);
			}			
			String name = Dom.getText(elem, "mfontname");
			String style = Dom.getText(elem, "mfontstyle");
			String size = Dom.getText(elem, "mfontsize");
			// The metric font is written only when name, style and size are all non-empty; one
			// missing value drops all three.
			if(name != null && name.length() > 0 && style != null && style.length() > 0 && size != null && size.length() > 0) {
				displayPropertyText.append(";mfontname=");
				displayPropertyText.append(name);
				displayPropertyText.append(";mfontstyle=");
				displayPropertyText.append(style);
				displayPropertyText.append(";mfontsize=");
				displayPropertyText.append(size);
			}
			// Range colour, border, display columns and style id are stored as separate fields;
			// style id is set here but not in the copy path.
			String colorid = Dom.getText(elem, "rangeColorId");
			dType.setRangeColorId(colorid);
	                dType.setDisplayProperties(displayPropertyText.toString());
		            dType.setBorder(Dom.getText(elem, "border"));
		    	    dType.setDisplayColumns(Dom.getText(elem, "displaycolumns"));
		    	    dType.setStyleId(Dom.getText(elem, "styleid"));
		            try {
		                _detop.store(dType);
		            } catch (Exception e) {
		                throw new ScorecardException(e.getMessage(), e);
		            }
		        }
		    }
		}

		// The properties section overwrites grid size, html, label length, the indicator and value
		// flags and the correlation line settings; the integer and boolean values come from the
		// Dom helpers.
		if (properties != null) {
		    d.setGridSize(new Integer(Dom.getInt(properties, "ruler-increment")));
		    d.setHtml(Dom.getText(properties, "html"));
	        d.setLabelLength(new Integer(Dom.getInt(properties, "labellength")));
		    if (Dom.getBool(properties, "showindicators")) {
		        d.setShowIndicators(true);
		    } else {
		        d.setShowIndicators(false);
		    }
		    if (Dom.getBool(properties, "showvalues")) {
		        d.setShowValues(true);
		    } else {
		        d.setShowValues(false);
		    }
		    if (Dom.getBool(properties, "corrlinewidth")) {
		        d.setCorrLineWidth(true);
		    } else {
		        d.setCorrLineWidth(false);
		    }
		    d.setCorrLineColorNeg(Dom.getText(properties, "corrlinecolorneg"));
		    d.setCorrLineColorPos(Dom.getText(properties, "corrlinecolorpos"));
			// When at least one DISPLAYLABEL exists, all stored labels of the diagram are deleted
			// and replaced by the non-empty labels, each under its culture attribute; with no
			// DISPLAYLABEL the names stay as stored.
			List labels = Dom.getChildren(properties, "DISPLAYLABEL");
			Iterator labelsIterator = labels.iterator();
			if(labelsIterator.hasNext()) {
				try {
					_lop.deleteLabelsForId(d.getId());
				}
				catch (Exception ex) {
					
				}
				CulturedLabel cl = new CulturedLabel();
				d.setCulturedLabel(cl);
				while(labelsIterator.hasNext()) {
					org.w3c.dom.Element e = (org.w3c.dom.Element)labelsIterator.next();
					String t = Dom.getTextValue(e);
					if(t != null && t.length() > 0) {
						d.setName(t, e.getAttribute("culture"));
					}
				}
			}
		}
		// Joins every child element as tag:value, separated by ";" with none at the end, for
		// example initiallayout "tree" and zoom "2" give "initiallayout:tree;zoom:2".
		if (displayProperties != null) {
		    it = Dom.getChildren(displayProperties, "*").iterator();
		    StringBuffer displayPropertyText = new StringBuffer();
		    while(it.hasNext()) {
			org.w3c.dom.Element elem1 = (org.w3c.dom.Element)it.next();
			if(displayPropertyText.length() > 0) {
			    displayPropertyText.append(";");
			}
			displayPropertyText.append(elem1.getTagName());
			displayPropertyText.append(":");
			displayPropertyText.append(Dom.getTextValue(elem1));
		    }
		    d.setDisplayProperties(displayPropertyText.toString());
		}
		// Replaces all group entries of the diagram with one entry per "group" element anywhere
		// under groups, taking groupid and shapeid from attributes; the copy path reads "entry"
		// elements instead.
		if (groups != null) {
            try {
            	_dgeop.deleteAllForDiagramId(diagramId);
                NodeList list = groups.getElementsByTagName("group");
                DiagramGroupEntry dge = null;
                for (int i = 0; i < list.getLength(); i++) {
                    org.w3c.dom.Element elem1 = (org.w3c.dom.Element) list.item(i);
                    String groupId = elem1.getAttribute("groupid");
                    String shapeId = elem1.getAttribute("shapeid");
                    dge = new DiagramGroupEntry();
                    dge.setDiagramId(diagramId);
                    dge.setGroupId(groupId);
                    dge.setShapeId(shapeId);
                    _dgeop.store(dge);
                }
            } catch (Exception e) {
                throw new ScorecardException(e.getMessage(), e);
            }
		}
	
		// The diagram row is stored last so that the flags, associations, names and display
		// properties changed above are written together.
		try {
		    _dop.store(d);
		} catch (Exception e) {
		    throw new ScorecardException(e.getMessage(), e);
		}
		return d.getId();
    }    
	
	 
    /**
     * For each toScorecard element in the request, creates a new diagram in that scorecard or
     * project and fills it from the request. Problems tied to one target (lookup, replacement,
     * creation) append a line and move on to the next target, while failures storing nodes, links,
     * shapes, type or group rows, or the diagram, throw and end the whole copy. Returns the
     * collected message lines, one success or error line per target.
     */
    public StringBuffer copyDiagram(String diagramId, SpmRequest spmRequest, String templateId)
    
    throws ScorecardException {
        org.w3c.dom.Element request = spmRequest.getDocumentElement();
        org.w3c.dom.Element dg = Dom.getElement(request, "dg");
        org.w3c.dom.Element canvas = Dom.getElement(request, "canvas");
        org.w3c.dom.Element elementTypes = Dom.getElement(request, "elementtypes");
        org.w3c.dom.Element typeProperties = Dom.getElement(request, "type-properties");
        org.w3c.dom.Element displayProperties = Dom.getElement(request, "display-properties");
        org.w3c.dom.Element properties = Dom.getElement(request, "properties");
        org.w3c.dom.Element groups = Dom.getElement(canvas, "groups");
        org.w3c.dom.Element associations = Dom.getElement(request, "associations");
        // The source scorecard id decides which nodes count as foreign, and the default culture
        // picks which DISPLAYLABEL becomes the name of each new diagram.
        String fromScorecardId = Dom.getText(request,"scorecard");
        String projectId = spmRequest.getProjectId();
   		String defaultLanguageId = Dom.getText(request, "defaultculture");
		Iterator it;
		List toScorecards = Dom.getChildren(request,"toScorecard");
		org.w3c.dom.Element toScorecard = null;
		String toScorecardId = null;
		
		StringBuffer errorBuffer = new StringBuffer(200);
	
		boolean replaceExisting = false;

		// replaceExisting applies to all targets; when true, an existing diagram in the target
		// with the same default-culture name is deleted before copying.
		replaceExisting = Dom.getBool(request, "replaceExisting");
		
		// The element type and association id lists are built once and passed to createDiagram for
		// every target.
		Vector elementTypeList = new Vector();
		it = Dom.getChildren(elementTypes, "type").iterator();
		while (it.hasNext()) {
			org.w3c.dom.Element elem = (org.w3c.dom.Element)it.next();			
			elementTypeList.add(elem.getFirstChild().getNodeValue());
		}
		
		Vector associationList = new Vector();
		it = Dom.getChildren(associations, "association").iterator();
		while (it.hasNext()) {
		    org.w3c.dom.Element elem = (org.w3c.dom.Element)it.next();
		    associationList.add(elem.getFirstChild().getNodeValue());
		}
		
		
		ScorecardOperationLite sol = null;
		Iterator iterator;
		try {
			sol = new ScorecardOperationLite(get_sciEntityKey());
		}
		catch (Exception e) {
			Utility.logException(e.getLocalizedMessage());
			errorBuffer.append(e.getLocalizedMessage());
			errorBuffer.append("\n");
		}
		
		ProjectOperationLite pol = null;
		try {
			pol = new ProjectOperationLite(get_sciEntityKey());
		}
		catch (Exception e) {
			Utility.logException(e.getLocalizedMessage());
			errorBuffer.append(e.getLocalizedMessage());
			errorBuffer.append("\n");
		}
		
		List labels = null;
		
		// Each target is handled independently; a "continue" below moves to the next target and
		// leaves whatever was already done for earlier targets in place.
		iterator = toScorecards.iterator();
		while (iterator.hasNext()){
			toScorecard = (org.w3c.dom.Element)iterator.next();
			toScorecardId = Dom.getTextValue(toScorecard);

			boolean isProject = false;
			// The target is a project only when its isproject attribute equals "true", ignoring
			// case; otherwise it is treated as a scorecard.
			String temp = toScorecard.getAttribute("isproject");
			if (temp != null && (temp.compareToIgnoreCase("true") == 0)) {
				isProject = true;
			}
			// override is true only when the target's replaceExisting attribute is exactly
			// "false"; it then keeps a same-named diagram that is the source diagram itself from
			// being deleted.
			String replaceOverride = toScorecard.getAttribute("replaceExisting");
			boolean override = false;
			if (replaceOverride != null && (replaceOverride.compareTo("false") == 0)) {
				override = true;
			}
			boolean errorInDelete = false;
			
			String newdiagramId = null;
			Diagram newDiagram = new Diagram();
			
			String defaultLabel = null;
			String toScorecardName = null;
			
			// Scorecard target: its name in the default culture is kept for messages, and the
			// request's default-culture label becomes the name matched against existing diagrams.
			if (!isProject) {
				Scorecard scorecardObj = null;

				try {
					scorecardObj = sol.getScorecardForId(toScorecardId);
				}
				catch (Exception e) {
					Utility.logException(e.getLocalizedMessage());
					errorBuffer.append(e.getLocalizedMessage());
					errorBuffer.append("\n");
					continue;
				}
				toScorecardName = scorecardObj.getNameForCultureId(defaultLanguageId);
				
				labels = Dom.getChildren(properties, "DISPLAYLABEL");
				Iterator labelsIterator = labels.iterator();
				while(labelsIterator.hasNext()) {
					org.w3c.dom.Element e = (org.w3c.dom.Element)labelsIterator.next();
					String cid = e.getAttribute("culture");
					if(cid.equalsIgnoreCase(defaultLanguageId)) {
						defaultLabel = Dom.getTextValue(e);
						break;
					}
				}
				
				// Only the first existing diagram whose name equals the default label is deleted;
				// a failed delete marks the target to be skipped.
				if (replaceExisting) {
					List diagrams;
					
					try {
						diagrams = _dop.getDiagramsForScorecardId(toScorecardId);
					}
					catch (Exception e) {
						Utility.logException(e.getLocalizedMessage());
						errorBuffer.append(e.getLocalizedMessage());
						errorBuffer.append("\n");
						continue;
					}
					
					Iterator dit = diagrams.iterator();
					while (dit.hasNext()) {
						Diagram d = (Diagram)dit.next();
						// defaultLabel stays null when no DISPLAYLABEL matches the default
						// culture, and then no existing diagram is matched.
						if (defaultLabel != null && defaultLabel.equals(d.getName())) {
							// The source diagram is kept, a not-copied message is added and the
							// target is marked to be skipped, while the scan goes on to the other
							// diagrams.
							if (override && d.getId().equals(diagramId)) {
								String s = RB.formatString("Scorecard.DiagramNotCopiedToScorecard.fmt.txt",Locale.getDefault(), toScorecardName);

		 						errorBuffer.append(s);
		 						errorBuffer.append("\n");
								errorInDelete = true;
								continue;
							}
							
							try { 
								_dop.delete(d);
							}
							catch (Exception e) {
								Utility.logException(e.getLocalizedMessage());
								errorBuffer.append(e.getLocalizedMessage());
								errorBuffer.append("\n");
								errorInDelete = true;
							}
							break;
						}
					}
				}
				if (errorInDelete) {
					continue;
				}
			}
			else {
				Project projectObj = null;

				try {
					projectObj = pol.getProjectForId(toScorecardId);
				}
				catch (Exception e) {
					Utility.logException(e.getLocalizedMessage());
					errorBuffer.append(e.getLocalizedMessage());
					errorBuffer.append("\n");
					continue;
				}
				toScorecardName = projectObj.getNameForCultureId(defaultLanguageId);
				
				labels = Dom.getChildren(properties, "DISPLAYLABEL");
				Iterator labelsIt = labels.iterator();
				defaultLabel = null;
				while(labelsIt.hasNext()) {
					org.w3c.dom.Element e = (org.w3c.dom.Element)labelsIt.next();
					String cid = e.getAttribute("culture");
					if(cid.equalsIgnoreCase(defaultLanguageId)) {
						defaultLabel = Dom.getTextValue(e);
						break;
					}
				}
				
				if (replaceExisting) {
					List diagrams;
					
					try {
						diagrams = _dop.getDiagramsForProjectId(toScorecardId);
					}
					catch (Exception e) {
						Utility.logException(e.getLocalizedMessage());
						errorBuffer.append(e.getLocalizedMessage());
						errorBuffer.append("\n");
						continue;
					}
					
					Iterator dit = diagrams.iterator();
					while (dit.hasNext()) {
						Diagram d = (Diagram)dit.next();
						if (defaultLabel != null && defaultLabel.equals(d.getName())) {
							if (override && d.getId().equals(diagramId)) {
								String s = RB.formatString("Scorecard.DiagramNotCopiedToProject.fmt.txt",Locale.getDefault(), toScorecardName);

			 					errorBuffer.append(s);
			 					errorBuffer.append("\n");
								errorInDelete = true;
								continue;
							}
							
							try { 
								_dop.delete(d);
							}
							catch (Exception e) {
								Utility.logException(e.getLocalizedMessage());
								errorBuffer.append(e.getLocalizedMessage());
								errorBuffer.append("\n");
								errorInDelete = true;
							}
							break;
						}
					}
				}
				// As in the scorecard branch, the target is skipped after a delete error.
				if (errorInDelete) {
					continue;
				}
			}
				
			// Labels for every culture other than the default are set on the new diagram now; the
			// default-culture label is passed to createDiagram, which stores it under the
			// project's default culture.
			Iterator labelsIterator = labels.iterator();
			while(labelsIterator.hasNext()) {
				org.w3c.dom.Element e = (org.w3c.dom.Element)labelsIterator.next();
				String cid = e.getAttribute("culture");
				if(cid.equalsIgnoreCase(defaultLanguageId)) {
					continue;
				}
				String label = Dom.getTextValue(e);
				newDiagram.setName(label,cid);
			}
			
			try {
				// Starter nodes are off here because nodes come from the request; for a scorecard
				// target createDiagram replaces the request's project id with the target
				// scorecard's project.
				newDiagram =  createDiagram(newDiagram, defaultLabel, isProject ? toScorecardId : projectId, isProject ? null : toScorecardId, elementTypeList, associationList, false, templateId,null);
				newdiagramId = newDiagram.getId();
			} catch (DuplicateNameException e) {
				String s = null;
				if (!isProject) {
					s = RB.formatString("Scorecard.DiagramCopiedErrorDuplicateName.fmt.txt", Locale.getDefault(), 
							toScorecardName);
				}
				else {
					s = RB.formatString("Scorecard.ProjectDiagramCopiedErrorDuplicateName.fmt.txt", Locale.getDefault(), 
							toScorecardName);
				}
				errorBuffer.append(s);
				errorBuffer.append("\n");
				continue;
			}
			catch (Exception e) {
				errorBuffer.append(e.getLocalizedMessage());
				errorBuffer.append("\n");
				continue;
			}
			
			List _targetElementList;
	        try{
	            // Loads all elements of the target container and keys them by name followed by
	            // element type id, for example name "Revenue" with type "T1" gives "RevenueT1"; a
	            // failure here ends the whole copy.
	            _targetElementList = _eop.getElementsForContainerId(toScorecardId);
	        }catch (Exception e){
	            throw new ScorecardException(e);
	        }
	        // maps name + element type in the target container to the target element id
	        HashMap targetElementMap = new HashMap();
	        String newKey;
	        it = _targetElementList.iterator();
	        while(it.hasNext()){
	            Element e = (Element)it.next();
	            targetElementMap.put(e.getName() + e.getElementTypeId(),e.getId());
	        }

			// Nodes are copied first so that the links below can be checked against the instance
			// ids that were actually copied.
			if (dg != null) {
				HashMap goodNodesMap = new HashMap();
				HashMap goodDiagramNodesMap = new HashMap();
				org.w3c.dom.Element element;
				if ((element = Dom.getElement(dg, "nodes")) != null) {
					it = Dom.getChildren(element, "node").iterator();
					while (it.hasNext()) {
						org.w3c.dom.Element node = (org.w3c.dom.Element) it.next();
						String elementId = Dom.getText(node, "elementid");
						String instanceId = Dom.getText(node, "id");
						String containerId = Dom.getText(node, "containerid");
						
						boolean foreignElement = false;
						String name = null;
						String eType = null;
						boolean isProjectElement = false;
						
						// A node is foreign when a source scorecard is given and the node's
						// container differs from it, ignoring case; foreign nodes and
						// project-scope elements keep their original element id.
						if (fromScorecardId != null && fromScorecardId.length() > 0
						    && fromScorecardId.compareToIgnoreCase(containerId) != 0) {
						    foreignElement = true;
						}
					
						try {
						    Element sourceElement = _eop.getElementWithId(elementId);
						    name = sourceElement.getName();
						    eType = sourceElement.getElementTypeId();
						    ElementType et = _etop.getElementTypeForId(eType);
						    isProjectElement = et.getScope().equalsIgnoreCase("P");
						}
						catch (Exception e1) {
						    throw new ScorecardException (e1);
						}
						
						DiagramNode dNode = new DiagramNode();
						dNode.setDiagramId(newdiagramId);
						// The source instance id is reused, so the anode and znode values of
						// copied links still point at the right nodes.
						dNode.setId(instanceId);
						dNode.setElementId(elementId);
						dNode.setContainerId(toScorecardId);
						// A scorecard element of the source is replaced by the target element with
						// the same name and type; with no match the node is skipped, and every
						// link touching it is dropped below.
						if (!isProjectElement && !foreignElement) {
						    newKey = (String)targetElementMap.get((name + eType));
						    if (newKey == null)
						        continue;
						    dNode.setElementTypeId(eType);
						    dNode.setElementId(newKey);
						    goodNodesMap.put(elementId, newKey);
						    // copyContainer false means an explicit periodid is kept only through
						    // the perioddate or periodidrelative rules in updateNode.
						    updateNode(node, dNode, false, projectId);						    
						}
						else {
						    // Foreign nodes keep their original container instead of the target
						    // set above.
						    if(foreignElement) {
						    	dNode.setContainerId(containerId);
						    }
						    dNode.setElementTypeId(eType);
						    goodNodesMap.put(elementId, elementId);
						    updateNode(node, dNode, true, projectId);
						}
						
						goodDiagramNodesMap.put(instanceId, instanceId);
						try {
							_dnop.store(dNode);
						}
						catch (Exception e1) {
						    Utility.logException(e1.getLocalizedMessage());
							throw new ScorecardException (e1);
						}
					}
				}

				// A link is copied only when both of its end instance ids were stored as nodes
				// above; the map returns the same ids, so the end points are unchanged.
				if ((element = Dom.getElement(dg, "links")) != null) {
					it = Dom.getChildren(element, "link").iterator();
					DiagramLink dLink = null;
					while (it.hasNext()) {
						org.w3c.dom.Element link = (org.w3c.dom.Element) it.next();
						String aKey = (String)goodDiagramNodesMap.get(Dom.getText(link, "anode")); 
						String zKey = (String)goodDiagramNodesMap.get(Dom.getText(link, "znode"));
						
						if (aKey == null || aKey.length() == 0 || zKey == null || zKey.length() == 0)
						    continue;
						
						String attributeId = Dom.getText(link,"attributeid");
						dLink = new DiagramLink();
						dLink.setDiagramId(newdiagramId);
						dLink.setAnode(aKey);
						dLink.setZnode(zKey);
						dLink.setAttributeId(attributeId);
						updateLink(link, dLink);
						try {
							_dlop.store(dLink);
						}
						catch (Exception e1) {
							Utility.logException(e1.getLocalizedMessage());
							throw new ScorecardException (e1);
						}
					}
				}
			}
			// Maps each source shape id to the id of its copy, so group entries further down can
			// point at the new shapes.
			HashMap shapeToShapeMap = new HashMap();
	
			if (canvas != null) {
				if (Dom.getBool(canvas, "showgrid")) {
				   newDiagram.setShowGrid(true);
				}
				else {
					newDiagram.setShowGrid(false);
				}
				if (Dom.getBool(canvas, "snapgrid")) {
					newDiagram.setSnapGrid(true);
				}
				else {
				    newDiagram.setSnapGrid(false);
				}
				it = Dom.getChildren(canvas, "element").iterator();
				while (it.hasNext()) {
					org.w3c.dom.Element shape = (org.w3c.dom.Element) it.next();
					// The request document is changed in place here and at the id reset below, and
					// the same document is read again for the next target in the loop.
					org.w3c.dom.Element temp1 = Dom.getElement(shape, "elementid");
					if (temp1 != null) {
				        // The element id is read from the text of the elementid child and
				        // remapped to the matching element in the target; with no match the
				        // shape keeps its element id.
				        String id = Dom.getTextValue(temp1);
				        if (id != null && id.length() > 0) {
				            String name = null;
				            String eType = null;
				            try {
				                Element sourceElement = _eop.getElementWithId(id);
				                name = sourceElement.getName();
				                eType = sourceElement.getElementTypeId();
				            }
				            catch (Exception e1) {
				                Utility.logException(e1.getLocalizedMessage());
				                throw new ScorecardException (e1);
				            }
						    newKey = (String)targetElementMap.get((name + eType));
						    if (newKey != null)
						        Dom.setElement(shape,"elementid", newKey);
				        } 
					}
					// The old id is kept before it is cleared, so it can be mapped to the id the
					// stored copy receives.
					String oldId = Dom.getText(shape,  "id");
					// Clearing the id makes updateShape build a new shape without an id, so the
					// copy does not take the source shape's id.
					Dom.setElement(shape,"id","");
					Shape dShape = updateShape (newdiagramId, shape, null);
					try{
						_sop.store(dShape);
					}
					catch (Exception e1) {
					    Utility.logException(e1.getLocalizedMessage());
						throw new ScorecardException (e1);
					}
	
					if(dShape != null)
						shapeToShapeMap.put(oldId, dShape.getId());
				}
				
			}
			// Type properties are applied only to rows that createDiagram made for this new
			// diagram; a failed or empty lookup skips that type.
			if (typeProperties != null) {
				it = Dom.getChildren(typeProperties, "properties").iterator();
				DiagramElementType dType = null;
				while (it.hasNext()) {
					org.w3c.dom.Element elem = (org.w3c.dom.Element) it.next();
					String type = Dom.getText(elem, "type");
					try {
						dType = _detop.getDiagramElementType(newdiagramId, type);				
					}
					catch (Exception e1) {
						continue;
	
					}
					if (dType == null)
						continue;
					StringBuffer s = new StringBuffer();
					s.append("shape=");
					s.append(Dom.getText(elem, "shape"));
					s.append(";bg=");
					s.append(Dom.getText(elem, "bg"));
					s.append(";bgtext=");
					s.append(Dom.getText(elem, "bgtext"));
					s.append(";bg2=");
					s.append(Dom.getText(elem, "bg2"));
					s.append(";gradient=");
					s.append(Dom.getText(elem, "gradient"));
					s.append(";fg=");
					s.append(Dom.getText(elem, "fg"));
					s.append(";fontname=");
					s.append(Dom.getText(elem, "fontname"));
					s.append(";fontstyle=");
					s.append(Dom.getText(elem, "fontstyle"));
					s.append(";fontsize=");
					s.append(Dom.getText(elem, "fontsize"));
					s.append(";width=");
					s.append(Dom.getText(elem, "width"));
					s.append(";height=");
					s.append(Dom.getText(elem, "height"));
					s.append(";clipText=");
                    s.append(Dom.getText(elem, "clipText"));
                    s.append(";hideIcon=");
                    s.append(Dom.getText(elem, "hideIcon"));
					s.append(";labellength=");
					s.append(Dom.getText(elem, "labellength"));
					// Unlike the save path, includePeriod is always written and defaults to
					// "false" when empty, while showComments, showTrend, showPath and the style id
					// are not copied.
					s.append(";includePeriod=");
					String ss = Dom.getText(elem, "includePeriod");
					if(ss.length() == 0) {
					    s.append("false");
					}
					else {
					    s.append(ss);
					}					
					String temp2 = Dom.getText(elem, "mfontname");
					String style = Dom.getText(elem, "mfontstyle");
					String size = Dom.getText(elem, "mfontsize");
					if(temp2 != null && temp2.length() > 0 && style != null && style.length() > 0 && size != null && size.length() > 0) {
						s.append(";mfontname=");
						s.append(temp2);
						s.append(";mfontstyle=");
						s.append(style);
						s.append(";mfontsize=");
						s.append(size);
					}
					String colorid = Dom.getText(elem, "rangeColorId");
					dType.setRangeColorId(colorid);
	
					dType.setDisplayProperties(s.toString());
					dType.setBorder(Dom.getText(elem, "border"));
					dType.setDisplayColumns(Dom.getText(elem, "displaycolumns"));				
					try {
						_detop.store(dType);
					} catch (Exception e) {
						throw new ScorecardException(e.getMessage(), e);
					}
				}
			}
			// The same property fields as in saveDiagram are copied, except labels, which were
			// applied to the new diagram before it was created.
			if (properties != null) {
			    newDiagram.setGridSize(new Integer(Dom.getInt(properties, "ruler-increment")));
			    newDiagram.setHtml(Dom.getText(properties, "html"));
			    newDiagram.setLabelLength(new Integer(Dom.getInt(properties, "labellength")));
			    if (Dom.getBool(properties, "showindicators")) {
			        newDiagram.setShowIndicators(true);
			    } else {
			        newDiagram.setShowIndicators(false);
			    }
			    if (Dom.getBool(properties, "showvalues")) {
			        newDiagram.setShowValues(true);
			    } else {
			    	newDiagram.setShowValues(false);
			    }
			    if (Dom.getBool(properties, "corrlinewidth")) {
			    	newDiagram.setCorrLineWidth(true);
			    } else {
			    	newDiagram.setCorrLineWidth(false);
			    }
			    newDiagram.setCorrLineColorNeg(Dom.getText(properties, "corrlinecolorneg"));
			    newDiagram.setCorrLineColorPos(Dom.getText(properties, "corrlinecolorpos"));
			}
			if (displayProperties != null) {
			    it = Dom.getChildren(displayProperties, "*").iterator();
			    StringBuffer displayPropertyText = new StringBuffer();
			    while(it.hasNext()) {
			    	org.w3c.dom.Element elem1 = (org.w3c.dom.Element)it.next();
			    	if(displayPropertyText.length() > 0) {
			    	    displayPropertyText.append(";");
			    	}
			    	displayPropertyText.append(elem1.getTagName());
			    	displayPropertyText.append(":");
			    	displayPropertyText.append(Dom.getTextValue(elem1));
			    }
			    newDiagram.setDisplayProperties(displayPropertyText.toString());
			}
			if (groups != null) {
				 try {
					 // Group entries are read and written against newdiagramId, and the lookup
					 // checks only entries that already exist there.
					 List entries = _dgeop.getDiagramGroupEntriesForDiagramId(newdiagramId);
				     // Copy requests list group members as "entry" elements, and each shape id is
				     // turned into the id of its copy; a shape that was not copied maps to null.
				     NodeList list = groups.getElementsByTagName("entry");
				     DiagramGroupEntry dge = null;
				     for (int i = 0; i < list.getLength(); i++) {
				    	 org.w3c.dom.Element elem1 = (org.w3c.dom.Element) list.item(i);
				    	 String groupId = elem1.getAttribute("groupid");
				    	 String shapeId = elem1.getAttribute("shapeid");
				    	 // An entry is stored only when no existing entry has the same group id
				    	 // and new shape id.
				    	 String newShapeId = (String)shapeToShapeMap.get(shapeId);
						 
				    	 boolean foundEntry = false;
				    	 for (Iterator ii = entries.iterator(); ii.hasNext();) {
				    		 dge = (DiagramGroupEntry)ii.next();
				    		 if (dge.getGroupId().equals(groupId) && dge.getShapeId().equals(newShapeId)) {
				    			 foundEntry = true;
				    			 break;
				    		 }
				    	 }
				     	
				    	 if(foundEntry == false)
				    	 {
				    		 dge = new DiagramGroupEntry();
				    		 dge.setDiagramId(newdiagramId);
				    		 dge.setGroupId(groupId);
				    		 dge.setShapeId(newShapeId);
				    		 _dgeop.store(dge);
				    	 }
				     	 
				     }
				 }
				 catch (Exception e1) {
				     Utility.logException(e1.getLocalizedMessage());
					 throw new ScorecardException (e1.getMessage(), e1);
				 }
			}
			
			// The diagram row is stored again after its child rows, so the canvas, property and
			// display settings set after createDiagram are written.
			try {
				_dop.store(newDiagram);
			}
			catch (Exception e1) {
			    Utility.logException(e1.getLocalizedMessage());
				throw new ScorecardException (e1.getMessage(), e1);
			}
			
			// Reaching this point means the target was copied, so a success line naming the target
			// is added.
			String s = null;
			if (!isProject) {
				s = RB.formatString("Scorecard.DiagramCopied.fmt.txt", Locale.getDefault(), toScorecardName);
			}
			else {
				s = RB.formatString("Scorecard.DiagramCopiedToProject.fmt.txt", Locale.getDefault(), toScorecardName);
			}
			errorBuffer.append(s);
			errorBuffer.append("\n");
		}
		
		// The buffer holds one line per handled target and is returned even when every target
		// failed.
		return errorBuffer;
    }
    
    /**
     * Loads the diagram by id and deletes it; a failure in either step is thrown as a
     * ScorecardException.
     */
    public void delete(String diagramId) throws ScorecardException{
        try{
            Diagram d = _dop.getDiagramForId(diagramId);
            _dop.delete(d);
        }catch(Exception e){
            throw new ScorecardException(e.getMessage(),e);
        }     
    }
    /**
     * Returns the first node whose element id and instance id both match, or null when none do;
     * the search is linear in the number of nodes.
     */
    private DiagramNode getNodeByElementIdAndInstanceId(List nodes, String elementId, String instanceId){
        DiagramNode returnNode = null;
        for (Iterator i = nodes.iterator(); i.hasNext();) {
            DiagramNode dNode = (DiagramNode)i.next();
            if(dNode.getElementId().equals(elementId) && dNode.getId().equals(instanceId)){
                returnNode = dNode;
                break;
            }
        } 
        return returnNode;   
    }
    /**
     * Rebuilds a node's display properties from its XML and always returns true. Position is
     * always written; width and height only when both are non-empty, for example x 10, y 20, width
     * 80, height 40 gives "x=10;y=20;width=80;height=40".
     */
    private boolean updateNode(org.w3c.dom.Element node, DiagramNode dNode, boolean copyContainer, String projectId){
    	
        String temp;
        StringBuffer s = new StringBuffer();
        s.append("x=");
        s.append(Dom.getText(node, "x"));
        s.append(";y=");
        s.append(Dom.getText(node, "y"));
        String tempW = Dom.getText(node, "width");
        String tempH = Dom.getText(node, "height");
        if(tempW != null && tempW.length() > 0 && tempH != null && tempH.length() > 0) {
        	s.append(";width=");
        	s.append(tempW);
        	s.append(";height=");
        	s.append(tempH);
        }
        boolean idadded = false;
        
        // With copyContainer true an explicit periodid is written here, and idadded keeps the
        // relative rule below from writing it a second time.
        if(copyContainer) {
        	temp = Dom.getText(node, "periodid");
        	if (temp != null && temp.length() > 0) {
                s.append(";");
                s.append("periodid");
                s.append("=");
                s.append(temp);
                idadded = true;
            }        	
        }
        // A non-empty perioddate is always kept; when the node has no periodid, a period id is
        // looked up from that date.
        temp = Dom.getText(node, "perioddate");
        if (temp != null && temp.length() > 0) {
            s.append(";");
            s.append("perioddate");
            s.append("=");
            s.append(temp);
            String temp1 = Dom.getText(node, "periodid");
            if (temp1 == null || temp1.length() == 0) {
            	// resolve the period id from the period date and the element's period type
            	try {
            		Element e = _eop.getElementWithId(dNode.getElementId());
            		String type = e.getPeriodType();
            		// The date text is read as milliseconds since the epoch; the first period of
            		// the element's period type that covers that instant gives the id, and any
            		// failure is only logged, leaving periodid out.
            		Date d = new Date(Long.parseLong(temp));
            		PeriodType pt = new PeriodType(type,"");
            		TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(get_sciEntityKey());
            		TimePeriods td = timePeriodUtil.getTimePeriods(projectId);
            		List list = td.getTimePeriods(d,d,pt);
            		if(list.size() != 0) {
                		TimePeriod tp = (TimePeriod)list.get(0);
                		String id = tp.getId();
                		s.append(";");
                		s.append("periodid");
                		s.append("=");
                		s.append(id);
                		idadded = true;            			
            		}
            		
            	}
            	catch (Exception e) {
            		Utility.logException(e.getLocalizedMessage());
            	}
            }
        }
        // Only a relative flag equal to "true", ignoring case, is written; for example
        // copyContainer false, periodid "P1" and flag "TRUE" append
        // ";periodid=P1;periodidrelative=TRUE".
        temp = Dom.getText(node, "periodidrelative");
        if (temp != null && temp.length() > 0 && (temp.compareToIgnoreCase("true") == 0)) {
        	String temp1 = Dom.getText(node, "periodid");
        	if (!idadded && temp1 != null && temp1.length() > 0) {
                s.append(";");
                s.append("periodid");
                s.append("=");
                s.append(temp1);
            }        	
            s.append(";");
            s.append("periodidrelative");
            s.append("=");
            s.append(temp);
        }
        // The previous display properties of the node are replaced, not merged.
        dNode.setDisplayProperties(s.toString());
        return true;    
    }
    /**
     * Stores a link's bend points and line style on the DiagramLink and always returns true.
     */
    private boolean updateLink(org.w3c.dom.Element link, DiagramLink dLink){
        // Points are flattened into one comma list, for example points (10,20) and (30,40) give
        // "10,20,30,40"; with no points the string is empty.
        Iterator points = Dom.getChildren(link, "point").iterator();
        StringWriter os = new StringWriter();
        int i = 0;
        while (points.hasNext()) {
            org.w3c.dom.Element elem = (org.w3c.dom.Element) points.next();
            if (i != 0)
                os.write(",");
            os.write(elem.getAttribute("x") + "," + elem.getAttribute("y"));
            i++;
        }
        dLink.setPoints(os.toString());
        // Display properties start with the raw line text; when a visible element exists,
        // ";visible=true" or ";visible=false" is appended.
        StringBuffer s = new StringBuffer(Dom.getText(link, "line"));
        org.w3c.dom.Element elem = Dom.getElement(link, "visible");
        if (elem != null) {
            boolean b = Dom.getBooleanValue(elem);
            s.append(";");
            s.append("visible");
            s.append("=");
            s.append(Boolean.toString(b));
        }
        dLink.setDisplayProperties(s.toString());  
    	return true;
    	
    }
    /**
     * Fills a Shape from a canvas element, creating one bound to diagramId when dShape is null,
     * and returns it. Each optional key begins with ";", so the display string also begins with
     * ";".
     */
    private Shape updateShape(String diagramId, org.w3c.dom.Element shape, Shape dShape){
	// A new shape takes the id from the XML only when it is non-empty; the copy path clears the id
	// to get here with none.
	if (dShape == null) {
		dShape = new Shape();
		dShape.setDiagramId(diagramId);
	String temp = Dom.checkText(shape, "id");
	if (temp != null && temp.length() > 0) {
		dShape.setId(temp);
	}
	}
	StringWriter os = new StringWriter();
	StringWriter ptos = new StringWriter();
	String ntype = Dom.getText(shape, "ntype");
	String s;
	// Font style and size fall back to 1 and 12 only when a font name is present; fontname "Arial"
	// alone gives ";fontname=Arial;fontstyle=1;fontsize=12".
	if ((s = Dom.checkText(shape, "fontname")) != null) {
	    os.write(";fontname=" + s);
	    if ((s = Dom.checkText(shape, "fontstyle")) != null) {
		os.write(";fontstyle=" + s);
	    } else {
		os.write(";fontstyle=1");
	    }
	    if ((s = Dom.checkText(shape, "fontsize")) != null) {
		os.write(";fontsize=" + s);
	    } else {
		os.write(";fontsize=12");
	    }
	}
	if ((s = Dom.checkText(shape, "depth")) != null) {
	    os.write(";depth=" + s);
	}
	if ((s = Dom.checkText(shape, "bg2")) != null) {
	    os.write(";bg2=" + s);
	}
	if ((s = Dom.checkText(shape, "gradient")) != null) {
	    os.write(";gradient=" + s);
	}	
	if ((s = Dom.checkText(shape, "orientation")) != null) {
	    os.write(";orientation=" + s);
	}
	if ((s = Dom.checkText(shape, "xalign")) != null) {
	    os.write(";xalign=" + s);
	}
	if ((s = Dom.checkText(shape, "yalign")) != null) {
	    os.write(";yalign=" + s);
	}
	if ((s = Dom.checkText(shape, "locked")) != null) {
	    os.write(";locked=" + s);
	}
	if ((s = Dom.checkText(shape, "scorecard")) != null) {
	    os.write(";scorecard=" + s);
	    if ((s = Dom.checkText(shape, "fullpath")) != null) {
		os.write(";fullpath=" + s);
	    }
	}

	// A shape with points stores them separately and skips the box; the loop stops at npoints or
	// when the points run out, so npoints 3 with two points writes ";npoints=3" but only four
	// coordinates.
	int npoints = Dom.getInt(shape, "npoints");
	if (npoints > 0) {
	    os.write(";npoints=" + npoints);
	    Iterator points = Dom.getChildren(shape, "point").iterator();
	    for (int i = 0; i < npoints && points.hasNext(); i++) {
		if (i != 0)
		    ptos.write(",");
		org.w3c.dom.Element elem = (org.w3c.dom.Element) points.next();
		ptos.write(elem.getAttribute("x") + "," + elem.getAttribute("y")); 
	    }
	} else {
	    os.write(";x=" + Dom.getText(shape, "x"));
	    os.write(";y=" + Dom.getText(shape, "y"));
	    os.write(";width=" + Dom.getText(shape, "width"));
	    os.write(";height=" + Dom.getText(shape, "height"));
	}
	if ((s = Dom.checkText(shape, "bgtext")) != null) {
	    os.write(";bgtext=" + s);
	}
	// Image and drawing shapes add their url, and line shapes append the raw line text after a
	// ";".
	if (ntype.equals("image") || ntype.equals("drawing")) {
	    os.write(";url=" + Dom.getText(shape, "url"));
	} else if (ntype.equals("line")) {
	    os.write(";" + Dom.getText(shape, "line"));
	}
	// These fields are set on found and new shapes alike, so each save overwrites them from the
	// request.
	dShape.setType(ntype);
	dShape.setFg(Dom.getText(shape, "fg"));
	dShape.setBg(Dom.getText(shape, "bg"));
	dShape.setDisplayProperties(os.toString());
	dShape.setPoints(ptos.toString());
	String eid = Dom.getText(shape, "elementid");
	dShape.setElementId(eid);
	dShape.setHref(Dom.getText(shape, "href"));
	dShape.setTarget(Dom.getText(shape, "target"));
	dShape.setHtml(Dom.getText(shape, "html"));
	
	// Line shapes store their two end ids, and every other type stores a border instead.
	if (ntype.equals("line")) {
	    dShape.setEndIdA(Dom.getText(shape, "endida"));
	    dShape.setEndIdZ(Dom.getText(shape, "endidz"));
	} else {
	    dShape.setBorder(Dom.getText(shape, "border"));
	}
	// Each non-empty label is stored under its culture attribute, or through the single-argument
	// setName when the attribute is empty.
	List labels = Dom.getChildren(shape, "DISPLAYLABEL");
	Iterator labelsIterator = labels.iterator();
	while(labelsIterator.hasNext()) {
		org.w3c.dom.Element e = (org.w3c.dom.Element)labelsIterator.next();
		String name = Dom.getTextValue(e);
		if(name != null && name.length() > 0) {
		String cultureId = e.getAttribute("culture");
		if(cultureId != null && cultureId.length() > 0)
			dShape.setName(name, cultureId);
		else
			dShape.setName(name);
		}
	}	
	return dShape;
    }
}
