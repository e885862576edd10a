/*
 * Holds one template's id, name, description, file name, default flag and type. It extends
 * Container and has no logic beyond accessors and a multi-line toString. Until set, ints are 0 and
 * strings are null.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object holding the data of a template.
 */

public class SASTemplate extends Container
{

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1244119397882928039L;

    /**
     * An int id, 0 until set. The setter takes any int, so 0 alone does not show whether the id
     * was ever assigned.
     */
    private int templateId;

    private String templateName;

    private String templateDescription;

    private String fileName;

    /**
     * An int flag with no range check. The setter accepts any value, not only 0 or 1.
     */
    private int isDefault;

    /**
     * Free text. No set of allowed template types is enforced here.
     */
    private String templateType;

    public int getTemplateId()
    {
        return templateId;
    }

    public void setTemplateId(int templateId)
    {
        this.templateId = templateId;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public String getTemplateDescription()
    {
        return templateDescription;
    }

    public void setTemplateDescription(String templateDescription)
    {
        this.templateDescription = templateDescription;
    }

    public String getFileName()
    {
        return fileName;
    }

    /**
     * Set the file name of the Template.
     * 
     * @param fileName
     */
    public void setFileName(String fileName)
    {
        // Stored as given. No path or existence check is made on the file name.
        this.fileName = fileName;
    }

    public int getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(int isDefault)
    {
        this.isDefault = isDefault;
    }

    public String getTemplateType()
    {
        return templateType;
    }

    /**
     * Set the template type.
     * 
     * @param templateType
     */
    public void setTemplateType(String templateType)
    {
        this.templateType = templateType;
    }

    /**
     * Returns Templates table data in string form.
     * 
     * @return the object in string form
     */
    public String toString()
    {
        // Prints a header and then each of the six fields on its own line, using the platform line
        // separator, with no trailing separator. Unset strings print as null. Id 3 with only the
        // name "Std" set ends in "Template Type : null".
        StringBuilder buffer = new StringBuilder("SASTemplates :");
        String lineSeparator = System.getProperty("line.separator");
        buffer.append(lineSeparator);
        buffer.append("  Template Id : ");
        buffer.append(this.templateId);
        buffer.append(lineSeparator);
        buffer.append("  Template Name : ");
        buffer.append(this.templateName);
        buffer.append(lineSeparator);
        buffer.append("  Template Description : ");
        buffer.append(this.templateDescription);
        buffer.append(lineSeparator);
        buffer.append("  File Name : ");
        buffer.append(this.fileName);
        buffer.append(lineSeparator);
        buffer.append("  Is Default : ");
        buffer.append(this.isDefault);
        buffer.append(lineSeparator);
        buffer.append("  Template Type : ");
        buffer.append(this.templateType);
        return buffer.toString();
    }

}
