/*
 * Persists Culture records in the "Culture" table, keyed by id, storing each culture's locale and
 * owning template id. Cultures are listed per template, and a template's cultures can be gathered
 * into dump strings. The default culture set on load comes from the culture's template, not from
 * the culture itself. The template id also serves as the name scope property for cultures.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CRUD operations for the Culture entity.
 *
 */
public class CultureOperation extends LabeledEntityOperation
{
    public CultureOperation(String entityKey)
    {
        super(entityKey, "Culture");
    }

    protected PersistentObject decode(PersistentObject po) throws Exception
    {
        Culture c = (Culture) po;
        decodeLabel(c);
        // The lookup uses the template id, so every culture of one template gets the same default
        // culture.
        String cid = getDefaultCultureForTemplateId(c.getTemplateId());
        c.setDefaultCulture(cid);
        return c;
    }

    protected Map getKeyValues(PersistentObject po)
    {
        Culture c = (Culture) po;
        HashMap values = new HashMap();
        values.put("id", c.getId());
        return values;
    }

    public Culture getCultureForId(String cultureId) throws Exception
    {
        return (Culture) getPersistentObjectForId(cultureId);
    }

    /**
     * Delegates to the String overload with the template's id.
     */
    public List getCulturesForTemplateId(Template template) throws Exception
    {
        return getCulturesForTemplateId(template.getId());
    }

    public List getCulturesForTemplateId(String templateId) throws Exception
    {
        List ans = queryForList("getCulturesForTemplate", templateId);
        return ans;
    }

    protected Map getProperties(PersistentObject po)
    {
        Culture culture = (Culture) po;
        Map ans = new HashMap();
        ans.put("id", culture.getId());
        // The locale is stored under the uppercase key "LABELLOCALE", unlike the lowercase keys
        // beside it.
        ans.put("LABELLOCALE", culture.getLocale());
        ans.put("templateid", culture.getTemplateId());
        return ans;
    }

    public void collectDumpStringsForTemplate(Template template, List ans,
            DumpOptions dumpOpts) throws Exception
    {
        Iterator cultures = getCulturesForTemplateId(template.getId())
                .iterator();
        // Each culture returned for the template goes through the inherited iterator form of
        // collectDumpStrings, appending to ans.
        collectDumpStrings(cultures, ans, dumpOpts);
    }

    protected void deleteComponents(PersistentObject po) throws Exception
    {
        Culture cult = (Culture) po;

    }

    protected Map getNameScopeRule(LabeledEntity labeled)
    {
        Map props = new HashMap();
        Culture s = (Culture)labeled;
        props.put("templateid", s.getTemplateId());
        return props;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation#getDefaultCultureId(com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity)
     */
    protected String getDefaultCultureId(LabeledEntity labeledEntity)
            throws Exception
    {
        // Matches decode, which also derives the default from the template id.
        Culture o = (Culture) labeledEntity;
        return getDefaultCultureForTemplateId(o.getTemplateId());
    }

}
