package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.SpmImage;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Operation associated with the ElementType Domain Object.
 */
public class ElementTypeOperation extends LabeledEntityOperation {

    public ElementTypeOperation(String entityKey) {
        super(entityKey, "ElementType");
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        ElementType et = (ElementType)po;
        HashMap values = new HashMap();
        values.put("id", et.getId());
        return values;
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        ElementType et = (ElementType)po;
        decodeLabel(et);
        final String templId = et.getTemplateId();
        // The default culture comes from the template, so a decoded ElementType always carries its
        // template's culture.
        et.setDefaultCulture(getDefaultCultureForTemplateId(templId));
        return et;
    }

    public ElementType getElementTypeForId(String id) throws Exception {
        return (ElementType)getPersistentObjectForId(id);
    }

    public List getElementTypesForIds(List ids) throws Exception {
        return getPersistentObjectsForIdList(ids);
    }

    public ElementType getElementTypeForViewDef(ViewDefinition viewdef)
        throws Exception {
        return getElementTypeForId(viewdef.getElementTypeId());
    }

    public List getElementTypesForTemplate(String templateId)
        throws Exception {
        return queryForList("getElementTypesForTemplate", templateId);
    }

    public List getProjectElementTypesForTemplateId(String templateId)
        throws Exception {
        // Scope "P" selects project element types; the query takes the template id and the scope
        // together.
        return getElementTypesForTemplateIdScoped(templateId,
            "P");
    }

    public List getScorecardElementTypesForTemplateId(String templateId)
        throws Exception {
        // Scope "S" selects scorecard element types.
        return getElementTypesForTemplateIdScoped(templateId,
            "S");
    }

    private List getElementTypesForTemplateIdScoped(String templateId, String scope)
        throws Exception {
        Map props = new HashMap();
        props.put("templateid", templateId);
        props.put("ELEMENTSCOPE", scope);
        return queryForList("getElementTypesForTemplateScoped", props);
    }

    protected Map getSecurityProperties(PersistentObject po) {
        ElementType et = (ElementType)po;
        Map props = new HashMap();
        props.put("id", et.getId());
        props.put("templateid", et.getTemplateId());
        return props;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        ElementType et = (ElementType)po;
        Map props = new HashMap();
        props.put("id", et.getId());
        props.put("templateid", et.getTemplateId());
        props.put("imagepath", et.getImagePath());
        props.put("ELEMENTSCOPE", et.getScope());
        props.put("shape", et.getShape());
        props.put("FgColor", et.getFgColor());
        props.put("BgColor", et.getBgColor());
        // The level is stored as a string.
        props.put("ORDERNUM", et.getLevel() + "");

        return props;
    }

    @Override
    public void storeComponents(PersistentObject po) throws Exception {
        ElementType et = (ElementType)po;

        // The default culture is reset from the template on every store, so a value set by the
        // caller is replaced.
        String defCultureId = getDefaultCultureForTemplateId(
            et.getTemplateId());
        et.setDefaultCulture(defCultureId);
    }

    @Override
    public void deleteComponents(PersistentObject po) throws Exception {

        ElementType et = (ElementType)po;

        // Remove the Elements of this ElementType.
        ElementOperation eop = new ElementOperation(get_sciEntityKey());
        List elements = eop.getElementsOfTypeId(et.getId());
        Iterator elementI = elements.iterator();
        while( elementI.hasNext() ) {
          Element element = (Element)elementI.next();
          // Each Element is deleted one at a time through ElementOperation, so the deletion steps
          // of that operation run for every element.
          eop.delete(element);
        }

        // Remove the Attributes of this ElementType.  This list includes
        // attributes labeled with the ElementType directly and those
        // attributes labeled with the Type directly that are assigned to
        // this ElementType through inclusion in the type being assigned.
        AttributeOperation aop = new AttributeOperation(get_sciEntityKey());
        // Attributes reached through the assigned type come first and direct ones are appended;
        // the same list drives the diagram clean-up and the final attribute deletes.
        List attrs = aop.getAttributesForTypeElementType(et.getId());
        attrs.addAll(aop.getAttributesForElementType(et.getId()));

        // delete the diagram nodes associated with this ElementType
        DiagramNodeOperation dnop = new DiagramNodeOperation(get_sciEntityKey());
        // Diagram nodes and diagram element type rows are removed before the attributes so that no
        // diagram entry still points at this ElementType.
        dnop.deleteAllForElementTypeId(et.getId());

        // delete the element type diagram nodes
        DiagramElementTypeOperation detop = new DiagramElementTypeOperation(get_sciEntityKey());
        detop.deleteAllForElementTypeId(et.getId());

        // Remove diagram associations to attributes.
        DiagramOperation dop = new DiagramOperation(get_sciEntityKey());
        // Diagram associations are removed by attribute id, scoped to this ElementType's template.
        List ids = new ArrayList();
        Iterator i = attrs.iterator();
        while( i.hasNext() ) {
            ids.add( ((Attribute)i.next()).getId() );
        }
        // This runs while the attributes still exist; they are deleted only in the last step.
        dop.removeDiagramAssociationsForIds(ids, et.getTemplateId());

        // Remove the filters associated with this ElementType.
        FilterOperation fop = new FilterOperation(get_sciEntityKey());
        // Filters are removed by associated id, which here is the ElementType's own id.
        fop.deleteFiltersForAssociatedId(et.getId());

        // finally the attributes
        Iterator attrsI = attrs.iterator();
        // Attributes are deleted last, after every diagram and filter reference to them has been
        // removed.
        while( attrsI.hasNext() ) {
          Attribute attr = (Attribute)attrsI.next();
          aop.delete(attr);
        }
    }

