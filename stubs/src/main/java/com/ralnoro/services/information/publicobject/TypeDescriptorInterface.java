// Stand-in for the maker platform class com.ralnoro.services.information.publicobject.TypeDescriptorInterface (members the project calls only).
package com.ralnoro.services.information.publicobject;

public interface TypeDescriptorInterface {
}
