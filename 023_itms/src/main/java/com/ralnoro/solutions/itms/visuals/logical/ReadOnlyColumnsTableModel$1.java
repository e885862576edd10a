/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralnoro.solutions.itms.visuals.logical;

class ReadOnlyColumnsTableModel$1
{
}
