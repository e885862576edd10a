/*
 * Builds an ElementColumn from an SpmDTO row by reading each value under a fixed lowercase key and
 * passing it to the matching setter. It also hands out a comparator for threshold differences, in
 * either order. Both methods are static and share no state.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.EnumThresholdType;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Comparator;

public class ThresholdUtil {
    public ThresholdUtil() {
    }

    /**
     * Static method for returning an aritmetic ThresholdDiff comparator.
     * @param descending Determines if the comparator sorts by descending, or ascending.
     */
    public static Comparator getAbsThresholdDiffComparator(boolean descending) {
        // A new comparator is built on each call, and the descending flag is passed straight to
        // it, so each caller picks its own order.
        return new AbsDiffComparator(descending);
    }


    /**
     * The key strings must match the DTO's field names exactly. The directive parameters are read
     * under "directive_parms", with an underscore, while the other keys have none. Fields are
     * copied one at a time, and no defaults are applied here.
     */
    public static ElementColumn adaptSpmDTOToElementColumn(SpmDTO spmDTO) {
        ElementColumn ec = new ElementColumn();

        String elementId = spmDTO.getString("elementid");
        ec.setElementId(elementId);
        
        String columnId = spmDTO.getString("columnid");
        ec.setColumnId(columnId);
        
        double value = spmDTO.getDouble("value");
        ec.setValue(value);
        
        Timestamp t = spmDTO.getTimestamp("lastmodifieddate");
        // The timestamp is narrowed to java.sql.Date through its millisecond count, so
        // lastmodifieddate must be present or getTime fails.
        Date d = new Date(t.getTime());
        ec.setLastModifiedDate(d);
        
        int measureId = spmDTO.getInt("measureid");
        ec.setMeasureId(measureId);
        
        String rangeId = spmDTO.getString("rangeid");
        ec.setRangeId(rangeId);
        
        boolean rangeExplicitlySet = spmDTO.getBoolean("rangeexplicitlyset");
        ec.setRangeExplicitlySet(rangeExplicitlySet);
        
        String periodId = spmDTO.getString("periodid");
        ec.setPeriodId(periodId);
        
        String formula = spmDTO.getString("formula");
        ec.setFormula(formula);
        
        boolean formulaExplicitlySet = spmDTO.getBoolean("formulaexplicitlyset");
        ec.setFormulaExplicitlySet(formulaExplicitlySet);

        // Set the threshold data:
        String thresholdTypeString = spmDTO.getString("thresholdtype");
        // The threshold type is looked up by its exact name. When the lookup yields null, the
        // setter is skipped and the column keeps whatever type it already holds.
        EnumThresholdType type = EnumThresholdType.valueOf(thresholdTypeString);
        if (type!=null) {
            ec.setEnumThresholdType(type);
        }
        
        // The operator stays a raw int code and is not interpreted here.
        int thresholdOperator = spmDTO.getInt("thresholdoperator");
        ec.setThresholdOperator(thresholdOperator);
        
        double threshold = spmDTO.getDouble("threshold");
        ec.setThreshold(threshold);
        
        String thresholdIntervalId = spmDTO.getString("thresholdintervalid");
        ec.setThresholdIntervalId(thresholdIntervalId);
            
        boolean thresholdExplicitlySet = spmDTO.getBoolean("thresholdexplicitlyset");
        ec.setThresholdExplicitlySet(thresholdExplicitlySet);

        String supportingDocumentUrl = spmDTO.getString("supportingdocumenturl");
        ec.setSupportingDocumentUrl(supportingDocumentUrl);
        
        
        String directive = spmDTO.getString("directive");
        ec.setDirective(directive);

        String directiveParms = spmDTO.getString("directive_parms");
        ec.setDirectiveParms(directiveParms);

        boolean userOverrideValue = spmDTO.getBoolean("isuseroverridevalue");
        ec.setUserOverrideValue(userOverrideValue);
        
        // A new ElementColumn is returned on every call, and the DTO is only read.
        return ec;        
    }
}
