package app.db;

/**
 * One recorded notification, a row of the user table. A uid of 0 is stored as NULL on insert, so
 * SQLite assigns it; cid is the sender's contact row.
 */
public final class ChatNotification {
    public int uid;
    public String title;
    public String message;
    public int cid;
    public String username;
    public String password;
    public String packageName;
    public String ticker;
    public String msg;
}
