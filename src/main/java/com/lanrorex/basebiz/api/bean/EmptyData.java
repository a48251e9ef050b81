/*
 * Serializable class with no fields or methods.
 */
package com.lanrorex.basebiz.api.bean;

import java.io.Serializable;

public class EmptyData implements Serializable {
}
