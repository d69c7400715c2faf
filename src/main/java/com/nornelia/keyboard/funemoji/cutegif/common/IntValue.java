/*
 * Wraps one int in an object whose package-private field can be changed.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

public class IntValue {
    int value;
    public IntValue(int value)
    {
        this.value=value;
    }
}
