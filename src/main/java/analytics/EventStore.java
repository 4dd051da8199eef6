/*
 * Owns the SQLite file analytics.db at schema version 1, whose one table, trigger_uris, holds a
 * trigger URI and its timestamp in milliseconds. The helper opens the database on the first
 * getDatabase call and creates the table then. tableExists looks the table up in sqlite_master,
 * and prune trims the table by timestamp.
 */
package analytics;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The analytics database. */
public final class EventStore extends Component {

    private final SQLiteOpenHelper helper;

    public EventStore(UploadController controller) {
        super(controller);
        helper = new SQLiteOpenHelper(host.context, "analytics.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE trigger_uris(trigger_uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public boolean tableExists() {
        return DatabaseUtils.queryNumEntries(getDatabase(), "sqlite_master", "type = 'table' AND name = ?",
                new String[] {"trigger_uris"}) > 0;
    }

    // Keeps the newest 1000 trigger URIs.
    public void prune() {
        // With 1500 rows, the subquery picks the 1000 newest rowids and the other 500 rows are
        // deleted; with 1000 rows or fewer, nothing is deleted.
        getDatabase().execSQL("DELETE FROM trigger_uris WHERE rowid NOT IN "
                + "(SELECT rowid FROM trigger_uris ORDER BY timestamp_millis DESC LIMIT ?)", new Object[] {1000});
    }
}
