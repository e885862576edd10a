// Stand-in for the platform's path URL of a metadata object.
package com.ralnoro.services.information.metadata;

public interface PathUrl {
}
