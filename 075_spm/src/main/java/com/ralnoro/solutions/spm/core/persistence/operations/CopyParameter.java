/*
 * Abstract base type declaring no fields or methods at all.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public abstract class CopyParameter
{
}
