package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExcelQueryOptions complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="ExcelQueryOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cellTypeOverrideDimTypeIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cellTypeOverrideNewMemberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cellTypeOverrideOldMemberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cellVisibilityApplied" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="filterMemberCombinationRules" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="formId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="formSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ignoreNaNAxisIdxs" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="ignoreZeroAxisIdxs" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="logRequest" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="returnCellTypes" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="returnCellTypesRollupFormulaInfo" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="returnCellTypesTimeRollupFormulaInfo" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="visibilityRulesBitMask" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExcelQueryOptions", propOrder = {
    "cellTypeOverrideDimTypeIds",
    "cellTypeOverrideNewMemberIds",
    "cellTypeOverrideOldMemberIds",
    "cellVisibilityApplied",
    "filterMemberCombinationRules",
    "formId",
    "formSetId",
    "ignoreNaNAxisIdxs",
    "ignoreZeroAxisIdxs",
    "logRequest",
    "returnCellTypes",
    "returnCellTypesRollupFormulaInfo",
    "returnCellTypesTimeRollupFormulaInfo",
    "visibilityRulesBitMask"
})
public class ExcelQueryOptions {

    // The three cellTypeOverride lists are separate repeated elements. Any pairing between their
    // entries depends only on matching indexes, and nothing here checks that their lengths agree.
    @XmlElement(nillable = true)
    protected List<Integer> cellTypeOverrideDimTypeIds;
    @XmlElement(nillable = true)
    protected List<Integer> cellTypeOverrideNewMemberIds;
    @XmlElement(nillable = true)
    protected List<Integer> cellTypeOverrideOldMemberIds;
    // Primitive booleans default to false, so a flag that is never set is sent as false.
    protected boolean cellVisibilityApplied;
    // Required and nillable: a null is written as a nil element rather than left out.
    @XmlElement(required = true, nillable = true)
    protected String filterMemberCombinationRules;
    // Primitive ints: a form or form set that is never set is sent as 0.
    protected int formId;
    protected int formSetId;
    // Each entry is sent as a separate int element, in list order; a null entry becomes a nil
    // element.
    @XmlElement(nillable = true)
    protected List<Integer> ignoreNaNAxisIdxs;
    @XmlElement(nillable = true)
    protected List<Integer> ignoreZeroAxisIdxs;
    // Required and nillable like filterMemberCombinationRules.
    @XmlElement(required = true, nillable = true)
    protected String logRequest;
    protected boolean returnCellTypes;
    protected boolean returnCellTypesRollupFormulaInfo;
    protected boolean returnCellTypesTimeRollupFormulaInfo;
    // Sent as a plain int. Which bits carry meaning is not defined in this class.
    protected int visibilityRulesBitMask;

    /**
     * Gets the value of the cellTypeOverrideDimTypeIds property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cellTypeOverrideDimTypeIds property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCellTypeOverrideDimTypeIds().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getCellTypeOverrideDimTypeIds() {
        // Each list getter lazily creates its list, so it never returns null and always returns
        // the live instance.
        if (cellTypeOverrideDimTypeIds == null) {
            cellTypeOverrideDimTypeIds = new ArrayList<>();
        }
        return this.cellTypeOverrideDimTypeIds;
    }

    /**
     * Gets the value of the cellTypeOverrideNewMemberIds property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cellTypeOverrideNewMemberIds property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCellTypeOverrideNewMemberIds().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getCellTypeOverrideNewMemberIds() {
        if (cellTypeOverrideNewMemberIds == null) {
            cellTypeOverrideNewMemberIds = new ArrayList<>();
        }
        return this.cellTypeOverrideNewMemberIds;
    }

    /**
     * Gets the value of the cellTypeOverrideOldMemberIds property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cellTypeOverrideOldMemberIds property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCellTypeOverrideOldMemberIds().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getCellTypeOverrideOldMemberIds() {
        if (cellTypeOverrideOldMemberIds == null) {
            cellTypeOverrideOldMemberIds = new ArrayList<>();
        }
        return this.cellTypeOverrideOldMemberIds;
    }

    /**
     * @return Gets the value of the cellVisibilityApplied property.
     */
    public boolean isCellVisibilityApplied() {
        return cellVisibilityApplied;
    }

