// Stand-in for the maker's metadata type: a machine.
package com.ralnoro.metadata;

public class Machine extends CMetadata {
}
