// Stand-in for the platform's person metadata bean.
package com.ralnoro.services.information.metadata;

public interface PersonInterface extends MetadataInterface {
}
