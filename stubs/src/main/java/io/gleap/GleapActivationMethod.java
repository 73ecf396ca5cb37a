// Stand-in for Gleap's GleapActivationMethod (not served by any registry): the gestures that open Gleap.
package io.gleap;

public enum GleapActivationMethod {
    SHAKE
}
