// Stand-in for the platform's com.ralnoro.MissingValues: marker type of a missing value.
package com.ralnoro;

public interface MissingValues
{
}
