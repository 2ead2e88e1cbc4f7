/*
 * Declares a Room database with three DAOs and returns one shared instance, built lazily from the
 * application context under the name user-database with main-thread queries allowed.
 */
package com.talrenix.toolkit.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.ChatMessageDao;
import app.db.ContactDao;
import app.db.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract UserDao userDao();

    public abstract ContactDao contactDao();

    public abstract ChatMessageDao chatDao();

    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            // Using the application context keeps the cached instance from holding on to the
            // caller's context.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user-database");
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

}
