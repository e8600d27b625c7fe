/*
 * Declares an empty class with no fields or methods.
 */
package com.dalsatro.bean;

public class WaitSaleBean {

}
