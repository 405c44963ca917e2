package com.xnumberkeyboard.android;

/**
 * Stand-in for XNumberKeyboard's key listener. index: the digit 0-9, -11 for ".", -12 for delete;
 * text: the key's text ("" for delete).
 */
public interface OnNumberKeyboardListener {
    void onKeyPressed(int index, String text);
}
