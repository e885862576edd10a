/*
 * Describes one column of a meta table as a mutable bean built on Container. It holds ids, name,
 * label, description, data type, format and symbolCd, plus many int fields for display, searching,
 * locking and a run of statistic-named values. Every setter stores its argument as given and every
 * getter returns it, with no validation or derived values, so callers must keep the fields
 * consistent. toString writes each field on its own labelled line, in the same order the fields
 * are declared.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * This Class File used to Construct HCM Meta Column Object.
 */
public class HcmMetaColumn extends Container {
    /**
     * Fixed id used by Java serialization when this Container subclass is serialized; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3148354888924353778L;
    /**
     * id and tableId are plain ints: an unset one reads 0, which this class cannot tell apart from
     * an explicitly stored 0.
     */
    private int id;
    private int tableId;
    private String hcmColumnName;
    private String columnLabel;
    private String description;
    private String dataType;
    /**
     * format is stored as text independent of useFormat, and this class never consults one when
     * reading the other.
     */
    private String format;
    /**
     * displayOrder is only stored and printed here; nothing in this class sorts by it.
     */
    private int displayOrder;
    /**
     * isHidden, useFormat, isAnalysis, isSearchable and lockColumn are ints, not booleans. Nothing
     * here restricts them to 0 and 1, so any int passes through the setter and getter unchanged.
     */
    private int isHidden;
    private int useFormat;
    private int isAnalysis;
    /**
     * The fields from statCount through uclm are all ints that this class never computes, so each
     * holds whatever a caller set, or 0.
     */
    private int statCount;
    private int statMin;
    private int statMax;
    private int statSum;
    /**
     * Accessed as getNMiss and setNMiss, whose parameter miss is assigned without a this. prefix.
     */
    private int nMiss;
    private int uss;
    private int statAvg;
    private int statRange;
    private int css;
    private int var;
    private int std;
    private int stdErr;
    private int cv;
    private int t;
    private int prt;
    private int lclm;
    private int uclm;
    private int isSearchable;
    /**
     * symbolCd is a String, unlike most fields here, so it reads null until set and prints as
     * null.
     */
    private String symbolCd;
    private int lockColumn;

    /**
     * The accessors are grouped alphabetically by property rather than in field order. When adding
     * a field, place its accessors by name and also add its line to toString, which follows field
     * order.
     */
    public String getColumnLabel() {
        return columnLabel;
    }

    public void setColumnLabel(final String columnLabel) {
        this.columnLabel = columnLabel;
    }

    public int getCss() {
        return css;
    }

    public void setCss(final int css) {
        this.css = css;
    }

    public int getCv() {
        return cv;
    }

