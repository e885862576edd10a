package com.ralnoro.solutions.hcm.diagnostics.test;

/**
 * Enum used to identify SAS Log output for the test
 *
 */
enum SASLOGTYPE{ COMPLETE_LOG, WARNINGS; }
