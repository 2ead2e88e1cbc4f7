package app.db;

import java.util.ArrayList;

public interface ChatMessageDao {
    void insert(ChatMessage... messages);

    void deleteByCid(int cid);

    /**
     * Returns the ChatMessage rows whose cid matches, possibly as an empty list.
     */
    ArrayList getByCid(int cid);
}
