/*
 * Carries one metric definition as a mutable bean built on Container: measureId, variable, three
 * sas-prefixed strings, formula, type, usedVars, category and description. Each setter stores its
 * argument as given and each getter returns it unchanged. getMeasureId, getType and getCategory
 * are final while their setters are not, so a subclass can intercept writes to those three fields
 * but not reads. toString renders a labelled, multi-line dump.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * This container holds all the values of the metrics.
 */
public class HCMMetrics extends Container {
    /**
     * Serialization id fixed at 1; changing it breaks reading back instances serialized with this
     * value.
     */
    private static final long serialVersionUID = 1L;
    private int measureId;

    private String variable;

    private String sasLength;

    private String sasFormat;

    private String sasLabel;

    private String formula;

    private int type;

    private String usedVars;

    private int category;

    private String description;

    public String getUsedVars() {
        return usedVars;
    }

    public void setUsedVars(final String usedVars) {
        this.usedVars = usedVars;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(final String formula) {
        this.formula = formula;
    }

    public String getSasLabel() {
        return sasLabel;
    }

    public void setSasLabel(final String sasLabel) {
        this.sasLabel = sasLabel;
    }

    public String getSasFormat() {
        return sasFormat;
    }

    public void setSasFormat(final String sasFormat) {
        this.sasFormat = sasFormat;
    }

    public String getSasLength() {
        return sasLength;
    }

    public void setSasLength(final String sasLength) {
        this.sasLength = sasLength;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(final String variable) {
        this.variable = variable;
    }

    public final int getMeasureId() {
        return measureId;
    }

    public void setMeasureId(final int measureId) {
        this.measureId = measureId;
    }

    public final int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public final int getCategory() {
        return category;
    }

    /**
     * The parameter is named cat, so the assignment needs no this. prefix; setDescription follows
     * the same pattern with desc.
     */
    public void setCategory(final int cat) {
        category = cat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String desc) {
        description = desc;
    }

    /**
     * Appends two-space indented lines from Measure ID through Used Vars, with
     * HcmCoreUtil.getLineSeparator() between entries and none after the last. Unset ints print as
     * 0 and null strings as null, so a fresh instance shows Measure ID : 0, then Variable : null.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("Metrics :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Measure ID : ");
        buffer.append(measureId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Variable : ");
        buffer.append(variable);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  SAS Length : ");
        buffer.append(sasLength);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  SAS Format : ");
        buffer.append(sasFormat);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  SAS Label : ");
        buffer.append(sasLabel);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Formula : ");
        buffer.append(formula);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Type : ");
        buffer.append(type);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Used Vars : ");
        buffer.append(usedVars);
        return buffer.toString();
    }
}
