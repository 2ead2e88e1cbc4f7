package app.db;

import m1.e_2;
import m1.x_2;

import q1.f_2;

public final class ContactUpdateAdapter extends e_2 {
    public ContactUpdateAdapter(x_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        // The row is found by cid and cid is set to the same value, so a contact's cid never
        // changes here.
        return "UPDATE OR ABORT `contact` SET `cid` = ?,`contact_name` = ?,`last_message` = ?,`image` = ?,`modified_at` = ? WHERE `cid` = ?";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        Contact contact = (Contact) obj;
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
        // Parameter 6 feeds the WHERE clause and repeats the cid from parameter 1.
        statement.u(6, contact.cid);
    }
}
