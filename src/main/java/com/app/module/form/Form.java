package com.app.module.form;

/**
 * Parameters handed to the screen that is opened.
 */
public class Form {
}
