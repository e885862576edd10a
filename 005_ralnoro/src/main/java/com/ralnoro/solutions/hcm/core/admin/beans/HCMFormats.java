/*
 * Carries one format definition as a mutable bean built on Container, holding String fields such
 * as the format text pieces, the two excl flags, hloVal and typeCD, and int fields such as the
 * lengths, minNo, maxNo and fuzzNo. Setters store their argument without checks and getters return
 * it unchanged. toString renders a labelled, multi-line dump. Every accessor from
 * getDefaultLengthNo to setFuzzNo is final. A subclass can therefore override only the getters and
 * setters of formatName, formatStart, formatEnd and formatValue.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * This container holds all the values of the formats.
 */
public class HCMFormats extends Container {

    /**
     * Fixed id used by Java serialization when this Container subclass is serialized; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2027983588016952682L;
    private String formatName;
    private String formatStart;
    private String formatEnd;
    private String formatValue;
    /**
     * The int fields defaultLengthNo, lengthNo, minNo and maxNo default to 0 until set, and
     * nothing here enforces any relation between them, such as minNo not exceeding maxNo.
     */
    private int defaultLengthNo;
    private String eExclFlag;
    private String hloVal;
    private int lengthNo;
    private int maxNo;
    private int minNo;
    private String sExclFlag;
    private String typeCD;
    private int fuzzNo;

    public String getFormatEnd() {
        return formatEnd;
    }

    public void setFormatEnd(final String formatEnd) {
        this.formatEnd = formatEnd;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(final String formatName) {
        this.formatName = formatName;
    }

    public String getFormatStart() {
        return formatStart;
    }

    public void setFormatStart(final String formatStart) {
        this.formatStart = formatStart;
    }

    public String getFormatValue() {
        return formatValue;
    }

    public void setFormatValue(final String formatValue) {
        this.formatValue = formatValue;
    }

    public final int getDefaultLengthNo() {
        return defaultLengthNo;
    }

    public final void setDefaultLengthNo(final int defaultLengthNo) {
        this.defaultLengthNo = defaultLengthNo;
    }

    public final String getEExclFlag() {
        return eExclFlag;
    }

    /**
     * Writes eExclFlag. setSExclFlag takes a parameter with the same name but writes sExclFlag, so
     * code copied between the two must keep the target field straight.
     */
    public final void setEExclFlag(final String exclFlag) {
        eExclFlag = exclFlag;
    }

    public final String getHloVal() {
        return hloVal;
    }

    public final void setHloVal(final String hloVal) {
        this.hloVal = hloVal;
    }

    public final int getLengthNo() {
        return lengthNo;
    }

    public final void setLengthNo(final int lengthNo) {
        this.lengthNo = lengthNo;
    }

    public final int getMaxNo() {
        return maxNo;
    }

    public final void setMaxNo(final int maxNo) {
        this.maxNo = maxNo;
    }

    public final int getMinNo() {
        return minNo;
    }

    public final void setMinNo(final int minNo) {
        this.minNo = minNo;
    }

    public final String getSExclFlag() {
        return sExclFlag;
    }

    public final void setSExclFlag(final String exclFlag) {
        sExclFlag = exclFlag;
    }

    public final String getTypeCD() {
        return typeCD;
    }

    public final void setTypeCD(final String typeCD) {
        this.typeCD = typeCD;
    }

    public final int getFuzzNo() {
        return fuzzNo;
    }

    public final void setFuzzNo(final int fuzzNo) {
        this.fuzzNo = fuzzNo;
    }

    /**
     * Appends a two-space indented label and value for each field, with
     * HcmCoreUtil.getLineSeparator() between entries and none after the last, Fuzz No. Null
     * strings print as null and unset ints as 0. For example, a fresh instance with formatName set
     * to DATE gives Formats :, then Format Name : DATE, then Format Start : null.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("Formats :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Format Name : ");
        buffer.append(formatName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Format Start : ");
        buffer.append(formatStart);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Format End : ");
        buffer.append(formatEnd);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Format Value : ");
        buffer.append(formatValue);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Default Length No : ");
        buffer.append(defaultLengthNo);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  EEXCL Flag : ");
        buffer.append(eExclFlag);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  HLO Value : ");
        buffer.append(hloVal);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Length No : ");
        buffer.append(lengthNo);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Max No : ");
        buffer.append(maxNo);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Min No : ");
        buffer.append(minNo);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  SEXCL Flag : ");
        buffer.append(sExclFlag);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Type Code : ");
        buffer.append(typeCD);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Fuzz No : ");
        buffer.append(fuzzNo);
        return buffer.toString();
    }
}
