/*
 * Both values are fixed at construction. With no equals or hashCode, two pairs compare by identity
 * only.
 */
package com.ralnoro.solutions.risk.irm.server.shell.utils;

/**
 * Two values of any types, left and right.
 */
public class GenericPair<L, R> {

	private final L left;
	private final R right;

	public GenericPair(L left, R right) {
		this.left = left;
		this.right = right;
	}

	public L getLeft() {
		return left;
	}

	public R getRight() {
		return right;
	}
}
