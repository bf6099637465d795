/*
 * Declares an empty class with neither fields nor methods.
 */
package com.dorvivia.radio;

public class webView {
}
