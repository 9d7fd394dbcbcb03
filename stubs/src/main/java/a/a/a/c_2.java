// Stands in for greenDAO 2.x AbstractDaoSession (shortened names); extends the real one.
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class c_2 extends AbstractDaoSession {

    public c_2(SQLiteDatabase db) {
        super(db);
    }

    /** registerDao */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        registerDao(entityClass, dao);
    }

    /** insert */
    public long a(Object entity) {
        return insert(entity);
    }

    /** getDao */
    @SuppressWarnings("rawtypes")
    public a_2 a(Class<?> entityClass) {
        return (a_2) getDao(entityClass);
    }

    /** delete */
    public void b(Object entity) {
        delete(entity);
    }
}
