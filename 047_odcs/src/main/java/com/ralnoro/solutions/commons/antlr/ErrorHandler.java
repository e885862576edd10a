/*
 * Collects parser error messages in the order they are reported and can give them back as one
 * string.
 */
package com.ralnoro.solutions.commons.antlr;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors a parser reports, so that its caller can ask for them after the parse.
 */
public class ErrorHandler {
    private final List<String> errors = new ArrayList<String>();

    public void error(String message) {
        errors.add(message);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        // Messages are joined with "; ". With no errors the result is the empty string.
        return String.join("; ", errors);
    }
}
