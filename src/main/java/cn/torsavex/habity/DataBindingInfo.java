/*
 * Declares an empty public class with no fields or methods.
 */
package cn.torsavex.habity;

public class DataBindingInfo {
}
