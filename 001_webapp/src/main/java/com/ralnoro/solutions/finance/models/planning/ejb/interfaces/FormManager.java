package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

/** The finance planning forms (the web tier holds it for its form pages). */
public interface FormManager {
}
