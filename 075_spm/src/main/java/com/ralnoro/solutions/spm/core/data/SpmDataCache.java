/*
 * Declares a package-private class with no fields or methods.
 */
package com.ralnoro.solutions.spm.core.data;

class SpmDataCache
{}
