package com.ralnoro.solutions.dto;

import java.io.Serializable;

/**
 * Common base of the solutions' data transfer objects: they travel by value to remote beans.
 */
public class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
