/*
 * Builds transactions for SpmTransactionManager; each call returns a new SpmSimpleTransaction.
 */
package com.ralnoro.solutions.spm.core.persistence;

public class SpmTransactionFactory{
    
    public static SpmTransaction createTransaction() {
        return new SpmSimpleTransaction();
    }
    
}
