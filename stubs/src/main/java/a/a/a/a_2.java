// Stands in for greenDAO 2.x AbstractDao (shortened names); the real de.greenrobot.dao.AbstractDao does the work.
package a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@SuppressWarnings("unchecked")
public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(a.a.a.b.a_2 config, c_2 session) {
        super(config == null ? null : config.config, session);
    }

    /** bindValues */
    protected abstract void a(SQLiteStatement stmt, Object entity);

    /** readKey (columns from 0) */
    protected abstract Object a(Cursor cursor);

    /** readEntity (columns from 0) */
    protected abstract Object b(Cursor cursor);

    /** updateKeyAfterInsert */
    protected abstract Object a(Object entity, long rowId);

    /** getKey */
    protected abstract Object a(Object entity);

    /** Stores the entity, replacing a row with the same key. */
    public long c(Object entity) {
        return insertOrReplace((T) entity);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        // Ignores offset and reads columns from 0, unlike greenDAO's generated DAOs, which read
        // from the given offset.
        return (T) b(cursor);
    }

    @Override
    protected K readKey(Cursor cursor, int offset) {
        return (K) a(cursor);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        Object read = b(cursor);
        try {
            for (Field f : entity.getClass().getFields()) {
                // Copies public instance fields from a newly read entity; generated DAOs set each
                // property directly.
                if (!Modifier.isStatic(f.getModifiers())) f.set(entity, f.get(read));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return (K) a((Object) entity, rowId);
    }

    @Override
    protected K getKey(T entity) {
        return (K) a((Object) entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
