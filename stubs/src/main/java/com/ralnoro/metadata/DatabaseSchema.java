// Stand-in for the maker's metadata type: a database schema.
package com.ralnoro.metadata;

public class DatabaseSchema extends CMetadata {
}
