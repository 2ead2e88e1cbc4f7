package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import m1.b0_2;

public final class ChatMessageDeleteByCid extends b0_2 {
    public ChatMessageDeleteByCid(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        // An integer without wildcards under LIKE matches its exact text: 5 matches 5, not 15.
        return "DELETE FROM chatm WHERE cid LIKE ?";
    }
}
