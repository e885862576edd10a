// Stand-in for the platform's identity metadata bean.
package com.ralnoro.services.information.metadata;

public interface IdentityInterface extends MetadataInterface {
}
