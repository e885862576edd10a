/*
 * Compares identities by name, ignoring case, as a raw Comparator for sorting.
 */
package com.ralnoro.solutions.spm.core.services;

import com.ralnoro.services.information.metadata.IdentityInterface;

import java.util.Comparator;

public class IdentityComparator implements Comparator
{
   public int compare(Object o1, Object o2) 
   {
      int ret = 0;
      IdentityInterface i1 = (IdentityInterface)o1;
      IdentityInterface i2 = (IdentityInterface)o2;
      // If either name is null or getName throws, ret stays 0 and the pair counts as equal.
      try { ret = i1.getName().compareToIgnoreCase(i2.getName()); }
      catch (Exception ex) { /* squash it */ }
      return ret;
   }
}
