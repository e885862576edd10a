// Stand-in for the platform's prompt form loader: forms of prompt values cached by id for the client.
package com.ralnoro.svcs.form;

import com.ralnoro.svcs.form.dto.GroupDTO;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PromptLoader {
    private static final Map<String, GroupDTO> CACHE = new ConcurrentHashMap<String, GroupDTO>();

    public static Object loadObject(Object promptValues, Object options, Map context, String locale) {
        GroupDTO dto = new GroupDTO();
        dto.internalId = UUID.randomUUID().toString();
        dto.promptValues = promptValues;
        CACHE.put(dto.internalId, dto);
        return dto;
    }

    public static void destroy(String id) {
        CACHE.remove(id);
    }

    public static void removeObjectFromCache(String id) {
        CACHE.remove(id);
    }
}