    /**
     * @param value Sets the value of the cellVisibilityApplied property.
     */
    public void setCellVisibilityApplied(boolean value) {
        this.cellVisibilityApplied = value;
    }

    /**
     * @return Gets the value of the filterMemberCombinationRules property.
     */
    public String getFilterMemberCombinationRules() {
        return filterMemberCombinationRules;
    }

    /**
     * @param value Sets the value of the filterMemberCombinationRules property.
     */
    public void setFilterMemberCombinationRules(String value) {
        this.filterMemberCombinationRules = value;
    }

    /**
     * @return Gets the value of the formId property.
     */
    public int getFormId() {
        return formId;
    }

    /**
     * @param value Sets the value of the formId property.
     */
    public void setFormId(int value) {
        this.formId = value;
    }

    // Returns 0 unless it was set or unmarshalled.
    public int getFormSetId() {
        return formSetId;
    }

    public void setFormSetId(int value) {
        this.formSetId = value;
    }

    /**
     * Gets the value of the ignoreNaNAxisIdxs property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ignoreNaNAxisIdxs property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIgnoreNaNAxisIdxs().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getIgnoreNaNAxisIdxs() {
        // Live list; adding indexes here changes what is marshalled.
        if (ignoreNaNAxisIdxs == null) {
            ignoreNaNAxisIdxs = new ArrayList<>();
        }
        return this.ignoreNaNAxisIdxs;
    }

    /**
     * Gets the value of the ignoreZeroAxisIdxs property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ignoreZeroAxisIdxs property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIgnoreZeroAxisIdxs().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getIgnoreZeroAxisIdxs() {
        if (ignoreZeroAxisIdxs == null) {
            ignoreZeroAxisIdxs = new ArrayList<>();
        }
        return this.ignoreZeroAxisIdxs;
    }

    /**
     * @return Gets the value of the logRequest property.
     */
    public String getLogRequest() {
        return logRequest;
    }

    /**
     * @param value Sets the value of the logRequest property.
     */
    public void setLogRequest(String value) {
        this.logRequest = value;
    }

    /**
     * @return Gets the value of the returnCellTypes property.
     */
    public boolean isReturnCellTypes() {
        return returnCellTypes;
    }

    /**
     * @param value Sets the value of the returnCellTypes property.
     */
    public void setReturnCellTypes(boolean value) {
        this.returnCellTypes = value;
    }

    /**
     * @return Gets the value of the returnCellTypesRollupFormulaInfo property.
     */
    public boolean isReturnCellTypesRollupFormulaInfo() {
        return returnCellTypesRollupFormulaInfo;
    }

    /**
     * @param value Sets the value of the returnCellTypesRollupFormulaInfo property.
     */
    public void setReturnCellTypesRollupFormulaInfo(boolean value) {
        this.returnCellTypesRollupFormulaInfo = value;
    }

    /**
     * @return Gets the value of the returnCellTypesTimeRollupFormulaInfo property.
     */
    public boolean isReturnCellTypesTimeRollupFormulaInfo() {
        return returnCellTypesTimeRollupFormulaInfo;
    }

    /**
     * @param value Sets the value of the returnCellTypesTimeRollupFormulaInfo property.
     */
    public void setReturnCellTypesTimeRollupFormulaInfo(boolean value) {
        this.returnCellTypesTimeRollupFormulaInfo = value;
    }

    /**
     * @return Gets the value of the visibilityRulesBitMask property.
     */
    public int getVisibilityRulesBitMask() {
        return visibilityRulesBitMask;
    }

    /**
     * @param value Sets the value of the visibilityRulesBitMask property.
     */
    public void setVisibilityRulesBitMask(int value) {
        this.visibilityRulesBitMask = value;
    }

}
