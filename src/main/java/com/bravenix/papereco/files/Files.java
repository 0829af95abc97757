/*
 * Declares a two-state SUCCESS or FAIL result, matching Economy.Transaction.
 */
package com.bravenix.papereco.files;

public enum Files {

    SUCCESS,
    FAIL,

}
