// Stand-in for the platform's PathUrl (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface PathUrl {
}
