// Stand-in for the platform's com.ralnoro.services.information.metadata.propertybag.PropertyBagInterface (services.information.metadata.propertybag): only the members this program calls.
package com.ralnoro.services.information.metadata.propertybag;

public interface PropertyBagInterface {
}
