/*
 * Declares an empty IntervalRequest type with no fields or methods.
 */
package com.ralnoro.solutions.spm.core.scorecard;

public class IntervalRequest
{
}
