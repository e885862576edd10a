/*
 * Describes a stored matrix: its id, label, dimension, type and an rk value. It is read from a
 * string-keyed map and written back to one by toMap. rk stays -1 unless a usable value is
 * supplied, and isPending reports true while it is negative.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.solutions.risk.util.SasUtils;

import java.util.HashMap;
import java.util.Map;

public class MatrixInfo {
    private String _id;
    private int _dim;
    private MatrixType _type;
    private int _rk = -1;
    private String _label = "";

    public MatrixInfo(Map<String, Object> m) {
        _id = (String)m.get("id");
        if(m.containsKey("label")) {
        	_label = (String) m.get("label");
        }
        // dim is required. Without it, unboxing throws a NullPointerException, and a fractional
        // Number is truncated, so 3.0 becomes 3.
        _dim = ((Number)m.get("dim")).intValue();
        
        String type = (String)m.get("type");
        _type = MatrixType.getType(type);
        
        // rk is accepted as a Double (5.0 gives 5, and a missing value keeps -1) or as an Integer.
        // Any other type is ignored, which leaves the matrix pending.
        if (m.containsKey("rk")) {
            Object o = m.get("rk");
            if (o instanceof Double) {
                Double d = (Double)m.get("rk");
                if (!SasUtils.isMissing(d)) {
                    _rk = d.intValue();
                }
            } else if (o instanceof Integer) {
                _rk = ((Integer)o).intValue();
            }
        }
    }
    
    protected int getRk() {
        return _rk;
    }

    public String getId() {
        return _id;
    }
    
    public int getDimension() {
        return _dim;
    }
    
    public MatrixType getType() {
        return _type;
    }
    
    public boolean isPending() {
        return _rk < 0;
    }
    
    public String getLabel() {
    	return _label;
    }
    
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", _type.toString());
        map.put("dim", _dim);
        map.put("id", _id);
        // The map exposes the derived pending flag but not rk itself.
        map.put("pending", isPending());
        map.put("label", _label);
        return map;
    }
    
    public String toString() {
        return toMap().toString();
    }
}
