// Stand-in for the maker's metadata type: a permission.
package com.ralnoro.metadata;

public class Permission extends CMetadata {
}
