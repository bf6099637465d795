/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvivia.radio;

public class MotionEvent {
}
