// Stand-in for the platform's expression builder source of a node's distinct values (no node here gives one).
package com.ralnoro.expressions.visuals;

public interface DistinctValuesInterface {
}
