/*
 * Writes a short summary of a list of templates inside one timestamped wrapper tag. Each template
 * gets its id as an attribute plus its default culture and security fields, with no cultures,
 * columns, types or styles.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.Iterator;
import java.util.List;

/**
 * Generates XML for a list of templates.
 */
public class XmlGeneratorForTemplateList extends XmlGeneratorBase
{
    protected static String TAG_TEMPLATE_LIST_WRAPPER = "SpmTemplateList";
    
    /**
     * Each item must be a Template; a failed cast or write is swallowed, and the wrapper still
     * closes after the templates already written.
     */
    public void visit(List templates)
    {
        openTagWithTimeStamp(TAG_TEMPLATE_LIST_WRAPPER);

        try
        {

            Iterator iter = templates.iterator();
            while (iter.hasNext())
            {
                Template template = (Template)iter.next();
                template.accept(this);
            }

        } 
        catch (Exception e) {}

        closeTag(TAG_TEMPLATE_LIST_WRAPPER);
    }

    @Override
    public void visit(Template template)
    {
        // Unlike XmlGeneratorForTemplate, the id goes on the opening tag instead of a child tag.
        openTag("template", "id=" + quoted(template.getId()));

        simpleTag ("defaultcultureid", template.getDefaultCultureId());
        simpleTag ("SecurityOwnerId", template.getSecurityOwnerId());
        simpleTag ("SecurityUseType", template.getSecurityUseType());

        closeTag("template");
    }

}
