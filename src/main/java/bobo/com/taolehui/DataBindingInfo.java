/*
 * Declares an empty public class with no members.
 */
package bobo.com.taolehui;

public class DataBindingInfo {
}
