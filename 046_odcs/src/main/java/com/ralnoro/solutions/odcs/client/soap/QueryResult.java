/*
 * Builds the serializable query result from an MDVector. It chooses between a sparse list of
 * non-zero cells with their indices and the full dense array, then attaches dimension
 * cardinalities, multipliers, NaN error codes and cell types. Apart from convert, the class is
 * plain fields with getters and setters.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;
import java.util.Arrays;

public class QueryResult implements Serializable
{

    private double[] values;
    private int[] cardinalities;
    private int[] multipliers;
    private int[] indices;
    private boolean compressed;
    private String errorCodes;
    private int executionTime;
    private String log;
    private String cellTypes;

    // Converts MDVector to SOAP QueryResult
    public static QueryResult convert(MDVector mdv) {
        // A null vector yields a null result, not an empty one.
        if (mdv == null) {
            return null;
        }
        final QueryResult qr = new QueryResult();
        final int used = mdv.getNonZeroCount();
        // Example: 100 cells with 60 non-zero gives 720 < 800, so the sparse form is used. With 67
        // non-zero it gives 804, so the dense form is used. Sparse wins below two-thirds
        // occupancy.
        final int size = mdv.size();
        if (used * 12 < size * 8) { // 12 = 8 bytes double + 4 bytes integer index (sparse), 8 bytes double (dense)
            final int[] indices = new int[used];
            final double[] values = new double[used];
            if (used > 0) {
                int index = 0;
                for (int i = 0; i < size; i++) {
                    final double value = mdv.get(i);
                    if (value != 0d) {
                        indices[index] = i;
                        values[index] = value;
                        // The scan stops once used values are stored, so it never writes past the
                        // arrays and skips any trailing cells.
                        if (++index >= used) {
                            break;
                        }
                    }
                }
            }
            qr.setValues(values);
            qr.setIndices(indices);
            qr.setCompressed(true);
        }
        else {
            // The dense form leaves compressed at its default false and sends an empty, non-null
            // indices array.
            qr.setValues(mdv.toArray());
            qr.setIndices(new int[0]);
        }
        qr.setCardinalities(mdv.getDimCardinalities());
        qr.setMultipliers(mdv.getDimMultipliers());

        // Reads back whichever array was set, so the sparse form checks only the stored cells.
        // Each NaN appends its error code in value order.
        double[] values = qr.getValues();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            if(Double.isNaN(values[i])) {
                sb.append(NaNConstants.getSOAPErrorCode(values[i]));
            }
        }
        qr.setErrorCodes( sb.toString() ); // Add all error codes.
        
        // Missing cell types are filled with one 'U' per cell and written back into the MDVector
        // itself, so this call changes its input.
        if(mdv.getCellTypes() == null) {
            final char[] types = new char[mdv.size()];
            Arrays.fill(types, 'U');
            mdv.setCellTypes(new String(types));
        }
        qr.setCellTypes(mdv.getCellTypes());


        return qr;
    }

    public String getLog()
    {
        return log;
    }

    public void setLog(String string)
    {
        log = string;
    }

    public int getExecutionTime()
    {
        return executionTime;
    }

    public void setExecutionTime(int i)
    {
        executionTime = i;
    }

    public double[] getValues()
    {
        return values;
    }

    public void setValues(double[] values)
    {
        this.values = values;
    }

    public int[] getCardinalities()
    {
        return cardinalities;
    }

    public void setCardinalities(int[] cardinalities)
    {
        this.cardinalities = cardinalities;
    }

    public int[] getMultipliers()
    {
        return multipliers;
    }

    public void setMultipliers(int[] multipliers)
    {
        this.multipliers = multipliers;
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public void setCompressed(boolean compressed)
    {
        this.compressed = compressed;
    }

    public int[] getIndices()
    {
        return indices;
    }

    public void setIndices(int[] indices)
    {
        this.indices = indices;
    }

    public String getErrorCodes()
    {
        return errorCodes;
    }

    public void setErrorCodes(String errorCodes)
    {
        this.errorCodes = errorCodes;
    }

    public String getCellTypes()
    {
        return cellTypes;
    }

    public void setCellTypes(String cellTypes)
    {
        this.cellTypes = cellTypes;
    }
}