    /** Delete all ElementTypes for the TemplateId given.
     */
    public void deleteAllForTemplateId(String tid) throws Exception {
        Map props = new HashMap();
        props.put("templateid", tid);
        // The template id is passed both as the parameter and in the property map.
        delete("deleteElementTypesForTemplateId", tid, props);
    }

    /** Update the ordering for ElementType objects being stored.
     *  Each object's level is set to its position in the list.
     *  @param ets Collection of ElementType objects.
     */
    public void storeOrderedElementTypes(List ets) throws Exception {
      ElementType et;
      // Level equals list position: the first entry gets level 0, the third gets level 2. Every
      // entry is stored even if its level did not change.
      for (int i=0; i<ets.size(); i++) {
        et = (ElementType)ets.get(i);
        et.setLevel(i);
        store(et);
      }
    }

    /** Get all Element Types for the Template provided and
     *  add their dump strings to the list provided.
     */
    public void collectDumpStringsForTemplate(Template template, List ans, DumpOptions dumpOpts)
        throws Exception {

        Iterator etypes = getElementTypesForTemplate(template.getId()).iterator();
        collectDumpStrings(etypes, ans, dumpOpts);
    }

    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts)throws Exception {
        super.collectDumpStrings(po, ans, dumpOpts);
        ElementType elemtype = (ElementType)po;
        SpmImage spmimage = elemtype.getImage();
        if (null != spmimage) {
            String url = spmimage.getUrlString();
            // An image line is added only for a non-null, non-empty URL.
            if (url != null && url.length() > 0) {
                ans.add("-- export image: " + url);
            }
        }
    }

    protected Map getNameScopeRule(LabeledEntity labeled) {
        ElementType e = (ElementType)labeled;
        Map props = new HashMap();
        // Labels of ElementTypes are checked for name clashes within one template.
        props.put("templateid", e.getTemplateId());
        return props;
    }

    protected String getDefaultCultureId(LabeledEntity labeledEntity)
        throws Exception {
        ElementType o = (ElementType)labeledEntity;
        return getDefaultCultureForElementTypeId(o.getId());
    }

    public List getElementTypesForLabel(
        String cultureId,
        String labelText,
        String templateId) throws Exception {
        // get the dummy element so that we can use the same rules
        //   for the attribute that are described in this class.
        ElementType bogusElementType = new ElementType();
        bogusElementType.setTemplateId(templateId);

        Map props = getNameScopeRule(bogusElementType);
        props.put("cultureid", cultureId);
        props.put("DISPLAYLABEL", labelText);

        return queryForList("getElementTypesForLabel", props);
    }

    public String getSecObjType() {
        // Security is checked against the owning template, not the ElementType itself.
        return "SPMTemplate";
    }
    
    public String getSecObjId(Map props) {
        return (String)props.get("templateid");
    }
    
    public String getSqlAction(String sqlAction) {
        //'UPDATE' sql for 'SELECT' is not needed
        if (sqlAction.equalsIgnoreCase("SELECT")) {
            return null;
        //'UPDATE' sql for 'INSERT'|'DELETE' is 'UPDATE' to template
        } else if (sqlAction.equalsIgnoreCase("INSERT") ||
                sqlAction.equalsIgnoreCase("DELETE")) {
            // Inserting or deleting an ElementType counts as an UPDATE of its template; any other
            // action is passed through unchanged.
            return "UPDATE";
        }
        return sqlAction;
    }
    
    public String getSecOwnerId(Map props) {
        //there is no owner for templates and so no ownerId
        return null;
    }
    
    public boolean isTableSecured() {
        //not all tables are secured, for the security to apply, we
        //need to know this.
        return true;
    }
}
