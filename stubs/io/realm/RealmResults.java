// Stand-in for Realm's RealmResults: the objects a query found, readable while its Realm is open.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        realm.checkIfValid();
        return items.get(index);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return items.size();
    }
}
