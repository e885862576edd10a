// Stand-in for the platform's access control entry bean.
package com.ralnoro.services.information.metadata;

public interface AccessControlEntryInterface {
}
