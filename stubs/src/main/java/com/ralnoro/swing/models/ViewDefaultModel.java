// Stand-in for the platform's marker of a view that can tell whether its default (empty) model is attached.
package com.ralnoro.swing.models;

public interface ViewDefaultModel {
    boolean isDefaultModelAttached();
}
