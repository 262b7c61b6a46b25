/*
 * Declares `MyOrderFragment` as an empty class with no fields or methods.
 */
package bobo.com.taolehui.home.view.fragment;

public class MyOrderFragment {}
