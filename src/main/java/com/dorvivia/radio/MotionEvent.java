package com.dorvivia.radio;

public class MotionEvent {
}
