package com.sonyericsson.web.sdk.view;

/**
 * This interface signalizes that this class is a View.
 * 
 */
public interface View {

}
