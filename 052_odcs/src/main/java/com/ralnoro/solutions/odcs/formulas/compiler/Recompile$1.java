/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

class Recompile$1
{
}
