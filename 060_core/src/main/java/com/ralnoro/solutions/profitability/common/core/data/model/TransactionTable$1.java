/*
 * Declares an empty package-private class with no members.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

class TransactionTable$1 {}
