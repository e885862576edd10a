// Stand-in for the platform's remarks of a metadata bean.
package com.ralnoro.services.information.metadata;

public interface RemarksInterface {
}
