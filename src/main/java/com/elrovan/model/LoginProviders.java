/*
 * Gives each login provider a fixed integer code, 1 for Facebook and 2 for Google.
 */
package com.elrovan.model;

public final class LoginProviders {
    public enum LoginProvider {
        FACEBOOK(1),
        GOOGLE(2);
        
        public int code;

        private LoginProvider(int code) {
            this.code = code;
        }
    }
}
