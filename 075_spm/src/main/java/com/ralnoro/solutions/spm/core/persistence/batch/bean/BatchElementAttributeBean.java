/*
 * Holds one attribute read during batch import: its category, label and cell value, the element it
 * belongs to (id, name, container, reference number), and an associated element. The associated
 * element's id is either a direct GUID or a /container/element path, as the guid-based flag
 * records. Apart from field defaults and toString, every member is a plain accessor. operationCode
 * and id, which toString prints, come from BatchBaseBean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * Bean that stores element attribute information
 */
public class BatchElementAttributeBean extends BatchBaseBean {

    /**
     * Prefix that starts every toString result.
     */
    private static final String ATTR_BEAN = "BatchAttributeBean: ";
 
    // attribute category
    private int    category;
    // attribute label
    private String label;
    // value in the cell
    private String value;
    // associated element id
    private String associatedElementId;
    /**
     * Not set in the constructor, so it starts at 0, while elementRefNumber starts at -1.
     */
    private int    associatedElementRefNumber;
    // fields for containerName
    private String containerName;
    // fields for elementname associated with attribute
    private String elementName = null;
    // element id
    private String elementId;
    // reference to the overall element in which this attribute belongs to
    private int elementRefNumber;
    // indicates if associated element id is direct guid or is in the form /container/element
    private boolean associatedElementGuidBased;
    /**
     * attributeId and originalAssociatedElementId are both set to null again in the constructor.
     */
    private String attributeId;
    private String originalAssociatedElementId;
    

    /** Creates new BatchElementAttributeBean */
    public BatchElementAttributeBean() {
        // BatchBaseBean's constructor runs before any field here is given its starting value.
        super();
        containerName           = null;
        category                = -1;
        label                   = null;
        value                   = null;
        elementId               = null;
        elementRefNumber        = -1;
        associatedElementGuidBased = false;
        attributeId                 = null;
        originalAssociatedElementId = null;
    }

    @Override
    public String toString() {
        // 256 is the starting capacity; the buffer grows for longer values.
        StringBuffer sb = new StringBuffer(256);
        sb.append(ATTR_BEAN);
        // Each key text is followed directly by its value with no separator, then a comma. For
        // example, category 3 gives "bmf.header.attribute.category.txt3,". Null fields print as
        // "null", and the result ends with a trailing comma. elementId, the reference numbers and
        // the associated element fields are not printed.
        sb.append("bmf.header.operation.code.txt").append(operationCode).append(",");
        sb.append("bmf.header.element.id.txt").append(id).append(",");
        sb.append("bmf.header.element.name.txt").append(elementName).append(",");
        sb.append("bmf.header.container.name.txt").append(containerName).append(",");
        sb.append("bmf.header.attribute.category.txt").append(category).append(",");
        sb.append("bmf.header.attribute.category.label.txt").append(label).append(",");
        sb.append("bmf.header.cell.value.txt").append(value).append(",");
        return sb.toString();
    }


    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public String getAssociatedElementId() {
        return associatedElementId;
    }

    /**
     * Stores the id as given; whether it is a GUID or a path is recorded only by
     * setAssociatedElementGuidBased, which callers set separately.
     */
    public void setAssociatedElementId(String associatedElementId) {
        this.associatedElementId = associatedElementId;
    }

    public int getAssociatedElementRefNumber() {
        return associatedElementRefNumber;
    }

    public void setAssociatedElementRefNumber(int associatedElementRefNumber) {
        this.associatedElementRefNumber = associatedElementRefNumber;
    }


    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public int getElementRefNumber() {
        return elementRefNumber;
    }

    public void setElementRefNumber(int elementRefNumber) {
        this.elementRefNumber = elementRefNumber;
    }

    public boolean isAssociatedElementGuidBased() {
        return associatedElementGuidBased;
    }

    /**
     * Independent of associatedElementId: changing one does not update the other.
     */
    public void setAssociatedElementGuidBased(boolean associatedElementGuidBased) {
        this.associatedElementGuidBased = associatedElementGuidBased;
    }

    public String getOriginalAssociatedElementId() {
        return originalAssociatedElementId;
    }

    /**
     * Kept separate from associatedElementId; no method here copies one into the other.
     */
    public void setOriginalAssociatedElementId(String originalAssociatedElementId) {
        this.originalAssociatedElementId = originalAssociatedElementId;
    }


    public String getAttributeId() {
        return attributeId;
    }


    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

}
