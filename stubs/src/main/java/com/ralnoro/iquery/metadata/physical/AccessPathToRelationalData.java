// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.AccessPathToRelationalData (iquery.metadata.physical): only the members this program calls.
package com.ralnoro.iquery.metadata.physical;

public class AccessPathToRelationalData extends AccessPath {
}
