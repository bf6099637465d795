/*
 * Declares an empty class that has no members at all.
 */
package com.dorvivia.radio;

public class MyActivity {
}
