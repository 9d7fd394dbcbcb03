// Stands in for the Facebook SDK's CallbackManager (plain name) and its Factory; the same manager as e_2.
package com.facebook;

public class CallbackManager extends e_2 {
    public static class Factory {
        public static CallbackManager create() { return new CallbackManager(); }
    }
}
