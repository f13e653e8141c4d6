package com.dranevia.duplicateremover;

/**
 * A generated class to access fields used in data binding bind expressions.
 */
public class BR {
  /**
   * Id 0 stands for a change to every bound property at once.
   */
  public static final int _all = 0;

  public static final int isDeletingFile = 1;
}
