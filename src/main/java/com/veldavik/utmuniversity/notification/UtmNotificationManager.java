/*
 * Reads and writes NotificationItem records in the default Realm. getInstance builds the shared
 * manager or reopens its Realm after closeRealm, the query methods return records and unread
 * counts, and updateHasRead and saveNotification change records inside transactions. All of them
 * go through the one realm field, so closeRealm must come after the last use, and the next
 * getInstance opens it again.
 */
package com.veldavik.utmuniversity.notification;

import android.content.Context;

import com.veldavik.utmuniversity.model.NotificationItem;
import com.veldavik.utmuniversity.model.NotificationType;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Singleton holding one Realm opened on the first getInstance() call, and again after it was
 * closed. Realm instances are tied to the thread that opened them, so every method here belongs on
 * that thread.
 */
public class UtmNotificationManager {
    private static UtmNotificationManager sSoleInstance;

    public void markReadNotificationType(int type) {

    }

    /**
     * Throws if an instance already exists; getInstance constructs only while sSoleInstance is
     * null, so it is the one path that succeeds.
     */
    private UtmNotificationManager() {
        if (sSoleInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Synchronized so two first callers cannot both see null and each build a manager.
     */
    public static synchronized UtmNotificationManager getInstance() {
        if (sSoleInstance == null) {
            sSoleInstance = new UtmNotificationManager();
            sSoleInstance.initRealmInstance();
        } else if (sSoleInstance.realm.isClosed()) {
            // NotificationListActivity closes the Realm in onDestroy; the next caller gets a fresh one.
            sSoleInstance.initRealmInstance();
        }
        return sSoleInstance;
    }

    private Context mContext;
    private Realm realm;

    private void initRealmInstance() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Copies the live results into an array in query order. With no records it returns null, not
     * an empty array, so callers must check. The elements are still managed by realm and can't be
     * read after closeRealm.
     */
    public NotificationItem[] getAllNotification(){
        RealmResults<NotificationItem> results = realm.where(NotificationItem.class).findAll();
        NotificationItem[] notificationList;
        if (results != null && results.size() > 0){
            notificationList = new NotificationItem[results.size()];
            for (int i = 0; i < results.size(); i++){
                notificationList[i] = results.get(i);
            }
            return notificationList;
        } else {
            return null;
        }
    }

    /**
     * Returns the first record whose id matches, or null when there is none.
     */
    public NotificationItem getNotificationItem(int id) {
        return realm.where(NotificationItem.class).equalTo("id", id).findFirst();
    }

    /**
     * The record is looked up and changed inside one transaction on the Realm passed to execute;
     * the id must exist, as the found item is used without a check.
     */
    public void updateHasRead(int id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                NotificationItem item = realm.where(NotificationItem.class).equalTo("id", id).findFirst();
                item.setHas_read(true);
            }
        });
    }

    public int getUnReadNotificationCount() {
        // Realm counts as long; the cast keeps the result within int range only for fewer than
        // 2^31 unread records.
        long count = realm.where(NotificationItem.class).equalTo("has_read", false).count();
        return (int) count;
    }

    public int getUnReadNotificationCount(int type) {
        long count = realm.where(NotificationItem.class).equalTo("has_read", false).equalTo("type", type).count();
        return (int) count;
    }

    /**
     * Sums the unread records of the three mark types, e.g. 2 marks, 1 entrance mark and 0 degree
     * marks give 3.
     */
    public int getUnReadMarkCategoryCount() {
        long markCount = realm.where(NotificationItem.class).equalTo("has_read", false).equalTo("type", NotificationType.TYPE_MARK).count();
        long entranceMarkCount = realm.where(NotificationItem.class).equalTo("has_read", false).equalTo("type", NotificationType.TYPE_ENTRANCE_MARK).count();
        long degreeMarkCount = realm.where(NotificationItem.class).equalTo("has_read", false).equalTo("type", NotificationType.TYPE_DEGREE_MARK).count();
        return (int) (markCount + entranceMarkCount + degreeMarkCount);
    }

    /**
     * Copies the fields of the unmanaged noti onto a new managed record. The id of noti is not
     * copied; the new record takes the next id instead.
     */
    public void saveNotification(NotificationItem noti){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                NotificationItem realmNoti = realm.createObject(NotificationItem.class);

                realmNoti.setBody_display(noti.getBody_display());
                realmNoti.setTitle_display(noti.getTitle_display());
                realmNoti.setCreated_at(noti.getCreated_at());
                realmNoti.setHas_read(noti.isHas_read());
                realmNoti.setType(noti.getType());
                // Next id is one past the current maximum, starting at 1
                Number currentId = realm.where(NotificationItem.class).max("id");
                int nextId;
                if (currentId == null) {
                    nextId = 1;
                } else {
                    nextId = currentId.intValue() + 1;
                }
                realmNoti.setId(nextId);
                realm.insertOrUpdate(realmNoti);
            }
        });
    }

    /**
     * Does nothing if the Realm was never opened or is already closed.
     */
    public void closeRealm() {
        if (realm != null && !realm.isClosed())
            realm.close();
    }
}
