package com.ralnoro.solutions.spm.core.persistence;

/**
 * The operational key for a database entry comprised of more than one
 * database column.
 *
 */
public class CompoundKey extends PersistentId {
}
