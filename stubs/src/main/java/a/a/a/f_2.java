// Stands in for greenDAO 2.x Property (shortened names); extends the real one so DaoConfig finds it.
package a.a.a;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Collection;

public class f_2 extends Property {

    public f_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    /** eq */
    public WhereCondition a(Object value) {
        return eq(value);
    }

    /** in */
    public WhereCondition a(Collection<?> values) {
        return in(values);
    }
}
