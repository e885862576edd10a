// Stand-in for the platform's PersonInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface PersonInterface {
}
