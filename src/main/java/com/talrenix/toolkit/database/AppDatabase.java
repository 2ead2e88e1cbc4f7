package com.talrenix.toolkit.database;

import android.content.Context;

import d5.ij0;

import app.db.ChatMessageDao;
import app.db.ContactDao;
import app.db.UserDao;

import m1.x_2;

public abstract class AppDatabase extends x_2 {
    public static AppDatabase instance;

    public abstract UserDao userDao();

    public abstract ContactDao contactDao();

    public abstract ChatMessageDao chatDao();

    /**
     * Lazily builds the database named user-database once, from the application context, so no
     * activity or fragment is retained.
     */
    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            x_2.a_2 builder = ij0.b(context.getApplicationContext(), AppDatabase.class, "user-database");
            builder.j = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }

}
