package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DataProtectionQuery complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="DataProtectionQuery">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="analysisHierarchyRulesOnFormSet" type="{http://soap.xsd.client.odcs.solutions.ralnoro.com}MemberSelectionHierarchyRule" nillable="true"/>
 *         <element name="appType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="bitMask" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="dimTypeIdsAllowNonLeafMemberInRange" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="dimTypeInRuleToIgnore" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="filterMemberCombinationRules" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="floatingTimeEndOffset" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="floatingTimeOn" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         <element name="floatingTimeStartOffset" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="formId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="formSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="hierarchyRules" type="{http://soap.xsd.client.odcs.solutions.ralnoro.com}MemberSelectionHierarchyRule" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="ignoreRuleBitMask" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="readOnlyTable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         <element name="reconcileDimTypeId" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="reconcileHierarchyMaxLevel" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="rollupsWriteable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         <element name="tableId" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataProtectionQuery", propOrder = {
    "vcubeId",
    "analysisHierarchyRulesOnFormSet",
    "appType",
    "bitMask",
    "dimTypeIdsAllowNonLeafMemberInRange",
    "dimTypeInRuleToIgnore",
    "filterMemberCombinationRules",
    "floatingTimeEndOffset",
    "floatingTimeOn",
    "floatingTimeStartOffset",
    "formId",
    "formSetId",
    "hierarchyRules",
    "ignoreRuleBitMask",
    "readOnlyTable",
    "reconcileDimTypeId",
    "reconcileHierarchyMaxLevel",
    "rollupsWriteable",
    "tableId"
})
public class DataProtectionQuery {

    // First in propOrder because the schema sequence puts it first, unlike the alphabetical order
    // of the remaining fields. Keep that order when adding fields.
    protected int vcubeId;
    // Required and nillable: a null rule is sent as an explicit nil element rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected MemberSelectionHierarchyRule analysisHierarchyRulesOnFormSet;
    // The int and boolean fields of this class are always marshalled. A missing element reads as 0
    // or false, so absent and zero cannot be told apart.
    protected int appType;
    // Defaults to 0 when absent. Because it is a primitive, an unset value is sent as 0.
    protected int bitMask;
    // Nillable list: a null entry is written as an xsi:nil element; a null field sends no elements
    // at all.
    @XmlElement(nillable = true)
    protected List<Integer> dimTypeIdsAllowNonLeafMemberInRange;
    // Same list rules as dimTypeIdsAllowNonLeafMemberInRange.
    @XmlElement(nillable = true)
    protected List<Integer> dimTypeInRuleToIgnore;
    // Required and nillable: null is sent as xsi:nil, never dropped.
    @XmlElement(required = true, nillable = true)
    protected String filterMemberCombinationRules;
    // Defaults to 0. The start and end offsets are sent whatever the value of floatingTimeOn,
    // since nothing here couples them.
    protected int floatingTimeEndOffset;
    // Defaults to false when absent.
    protected boolean floatingTimeOn;
    protected int floatingTimeStartOffset;
    protected int formId;
    protected int formSetId;
    // A nillable list of complex elements; null entries keep their positions as nil elements.
    @XmlElement(nillable = true)
    protected List<MemberSelectionHierarchyRule> hierarchyRules;
    // Defaults to 0 when absent. It is a separate field from bitMask, and this class does not
    // combine the two.
    protected int ignoreRuleBitMask;
    protected boolean readOnlyTable;
    // This list and reconcileHierarchyMaxLevel are independent lists. Nothing here checks that
    // their lengths match.
    @XmlElement(nillable = true)
    protected List<Integer> reconcileDimTypeId;
    @XmlElement(nillable = true)
    protected List<Integer> reconcileHierarchyMaxLevel;
    // Defaults to false when absent.
    protected boolean rollupsWriteable;
    // Last in propOrder. Null is sent as an explicit nil element.
    @XmlElement(required = true, nillable = true)
    protected String tableId;

    /**
     * Gets the value of the vcubeId property.
     * 
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     * 
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    /**
     * Gets the value of the analysisHierarchyRulesOnFormSet property.
     * 
     * @return
     *     possible object is
     *     {@link MemberSelectionHierarchyRule }
     *     
     */
    public MemberSelectionHierarchyRule getAnalysisHierarchyRulesOnFormSet() {
        return analysisHierarchyRulesOnFormSet;
    }

    /**
     * Sets the value of the analysisHierarchyRulesOnFormSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link MemberSelectionHierarchyRule }
     *     
     */
    public void setAnalysisHierarchyRulesOnFormSet(MemberSelectionHierarchyRule value) {
        this.analysisHierarchyRulesOnFormSet = value;
    }

    /**
     * Gets the value of the appType property.
     * 
     */
    public int getAppType() {
        return appType;
    }

    /**
     * Sets the value of the appType property.
     * 
     */
    public void setAppType(int value) {
        this.appType = value;
    }

    /**
     * Gets the value of the bitMask property.
     * 
     */
    public int getBitMask() {
        return bitMask;
    }

    /**
     * Sets the value of the bitMask property.
     * 
     */
    public void setBitMask(int value) {
        this.bitMask = value;
    }

