// Stand-in for the platform's RemarksInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface RemarksInterface {
}
