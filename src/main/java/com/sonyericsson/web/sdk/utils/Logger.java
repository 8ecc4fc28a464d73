package com.sonyericsson.web.sdk.utils;

/**
 * Prints the program's messages on standard output, each after the class name of its source.
 */
public class Logger {

    public static void print(Object source, String message) {
        System.out.println(source.getClass().getName() + ": " + message);
    }
}
