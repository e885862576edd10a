// Stand-in for the platform's AccessControlEntryInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface AccessControlEntryInterface {
}
