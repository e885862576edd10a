// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.oma.OMATable (iquery.metadata.physical.oma): only the members this program calls.
package com.ralnoro.iquery.metadata.physical.oma;

public class OMATable {
}
