// Replacement for Realm's RealmList: a plain list of model objects held by a model field. Realm
// copies it element by element when its owner is stored.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
