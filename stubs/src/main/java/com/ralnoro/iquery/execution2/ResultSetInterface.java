// Stand-in for the platform's com.ralnoro.iquery.execution2.ResultSetInterface (iquery.execution2): only the members this program calls.
package com.ralnoro.iquery.execution2;

public interface ResultSetInterface {
}
