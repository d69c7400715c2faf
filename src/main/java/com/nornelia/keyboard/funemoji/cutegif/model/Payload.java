/*
 * Holds one public string value and implements Serializable so instances can be serialized.
 */
package com.nornelia.keyboard.funemoji.cutegif.model;

import java.io.Serializable;

public class Payload implements Serializable {
    public String value;
}
