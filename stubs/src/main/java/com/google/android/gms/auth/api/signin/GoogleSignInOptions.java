// Stands in for Google Sign-In's GoogleSignInOptions and its Builder (obf. a_2): a value holder.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSignInOptions {
    /**
     * Starts with no scopes here; Play services' DEFAULT_SIGN_IN requests the user's id and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, new ArrayList<>());

    final String serverClientId;
    final boolean emailRequested;
    final List<Scope> scopes;

    GoogleSignInOptions(String serverClientId, boolean emailRequested, List<Scope> scopes) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
        this.scopes = scopes;
    }

    public static final class a_2 {
        private String serverClientId;
        private boolean emailRequested;
        private final List<Scope> scopes;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            emailRequested = options.emailRequested;
            scopes = new ArrayList<>(options.scopes);
        }

        /** server client id for the server auth code */
        public a_2 a(String serverClientId) { this.serverClientId = serverClientId; return this; }

        /** requestEmail */
        public a_2 b() { emailRequested = true; return this; }

        public a_2 a(Scope scope, Scope... more) {
            // Duplicates stay in this list; Play services holds scopes in a set.
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        /** build */
        public GoogleSignInOptions c() { return new GoogleSignInOptions(serverClientId, emailRequested, scopes); }
    }
}
