package app.db;

import java.util.ArrayList;

public interface ContactDao {
    void insert(Contact... contacts);

    Contact findByName(String searchContactName);

    ArrayList<Contact> getAllContacts();

    Contact findLatestByName(String searchContactName);

    /**
     * Returns the total number of rows changed across all given contacts.
     */
    int update(Contact... contacts);

    void deleteByCid(int cid);
}
