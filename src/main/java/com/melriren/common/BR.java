package com.melriren.common;

/**
 * A generated class to access fields used in data binding bind expressions.
 */
public class BR {
  /**
   * Id 0 stands for a change to every bound property at once.
   */
  public static final int _all = 0;

  public static final int isDeletingFile = 1;

  public static final int password = 2;

  public static final int ssid = 3;

  public static final int viewModel = 4;
}
