// Stand-in for the platform's com.ralnoro.services.information.metadata.PropertyGroupInterface (services.information.metadata): only the members this program calls.
package com.ralnoro.services.information.metadata;

public interface PropertyGroupInterface {
}
