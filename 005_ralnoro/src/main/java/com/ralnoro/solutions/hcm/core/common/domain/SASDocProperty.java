/*
 * Holds one document's id, name, description, creator and property XML as plain strings. It
 * extends Container and adds only accessors, with no parsing or validation.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object holding the properties of a document.
 */

public class SASDocProperty extends Container
{

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -8242444803859468433L;

    /**
     * An identifier kept as a String, so ids that are not numbers are stored unchanged.
     */
    private String docId;

    private String docName;

    private String docDescription;

    public String getDocId()
    {
        return docId;
    }

    public void setDocId(String docId)
    {
        this.docId = docId;
    }

    private String createdBy;

    /**
     * The XML is kept as a raw string. This class neither parses nor validates it, so a malformed
     * document is stored without complaint.
     */
    private String propertyXML;

    public String getPropertyXML()
    {
        return propertyXML;
    }

    /**
     * Set Property XML.
     * 
     * @param propertyXML
     */
    public void setPropertyXML(String propertyXML)
    {
        this.propertyXML = propertyXML;
    }

    /**
     * Get Document Name.
     * @return the docName
     */
    public final String getDocName()
    {
        // The name, description and createdBy accessors are final, so a subclass cannot override
        // them. The docId and propertyXML accessors can still be overridden.
        return docName;
    }

    /**
     * Set Document Name.
     * @param docName the docName to set
     */
    public final void setDocName(String docName)
    {
        this.docName = docName;
    }

    /**
     * Get Document Description.
     * @return the docDescription
     */
    public final String getDocDescription()
    {
        return docDescription;
    }

    /**
     * Set Document Description.
     * @param docDescription the docDescription to set
     */
    public final void setDocDescription(String docDescription)
    {
        this.docDescription = docDescription;
    }

    /**
     * Get Created By.
     * @return the createdBy
     */
    public final String getCreatedBy()
    {
        return createdBy;
    }

    /**
     * Set Created By.
     * @param createdBy the createdBy to set
     */
    public final void setCreatedBy(String createdBy)
    {
        // Stored as given. Nothing here records or checks who made the change.
        this.createdBy = createdBy;
    }

}
