/*
 * Contract for offset-indexed double storage behind a vector, with copying, counting, clearing and
 * size estimates.
 */
package com.ralnoro.solutions.odcs.client;

interface AlternateStorage {

  double get(int i);
  
  void put(int i, double value);
  
  double[] toArray();
  
  void copy(MDVector to);
  
  int getNonZeroCount();
  
  /** @return estimate of memory used */
  long getMemoryUsage();
  
  void clear();
  
}