    /**
     * Gets the value of the dimTypeIdsAllowNonLeafMemberInRange property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dimTypeIdsAllowNonLeafMemberInRange property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimTypeIdsAllowNonLeafMemberInRange().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getDimTypeIdsAllowNonLeafMemberInRange() {
        // Lazy creation; callers never get null and fill this live list in place.
        if (dimTypeIdsAllowNonLeafMemberInRange == null) {
            dimTypeIdsAllowNonLeafMemberInRange = new ArrayList<Integer>();
        }
        return this.dimTypeIdsAllowNonLeafMemberInRange;
    }

    /**
     * Gets the value of the dimTypeInRuleToIgnore property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dimTypeInRuleToIgnore property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimTypeInRuleToIgnore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getDimTypeInRuleToIgnore() {
        if (dimTypeInRuleToIgnore == null) {
            dimTypeInRuleToIgnore = new ArrayList<Integer>();
        }
        return this.dimTypeInRuleToIgnore;
    }

    /**
     * Gets the value of the filterMemberCombinationRules property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilterMemberCombinationRules() {
        return filterMemberCombinationRules;
    }

    /**
     * Sets the value of the filterMemberCombinationRules property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilterMemberCombinationRules(String value) {
        this.filterMemberCombinationRules = value;
    }

    /**
     * Gets the value of the floatingTimeEndOffset property.
     * 
     */
    public int getFloatingTimeEndOffset() {
        return floatingTimeEndOffset;
    }

    /**
     * Sets the value of the floatingTimeEndOffset property.
     * 
     */
    public void setFloatingTimeEndOffset(int value) {
        this.floatingTimeEndOffset = value;
    }

    /**
     * Gets the value of the floatingTimeOn property.
     * 
     */
    public boolean isFloatingTimeOn() {
        return floatingTimeOn;
    }

    /**
     * Sets the value of the floatingTimeOn property.
     * 
     */
    public void setFloatingTimeOn(boolean value) {
        this.floatingTimeOn = value;
    }

    /**
     * Gets the value of the floatingTimeStartOffset property.
     * 
     */
    public int getFloatingTimeStartOffset() {
        return floatingTimeStartOffset;
    }

    /**
     * Sets the value of the floatingTimeStartOffset property.
     * 
     */
    public void setFloatingTimeStartOffset(int value) {
        this.floatingTimeStartOffset = value;
    }

    /**
     * Gets the value of the formId property.
     * 
     */
    public int getFormId() {
        return formId;
    }

    /**
     * Sets the value of the formId property.
     * 
     */
    public void setFormId(int value) {
        this.formId = value;
    }

    /**
     * Gets the value of the formSetId property.
     * 
     */
    public int getFormSetId() {
        return formSetId;
    }

    /**
     * Sets the value of the formSetId property.
     * 
     */
    public void setFormSetId(int value) {
        this.formSetId = value;
    }

    /**
     * Gets the value of the hierarchyRules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the hierarchyRules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getHierarchyRules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link MemberSelectionHierarchyRule }
     * 
     * 
     */
    public List<MemberSelectionHierarchyRule> getHierarchyRules() {
        // Lazy creation; the returned list is the one that gets marshalled.
        if (hierarchyRules == null) {
            hierarchyRules = new ArrayList<MemberSelectionHierarchyRule>();
        }
        return this.hierarchyRules;
    }

    /**
     * Gets the value of the ignoreRuleBitMask property.
     * 
     */
    public int getIgnoreRuleBitMask() {
        return ignoreRuleBitMask;
    }

    /**
     * Sets the value of the ignoreRuleBitMask property.
     * 
     */
    public void setIgnoreRuleBitMask(int value) {
        this.ignoreRuleBitMask = value;
    }

    /**
     * Gets the value of the readOnlyTable property.
     * 
     */
    public boolean isReadOnlyTable() {
        return readOnlyTable;
    }

    /**
     * Sets the value of the readOnlyTable property.
     * 
     */
    public void setReadOnlyTable(boolean value) {
        this.readOnlyTable = value;
    }

    /**
     * Gets the value of the reconcileDimTypeId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the reconcileDimTypeId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getReconcileDimTypeId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getReconcileDimTypeId() {
        // Lazy creation, as with the other list getters.
        if (reconcileDimTypeId == null) {
            reconcileDimTypeId = new ArrayList<Integer>();
        }
        return this.reconcileDimTypeId;
    }

    /**
     * Gets the value of the reconcileHierarchyMaxLevel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the reconcileHierarchyMaxLevel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getReconcileHierarchyMaxLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getReconcileHierarchyMaxLevel() {
        // Lazy creation, as with the other list getters.
        if (reconcileHierarchyMaxLevel == null) {
            reconcileHierarchyMaxLevel = new ArrayList<Integer>();
        }
        return this.reconcileHierarchyMaxLevel;
    }

    /**
     * Gets the value of the rollupsWriteable property.
     * 
     */
    public boolean isRollupsWriteable() {
        return rollupsWriteable;
    }

    /**
     * Sets the value of the rollupsWriteable property.
     * 
     */
    public void setRollupsWriteable(boolean value) {
        this.rollupsWriteable = value;
    }

    /**
     * Gets the value of the tableId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * Sets the value of the tableId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableId(String value) {
        this.tableId = value;
    }

}
