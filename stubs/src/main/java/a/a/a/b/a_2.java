// Stands in for greenDAO 2.x DaoConfig (shortened names); wraps the real, final DaoConfig.
package a.a.a.b;

import a.a.a.a.d_2;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public final class a_2 {
    public final DaoConfig config;

    public a_2(DaoConfig config) {
        this.config = config;
    }

    /** clone */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** initIdentityScope */
    public void a(d_2 type) {
        config.initIdentityScope(IdentityScopeType.valueOf(type.name()));
    }
}
