/*
 * Allowed under the base rule: the form is not checked out and lists Refresh.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

public class Refresh extends AbstractFormOperation {
    public Refresh() {
        super("Refresh");
    }
}
