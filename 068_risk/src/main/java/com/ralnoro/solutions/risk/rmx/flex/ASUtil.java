/*
 * Converts Flex AMF objects and metadata descriptors into plain Java maps and lists for service
 * return values. asObjectToMap expects each entry value to be an Object[] and runs it through the
 * given converter. The descriptor helpers call each MetaDescriptor's toMap. The uid variants also
 * add "uid", built as the path, a slash and the name.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.meta.MetaDescriptor;

import flex.messaging.io.amf.ASObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ASUtil {

    public static <T> Map<String, T> asObjectToMap(ASObject asMap, Class<T> type,
            ObjectConverter<T> converter) {
        // A null input gives null, not an empty map.
        if (asMap == null) return null;

        Map<String, T> result = new HashMap<String, T>();
        Iterator iter = asMap.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // A value that is not an Object[] throws ClassCastException here.
            Object[] objs = (Object[]) entry.getValue();
            // Whatever the converter returns is stored as is, including null.
            T values = converter.convert(objs);
            result.put((String) entry.getKey(), values);
        }

        return result;
    }
    
    /**
     * Converts list of MetaDescriptor into list of maps for the Service
     * return value
     */
    public static List<Map<String, Object>> descriptorsToMaps(
            List<MetaDescriptor> descriptors) {
        List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
        // An empty list gives an empty list, and the order of the descriptors is kept.
        for (MetaDescriptor descriptor : descriptors) {
            returnList.add(descriptor.toMap());
        }

        return returnList;
    }
    
    public static Map<String,Object> toMapWithUid(MetaDescriptor descriptor) {
        Map<String,Object> map = descriptor.toMap();
        // For example, path "/a/b" and name "c" give the uid "/a/b/c".
        String uid = descriptor.getPath() + "/" + descriptor.getName();
        map.put("uid", uid);
        return map;
    }

    public static List<Map<String, Object>> descriptorsToMapsWithUid(List<MetaDescriptor> descriptors) {
        List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
        for (MetaDescriptor descriptor : descriptors) {
            returnList.add(toMapWithUid(descriptor));
        }
        
        return returnList;
    }
}
