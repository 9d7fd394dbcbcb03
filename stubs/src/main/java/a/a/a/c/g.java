// Stands in for greenDAO 2.x QueryBuilder (shortened names); wraps the real QueryBuilder.
package a.a.a.c;

import a.a.a.a_2;
import a.a.a.f_2;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * Each builder call forwards to the DAO's query builder and returns this for chaining; a() then
 * yields a query whose b() and c() give list() and unique().
 */
public class g<T> {
    private final QueryBuilder<T> builder;

    private g(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** internalCreate */
    public static <T> g<T> a(a_2<T, ?> dao) {
        return new g<>(dao.queryBuilder());
    }

    /** where */
    public g<T> a(WhereCondition cond, WhereCondition... more) {
        builder.where(cond, more);
        return this;
    }

    /** orderAsc */
    public g<T> a(f_2... properties) {
        builder.orderAsc(properties);
        return this;
    }

    /** orderDesc */
    public g<T> b(f_2... properties) {
        builder.orderDesc(properties);
        return this;
    }

    /** count */
    public long b() {
        return builder.count();
    }

    /** build */
    public Query<T> a() {
        return new Query<>(builder.build());
    }

    /** The built query. */
    public static final class Query<T> {
        private final de.greenrobot.dao.query.Query<T> query;

        Query(de.greenrobot.dao.query.Query<T> query) {
            this.query = query;
        }

        /** list */
        public List<T> b() {
            return query.list();
        }

        /** unique */
        public T c() {
            return query.unique();
        }
    }
}
