package com.quabedor.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import com.quabedor.events.events.R;

import java.io.File;

public class OptionDialogPreference extends DialogPreference implements DialogInterface.OnClickListener {
    // [BEGIN methods]
    public OptionDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        persistBoolean(positiveResult);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        // the positive button clears the cache
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                deleteDir(getContext().getCacheDir());
                // make a Toast in short duration to inform the user that the cache was cleared
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.app_name) +" " +getContext().getResources().getString(R.string.app_dialog_cacheCleared), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if(!success) {
                    return false;
                }
            }
            // The directory is now empty so now it can be deleted
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    // [END methods]
}
