// Stand-in for the platform's description of a public object type (the designer's inventory tree shows them).
package com.ralnoro.services.information.publicobject;

public class TypeDescriptorImpl implements TypeDescriptorInterface {
}
