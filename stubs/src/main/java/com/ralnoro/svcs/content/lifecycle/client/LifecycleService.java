// Stand-in for the platform content lifecycle service.
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

public interface LifecycleService {
    void deleteObject(ObjectIdentity id) throws Exception;
}
