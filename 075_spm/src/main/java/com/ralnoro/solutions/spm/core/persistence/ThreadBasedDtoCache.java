/*
 * Returns a SecurityDTO from one of two sources: a static map keyed by the calling Thread, or,
 * given a user name, from SecurityMgr.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives access to the SecurityDTO, per thread or per user name.
 */
public class ThreadBasedDtoCache {
    
    /**
     * This is a plain HashMap, so access to it relies on the class-level lock of the synchronized
     * methods.
     */
    private static Map _dtoMap;

    static {
        _dtoMap = new HashMap();
    }

    public static synchronized SecurityDTO getSecurityDto() {

        Thread thread = Thread.currentThread();
        // Returns null when the current thread has no entry.
        return (SecurityDTO)_dtoMap.get(thread);
    }
    
    public static synchronized SecurityDTO getSecurityDto(String username) 
        throws ExceptionSecurity 
    {
        SecurityDTO dto = SecurityMgr.getSecurityDTO(username);
        return dto;
    }
}
