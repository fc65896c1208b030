/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.example.administrator.housedemo.featuer.info;

public class GlideLoader {
}
