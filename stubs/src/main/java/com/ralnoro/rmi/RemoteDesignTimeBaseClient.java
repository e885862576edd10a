// Stand-in for the platform's design-time proxy base: property values are kept locally, keyed "Name.type".
package com.ralnoro.rmi;

import java.util.HashMap;
import java.util.Map;

public class RemoteDesignTimeBaseClient extends RemoteBaseClient {
    private final Map values = new HashMap();

    public Object _getValue(String key) {
        return values.get(key);
    }

    public double _getDoubleValue(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public void _setValue(String key, Object value) {
        values.put(key, value);
    }

    public void _setValue(String key, double value) {
        values.put(key, new Double(value));
    }
}
