/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ralnoro.solutions.odcs.data;

class Locales$1 {}
