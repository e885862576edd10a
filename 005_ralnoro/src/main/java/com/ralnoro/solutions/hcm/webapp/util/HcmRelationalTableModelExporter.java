/*
 * Exports a Swing TableModel as text through a RelationalExportInterface handler, which builds the
 * file header, each line and the trailer. The shorter writeToStream overloads fill in defaults
 * (all columns, whole table, no locale, no extra headers or footers) and hand off to the
 * eleven-argument version, which does all the writing. Cells come from the model's formatted
 * values, or in raw mode from a locale-aware ObjectToStringTransform. The Writer is flushed but
 * left open for the caller.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.storage.jdbc.export.RelationalExportInterface;
import com.ralnoro.storage.jdbc.export.RelationalTableModelExporter;
import com.ralnoro.storage.jdbc.export.SAStoExcelUtil;
import com.ralnoro.table.FormattedInterface;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.util.transforms.ObjectToStringTransform;

import java.io.Writer;
import java.util.Locale;

import javax.swing.table.TableModel;

public class HcmRelationalTableModelExporter extends RelationalTableModelExporter {

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler) {
        // Starts at row 0 with nrows -1, which the full method reads as running to the last row,
        // so every row and column is written.
        writeToStream(tm, out, handler, getColumnIndexes(tm), 0, -1);
    }

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler, int rawrow, int nrows, boolean isRaw) {
        writeToStream(tm, out, handler, rawrow, nrows, isRaw, (Locale) null);
    }

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler, int rawrow, int nrows, boolean isRaw, Locale locale) {
        // Formatted output needs FormattedInterface, so a model without it is always exported raw
        // through the string transform.
        if(isRaw || !(tm instanceof FormattedInterface)) {
            isRaw = true;
        }

        writeToStream(tm, out, handler, getColumnIndexes(tm), rawrow, nrows, isRaw, locale);
    }

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler, int[] wanted, int rawrow, int nrows) {
        writeToStream(tm, out, handler, wanted, rawrow, nrows, false);
    }

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler, int[] wanted, int rawrow, int nrows, boolean isRaw) {
        writeToStream(tm, out, handler, wanted, rawrow, nrows, isRaw, null);
    }

    public static void writeToStream(TableModel tm, Writer out, RelationalExportInterface handler, int[] wanted, int rawrow, int nrows, boolean isRaw, Locale locale) {
        // No column labels, extra headers or footers are added; a null wanted still falls back to
        // all columns below.
        writeToStream(tm, out, handler, rawrow, nrows, isRaw, locale, wanted, null, null);
    }

    /**
     * Writes the wanted columns of the given rows of the table model through the export handler.
     * 
     * @param colLabels      optional column labels written before the model's column names
     * @param extraHeaders   optional lines written after the file header
     * @param extraFooters   optional lines written before the file trailer
     */
    public static void writeToStream(TableModel modelSource, Writer streamDest, RelationalExportInterface relTableHandler, int rawrow, int nrows, boolean isRaw, Locale locale, int[] wanted, String[] colLabels,
            String[] extraHeaders, String[] extraFooters) {
        int[] wantedColumns = wanted;
        // A null wanted selects every column in model order; a three-column model gives {0, 1, 2}.
        if(wantedColumns == null) {
            //      extracting the index which we need to print    
            wantedColumns = getColumnIndexes(modelSource);
        }
        try {
            // One buffer of the wanted width is refilled for the header and for every data row, so
            // the handler receives the same array each time.
            Object[] rowLine = new Object[wantedColumns.length];
            // we first write the file header
            streamDest.write(relTableHandler.getFileHeader());
            // Extra header lines
            if(extraHeaders != null) {
                for(int i = 0; i < extraHeaders.length; i++) {
                    streamDest.write(relTableHandler.getLine(extraHeaders[i], null));
                }
            }
            // if colLabels is not null write that row first
            if(colLabels != null) {
                // Caller labels go out as their own line ahead of the model's column names.
                streamDest.write(relTableHandler.getColumnHeaderLine(colLabels));
                colLabels = null;
            }
            // then the column names of the table model
            int cc = wantedColumns.length;
            for(int c = 0; c < cc; c++) {
                rowLine[c] = modelSource.getColumnName((wantedColumns[c]));
            }
            streamDest.write(relTableHandler.getColumnHeaderLine(rowLine));
            boolean wantFormatted = false;
            // Formatted values are used only when the model offers them and raw output was not
            // asked for. Otherwise trans is set, and every raw path below depends on it being
            // non-null.
            if(modelSource instanceof FormattedInterface && !isRaw) {
                wantFormatted = true;
            }
            Object val = null;
            ObjectToStringTransform trans = null;
            if(!wantFormatted) {
                if(locale != null) {
                    trans = new ObjectToStringTransform(locale);
                } else {
                    trans = ObjectToStringTransform.defaultInstance;
                }
            }
            int nRows = modelSource.getRowCount();
            // A start past the end falls back to row 0. With 10 rows, rawrow 4 and nrows 3 cover
            // rows 4 to 6. Rawrow 8 and nrows 5 are capped at top 10. Rawrow 12 and nrows 3 give
            // from 0 and top 10, which is the whole table.
            int from = (rawrow < nRows) ? (rawrow) : 0;
            int top = 0;
            if(nrows == -1) {
                top = nRows;
            } else {
                top = (rawrow + nrows <= nRows) ? (rawrow + nrows) : nRows;
            }
            Object unformattedValue;
            Class unformattedClass;
            String formatString;
            int cellDataType = 0;
            for(int r = from; r < top; r++) {
                //now go through each column to extract the cell values we need
                int columnLength = wantedColumns.length;
                for(int c = 0; c < columnLength; c++) {
                    if(wantFormatted) {
                        val = ((FormattedInterface) modelSource).getFormattedValueAt(r, wantedColumns[c]);
                        rowLine[c] = val;
                    } else {
                        if(modelSource instanceof FormattedInterface) {
                            try {
                                // Raw mode on a formatted model reads the unformatted value,
                                // column class and format so getDataType can pick the conversion.
                                // If any of these calls throws, the catch below uses the
                                // transformed getValueAt text for that cell only.
                                unformattedValue = ((FormattedInterface) modelSource).getUnformattedValueAt(r, wantedColumns[c]);
                                unformattedClass = ((FormattedInterface) modelSource).getUnformattedColumnClass(wantedColumns[c]);
                                formatString = ((FormattedInterface) modelSource).getFormat(wantedColumns[c]);
                                cellDataType = SAStoExcelUtil.getDataType(locale, unformattedClass, formatString);
                                switch(cellDataType) {
                                // -1 keeps the model's ordinary getValueAt value.
                                case -1: {
                                    val = trans.transform(modelSource.getValueAt(r, wantedColumns[c]));
                                    break;
                                }
                                // 3 transforms the unformatted value unchanged.
                                case 3: {
                                    val = trans.transform(unformattedValue);
                                    break;
                                }
                                // Any other code turns the unformatted value into a double with
                                // getSASDateTimeValue before transforming it.
                                default: {
                                    val = new Double(SAStoExcelUtil.getSASDateTimeValue(unformattedValue, cellDataType));
                                    val = trans.transform(val);
                                }
                                } // end switch()
                                rowLine[c] = val;
                            } catch (Exception ex) {
                                // make text value
                                val = trans.transform(modelSource.getValueAt(r, wantedColumns[c]));
                                rowLine[c] = val;
                            }
                        } else {
                            val = trans.transform(modelSource.getValueAt(r, wantedColumns[c]));
                            rowLine[c] = val;
                        }
                    }
                    // to trim val before pushing into the print buffer
                    rowLine[c] = rowLine[c].toString().trim();
                } // end for()
                // Data rows also go through getColumnHeaderLine, so header and data lines share
                // one layout.
                streamDest.write(relTableHandler.getColumnHeaderLine(rowLine));
            }
            // Extra footer lines
            if(extraFooters != null) {
                for(int i = 0; i < extraFooters.length; i++) {
                    streamDest.write(relTableHandler.getLine(extraFooters[i], null));
                }
            }
            // The trailer follows any footers. The stream is flushed but not closed, so the caller
            // still owns it.
            streamDest.write(relTableHandler.getFileTrailer());
            streamDest.flush();
        } // try
        catch(Exception e) {
            // IllegalStateException passes through unchanged. Any other failure, including an
            // IOException from the Writer, is wrapped in UncheckedException.
            if(e instanceof java.lang.IllegalStateException) {
                throw (java.lang.IllegalStateException) e;
            }
            throw new UncheckedException(e, null);
        }
    }

    private static int[] getColumnIndexes(TableModel tm) {
        int[] answer = null;
        // A null model gives null rather than an empty array.
        if(tm != null) {
            int cc = tm.getColumnCount();
            answer = new int[cc];
            for(int c = 0; c < cc; c++) {
                answer[c] = c;
            }
        }
        return answer;
    }
}
