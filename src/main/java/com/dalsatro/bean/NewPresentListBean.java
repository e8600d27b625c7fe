/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.dalsatro.bean;

public class NewPresentListBean {}
