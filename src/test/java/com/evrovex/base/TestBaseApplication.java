/*
 * Resets BaseApplication's session statics to logged-out values, clears the EventBus and xUtils
 * statics by reflection, and only then runs the real onCreate so xUtils initialises against this
 * Application. Afterwards it drops in-memory images and points the cookie store at the cookie
 * database just opened.
 */
package com.evrovex.base;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric uses this ("Test" + the manifest's application class) in tests. Every test gets a fresh
 * session (BaseApplication's statics), a fresh EventBus and a fresh xUtils: x.Ext.init() keeps only
 * the first Application, and its disk caches and databases would point into the first test's data folder.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        UserId = 0;
        nvc_contact = nvc_contact_phone = UserName = CompanyLogo = PasswordValue = CompanyName = null;
        nvc_address = DetailAddress = PhoneNumber = null;
        IsContractTrade = islogin = false;
        CooperationType = ContactID = i_tp_identifier = 0;
        i_o_identifier = null;
        // Fixed settings for every test; a page size of "10" matches the 10-row first pages the
        // list tests expect.
        nodeType = "4";
        resourcePlatform = "0417";
        pageSize = "10";
        try {
            setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            setStatic("org.xutils.x$Ext", "app", null);
            Class<?> cache = Class.forName("org.xutils.cache.LruDiskCache");
            // Clearing this map drops the cached disk caches, so the next one is created under
            // this test's data folder.
            synchronized (cache) {
                ((Map<?, ?>) field(cache, "DISK_CACHE_MAP").get(null)).clear();
            }
            Class<?> dbs = Class.forName("org.xutils.db.DbManagerImpl");
            synchronized (dbs) {
                Map<?, ?> map = (Map<?, ?>) field(dbs, "DAO_MAP").get(null);
                // The values are copied to an array first, and each database is closed before the
                // map is emptied, so handles opened by an earlier test are released.
                for (Object db : map.values().toArray()) {
                    ((java.io.Closeable) db).close();
                }
                map.clear();
            }
        } catch (Exception e) {
            // A renamed class or field stops startup here instead of letting a test run on stale
            // state.
            throw new IllegalStateException("xUtils internals changed?", e);
        }
        // Must follow the resets: with x.Ext's app set to null, init takes this Application.
        super.onCreate(); // x.Ext.init(this)
        org.xutils.x.image().clearMemCache();
        try {
            // The cookie store is reached through its static INSTANCE; its db field is set to the
            // cookie database opened for this Application, as the databases it could hold were
            // closed above.
            Object cookies = Class.forName("org.xutils.http.cookie.DbCookieStore").getField("INSTANCE").get(null);
            field(cookies.getClass(), "db").set(cookies, org.xutils.x.getDb(org.xutils.config.DbConfigs.COOKIE.getConfig()));
        } catch (Exception e) {
            throw new IllegalStateException("xUtils internals changed?", e);
        }
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(String cls, String name, Object value) throws Exception {
        // A null target because the field is static.
        field(Class.forName(cls), name).set(null, value);
    }
}
