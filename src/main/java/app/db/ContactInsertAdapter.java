package app.db;

import m1.e_2;
import m1.x_2;

import q1.f_2;

public final class ContactInsertAdapter extends e_2 {
    public ContactInsertAdapter(x_2 database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // nullif stores a cid of 0 as NULL, and a conflict aborts the statement.
        return "INSERT OR ABORT INTO `contact` (`cid`,`contact_name`,`last_message`,`image`,`modified_at`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        Contact contact = (Contact) obj;
        // Parameter indexes 1 to 5 follow the column list in b(). Nullable fields are checked, so
        // B, A and u get only non-null values.
        statement.u(1, contact.cid);
        String str = contact.contactName;
        if (str == null) {
            statement.L(2);
        } else {
            statement.B(str, 2);
        }
        String str2 = contact.lastMessage;
        if (str2 == null) {
            statement.L(3);
        } else {
            statement.B(str2, 3);
        }
        byte[] bArr = contact.image;
        if (bArr == null) {
            statement.L(4);
        } else {
            statement.A(4, bArr);
        }
        Long modifiedAt = contact.modifiedAt;
        if (modifiedAt == null) {
            statement.L(5);
        } else {
            statement.u(5, modifiedAt);
        }
    }
}
