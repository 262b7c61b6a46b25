/*
 * Declares one int constant, _all, with value 0.
 */
package bobo.com.taolehui;

public class BR {
  public static final int _all = 0;
}
