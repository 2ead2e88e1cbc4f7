package app.db;

/**
 * image and modifiedAt may be null. A cid of 0 is stored as NULL on insert.
 */
public final class Contact {
    public int cid;
    public String contactName;
    public String lastMessage;
    public byte image[];
    public Long modifiedAt;
}
