/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.ralnoro.solutions.hcm.core.format;

class SingleEntry$1 {
}
