// Replacement for Realm's RealmQuery: filters the objects of one model class in the in-memory store
// (see Realm) by field values, read by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Realm.field(clazz, fieldName); // an unknown field is an error, as in an invalid query
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E row : Realm.rows(clazz)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        return new RealmResults<>(clazz, rows);
    }

    /**
     * The first match in insertion order, or null when nothing matches.
     */
    public E findFirst() {
        for (E row : Realm.rows(clazz)) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            Object v = Realm.get(Realm.field(clazz, fields.get(i)), row);
            if (v == null ? values.get(i) != null : !v.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
