/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.ralnoro.solutions.odcs.metadata;

class DimensionCache$1 {}
