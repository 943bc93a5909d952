/*
 * Empty class with no fields or methods; it holds no 4×4 data.
 */
package com.g9e.openGL;

public class Matrix44 {
}
