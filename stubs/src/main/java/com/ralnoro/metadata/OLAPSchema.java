// Stand-in for the maker's metadata type: an OLAP schema.
package com.ralnoro.metadata;

public class OLAPSchema extends CMetadata {
}
