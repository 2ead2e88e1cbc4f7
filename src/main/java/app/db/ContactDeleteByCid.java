package app.db;

import m1.b0_2;
import m1.x_2;

public final class ContactDeleteByCid extends b0_2 {
    public ContactDeleteByCid(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With a plain integer, LIKE matches exactly that cid's text.
        return "DELETE FROM contact WHERE cid LIKE ?";
    }
}
