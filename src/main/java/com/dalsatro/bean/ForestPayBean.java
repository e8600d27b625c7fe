/*
 * Has no fields or methods, so every instance is stateless and interchangeable.
 */
package com.dalsatro.bean;

public class ForestPayBean {
}
