// Stand-in for the platform's AssociationList (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface AssociationList {
}
