// Replacement for Realm's RealmResults: the objects of the in-memory store (see Realm) that a query
// matched when it ran. deleteAllFromRealm removes exactly those objects from the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Removes the matched objects from the store; returns false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        Realm.remove(clazz, rows);
        rows.clear();
        return true;
    }
}
