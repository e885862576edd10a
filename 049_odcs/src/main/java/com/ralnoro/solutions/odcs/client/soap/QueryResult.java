package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.AxisDescriptor;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;
import java.util.Arrays;

/**
 * This class holds the result of a cube query.  It includes the array of data,
 * the axes information, and error codes of any that came back.  It also provides
 * the cell types for the result set and a log.
 */
public class QueryResult implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private AxisDescriptor[] axes;
    private AxisDescriptor scope;

    // The array of data values
    private double[] values;

    // The dimension cardinalities
    private int[] cardinalities;
    // The dimension multipliers to help navigate and flatten
    private int[] multipliers;

    // Sparse values: positions of the non-zero values
    private int[] indices;
    private boolean compressed;

    // The error codes of the NaN values, one character per code
    private String errorCodes;

    private int executionTime;

    // The log of the query result if some information is logged
    private String log;

    // The cell types for each cell
    private String cellTypes;
    
    // The cell types other than 'U' and their (compressed) positions
    private String knownCellTypes;
    private String compKnownCellTypesIndices;
    private int[] knownCellTypesIndices;

    /**
     * This static converter will convert from an MDVector to a QueryResult.  It stores
     * the values sparse when that is smaller.
     * 
     * @param mdv  a cube as a multi dimensional array
     * @return  the cube as a query result
     */
    public static QueryResult convert(MDVector mdv) {
        if (mdv == null) {
            return null;
        }
        QueryResult qr = new QueryResult();
        int used = mdv.getNonZeroCount();
        int size = mdv.size();
        // Sparse storage costs 8 bytes per double plus 4 bytes per int index for each non-zero
        // cell, while dense storage costs 8 bytes per cell. For example, 100 cells with 60
        // non-zero gives 720 bytes against 800, so the sparse form is chosen. With 67 non-zero it
        // gives 804, so the dense form is kept. Note that used*12 can overflow int for very large
        // cubes.
        if (used*8+used*4 < size*8) {
            int[] indices = new int[used];
            double[] values = new double[used];
            // With no non-zero values the scan is skipped, and the result is an empty sparse value
            // array with an empty index array.
            if (used > 0) {
                int index = 0;
                for(int i=0; i<size; i++) {
                    double value = mdv.get(i);
                    if (value != 0) {
                        indices[index] = i;
                        values[index] = value;
                        index++;
                        // The loop stops once every non-zero value has been collected, which
                        // avoids scanning the tail of the cube.
                        if (index >= used) {
                            break;
                        }
                    }
                }
            }
            qr.setValues(values);
            qr.setIndices(indices);
            qr.setCompressed(true);
        } else {
            qr.setValues(mdv.toArray());
            // An empty index array is what marks the values as dense. The compressed flag keeps
            // its default of false in this case.
            qr.setIndices(new int[0]);
        }
        qr.setCardinalities(mdv.getDimCardinalities());
        qr.setMultipliers(mdv.getDimMultipliers());
        
        // Collect the error codes of all NaN values
        double[] values = qr.getValues();
        // Only NaN values add a code, so the string holds one character per NaN, in value order.
        // For sparse results the NaNs are counted as non-zero, so they are part of the value
        // array.
        StringBuilder sb = new StringBuilder(values.length);
        for(int i=0; i<values.length; i++) {
            if (Double.isNaN(values[i])) {
                sb.append(NaNConstants.getSOAPErrorCode(values[i]));
            }
        }
        qr.setErrorCodes(sb.toString());
        
        // Without cell types, all cells are unknown
        if (mdv.getCellTypes() == null) {
            char[] types = new char[mdv.size()];
            Arrays.fill(types, 'U');
            qr.cellTypes = new String(types);
            qr.knownCellTypes = "";
            qr.knownCellTypesIndices = new int[0];
            qr.compKnownCellTypesIndices = "";
        } else {
            // Set those cell types
            qr.setCellTypes(mdv.getCellTypes());
        }
        
        return qr;
    }
    

    
    /**
     * Returns the log stored in the query
     * 
     * @return  log stored in the query
     */
    public String getLog() {
        return log;
    }

    /**
     * Sets the log to be stored in the query
     * 
     * @param log  log to be stored in the query
     */
    public void setLog(String log) {
        this.log = log;
    }

    /**
     * @return  the execution time
     */
    public int getExecutionTime() {
        return executionTime;
    }

    /**
     * @param executionTime  the execution time
     */
    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }
    
    /**
     * Returns the axes of the query
     * 
     * @return  the array of descriptors for each axis in the query
     */
    public AxisDescriptor[] getAxes() {
        return axes;
    }

    /**
     * Sets the axes of the query
     * 
     * @param axes  the array of descriptors for each axis in the query
     */
    public void setAxes(AxisDescriptor[] axes) {
        this.axes = axes;
    }

    /**
     * Returns the scope of the query
     * 
     * @return  descriptor of the scope
     */
    public AxisDescriptor getScope() {
        return scope;
    }

    /**
     * Sets the scope of the query
     * 
     * @param scope  descriptor of the scope
     */
    public void setScope(AxisDescriptor scope) {
        this.scope = scope;
    }

    /**
     * Returns the data values. These are sparse if isCompressed returns true.
     * 
     * @return  the data values if non-sparse or the non-zero values if sparse
     */
    public double[] getValues() {
        return values;
    }

    /**
     * Sets the data values. These are sparse if isCompressed returns true.
     * 
     * @param values  the data values if non-sparse or the non-zero values if sparse
     */
    public void setValues(double[] values) {
        this.values = values;
    }

    /**
     * @return  the cardinality of each dimension
     */
    public int[] getCardinalities() {
        return cardinalities;
    }

    /**
     * @param cardinalities  the cardinality of each dimension
     */
    public void setCardinalities(int[] cardinalities) {
        this.cardinalities = cardinalities;
    }

    /**
     * The dimension multipliers to help navigate and flatten the array
     * 
     * @return  the dimension multipliers to help navigate and flatten the array
     */
    public int[] getMultipliers() {
        return multipliers;
    }

    /**
     * @param multipliers  the dimension multipliers to help navigate and flatten the array
     */
    public void setMultipliers(int[] multipliers) {
        this.multipliers = multipliers;
    }

    /**
     * Determine if the data is sparse, i.e. only the non-zero values are returned
     * 
     * @return  true if only the non-zero values are returned
     */
    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Set if the data should be treated as sparse. The indices then identify
     * each non-zero value.
     * 
     * @param compressed  true if the values array is sparse
     */
    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * If sparse, this returns the position of each value. A zero length
     * array means the values are not sparse.
     * 
     * @return  the array of value positions or zero length if not sparse
     */
    public int[] getIndices() {
        return indices;
    }
    
    /**
     * Returns the {@link #getIndices()} array but compressed with int array compression.
     * 
     * @return  a compressed string that holds the value positions
     */
    public String getCompressedValuesIndices() {
        // The string is compressed again on every call, and indices must already be set.
        return CompressionUtil.compressIntArrayToString(indices);
    }

    /**
     * Sets the position of every non-zero value.
     * 
     * @param indices  the positions for each non-zero value
     */
    public void setIndices(int[] indices) {
        this.indices = indices;
    }

    /**
     * The error codes of the NaN values. Each error code is a character of the string.
     * 
     * @return  the concatenated error codes
     */
    public String getErrorCodes() {
        return errorCodes;
    }

    /**
     * The error codes of the NaN values. Each error code is a character of the string.
     * 
     * @param errorCodes  the concatenated error codes
     */
    public void setErrorCodes(String errorCodes) {
        this.errorCodes = errorCodes;
    }

    /**
     * @return  the cell types for every cell in the result set
     */
    public String getCellTypes() {
        return cellTypes;
    }

    /**
     * Sets the cell types for each cell. This also computes the known cell types
     * and their indices.
     * 
     * @param cellTypes  the cell types in the result set.
     */
    public void setCellTypes(String cellTypes) {
        // Must not be null, because processCellTypes reads its length.
        this.cellTypes = cellTypes;
        
        // Process the known cell types and compressed string
        processCellTypes(cellTypes);
    }
    
    /**
     * Builds the knownCellTypes and knownCellTypesIndices from the entire 
     * cell types
     */
    private void processCellTypes(String cellTypesStr) {
        // For example, "UAUB" produces knownCellTypes "AB" and indices [1, 3]. An all-'U' string
        // produces an empty string and an empty array.
        int length = cellTypesStr.length();
        
        // Find those that are known quantities (non 'U')
        StringBuilder sb = new StringBuilder(length); 
        VarIntArray ctIdxs = new VarIntArray(length);
        for(int i=0; i<length; i++) {
            char cellType = cellTypesStr.charAt(i);
            if (cellType != 'U') {
                sb.append(cellType);
                ctIdxs.add(i);
            }
        }

        this.knownCellTypes = sb.toString();
        this.knownCellTypesIndices = ctIdxs.toArray();
        this.compKnownCellTypesIndices = CompressionUtil.compressIntArrayToString(knownCellTypesIndices);
    }

    /**
     * @return  the knownCellTypesIndices compressed as a string
     */
    public String getCompressedKnownCellTypesIndices() {
        return compKnownCellTypesIndices;
    }
    
    /**
     * The returned string has all of the letters of the cellTypes that are
     * not unknown ('U').  Its length is the same as the knownCellTypesIndices
     * array length.
     * 
     * @return  the known cell types
     */
    public String getKnownCellTypes() {
        return knownCellTypes;
    }

    /**
     * The length of this array is the same as the knownCellTypes so that
     * each cell type character has an associated position.
     * 
     * @return  all of the indices of the known cell types
     */
    public int[] getKnownCellTypesIndices() {
        return knownCellTypesIndices;
    }
    
}
