// Stand-in for the risk platform's base checked exception.
package com.ralnoro.risk.common;

import java.util.HashMap;
import java.util.Map;

public class RiskException extends Exception {
    private static final long serialVersionUID = 1L;
    private Map<String, Object> data;
    private String type;

    public RiskException() {
    }

    public RiskException(String message) {
        super(message);
    }

    public RiskException(String message, Throwable cause) {
        super(message, cause);
    }

    public RiskException(Throwable cause) {
        super(cause);
    }

    public void setExtendedData(Map data) {
        this.data = data;
    }

    public void addExtendedDataItem(String key, Object value) {
        if (data == null) {
            data = new HashMap<String, Object>();
        }
        data.put(key, value);
    }

    public Map<String, Object> getExtendedData() {
        return data;
    }

    public Object getExtendedDataItem(String key) {
        return data == null ? null : data.get(key);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
