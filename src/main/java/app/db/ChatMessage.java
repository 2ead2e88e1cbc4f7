package app.db;

/**
 * A mid of 0 on insert is stored as NULL through nullif.
 */
public final class ChatMessage {
    public int mid;
    public String message;
    public int cid;
    public Long createdAt;
}
