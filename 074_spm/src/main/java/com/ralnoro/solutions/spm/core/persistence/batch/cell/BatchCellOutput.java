/*
 * Writes cell rows for batch CSV export. writeCellHeader emits one localized header row in either
 * a 15-column modify layout or a 12-column create layout. writeElementCellResultsData turns a
 * populated BatchCellBean into one 15-field row in the modify layout. Callers must keep the two in
 * step: the column order of the header labels matches the order in which row fields are filled.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

public class BatchCellOutput {

    /**
     * Serves both as the modify header width and as the field count written for every data row.
     */
    public final static int CELL_HEADERS_MODIFY = 15;
    /**
     * The create layout is the modify layout without its first three columns (operation code,
     * container name, element name), so 15 - 3 = 12.
     */
    public final static int CELL_HEADERS_CREATE = 12;

    /**
     * Each label is fetched through RB, and i advances once per label, so the array is filled
     * exactly up to len before writing.
     */
    public static void writeCellHeader(CSVWriter writer, boolean isCreate) throws Exception {
        String[] headders;
        int i = 0;
        int len;

        if (!isCreate) {
            len = CELL_HEADERS_MODIFY;
            headders = new String[len];
            headders[i++] = RB.getString("bmf.header.operation.code.txt");
            headders[i++] = RB.getString("bmf.header.container.name.txt");
            headders[i++] = RB.getString("bmf.header.element.name.txt");
            headders[i++] = RB.getString("bmf.header.element.id.txt");
            headders[i++] = RB.getString("bmf.header.cell.metric.attribute.txt");
            headders[i++] = RB.getString("bmf.header.periodicity.txt");
            headders[i++] = RB.getString("bmf.header.cell.period.txt");
            headders[i++] = RB.getString("bmf.header.cell.type.txt");
            headders[i++] = RB.getString("bmf.header.cell.value.txt");
            headders[i++] = RB.getString("bmf.header.link.id.txt");
            headders[i++] = RB.getString("bmf.header.cell.range.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
            headders[i++] = RB.getString("bmf.header.cell.text.txt");
        } else {
            len = CELL_HEADERS_CREATE;
            headders = new String[len];
            headders[i++] = RB.getString("bmf.header.element.id.txt");
            headders[i++] = RB.getString("bmf.header.cell.metric.attribute.txt");
            headders[i++] = RB.getString("bmf.header.periodicity.txt");
            headders[i++] = RB.getString("bmf.header.cell.period.txt");
            headders[i++] = RB.getString("bmf.header.cell.type.txt");
            headders[i++] = RB.getString("bmf.header.cell.value.txt");
            headders[i++] = RB.getString("bmf.header.link.id.txt");
            headders[i++] = RB.getString("bmf.header.cell.range.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
            headders[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
            headders[i++] = RB.getString("bmf.header.cell.text.txt");
        }

        writer.writeNext(headders, len);

    }

    /**
     * lineData must have at least 15 slots. Slots 0 to 14 are overwritten from index 0 on each
     * call, so one buffer can be reused across rows.
     */
    public static void writeElementCellResultsData(BatchOutputSPMDataBean outputBean, CSVWriter writer, BatchDataBean dataBean,
            String[] lineData, BatchCellBean bBean, boolean displayShort) throws Exception {

        int j = 0;

        // The operation code column gets the migrate code only for migrate runs; otherwise it
        // holds a single space.
        if (dataBean.isMigrate()) {
            lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
        } else {
            lineData[j++] = " ";
        }
        lineData[j++] = bBean.getContainerName();
        lineData[j++] = bBean.getElementName();
        lineData[j++] = bBean.getId();
        lineData[j++] = bBean.getColumnName();
        lineData[j++] = bBean.getPeriodTypeName();
        lineData[j++] = bBean.getPeriodName();
        // cell type 1 is manual, anything else is a formula
        if (bBean.getCellType() == 1) {
            // displayShort selects the numeric codes "1"/"2" instead of the words MANUAL/FORMULA.
            if (displayShort) {
                lineData[j++] = "1";
            } else {
                lineData[j++] = "MANUAL";
            }
        } else {
            if (displayShort) {
                lineData[j++] = "2";
            } else {
                lineData[j++] = "FORMULA";
            }
        }
        lineData[j++] = bBean.getValueString();
        lineData[j++] = bBean.getNamedLinkString();
        lineData[j++] = bBean.getRangeName();
        // threshold interval type: 1 value, 2 label, 3 grade, 4 normalized value
        switch (bBean.getTgIntervalType()) {
        // Cases 1 and 4 call toString on the numeric threshold, so the bean must carry a non-null
        // threshold value for these types. Cases 2 and 3 use the string value instead.
        case 1:
            lineData[j++] = bBean.getTgThresholdValue().toString();
            lineData[j++] = "value";
            lineData[j++] = bBean.getTgOperatorString();
            break;
        case 2:
            lineData[j++] = bBean.getTgThresholdStringValue();
            lineData[j++] = "label";
            lineData[j++] = bBean.getTgOperatorString();
            break;
        case 3:
            lineData[j++] = bBean.getTgThresholdStringValue();
            lineData[j++] = "grade";
            lineData[j++] = bBean.getTgOperatorString();
            break;
        case 4:
            lineData[j++] = bBean.getTgThresholdValue().toString();
            lineData[j++] = "normalizedvalue";
            lineData[j++] = bBean.getTgOperatorString();
            break;
        // Unknown types, including 0 (no threshold), still write three empty strings. This keeps j
        // aligned: it moves from 11 to 14, so the cell text always lands in the last column.
        default:
            lineData[j++] = "";
            lineData[j++] = "";
            lineData[j++] = "";
            break;
        }
        lineData[j++] = bBean.getCellText();

        // Always writes 15 fields, even in create runs, so rows follow the modify layout
        // regardless of which header was written.
        writer.writeNext(lineData, CELL_HEADERS_MODIFY);

    }
}
//end BatchCellOutput.java
