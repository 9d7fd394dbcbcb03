/*
 * Names three origins of a response, each with a fixed int code from 0 to 2.
 */
package com.elrovan.shopper.helpers.b;

public final class DataSourceHolder {

    public static enum ResponseSource {
        NO_RESPONSED(0),
        FROM_DB(1),
        FROM_API(2);

        public final int code;

        ResponseSource(int source) {
            this.code = source;
        }
    }
}
