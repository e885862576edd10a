/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralnoro.solutions.odcs.client.olap;

class MeasuresDimension$1 {}
