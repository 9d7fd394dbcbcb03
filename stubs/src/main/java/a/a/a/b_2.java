// Stands in for greenDAO 2.x AbstractDaoMaster (shortened names): builds the real DaoConfig of each registered DAO.
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {
    public final SQLiteDatabase a;
    public final Map<Class<? extends a_2<?, ?>>, a.a.a.b.a_2> c = new HashMap<>();

    public b_2(SQLiteDatabase db) {
        this.a = db;
    }

    /** registerDaoClass */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void a(Class<? extends a_2> daoClass) {
        c.put((Class) daoClass, new a.a.a.b.a_2(new DaoConfig(a, (Class) daoClass)));
    }
}
