package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

/** The operational planning forms (the web tier holds it for its form pages). */
public interface OPFormManager {
}
