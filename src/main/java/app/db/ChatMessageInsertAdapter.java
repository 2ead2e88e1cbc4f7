package app.db;

import com.talrenix.toolkit.database.AppDatabase;

import m1.e_2;

import q1.f_2;

public final class ChatMessageInsertAdapter extends e_2 {
    public ChatMessageInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override
    public final String b() {
        // nullif turns a mid of 0 into NULL. INSERT OR ABORT stops the statement on a constraint
        // conflict.
        return "INSERT OR ABORT INTO `chatm` (`mid`,`message`,`cid`,`created_at`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        ChatMessage chatMessage = (ChatMessage) obj;
        // Indexes 1 to 4 follow the column order in b(). Nullable fields are checked, so B and u
        // get only non-null values.
        statement.u(1, chatMessage.mid);
        String str = chatMessage.message;
        if (str == null) {
            statement.L(2);
        } else {
            statement.B(str, 2);
        }
        statement.u(3, chatMessage.cid);
        Long createdAt = chatMessage.createdAt;
        if (createdAt == null) {
            statement.L(4);
        } else {
            statement.u(4, createdAt);
        }
    }
}
