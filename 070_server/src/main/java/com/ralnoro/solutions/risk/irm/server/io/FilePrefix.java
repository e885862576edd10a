/*
 * Pairs a regular-expression string with a prefix length; the constructor stores both as given,
 * and nothing in this class changes them afterwards.
 */
package com.ralnoro.solutions.risk.irm.server.io;

class FilePrefix {

  private int _length;

  private String _regExString;

  protected FilePrefix(String regEx,
                       int prefixLen) {

    _length = prefixLen;

    _regExString = regEx;

  }

  protected int getPrefixLength() {
    return _length;
  }

  protected String getRegExString() {
    return _regExString;
  }

}
