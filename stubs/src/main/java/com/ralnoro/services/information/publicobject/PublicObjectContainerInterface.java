// Stand-in for the platform's com.ralnoro.services.information.publicobject.PublicObjectContainerInterface (services.information.publicobject): only the members this program calls.
package com.ralnoro.services.information.publicobject;

public interface PublicObjectContainerInterface {
}
