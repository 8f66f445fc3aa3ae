package com.quabedor.utils;

import android.content.Context;
import android.util.Log;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class keeps the Application Database Information in the app's private storage.
 */
public class DatabaseManager {
    // [BEGIN variables]
    private static final String FILE_NAME = "database_information";
    // [END variables]

    // [BEGIN methods]
    /**
     * Reads the stored information; its defaults when nothing (readable) is stored yet.
     */
    public static DatabaseInformation ReadDatabaseInformation(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
            return (DatabaseInformation) in.readObject();
        } catch (Exception e) {
            return new DatabaseInformation();
        }
    }

    public static void WriteDatabaseInformation(Context context, DatabaseInformation databaseInformation) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
            out.writeObject(databaseInformation);
        } catch (Exception e) {
            Log.e("DatabaseManager", e.toString());
        }
    }
    // [END methods]
}
