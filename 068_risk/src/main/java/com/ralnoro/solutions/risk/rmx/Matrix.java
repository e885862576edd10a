/*
 * Holds a square matrix of doubles with its variable names and a MatrixInfo that supplies id,
 * type, dimension and label. toMap merges the descriptor's map with the data and variables,
 * validate checks the array against the descriptor, and toString renders it as text. The data
 * array and variable list are stored by reference, so validate's writes to the diagonal reach the
 * array the caller passed in.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.solutions.risk.util.SasUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Matrix {
    private double [][] _data;
    private List<String> _vars;
    private MatrixInfo _info;
    
    /**
     * Performs no checks. Shape and symmetry are verified only when validate is called.
     */
    public Matrix(double[][] data, List<String> vars, MatrixInfo info) throws Exception {
        _data = data;
        _vars = vars;
        _info = info;
    }

    public MatrixType getType() {
        return _info.getType();
    }

    public String getId() {
        return _info.getId();
    }
    
    public int getDimension() {
        return _info.getDimension();
    }
    
    public List<String> getVariables() {
        return _vars;
    }
    
    public double [][] getData() {
        return _data;
    }
    
    public MatrixInfo getInfo() {
        return _info;
    }
    
    public String getLabel() {
    	return _info.getLabel();
    }
    
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        
        map.putAll(_info.toMap());
        // The entry holds the same array reference, not a copy. The descriptor's keys do not clash
        // with data or vars.
        map.put("data", _data);
        map.put("vars", _vars);
        return map;
    }

    /*
     * 
     * using the matrix info object, we'll use its attributes to validate the
        matrix data and structure 
     */
    protected void validate() throws Exception {
        // Checks run in order: variable count, row count, then each row's length. All three report
        // the same dimension-mismatch key.
        int dim = _info.getDimension();
        MatrixType type = _info.getType();
        
        if (_vars.size() != dim) {
            throw new RmxException("rsk_correlation_dimension_mismatch");
        }

        if (_data.length != dim) {
            throw new RmxException("rsk_correlation_dimension_mismatch");
        }

        for (int i = 0; i < dim; i++) {
            double [] row = _data[i];
            if (row.length != dim) {
                throw new RmxException("rsk_correlation_dimension_mismatch");
            }

            // validate symmetry
            for (int j = 0; j <= i; j++) {
                double value = row[j];
                boolean missing = SasUtils.isMissing(value);
                
                // diagonal element
                if (j == i) {
                    // For a correlation matrix, the diagonal is overwritten with 1 whatever it
                    // held, even a missing value. Other types reject a missing or negative
                    // diagonal, but allow zero.
                    if (type == MatrixType.CORRELATION) {
                        row[j] = 1;
                    } else if (missing) {
                        // diagonal element missing: error
                        throw new RmxException("rsk_missing_diagonal_element");
                    }
                    else if (value<0) {
                    	//negative diagonal element: error
                    	throw new RmxException("rmx.invalid.diagonal.element");
                    }

                } else {
                    double value2 = _data[j][i];
                    
                    if (missing) {
                        if (!SasUtils.isMissing(value2)) {
                            // one element missing: error
                            throw new RmxException("rsk.matrix.not.symmetrical");
                        }
                    } else {
                        // The comparison is exact, so 0.3 against 0.30000000000000004 fails. A
                        // pair where both values are missing passes.
                        if (value2 != value) {
                            throw new RmxException("rsk.matrix.not.symmetrical");
                        }
                    }
                }
            }
        }  
    }
    
    public String toString() {
        // The loops use the descriptor's dimension rather than the array sizes, so the output
        // assumes the data already matches it.
        StringBuffer buf = new StringBuffer();
        
        buf.append("id: ").append(_info.getId());
        int dim = _info.getDimension();
        buf.append("(").append(_info.getType()).append(" - ").append(dim).append("x").append(dim).append("):\n");
        buf.append("Vars:");
        for (String var : _vars) {
            buf.append(var).append(' ');
        }
        buf.append("\nData:\n");
        for (int i = 0; i < dim; i++) {
            for (int k = 0; k < dim; k++) {
                buf.append(_data[i][k]).append("\t");
            }
            buf.append("\n");
        }
        
        return buf.toString();
    }
}
