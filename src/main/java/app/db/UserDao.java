package app.db;

import java.util.ArrayList;

public interface UserDao {
    /**
     * Returns the row with the highest uid, or null for an empty table.
     */
    ChatNotification getLatest();

    ArrayList getAll();

    void insert(ChatNotification... chatNotifications);

    ChatNotification findLatestByTitle(String searchTitle);

    void deleteByCid(int cid);
}
