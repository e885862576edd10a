/*
 * Stores Diagram records and carries deletes, dumps and copies down to the diagram's nodes, links,
 * element types, group entries, shapes and diagram correlations. It does this through one helper
 * operation per child kind, each built with this operation's entity key. A diagram belongs to a
 * project, or also to a scorecard, and the scope-specific queries and deletes pass either a
 * property map or a single id to the inherited query helpers. Copying stores the new diagram
 * first, then rebuilds its children against the new diagram id. Element ids are remapped through a
 * caller-supplied map, while shape and group ids are remapped through maps built during the copy
 * itself.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramCorr;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DiagramOperation extends LabeledEntityOperation {

    /**
     * Child-record helpers sharing this operation's entity key; the first five are built in the
     * constructor, so they are never null after construction.
     */
    private DiagramNodeOperation _dnop;
    private DiagramLinkOperation _dlop;
    private DiagramElementTypeOperation _detop;
    private DiagramGroupEntryOperation _dgeop;
    private ShapeOperation _shop;
    private DiagramCorrOperation _dcorr;
    private CorrOperation _co;

    public DiagramOperation(String entityKey) {
        super(entityKey, "Diagram");

        _dnop = new DiagramNodeOperation(entityKey);
        _dlop = new DiagramLinkOperation(entityKey);
        _detop = new DiagramElementTypeOperation(entityKey);
        _dgeop = new DiagramGroupEntryOperation(entityKey);
        _shop = new ShapeOperation(entityKey);
        // _dcorr and _co are created lazily where they are needed
    }

    /**
     * The key map holds only the id column.
     */
    @Override
    protected Map getKeyValues(PersistentObject po) {
        Diagram d = (Diagram) po;
        HashMap values = new HashMap();
        values.put("id", d.getId());
        return values;
    }

    /**
     * Besides decoding labels, fills in the default culture from the owning project, since
     * getProperties writes no culture column for a diagram.
     */
    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        Diagram d = (Diagram) po;
        decodeLabel(d);

        String cid = getDefaultCultureForProjectId(d.getProjectId());
        d.setDefaultCulture(cid);
        return d;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        Map props = new HashMap();
        Diagram d = (Diagram) po;
        props.put("id", d.getId());
        props.put("linkid", d.getLinkId());
        props.put("associations", d.getAssociations());
        props.put("projectid", d.getProjectId());
        props.put("scorecardid", d.getScorecardId());
        // Integer settings are written as strings, and a missing value is written as null rather
        // than a default.
        Integer tInt = d.getGridSize();
        props.put("gridsize", (tInt != null) ? tInt.toString() : null);
        tInt = d.getLabelLength();
        props.put("labellength", (tInt != null) ? tInt.toString() : null);
        props.put("displayproperties", d.getDisplayProperties());
        props.put("html", d.getHtml());
        props.put("corrlinecolorneg", d.getCorrLineColorNeg());
        props.put("corrlinecolorpos", d.getCorrLineColorPos());

        // boolean flags are stored as "1" / "0"
        String showGrid = "0";
        String snapGrid = "0";
        String showIndicators = "0";
        String showValues = "0";
        // corrLineWidth is read through a boolean getter, so it is stored as "1" or "0" like the
        // other flags.
        String corrLineWidth = "0";
        if (d.isShowGrid())
            showGrid = "1";
        if (d.isSnapGrid())
            snapGrid = "1";
        if (d.isShowIndicators())
            showIndicators = "1";
        if (d.isShowValues())
            showValues = "1";
        if (d.isCorrLineWidth())
            corrLineWidth = "1";

        props.put("showgrid", showGrid);
        props.put("snapgrid", snapGrid);
        props.put("showindicators", showIndicators);
        props.put("showvalues", showValues);
        props.put("corrlinewidth", corrLineWidth);
        return props;
    }

    public Diagram getDiagramForId(String diagramId) throws Exception {
        return (Diagram) getPersistentObjectForId(diagramId);
    }

    @Override
    public void deleteComponents(PersistentObject po) throws Exception {
        Diagram diagram = (Diagram) po;

        _dnop.deleteAllForDiagramId(diagram.getId());
        _dlop.deleteAllForDiagramId(diagram.getId());
        _detop.deleteAllForDiagramId(diagram.getId());
        _dgeop.deleteAllForDiagramId(diagram.getId());
        _shop.deleteAllForDiagramId(diagram.getId());

        // Built here if no earlier delete or dump on this instance has created it.
        if (_dcorr == null)
            _dcorr = new DiagramCorrOperation(get_sciEntityKey());
        String diagId = diagram.getId();
        _dcorr.deleteDiagramCorrsForDiagramId(diagId);
    }

    /**
     * Matches on scorecard id alone, so no project condition is applied.
     */
    public void deleteDiagramsForScorecardId(String scorecardId)
            throws Exception {
        Map props = new HashMap();
        props.put("scorecardid", scorecardId);
        deleteUsing(props);
    }

    /**
     * IS_NULL limits the match to diagrams with no scorecard, so scorecard diagrams in the same
     * project are left in place.
     */
    public void deleteDiagramsForThisProjectIdOnly(String projId)
            throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        props.put("scorecardid", IS_NULL);
        deleteUsing(props);
    }
    /**
     * Unlike the project-only variant, no scorecard condition is added, so the match is on project
     * id alone.
     */
    public void deleteDiagramsForProjectId(String projId)
            throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        deleteUsing(props);
    }

    /**
     * The whole id list goes under one key, for the named query to match diagrams against any of
     * the ids.
     */
    public List getDiagramsForTemplateIdAndAssociatedIds(String templateId,
            List ids) throws Exception {
        Map props = new HashMap();
        props.put("templateid", templateId);
        props.put("associatedid", ids);
        return queryForList("getDiagramsForTemplateIdAndAssociatedIds", props);
    }

    /**
     * Removes the given ids from the comma-separated associations of every diagram the template
     * query returns, then stores each diagram again, even when nothing was removed from it.
     */
    public void removeDiagramAssociationsForIds(List ids, String templateId)
            throws Exception {
        // With no ids to remove there is nothing to rewrite, so no query is run.
        if (ids.size() == 0)
            return;

        // Labels are not needed to rewrite associations, so the caller's setting is saved, turned
        // off for the query and put back at the end.
        boolean returnLabels = getReturnLabels();
        setReturnLabels(false);
        List diagrams = getDiagramsForTemplateIdAndAssociatedIds(templateId,
                ids);
        Iterator diagramI = diagrams.iterator();
        while (diagramI.hasNext()) {
            Diagram diagram = (Diagram) diagramI.next();
            // Kept entries stay in their order; for example "a,b,c" with ids [b] becomes "a,c",
            // and if every entry is removed the result is an empty string.
            String[] attribute = diagram.getAssociations().split(",");
            StringBuffer sb = new StringBuffer();
            // needComma puts separators only between kept entries, so removed ones leave no stray
            // commas.
            boolean needComma = false;

            for (int i = 0; i < attribute.length; i++) {
                boolean foundAttr = false;
                Iterator idI = ids.iterator();
                while (idI.hasNext()) {
                    String thisId = (String) idI.next();
                    // The match is exact and case-sensitive, so "B" does not remove "b".
                    if (thisId.equals(attribute[i])) {
                        foundAttr = true;
                        break;
                    }
                }
                if (foundAttr == false) {
                    if (needComma)
                        sb.append(",");
                    sb.append(attribute[i]);
                    needComma = true;
                }
            }

            diagram.setAssociations(sb.toString());
            store(diagram);
        }

        setReturnLabels(returnLabels);
    }

    public List getDiagramsForScorecardId(String sid) throws Exception {
        // an empty list is returned when sid is null
        List ans = new Vector();
        if (null != sid) {
            ans = queryForList("getDiagramsForScorecardId", sid);
        }
        return ans;
    }

    public List getDiagramsForProjectId(String projId)
            throws Exception {
        return queryForList("getDiagramsForProjectId", projId);
    }

    public List getAllDiagramsForProjectId(String projId) throws Exception {
        return queryForList("getAllDiagramsForProjectId", projId);
    }

    /**
     * Hands the project's diagrams to the inherited iterator form of collectDumpStrings.
     */
    public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts) throws Exception {
        Iterator diagrams = getDiagramsForProjectId(project.getId()).iterator();
        collectDumpStrings(diagrams, ans, dumpOpts);
    }

    public void collectDumpStringsForScorecard(Scorecard scorecard, List ans, DumpOptions dumpOpts) throws Exception {
        Iterator diagrams = getDiagramsForScorecardId(scorecard.getId()).iterator();
        collectDumpStrings(diagrams, ans, dumpOpts);
    }

    @Override
    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
        super.collectDumpStrings(po, ans, dumpOpts);

        Diagram diagram = (Diagram) po;
        String diagId = diagram.getId();

        _shop.collectDumpStrings(_shop.getShapesForDiagramId(diagId).iterator(), ans, dumpOpts);
        _detop.collectDumpStrings(_detop.getDiagramElementTypesForDiagramId(diagId).iterator(), ans, dumpOpts);
        _dgeop.collectDumpStrings(_dgeop.getDiagramGroupEntriesForDiagramId(diagId).iterator(), ans, dumpOpts);
        _dnop.collectDumpStrings(_dnop.getDiagramNodesForDiagramId(diagId).iterator(), ans, dumpOpts);
        _dlop.collectDumpStrings(_dlop.getDiagramLinksForDiagramId(diagId).iterator(), ans, dumpOpts);

        if (_dcorr == null)
            _dcorr = new DiagramCorrOperation(get_sciEntityKey());
        if (_co == null)
            _co = new CorrOperation(get_sciEntityKey());

        // need to get the diagram corrs for this diagram
        List corrsList = _dcorr.getDiagramCorrsForDiagramId(diagId);
        DiagramCorr dc = null;
        for (Iterator iter = corrsList.iterator(); iter.hasNext(); ) {
            dc = (DiagramCorr) iter.next();
            // get the corr for this diagramcorr.corrId
            Corr corr = _co.getCorrForId(dc.getCorrId());
            _dcorr.collectDumpStrings(dc, ans, dumpOpts);
            _co.collectDumpStrings(corr, ans, dumpOpts);
        }
    }

    /**
     * Stores a copy of each diagram for toProject; no child helper is called here, unlike the
     * overload that takes an element map.
     */
    public void copyForProject(Project fromProject, Project toProject) throws Exception {
        Iterator diagrams = getDiagramsForProjectId(fromProject.getId()).iterator();
        while (diagrams.hasNext()) {
            Diagram diag = (Diagram) diagrams.next();
            store(diag.copy(toProject));
        }
    }

    public void copyForScorecard(Scorecard fromScorecard, Scorecard toScorecard) throws Exception {
        Iterator diagrams = getDiagramsForScorecardId(fromScorecard.getId()).iterator();
        while (diagrams.hasNext()) {
            Diagram diag = (Diagram) diagrams.next();
            store(diag.copy(toScorecard));
        }
    }

    // copies the diagrams and their associated objects, remapping element ids
    // through elementMap
    public void copyForProject(Project fromProject, Project toProject, HashMap elementMap) throws Exception {
        Diagram newDiagram = null;
        List oldDiagrams = getDiagramsForProjectId(fromProject.getId());
        for (Iterator iter = oldDiagrams.iterator(); iter.hasNext(); ) {
            Diagram diagram = (Diagram) iter.next();
            String diagramID = diagram.getId();
            // The new diagram's id is read after store and becomes the parent id of every copied
            // child; passing null scorecard ids means node container ids are never rewritten for
            // project copies.
            newDiagram = diagram.copy(toProject);
            store(newDiagram);
            copyAssociatedDiagramObjects(diagramID, newDiagram.getId(), elementMap, null, null);
        }
    }

    // copies the diagrams and their associated objects, remapping element ids
    // through elementMap
    public void copyForScorecard(Scorecard fromScorecard, Scorecard toScorecard, HashMap elementMap) throws Exception {
        Diagram newDiagram = null;
        List oldDiagrams = getDiagramsForScorecardId(fromScorecard.getId());
        for (Iterator iter1 = oldDiagrams.iterator(); iter1.hasNext(); ) {
            Diagram diagram = (Diagram) iter1.next();
            String diagramID = diagram.getId();
            newDiagram = diagram.copy(toScorecard);
            store(newDiagram);
            // Passing both scorecard ids lets nodes whose container was the source scorecard point
            // at the target scorecard instead.
            copyAssociatedDiagramObjects(diagramID, newDiagram.getId(), elementMap, fromScorecard.getId(), toScorecard.getId());
        }
    }

    private void copyAssociatedDiagramObjects(String diagramID, String newDiagramID, HashMap elementMap)
            throws Exception {
        copyAssociatedDiagramObjects(diagramID, newDiagramID, elementMap, null, null);
    }

    /**
     * Copies children in a fixed order: element types, nodes, links, shapes, then group entries.
     * Shapes must come before group entries because group entries are remapped through shapeMap,
     * which is filled as each shape is stored; in the other order, the entries would keep the old
     * shape ids.
     */
    private void copyAssociatedDiagramObjects(String diagramID, String newDiagramID, HashMap elementMap,
                                              String fromScorecardId, String toScorecardId)
            throws Exception {
        // import the Element Types into this diagram
        List diagramElementTypes = _detop.getDiagramElementTypesForDiagramId(diagramID);
        for (Iterator iter2 = diagramElementTypes.iterator(); iter2.hasNext(); ) {
            DiagramElementType deType = (DiagramElementType) iter2.next();
            DiagramElementType newDeType = deType.copy();
            newDeType.setDiagramId(newDiagramID);
            _detop.store(newDeType);
        }

        // import the Diagram Nodes into this diagram
        HashMap dnodeMap = new HashMap();
        List diagramNodes = _dnop.getDiagramNodesForDiagramId(diagramID);
        for (Iterator iter2 = diagramNodes.iterator(); iter2.hasNext(); ) {
            DiagramNode dNode = (DiagramNode) iter2.next();
            DiagramNode newDNode = dNode.copy();
            // An element id missing from elementMap is kept as it is, so a node can still point at
            // an element outside the copied set.
            String mappedElementGUID = (String) elementMap.get(newDNode
                    .getElementId());
            if (mappedElementGUID != null)
                newDNode.setElementId(mappedElementGUID);
            newDNode.setDiagramId(newDiagramID);
            // check if container id is pointer back to original scorecard id
            // need to update new one with new scorecard id
            String sourceContainerId = dNode.getContainerId();
            // The container match ignores case; for example a container "ABC" matches
            // fromScorecardId "abc". A null or empty container is left as copied.
            if (fromScorecardId != null && sourceContainerId != null && sourceContainerId.length() > 0 &&
                    sourceContainerId.compareToIgnoreCase(fromScorecardId) == 0)
                newDNode.setContainerId(toScorecardId);
            _dnop.store(newDNode);
        }

        // import the Diagram Links into this diagram
        List diagramLinks = _dlop.getDiagramLinksForDiagramId(diagramID);
        for (Iterator iter2 = diagramLinks.iterator(); iter2.hasNext(); ) {
            DiagramLink dLink = (DiagramLink) iter2.next();
            // Links keep whatever references copy() gives them; only their diagram id is changed.
            DiagramLink newDLink = dLink.copy();
            newDLink.setDiagramId(newDiagramID);
            _dlop.store(newDLink);
        }

        HashMap shapeMap = new HashMap();
        // import the shapes into this diagram
        List shapes = _shop.getShapesForDiagramId(diagramID);
        for (Iterator iter2 = shapes.iterator(); iter2.hasNext(); ) {
            Shape shape = (Shape) iter2.next();
            Shape newShape = shape.copy();
            String mappedElementGUID = (String) elementMap.get(newShape
                    .getElementId());
            if (mappedElementGUID != null)
                newShape.setElementId(mappedElementGUID);
            newShape.setDiagramId(newDiagramID);
            _shop.store(newShape);
            // The new shape's id is read after store, so the group-entry pass below can repoint
            // entries from old to new shape ids.
            shapeMap.put(shape.getId(), newShape.getId());
        }

        // import the shape groups into this diagram
        List shapeGroups = _dgeop.getDiagramGroupEntriesForDiagramId(diagramID);
        HashMap groupMap = new HashMap();
        for (Iterator iter2 = shapeGroups.iterator(); iter2.hasNext(); ) {
            DiagramGroupEntry groupEntry = (DiagramGroupEntry) iter2.next();
            DiagramGroupEntry newGroupEntry = groupEntry.copy();
            // Entries that shared a group in the source share one new group id in the copy.
            Object oldGroupId = groupEntry.getGroupId();
            String newGroupId = (String) groupMap.get(oldGroupId);
            if (newGroupId == null) {
                // For example, two entries in old group G both receive the same fresh guid, while
                // an entry in group H receives a different one.
                newGroupId = Utility.newGuid();
                groupMap.put(oldGroupId, newGroupId);
            }
            newGroupEntry.setGroupId(newGroupId);
            String mappedElementGUID = (String) shapeMap.get(newGroupEntry
                    .getShapeId());
            // A shape id not found in shapeMap is kept unchanged.
            if (mappedElementGUID != null)
                newGroupEntry.setShapeId(mappedElementGUID);
            newGroupEntry.setDiagramId(newDiagramID);
            _dgeop.store(newGroupEntry);
        }
    }

    @Override
    protected Map getNameScopeRule(LabeledEntity labeled) {
        Diagram d = (Diagram) labeled;
        Map props = new HashMap();

        String sid = d.getScorecardId();
        if (null == sid) {
            props.put("projectid", d.getProjectId());
            props.put("scorecardid", null);
        } else {
            props.put("scorecardid", sid);
        }
        return props;
    }

    @Override
    protected String getDefaultCultureId(LabeledEntity labeledEntity)
            throws Exception {
        Diagram diag = (Diagram) labeledEntity;
        return getDefaultCultureForProjectId(diag.getProjectId());
    }

	/**
	 * The list goes as a single parameter to the named delete statement.
	 */
	public void deleteDiagramsForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramsForContainerIds", containerIds);
	}
}