    public void setCv(final int cv) {
        this.cv = cv;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Accepts any int, including negatives or a value already used by another column; no ordering
     * rule is checked here.
     */
    public void setDisplayOrder(final int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public String getHcmColumnName() {
        return hcmColumnName;
    }

    public void setHcmColumnName(final String hcmColumnName) {
        this.hcmColumnName = hcmColumnName;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public int getIsAnalysis() {
        return isAnalysis;
    }

    public void setIsAnalysis(final int isAnalysis) {
        this.isAnalysis = isAnalysis;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(final int isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsSearchable() {
        return isSearchable;
    }

    public void setIsSearchable(final int isSearchable) {
        this.isSearchable = isSearchable;
    }

    public int getLclm() {
        return lclm;
    }

    public void setLclm(final int lclm) {
        this.lclm = lclm;
    }

    public int getLockColumn() {
        return lockColumn;
    }

    public void setLockColumn(final int lockColumn) {
        this.lockColumn = lockColumn;
    }

    public int getNMiss() {
        return nMiss;
    }

    public void setNMiss(final int miss) {
        nMiss = miss;
    }

    public int getPrt() {
        return prt;
    }

    public void setPrt(final int prt) {
        this.prt = prt;
    }

    public int getStatAvg() {
        return statAvg;
    }

    public void setStatAvg(final int statAvg) {
        this.statAvg = statAvg;
    }

    public int getStatCount() {
        return statCount;
    }

    public void setStatCount(final int statCount) {
        this.statCount = statCount;
    }

    public int getStatMax() {
        return statMax;
    }

    public void setStatMax(final int statMax) {
        this.statMax = statMax;
    }

    public int getStatMin() {
        return statMin;
    }

    public void setStatMin(final int statMin) {
        this.statMin = statMin;
    }

    public int getStatRange() {
        return statRange;
    }

    public void setStatRange(final int statRange) {
        this.statRange = statRange;
    }

    public int getStatSum() {
        return statSum;
    }

    public void setStatSum(final int statSum) {
        this.statSum = statSum;
    }

    public int getStd() {
        return std;
    }

    public void setStd(final int std) {
        this.std = std;
    }

    public int getStdErr() {
        return stdErr;
    }

    public void setStdErr(final int stdErr) {
        this.stdErr = stdErr;
    }

    public String getSymbolCd() {
        return symbolCd;
    }

    public void setSymbolCd(final String symbolCd) {
        this.symbolCd = symbolCd;
    }

    public int getT() {
        return t;
    }

    public void setT(final int t) {
        this.t = t;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(final int tableId) {
        this.tableId = tableId;
    }

    public int getUclm() {
        return uclm;
    }

    public void setUclm(final int uclm) {
        this.uclm = uclm;
    }

    public int getUseFormat() {
        return useFormat;
    }

    public void setUseFormat(final int useFormat) {
        this.useFormat = useFormat;
    }

    public int getUss() {
        return uss;
    }

    public void setUss(final int uss) {
        this.uss = uss;
    }

    public int getVar() {
        return var;
    }

    public void setVar(final int var) {
        this.var = var;
    }

    /**
     * Emits the header, then one two-space indented label and value per field, separated by
     * HcmCoreUtil.getLineSeparator(). Int fields print their number and null Strings print null.
     * For a fresh instance the first lines are HcmMetaColumn :, then Id : 0, then Table Id : 0,
     * then HCM Column Name : null.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("HcmMetaColumn :");
        // The separator after the header makes the first label start on a new line.
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Id : ");
        buffer.append(id);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Table Id : ");
        buffer.append(tableId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  HCM Column Name : ");
        buffer.append(hcmColumnName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Column Label : ");
        buffer.append(columnLabel);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Description : ");
        buffer.append(description);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Data Type : ");
        buffer.append(dataType);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Format : ");
        buffer.append(format);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Display Order : ");
        buffer.append(displayOrder);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Hidden : ");
        buffer.append(isHidden);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Use Format : ");
        buffer.append(useFormat);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Analysis : ");
        buffer.append(isAnalysis);
        // The lines from Stat Count to UCLM print the raw ints stored by the matching setters,
        // with no formatting or scaling applied.
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Count : ");
        buffer.append(statCount);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Min : ");
        buffer.append(statMin);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Max : ");
        buffer.append(statMax);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Sum : ");
        buffer.append(statSum);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  NMiss : ");
        buffer.append(nMiss);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  USS : ");
        buffer.append(uss);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Average : ");
        buffer.append(statAvg);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Stat Range : ");
        buffer.append(statRange);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  CSS : ");
        buffer.append(css);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Var : ");
        buffer.append(var);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Std : ");
        buffer.append(std);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  StdErr : ");
        buffer.append(stdErr);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  CV : ");
        buffer.append(cv);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  T : ");
        buffer.append(t);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  PRT : ");
        buffer.append(prt);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  LCLM : ");
        buffer.append(lclm);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  UCLM : ");
        buffer.append(uclm);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Searchable : ");
        buffer.append(isSearchable);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Symbol CD : ");
        buffer.append(symbolCd);
        buffer.append(HcmCoreUtil.getLineSeparator());
        // Last entry: no trailing separator, so a caller joining several dumps must insert its own
        // line break.
        buffer.append("  Lock Column : ");
        buffer.append(lockColumn);
        return buffer.toString();
    }
}
