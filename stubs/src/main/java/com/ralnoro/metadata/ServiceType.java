// Stand-in for the maker's metadata type: a service type.
package com.ralnoro.metadata;

public class ServiceType extends CMetadata {
}
