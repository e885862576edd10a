/*
 * Routes one SpmRequest to the code that handles its type. Scorecard, diagram and template-style
 * requests go to delegate objects, which build and return their own response. The other types are
 * handled here: the handlers read the request's DOM and use per-session Operation objects to
 * create, update or delete elements, attribute values, period cells, display formats and
 * thresholds. All handlers write code and message into the shared _response, which processRequest
 * returns. ScorecardException becomes a -1 response, other checked exceptions are rethrown
 * unchecked, and the Error wrappers used by the handlers pass straight out.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.framework.services.SASServicesFacade;
import com.ralnoro.solutions.spm.core.EnumThresholdType;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramLinkOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramNodeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnDisplayOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

/**
 * Unqualified Element in this class means the DOM node from the request. The persisted element is
 * always written with its fully qualified name, so keep the two apart when editing. One instance
 * serves one request, because the handlers change _response as they go.
 */
class SpmRequestHandler {

    /**
     * Passed whole to Scorecard and Template; DiagramImpl gets only its sciEntityKey.
     */
    private Spm _spm;
    private SpmRequest _request;
    /**
     * Built in the constructor so the local handlers can set code and message on it; delegate
     * request types replace it with the response they return.
     */
    private SpmResponse _response;

    /**
     * Holds the entityKey constructor argument. Every Operation object, the SecurityMgr owner
     * lookup and the session context used for personal thresholds are keyed by this value.
     */
    private String _sessionKey;

    SpmRequestHandler(String entityKey, Spm spm, SpmRequest request)
    {
        _sessionKey = entityKey;
        _spm = spm;
        _request = request;
        _response = new SpmResponse(_request);
    }

    private String getSessionKey()
    {
        return _sessionKey;
    }

    /**
     * Checks request types in a fixed order and runs the first match. Template, elementtype,
     * attribute and columndef all share the Template delegate. An unknown type gets code -1 and
     * the InvalidRequest message built from the type name.
     */
    SpmResponse processRequest()
    {
        try
        {
            if (_request.isType("element"))
            {
                elementHandler();
            }
            else if (_request.isType("scorecard"))
            {
                Scorecard scorecard = new Scorecard(_spm, _request);
                _response = scorecard.handleRequest();
            }
            else if (_request.isType("project"))
            {
                projectHandler();
            }
            else if (_request.isType("diagram"))
            {
                DiagramImpl diagram = new DiagramImpl(_spm.get_sciEntityKey(), _request);
                _response = diagram.handleRequest();
            }
            else if (_request.isType("typevalues"))
            {
                typeValuesHandler();
            }
            else if (_request.isType("elementcolumn"))
            {
                elementColumnHandler();
            }
            else if (_request.isType("template") || _request.isType("elementtype") ||
                _request.isType("attribute") || _request.isType("columndef"))
            {
                Template template = new Template(_spm, _request);
                _response = template.handleRequest();
            }
            else if (_request.isType("format"))
            {
                formatHandler();
            }
            else if (_request.isType("column"))
            {
                columnHandler();
            }
            else
            {
                _response.setCode(-1);
                _response.setMessage("InvalidRequest.fmt.txt", new Object [] { _request.getType() } );
            }
        }
        catch (ScorecardException se)
        {
            // Only exceptions that carry a cause print a stack trace. Plain validation exceptions
            // just pass their message key to the response.
            if (se.getCause() != null)
            {
                se.printStackTrace();
            }
            _response.setCode(-1);
            _response.setMessageFromException(se.getMessage());
        }
        catch (Exception e)
        {
            // Catches only Exception. An Error thrown by the helpers below, which wrap persistence
            // failures that way, is not caught here and leaves processRequest unchanged.
            throw new ExceptionCoreBaseUnchecked(e);
        }
        return _response;
    }

