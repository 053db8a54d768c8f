// Stand-in for ShareSDK's OnekeyShare (not served by any Maven registry): only the members this app calls.
package onekeyshare;

/** The share panel's look. */
public enum OnekeyShareTheme {
    CLASSIC
}
