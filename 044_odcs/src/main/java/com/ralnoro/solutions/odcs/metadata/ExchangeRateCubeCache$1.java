/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.ralnoro.solutions.odcs.metadata;

 class ExchangeRateCubeCache$1
{
}
