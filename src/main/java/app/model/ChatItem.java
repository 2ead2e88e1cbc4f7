package app.model;

/**
 * A row of the chat report: the contact's name, its last message, the time as epoch seconds in a
 * decimal string, and the contact's image bytes.
 */
public final class ChatItem {
    public final String title;
    public final String text;
    public final String timestamp;
    public final byte[] imageData;

    public ChatItem(String title, String text, String timestamp, byte[] imageData) {
        this.title = title;
        this.text = text;
        this.timestamp = timestamp;
        this.imageData = imageData;
    }
}