    /**
     * Handles add, delete and update of one element in a fixed order. It checks the ids, resolves
     * the element type and its scope, and creates the element when the action is add. It then
     * reloads the element by id and either deletes it or applies the attribute, label and
     * description changes. Last, it fills the response unless the add path has already done so.
     */
    private void elementHandler() throws Exception
    {
        String elementId = _request.getElementId();
        String typeId = _request.getElementTypeId();
        String action = _request.getAction();
        // A delete needs only an element id. Every other action needs an element type id, so an
        // update that gives only an element id is rejected here.
        if (action.equalsIgnoreCase("delete")) {
            if (elementId.length() == 0)
            {
                throw new ScorecardException("MissingElementId.ex.txt", new Object [] { _request.getType() });
            }
        } else if (typeId.length() == 0)     {
            throw new ScorecardException("MissingElementType.ex.txt");
        }

        ElementType elementType;
        try {
            ElementTypeOperation eto = new ElementTypeOperation(getSessionKey());
            // Reached with an empty type id only on delete, since the check above rejects that for
            // every other action. The type is then taken from the stored element. If that element
            // is missing, the lookup runs with an empty id and the null check below raises
            // MissingElementType.
            if (typeId.length() == 0) {
                com.ralnoro.solutions.spm.core.persistence.domain.Element existing =
                    new ElementOperation(getSessionKey()).getElementWithId(elementId);
                if (existing != null) {
                    typeId = existing.getElementTypeId();
                }
            }
            elementType = eto.getElementTypeForId(typeId);
        }
        catch (Exception e1) {
            throw new Error( e1 );
        }

        if (null == elementType) {
            throw new ScorecardException("MissingElementType.ex.txt");
        }

        boolean isScorecardElement = false;
        String scope = elementType.getScope();
        // Scope "S", in any case, marks a scorecard-level type. The element then lives in the
        // request's scorecard; any other scope, or none, puts it in the project.
        if (scope != null && scope.equalsIgnoreCase("S")) {
            isScorecardElement = true;
        }

        com.ralnoro.solutions.spm.core.persistence.domain.Element element;
        SpmResponse reply = null;

        ElementOperation eo;
        eo = new ElementOperation(getSessionKey());

        // Only the exact lowercase "add" creates an element. Delete is matched ignoring case, and
        // any other action word falls through to an update.
        if (action.equals("add")) {
            String projectId = _request.getProjectId();
            String scorecardId = _request.getScorecardId();
            Element periodType = _request.findElementByTagName("periodType");
            // Stays null when the request has no periodType tag, and the new element is stored
            // with that null period type.
            String periodTypeId = null;
            if (periodType != null) {
                periodTypeId = periodType.getAttribute("id");
            }

            List labels = Dom.getChildren(_request.getDocumentElement(), "DISPLAYLABEL");
            if (labels.size() == 0) {
               throw new ScorecardException("MissingLabel.ex.txt");
            }

            String containerId = null;
            if (isScorecardElement) {
                containerId = scorecardId;
            }
            else {
                containerId = projectId;
            }

            // Every label is checked against existing elements of the same type in the same
            // container before anything is stored. For example, adding "Revenue" to a project that
            // already has an element of this type labelled "Revenue" throws EntityLabelInUse with
            // "Revenue". No element is created in that case.
            Iterator it = labels.iterator();
            while (it.hasNext()) {
                Element label = (Element) it.next();
                List found = null;
                try
                {
                    found = eo.getElementsForLabel( null, Dom.getTextValue( label ), typeId, containerId);
                }
                catch (Exception e) {
                    throw new Error( e );
                }
                if (found.size() > 0) {
                    throw new ScorecardException("EntityLabelInUse.ex.fmt.txt",
                                                 new Object[] { Dom.
                                                 getTextValue(label) });
                }
            }

            // Both add helpers return this same _response object, already holding ElementAdded and
            // the new element id.
            if (isScorecardElement) {
                reply = addScorecardElement(labels, typeId, scorecardId, periodTypeId);
            }
            else
            {
                reply = addProjectElement(labels, typeId, projectId, periodTypeId);
            }

            // Switches elementId to the newly created element, so the reload, attributes, labels
            // and descriptions below apply to it and not to the empty id from the request.
            if (reply != null) {
                elementId = reply.getElementId();
            }
        }

        try
        {
            // Reloads the element on every path, including right after an add. A failure here ends
            // the request with code -1 and the exception's message.
            element = eo.getElementWithId(elementId);
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            _response.setCode(-1);
            _response.setMessageFromException(e.getMessage());
            return;
        }

        if (action.equalsIgnoreCase("delete")) {
            eo.delete(element);
        }
        else {
            try
            {
                // Each attribute child carries its own action. "add" appends a value,
                // "deleteattribute" removes one value, and "deletediagramlink" removes a link
                // named by its ainstance, zinstance and attributeid attributes. Any other value,
                // including a missing action that the DOM reports as an empty string, replaces the
                // attribute's whole value.
                Iterator it = Dom.getChildren(_request.getDocumentElement(), "attribute").iterator();
                while (it.hasNext())
                {
                    Element elem = (Element)it.next();
                    String name = elem.getAttribute("name");
                    String act = elem.getAttribute("action");
                    if (act.equalsIgnoreCase("add"))
                    {
                        addAttribute(element, name, Dom.getTextValue(elem));
                    }
                    else if (act.equalsIgnoreCase("deleteattribute"))
                    {
                        removeAttribute(element, name, Dom.getTextValue(elem));
                    }
                    else if (act.equalsIgnoreCase("deletediagramlink"))
                    {
                        String ainstance = elem.getAttribute("ainstance");
                        String zinstance = elem.getAttribute("zinstance");
                        String attribute = elem.getAttribute("attributeid");
                        removeDiagramLink(ainstance, zinstance, attribute);
                    }
                    else
                    {
                        setAttribute(element, name, Dom.getTextValue(elem));
                    }
                }
            }
            catch (Exception e)
            {
                _response.setCode(-1);
                _response.setMessageFromException(e.getMessage());
                return;
            }
            // Labels and descriptions each store the element, so an update writes the element row
            // twice. Labels are stored first.
            setElementLabels(element, _request.getDocumentElement());
            setElementDescriptions(element, _request.getDocumentElement());
        }

        // A null reply means no add took place. On add, the response already carries ElementAdded
        // and the container id set by the add helpers.
        if (reply == null) {
            if (isScorecardElement) {
                // Read from the loaded object, so it still works after a delete.
                _response.setScorecardId(element.getContainerId());
            } else {
                _response.setProjectId(element.getContainerId());
            }

            if (action.equalsIgnoreCase("delete"))
            {
                _response.setMessage("ElementDeleted.txt");
            } else
            {
                _response.setMessage("ElementUpdated.txt");
            }
            _response.setElementId(elementId);
        }
    }

    /**
     * Adds one value to an attribute without touching the others. Unknown attribute ids are
     * ignored. Date, email, link and text types, and any attribute not marked multiple, go through
     * setAttribute and so replace the current value. For multiple key-type attributes a row is
     * stored only if the instance id is new: if the element already holds A and B, adding B does
     * nothing and adding C stores one row for C.
     */
    private void addAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Element element, String attrId, String attrValue)
    {
        try
        {
            AttributeOperation ao = new AttributeOperation(getSessionKey());
            Attribute attr = ao.getAttributeForId(attrId);
            if (attr == null)
            {
                return;
            }

            String attrType = attr.getTypeElementTypeId();
            if ("date".equalsIgnoreCase(attrType) || "email".equalsIgnoreCase(attrType)
                 || "link".equals(attrType) || "text".equalsIgnoreCase(attrType))
            {
                setAttribute(element, attrId, attrValue);
                return;
            }

            if (!attr.getIsMultiple())
            {
                setAttribute(element, attrId, attrValue);
                return;
            }

            ElementAttributeKeyOperation eako = new ElementAttributeKeyOperation(getSessionKey());
            List associations;
            associations = eako.getElementAttributeKeysForElementId(element.getId(), attrId);
            Iterator assocIter = associations.iterator();
            ElementAttributeKey eak;
            while (assocIter.hasNext()) {
                eak = (ElementAttributeKey) assocIter.next();
                // Comparison is exact and case-sensitive, so instance ids that differ only in case
                // are stored as separate rows.
                if (eak.getInstanceId().equals(attrValue)) {
                    return;
                }
            }
            ElementAttributeKey eak1 = new ElementAttributeKey();
            eak1.setAttributeId(attrId);
            eak1.setElementId(element.getId());
            eak1.setInstanceId(attrValue);
            eako.store(eak1);
        }
        catch (Exception e) {
            throw new Error( e );
        }
    }

    /**
     * Removes one instance value from a key-type attribute. Unknown attributes and the date,
     * email, link and text types are ignored. Only the first matching row is deleted, and a value
     * that is not present does nothing. Unlike setAttribute, this removal leaves diagram links in
     * place.
     */
    private void removeAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Element element, String attrId, String attrValue)
    {
        try
        {
            AttributeOperation ao = new AttributeOperation(getSessionKey());
            Attribute attr = ao.getAttributeForId(attrId);
            if (attr == null)
            {
                return;
            }

            String attrType = attr.getTypeElementTypeId();
            if ("date".equalsIgnoreCase(attrType) || "email".equalsIgnoreCase(attrType)
                 || "link".equals(attrType) || "text".equalsIgnoreCase(attrType))
            {
                return;
            }

            ElementAttributeKeyOperation eako = new ElementAttributeKeyOperation(getSessionKey());
            List associations;
            associations = eako.getElementAttributeKeysForElementId(element.getId(), attrId);
            Iterator assocIter = associations.iterator();
            ElementAttributeKey eak;
            while (assocIter.hasNext()) {
                eak = (ElementAttributeKey) assocIter.next();
                if (eak.getInstanceId().equals(attrValue))
                {
                    eako.delete(eak);
                    return;
                }
            }
        }
        catch (Exception e) {
            throw new Error( e );
        }
    }

    /**
     * Deletes the link in the request's current diagram that joins the two instances for the given
     * attribute. A missing link is not an error. Lookup failures are wrapped in Error.
     */
    private void removeDiagramLink(String ainstance, String zinstance, String attributeId)
    {
        try
        {
            DiagramLinkOperation dlo = new DiagramLinkOperation(getSessionKey());
            DiagramLink dl;
            dl = dlo.getDiagramLink(this._request.getDiagramId(), ainstance, zinstance, attributeId);
            if (dl != null)
            {
                dlo.delete(dl);
            }
            return;
        }
        catch (Exception e) {
            throw new Error( e );
        }
    }

    /**
     * Same as the version above, but the link is matched by its two end instances only, without an
     * attribute id.
     */
    private void removeDiagramLink(String ainstance, String zinstance)
    {
        try
        {
            DiagramLinkOperation dlo = new DiagramLinkOperation(getSessionKey());
            DiagramLink dl;
            dl = dlo.getDiagramLink(this._request.getDiagramId(), ainstance, zinstance);
            if (dl != null)
            {
                dlo.delete(dl);
            }
            return;
        }
        catch (Exception e) {
            throw new Error( e );
        }
    }

    /**
     * Replaces an attribute's value, choosing storage by the attribute's type id. Unknown
     * attribute ids are ignored. Date, email/link and text types each keep one row per element and
     * attribute, reused when it exists and created otherwise. Any other type is treated as a
     * comma-separated list of instance ids and synced as a set of key rows. Every failure is
     * wrapped in Error.
     */
    private void setAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Element element, String attrId, String attrValue)
    {
        try
        {
            AttributeOperation ao = new AttributeOperation(getSessionKey());
            Attribute attr = ao.getAttributeForId(attrId);
            if (attr == null)
            {
                return;
            }

            String attrType = attr.getTypeElementTypeId();
            if ("date".equalsIgnoreCase(attrType))
            {
                // An empty date value is skipped, so this path cannot clear a stored date.
                if (attrValue == null || attrValue.length() == 0) {
                    return;
                }
                ElementAttributeDate ead;
                ElementAttributeDateOperation eado = new ElementAttributeDateOperation(getSessionKey());
                ead = eado.getElementAttributeDateForElementAndAttribute(element.getId(), attrId);
                if (ead == null)
                {
                    ead = new ElementAttributeDate();
                    ead.setElementId(element.getId());
                    ead.setAttributeId(attrId);
                }
                // Date.valueOf accepts only the yyyy-mm-dd form. Anything else throws
                // IllegalArgumentException, which the catch below turns into an Error. The
                // Timestamp keeps the parsed day at local midnight.
                Date valueDate = Date.valueOf(attrValue);
                Timestamp dbDate = new Timestamp(valueDate.getTime());
                ead.setValue(dbDate);
                eado.store(ead);
            }
            else if ("email".equalsIgnoreCase(attrType) || "link".equalsIgnoreCase(attrType))
            {
                ElementAttributeLinkEmail eale;
                ElementAttributeLinkEmailOperation ealeo = new ElementAttributeLinkEmailOperation(getSessionKey());
                eale = ealeo.getElementAttributeLinkEmailForElementAndAttribute(element.getId(), attrId);
                if (eale == null)
                {
                    eale = new ElementAttributeLinkEmail();
                    eale.setAttributeId(attrId);
                    eale.setElementId(element.getId());
                }
                eale.setValue(attrValue);
                ealeo.store(eale);
            }
            else if ("text".equalsIgnoreCase(attrType))
            {
                ElementAttributeTextOperation eato = new ElementAttributeTextOperation(getSessionKey());
                // Text values are read and written only in the element's default culture; text in
                // other cultures is not touched here.
                String cultureId = eato.getDefaultCultureForElementId(element.getId());
                ElementAttributeText eat;
                eat = eato.getElementAttributeTextForElementAndAttribute(element.getId(), attrId, cultureId);
                if (eat == null)
                {
                    eat = new ElementAttributeText();
                    eat.setAttributeId(attrId);
                    eat.setCultureId(cultureId);
                    eat.setElementId(element.getId());
                }
                eat.setValue(attrValue);
                eato.store(eat);
            }
            else
            {
                // Syncs key rows with the comma list. For example, if the stored instances are A
                // and B and the value is "B,C": C is stored, B is kept, and A is deleted. An empty
                // value yields no tokens, so all rows are deleted. A repeated token such as "C,C"
                // stores C once, because the new row is put into data straight away.
                ElementAttributeKeyOperation eako = new ElementAttributeKeyOperation(getSessionKey());
                List keys = eako.getElementAttributeKeysForElementId(element.getId(), attrId);
                Map data = new HashMap();
                Iterator keyIter = keys.iterator();
                ElementAttributeKey eak;
                while (keyIter.hasNext()) {
                    eak = (ElementAttributeKey)keyIter.next();
                    data.put(eak.getInstanceId(), eak);
                }
                StringTokenizer toks = new StringTokenizer(attrValue, ",");
                Map updated = new HashMap();
                while (toks.hasMoreTokens())
                {
                    String instanceId = toks.nextToken();
                    eak = (ElementAttributeKey)data.get( instanceId );
                    if (eak == null)
                    {
                        eak = new ElementAttributeKey();
                        eak.setAttributeId(attrId);
                        eak.setElementId(element.getId());
                        eak.setInstanceId(instanceId);
                        eako.store(eak);
                        data.put(instanceId, eak);
                    }
                    updated.put(instanceId, eak);
                }

                // Collects the rows whose instance id was not in the new list; only these are
                // deleted below.
                Map remove = new HashMap();
                Iterator dataIter = data.entrySet().iterator();
                while (dataIter.hasNext()) {
                    Map.Entry entry = (Map.Entry) dataIter.next();
                    String id = (String) entry.getKey();
                    eak = (ElementAttributeKey) entry.getValue();
                    if (updated.get(id) == null) {
                        remove.put(id, eak);
                    }
                }
                Iterator removeIter = remove.entrySet().iterator();
                while (removeIter.hasNext())
                {
                    Map.Entry entry = (Map.Entry)removeIter.next();
                    String id = (String)entry.getKey();
                    eak = (ElementAttributeKey)entry.getValue();
                    eako.delete(eak);

                    // Now delete associated diagram node links
                    DiagramNodeOperation dno = new DiagramNodeOperation(getSessionKey());
                    List dnodes = dno.getDiagramNodesForElement(element.getId());
                    DiagramLinkOperation dlno = new DiagramLinkOperation(getSessionKey());
                    Iterator diterator = dnodes.iterator();
                    while (diterator.hasNext())
                    {
                        DiagramNode dn = (DiagramNode) diterator.next();
                        String diagramId = dn.getDiagramId();
                        String nodeInstanceId = dn.getId();
                        List links = dlno.getDiagramLinksByANodeForElementInstance(diagramId, nodeInstanceId);
                        Iterator literator = links.iterator();
                        while (literator.hasNext())
                        {
                            DiagramLink dl = (DiagramLink) literator.next();
                            String attribute = dl.getAttributeId();
                            if (attribute != null)
                            {
                                int ok = attribute.compareToIgnoreCase(eak.getAttributeId());
                                if (ok == 0)
                                {
                                    dlno.deleteDiagramLink(dl.getDiagramId(), dl.getAnode(), dl.getZnode(), dl.getAttributeId());
                                }
                            }
                        }
                    }
                    // end diagram link deletion
                }
            }
        }
        catch (Exception e) {
            throw new Error( e );
        }
    }

    /**
     * Applies every DISPLAYLABEL child as the name for its culture attribute, then stores the
     * element. Store failures pass up as checked exceptions, which processRequest wraps.
     */
    private void setElementLabels(com.ralnoro.solutions.spm.core.persistence.domain.Element element, Element request) throws Exception
    {
        Iterator it = Dom.getChildren(request, "DISPLAYLABEL").iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            String cultureId = elem.getAttribute("culture");
            String label = Dom.getTextValue(elem);
            element.setName(label, cultureId);
        }
        ElementOperation eo = new ElementOperation(getSessionKey());
        eo.store(element);
    }

    /**
     * Same as the label update but for DESCRIPTION children. Here a store failure is wrapped in
     * Error and is not rethrown as checked.
     */
    private void setElementDescriptions(com.ralnoro.solutions.spm.core.persistence.domain.Element element, Element request)
    {
        Iterator it = Dom.getChildren(request, "DESCRIPTION").iterator();
        while (it.hasNext()) {
          Element elem = (Element) it.next();
          String cultureId = elem.getAttribute("culture");
           String description = Dom.getTextValue(elem);
           element.setDescription(description, cultureId);
        }

        try
        {
            ElementOperation eo = new ElementOperation(getSessionKey());
            eo.store(element);
        }
        catch( Exception e ) {
            throw new Error( e );
        }
    }

    /**
     * Walks column children and passes their threshold children on with an empty element id.
     * thresholdHandler rejects an empty element id, so any threshold here ends the request with
     * the column-threshold ScorecardException. Only a request without thresholds reaches the
     * ValuesUpdated message.
     */
    public void columnHandler() throws ScorecardException
    {
        Iterator it = Dom.getChildren(this._request.getDocumentElement(), "column").iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            String containerId = elem.getAttribute("container");
            String typeId = elem.getAttribute("type");

            Iterator children = Dom.getChildren(elem, "*").iterator();
            while (children.hasNext())
            {
                Element child = (Element)children.next();
                if (child.getTagName().equals("threshold"))
                {
                    thresholdHandler(child, containerId, typeId, "");
                }
            }
        }
        _response.setMessage("ValuesUpdated.txt");
    }

    /**
     * Updates period cells, each keyed by element, column and period. Loaded elements are cached
     * by id, so repeated entries for one element are fetched once; ids that do not resolve are
     * skipped. Every child tag edits one cell, which is loaded or created, stamped with the
     * current time and stored. Value and formula changes are recorded and recalculated once all
     * children are stored.
     */
    public void elementColumnHandler() throws ScorecardException
    {
        Iterator it = Dom.getChildren(this._request.getDocumentElement(), "element").iterator();
        String elementId = "";
        String columnId = "";
        String periodId = "";
        boolean valChanged = false;
        boolean isuseroverridevalue = false;
        HashMap elements = new HashMap();
        List changedCells = new ArrayList();

        ElementOperation eo = new ElementOperation(getSessionKey());
        ElementColumnOperation eco = new ElementColumnOperation(getSessionKey());

        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            elementId = elem.getAttribute("element");
            Object o = elements.get(elementId);
            com.ralnoro.solutions.spm.core.persistence.domain.Element element =
                (com.ralnoro.solutions.spm.core.persistence.domain.Element)o;
            if (element == null) {

                try
                {
                    element = eo.getElementWithId(elementId);
                }
                catch (Exception e) {
                    throw new Error( e );
                }

                if (element == null) {
                    continue;
                }
                elements.put(elementId, element);
            }

            // Any child tag name is accepted. Unrecognised tags still create or touch the cell and
            // store it with a new last-modified time.
            Iterator children = Dom.getChildren(elem, "*").iterator();
            while (children.hasNext())
            {
                Element child = (Element)children.next();

                columnId = child.getAttribute("column");
                periodId = child.getAttribute("period");

               ElementColumn ec;
               try {
                 // Column and period come from the child's attributes; an absent attribute gives
                 // an empty string, which is used as the key as it stands.
                 ec = eco.getElementColumnFor(element.getId(), columnId, periodId);
               }
               catch (Exception e1)
               {
                 throw new Error(e1);
               }

                if (ec == null)
                {
                    ec = new ElementColumn();
                    ec.setColumnId(columnId);
                    ec.setElementId(element.getId());
                    ec.setPeriodId(periodId);
                }
                Calendar cal = Calendar.getInstance();
                ec.setLastModifiedDate(cal.getTime());

                if (child.getTagName().equals("value"))
                {
                    String s = Dom.getTextValue(child);
                    double num;
                    try
                    {
                        // Text that does not parse as a double skips this child entirely: the
                        // continue jumps past the store, so neither the value nor the timestamp is
                        // saved.
                        num = Double.valueOf(s).doubleValue();
                    }
                    catch (NumberFormatException e)
                    {
                        continue;
                    }
                    ec.setValue(new Double(num));
                    valChanged = true;
                    // Every value or formula change adds its cell, so a cell changed twice is
                    // recalculated twice.
                    changedCells.add(new String[] { elementId, columnId, periodId });
                }
                else if (child.getTagName().equals("link"))
                {
                    ec.setLinkId(Dom.getTextValue(child));
                }
                else if (child.getTagName().equals("formula"))
                {
                    ec.setFormula(Dom.getTextValue(child));
                    valChanged = true;
                    changedCells.add(new String[] { elementId, columnId, periodId });
                }
                else if (child.getTagName().equals("threshold"))
                {
                    // Thresholds are edited by thresholdHandler on the element id alone; the
                    // column and period come from the threshold tag's own attributes.
                    thresholdHandler(child, "", "", elementId);
                }
                else if (child.getTagName().equals("range"))
                {
                    String rangeId = Dom.getTextValue(child);
                    ec.setRangeId(rangeId);
                }
                else if (child.getTagName().equals("link"))
                {
                    String linkId = Dom.getTextValue(child);
                    ec.setLinkId(linkId);
                }
                else if (child.getTagName().equals("isuseroverridevalue"))
                {
                    // Boolean.valueOf gives true only for "true" in any case; any other text
                    // stores false.
                    isuseroverridevalue = Boolean.valueOf(Dom.getTextValue(child)).booleanValue();
                    ec.setUserOverrideValue(Boolean.valueOf(
                        isuseroverridevalue));
                    Utility.logDebug("Setting user override value to " +  Dom.getTextValue(child));
                }

                 try {
                   eco.store(ec);
                 } catch (Exception e) {
                   throw new Error(e);
                 }
            }
        }

        // Recalculation starts only after all cells are stored, so formulas see every new value in
        // the request. Each cell uses the default locale. A failure becomes a ScorecardException
        // carrying the cause, so processRequest prints its stack trace.
        if (valChanged) {

            try
            {
                Calculate calc = new Calculate(getSessionKey());
                Iterator cellIter = changedCells.iterator();
                while (cellIter.hasNext()) {
                    String[] cell = (String[]) cellIter.next();
                    calc.calculateElement(cell[0], cell[1], cell[2], Locale.getDefault(), null);
                }
            } catch (Exception e) {
                throw new ScorecardException( e.getMessage(), e);
            }
        }
        // Replaces any message set by threshold edits during the loop. A code set there stays as
        // it was.
        _response.setMessage("ValuesUpdated.txt");
    }

    /**
     * Stores plain numbers for one period taken from the request. Each value child's id attribute
     * reads elementId:columnId; for example, id "E1:C2" with text "12.5" sets cell (E1, C2,
     * period) to 12.5. Ids with fewer than two parts and non-numeric text are skipped, and any
     * parts after the second are ignored. Unlike elementColumnHandler, no element lookup and no
     * recalculation take place.
     */
    public void typeValuesHandler() throws ScorecardException
    {
        String periodId = _request.getPeriodId();
        if (periodId.length() == 0)
        {
            throw new ScorecardException("PeriodTagMissing.ex.txt");
        }

        Element element = _request.getDocumentElement();
        Iterator it = Dom.getChildren(element, "value").iterator();
        ElementColumnOperation eco = new ElementColumnOperation(getSessionKey());
        while (it.hasNext()) {
            Element elem = (Element) it.next();
            StringTokenizer toks = new StringTokenizer(elem.getAttribute("id"), ":");
            if (!toks.hasMoreTokens()) {
               continue;
            }
            String elementId = toks.nextToken();
            if (!toks.hasMoreTokens()) {
              continue;
            }
            String columnId = toks.nextToken();

            String s = Dom.getTextValue(elem);
            double num;
            try {
              num = Double.valueOf(s).doubleValue();
            }
            catch (NumberFormatException e) {
              continue;
            }

           ElementColumn ec;
           try {
             ec = eco.getElementColumnFor(elementId, columnId, periodId);
           }
           catch (Exception e) {
             throw new Error( e );
           }
           if (ec == null) {
             ec = new ElementColumn();
             ec.setColumnId(columnId);
             ec.setElementId(elementId);
             ec.setPeriodId(periodId);
           }
           Calendar cal = Calendar.getInstance();
           ec.setLastModifiedDate(cal.getTime());
           ec.setValue(new Double(num));
           try {
             eco.store(ec);
           }
           catch (Exception e) {
             throw new Error( e );
           }
         }
         _response.setMessage("ValuesUpdated.txt");
       }

    /**
     * Chooses the target from the request ids. Element plus column edits that cell's display
     * record, which is created when missing. Column alone edits the column definition, which must
     * already exist. No column id gives FormatMissingId. The format values come from the request's
     * child tags.
     */
    private void formatHandler() throws ScorecardException
    {
        Element element = _request.getDocumentElement();
        String columnId = _request.getColumnId();
        String elementId = _request.getElementId();
        if (columnId.length() > 0 && elementId.length() > 0)
        {
            ElementColumnDisplay ecd;
            ElementColumnDisplayOperation ecdo = new ElementColumnDisplayOperation(getSessionKey());
            try {
                ecd = ecdo.getElementColumnDisplayFor(elementId, columnId);
            }
            catch (Exception e) {
                throw new Error( e );
            }
            if (ecd == null)
            {
                ecd = new ElementColumnDisplay();
                ecd.setElementId(elementId);
                ecd.setColumnId(columnId);
            }
            setValuesOnElementColumnDisplay(ecd, element);
            try
            {
                ecdo.store(ecd);
            } catch (Exception e) {
                throw new Error( e );
            }

        }
        else if (columnId.length() > 0)
        {
            ColumnDefinition cd;
            ColumnDefinitionOperation cdo = new ColumnDefinitionOperation(getSessionKey());
            try {
                cd = cdo.getColumnDefinitionForId(columnId);
            }
            catch (Exception e) {
                throw new Error( e );
            }
            if (cd == null)
            {
                throw new ScorecardException("FormatMissingId.ex.txt");
            }

            setValuesOnColumnDefinition(cd, element);
            try
            {
                cdo.store(cd);
            } catch (Exception e) {
                throw new Error( e );
            }

        }
        else {
            throw new ScorecardException("FormatMissingId.ex.txt");
        }

        _response.setMessage("FormatUpdated.txt");
    }

    /**
     * Copies only the format tags present in the request; absent tags leave the stored value as it
     * was. Widths are read as ints, everything else as text. Columnid and elementid tags rewrite
     * the record's keys, so the record is stored under those ids.
     */
    private void setValuesOnElementColumnDisplay(ElementColumnDisplay ecd, Element data)
    {
        Element xmlValue = Dom.getElement(data, "alignment", false);
        if (xmlValue != null) {
            ecd.setAlignment(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "BgColor", false);
        if (xmlValue != null) {
            ecd.setBgColor(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "columnid", false);
        if (xmlValue != null) {
            ecd.setColumnId(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "decimalwidth", false);
        if (xmlValue != null) {
            ecd.setDecimalWidth(Dom.getIntValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "elementid", false);
        if (xmlValue != null) {
            ecd.setElementId(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "format", false);
        if (xmlValue != null) {
            ecd.setFormat(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "formattype", false);
        if (xmlValue != null) {
            ecd.setFormatType(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "textcolor", false);
        if (xmlValue != null) {
            ecd.setTextColor(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "textstyle", false);
        if (xmlValue != null) {
            ecd.setTextStyle(Dom.getTextValue(xmlValue));
        }

        xmlValue = Dom.getElement(data, "width", false);
        if (xmlValue != null) {
            ecd.setWidth(Dom.getIntValue(xmlValue));
        }
    }

    /**
     * Same tag-by-tag copy for a column definition. Here widths stay text, and templateid also
     * applies. Columnid and elementid tags are not read.
     */
    private void setValuesOnColumnDefinition(ColumnDefinition cd, Element data) {
        Element xmlValue = Dom.getElement(data, "alignment", false);
        if (xmlValue != null) {
            cd.setAlignment(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "BgColor", false);
        if (xmlValue != null) {
            cd.setBgColor(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "decimalwidth", false);
        if (xmlValue != null) {
            cd.setDecimalWidth(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "format", false);
        if (xmlValue != null) {
            cd.setFormat(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "formattype", false);
        if (xmlValue != null) {
            cd.setFormatType(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "templateid", false);
        if (xmlValue != null) {
            cd.setTemplateId(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "textcolor", false);
        if (xmlValue != null) {
            cd.setTextColor(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "textstyle", false);
        if (xmlValue != null) {
            cd.setTextStyle(Dom.getTextValue(xmlValue));
        }
        xmlValue = Dom.getElement(data, "width", false);
        if (xmlValue != null) {
            cd.setWidth(Dom.getTextValue(xmlValue));
        }
    }

    /**
     * Checks a threshold tag and picks its storage. A personal attribute of "true", in any case,
     * resolves the current user from the session context; a failed lookup gives NoUser. An element
     * id is required, so column-level thresholds are refused. Column and period attributes must
     * both be set, otherwise IncompleteThresholdRequest lists all three ids.
     */
    private void thresholdHandler(Element element, String containerId, String elementTypeId, String elementId) throws ScorecardException
    {
        String userId = "";
        boolean isPersonal = false;
        String personal = element.getAttribute("personal");
        if (personal != null && personal.equalsIgnoreCase("true"))
        {
            isPersonal = true;

            try
            {
                SASServicesFacade sf = new SASServicesFacade();
                userId = ServiceWrapper.getUserId(sf.getSessionContext(this._sessionKey));
            }
            catch (Exception e)
            {
                throw new ScorecardException("NoUser.ex.txt");
            }

        }
        String columnId = element.getAttribute("column");
        String periodId = element.getAttribute("period");
        if (elementId == null || elementId.length() == 0)
        {
            throw new ScorecardException("Column threshholds are not supported.");
        }
        if (columnId.length() == 0 || periodId.length() == 0)
        {
            throw new ScorecardException("IncompleteThresholdRequest.ex.fmt.txt", new Object[] { elementId, columnId, periodId });
        }

        if (isPersonal)
        {
            personalThresholdHandler(element, containerId, elementTypeId, elementId, columnId, periodId, userId);
        }
        else
        {
            globalThresholdHandler(element, containerId, elementTypeId, elementId, columnId, periodId);
        }
    }

    /**
     * Edits an existing per-user threshold on one cell; a missing one gets code -1 and
     * ThresholdNotFound, and none is created. Delete removes the row. Otherwise only thresholds
     * with interval type "value" are changed; other types get RangeDependencyFound.
     */
    private void personalThresholdHandler(Element element, String containerId, String elementTypeId, String elementId, String columnId, String periodId, String userId)
    {
        String action = element.getAttribute("action");

        UserCellThreshold uct;
        UserCellThresholdOperation ucto = new UserCellThresholdOperation(getSessionKey());
        try
        {
            uct = ucto.getUserCellThreshold(elementId, columnId, userId, periodId);
        }
        catch (Exception e1)
        {
            throw new Error(e1);
        }
        if (uct == null)
        {
            this._response.setCode(-1);
            this._response.setMessage("ThresholdNotFound.txt");
            return;
        }

        if (action.equalsIgnoreCase("delete"))
        {
            ucto.delete(uct);
            this._response.setCode(0);
            this._response.setMessage("ThresholdDeleted.txt");
            return;
        }

        String thresholdType = uct.getThresholdIntervalType();
        if (!"value".equalsIgnoreCase(thresholdType))
        {
            this._response.setCode(-1);
            this._response.setMessage("RangeDependencyFound.ex.txt");
            return;
        }

        // Text that does not parse leaves the threshold at 0.0.
        String s = Dom.getTextValue(element);
        double threshold = 0.0D;
        try
        {
            threshold = Double.valueOf(s).doubleValue();
        }
        catch (Exception e) {}
        s = element.getAttribute("thresholdoperator");
        // A missing or non-integer thresholdoperator makes parseInt throw NumberFormatException.
        // Nothing is stored, and processRequest wraps the exception unchecked.
        int operator = Integer.parseInt(s);

        uct.setThreshold(threshold);
        uct.setThresholdOperator(operator);

        try {
            ucto.store(uct);
        } catch (Exception e) {
            throw new Error( e );
        }

        this._response.setCode(0);
        this._response.setMessage("ThresholdUpdated.txt");
    }

    /**
     * Edits the threshold kept on the cell itself. A missing cell gets code 1 and
     * ThresholdNotFound. The parse and operator rules match the personal version.
     */
    private void globalThresholdHandler(Element element, String containerId, String elementTypeId, String elementId, String columnId, String periodId)
    {
        String action = element.getAttribute("action");

        ElementColumn ec;
        ElementColumnOperation eco = new ElementColumnOperation(getSessionKey());
        try {
            ec = eco.getElementColumnFor(elementId, columnId, periodId);
        }
        catch (Exception e1) {
            throw new Error(e1);
        }
        if (ec == null)
        {
            this._response.setCode(1);
            this._response.setMessage("ThresholdNotFound.txt");
            return;
        }

        if (action.equalsIgnoreCase("delete"))
        {
            // Delete does not remove the cell, which also holds its value and formula. It resets
            // the threshold fields to type VALUE, operator 0, no interval and 0.0.
            ec.setEnumThresholdType(EnumThresholdType.VALUE);
            ec.setThresholdOperator(0);
            ec.setThresholdIntervalId("");
            ec.setThreshold(0.0D);
            try {
                eco.store(ec);
            } catch (Exception e) {
                throw new Error( e );
            }
            this._response.setCode(0);
            this._response.setMessage("ThresholdDeleted.txt");
            return;
        }

        String thresholdType = ec.getThresholdType();
        if (!"value".equalsIgnoreCase(thresholdType))
        {
            this._response.setCode(-1);
            this._response.setMessage("RangeDependencyFound.ex.txt");
            return;
        }

        String s = Dom.getTextValue(element);
        double threshold = 0.0D;
        try
        {
            threshold = Double.valueOf(s).doubleValue();
        }
        catch (Exception e) {}
        s = element.getAttribute("thresholdoperator");
        int operator = Integer.parseInt(s);

        ec.setThreshold(threshold);
        ec.setThresholdOperator(operator);
        try {
            eco.store(ec);
        } catch (Exception e) {
          throw new Error( e );
        }

        this._response.setCode(0);
        this._response.setMessage("ThresholdUpdated.txt");
    }

    /**
     * Builds a new element in the given container, with the request's period type and the session
     * user as owner. Each label sets the name for its culture. The element is stored, and its id
     * is read only afterwards. Returns _response itself with ElementAdded, the type id and the new
     * element id.
     */
    private SpmResponse addElement(List labels, String typeId, String containerId, String periodTypeId)
    {
        com.ralnoro.solutions.spm.core.persistence.domain.Element element = new com.ralnoro.solutions.spm.core.persistence.domain.Element();
        element.setContainerId(containerId);
        element.setPeriodType(periodTypeId);
        element.setElementTypeId(typeId);
        element.setSecurityOwnerId(SecurityMgr.getUserid(getSessionKey()));

        Iterator it = labels.iterator();
        while (it.hasNext())
        {
            Element elem = (Element)it.next();
            String cultureId = elem.getAttribute("culture");
            String label = Dom.getTextValue(elem);
            if (cultureId != null)
            {
                element.setName(label, cultureId);
            }
            else
            {
                element.setName(label);
            }
        }
        ElementOperation eo = new ElementOperation(getSessionKey());
        try {
            eo.store(element);
        }
        catch (Exception e1) {
            throw new Error(e1);
        }

        _response.setMessage("ElementAdded.txt");
        _response.setElementTypeId(typeId);
        _response.setElementId(element.getId());

        return this._response;
    }

    /**
     * Adds the project id to the shared response after creating the element.
     */
    public SpmResponse addProjectElement(List labels, String typeId, String projectId, String periodTypeId)
    {
        SpmResponse result = addElement(labels, typeId, projectId, periodTypeId);
        result.setProjectId(projectId);
        return result;
    }

    /**
     * Adds the scorecard id to the shared response after creating the element.
     */
    public SpmResponse addScorecardElement(List labels, String typeId, String scorecardId, String periodTypeId) throws ScorecardException
    {
        SpmResponse result = addElement(labels, typeId, scorecardId, periodTypeId);
        result.setScorecardId(scorecardId);
        return result;
    }

    /**
     * Project requests only check their input here. Add and delete throw Error, and a missing
     * project id gives NoProjectSpecified. Any other action does nothing and returns the response
     * as the constructor built it.
     */
    private void projectHandler() throws ScorecardException, IOException
    {
        String action = _request.getAction();
        // Only the exact lowercase "add" is refused before the id check, while delete is matched
        // ignoring case after it.
        if (action.equals("add")) {
            throw new Error("Creating projects not supported via web service");
        }

        String projectId = _request.getProjectId();
        if (projectId.length() == 0)
        {
            throw new ScorecardException("NoProjectSpecified.ex.txt");
        }

        if (action.equalsIgnoreCase("delete")) {
            throw new Error("Deleting projects not supported via web service");
        }
    }
}
