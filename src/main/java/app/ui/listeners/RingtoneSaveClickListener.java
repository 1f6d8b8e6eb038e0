package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.RingtoneDialogFragment;

import runtime.NullChecks;

import messages.ResultMessage;
import actions.ClickAction;
import types.RingtoneTarget;
import types.ToastLength;
import ringtones.Ringtone;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Copies the bundled ringtone from assets/ringtones into shared storage, registers it with
 * MediaStore and sets it as a default system sound. Each instance is bound to one Ringtone.
 */
public final class RingtoneSaveClickListener
        implements android.view.View.OnClickListener {
    public final com.privarix.ranat_hazina_offline.ui.ringtones.dialog.RingtoneDialogFragment fragment;
    public final Ringtone ringtone;

    public RingtoneSaveClickListener(RingtoneDialogFragment fragment, Ringtone ringtone) {
        this.fragment = fragment;
        this.ringtone = ringtone;
    }

    @java.lang.Override()
    public final void onClick(View it) {
        NullChecks.parameter("this$0", fragment);
        int flag = com.privarix.ranat_hazina_offline.ui.ringtones.dialog.RingtoneDialogFragment.DEFAULT_FLAG;
        fragment.getMainVM().selectItem(ClickAction.CLICK);
        RingtoneTarget ringtoneTarget = null;
        // Any checked id other than the alarm or notification radio falls back to CALLS. This
        // includes no selection, where the id is -1.
        int checkedRadioId = fragment.getBinding().radioGroup.getCheckedRadioButtonId();
        if (checkedRadioId == fragment.getBinding().radioAlarms.getId()) {
            ringtoneTarget = RingtoneTarget.ALARMS;
        } else if (checkedRadioId == fragment.getBinding().radioNotifications.getId()) {
            ringtoneTarget = RingtoneTarget.NOTIFICATIONS;
        } else {
            ringtoneTarget = RingtoneTarget.CALLS;
        }

        try {
            android.content.ContentResolver resolver = fragment.Z().getContentResolver();
            // On Android 10 (Q) and later the file is written through MediaStore with
            // RELATIVE_PATH. Older versions write a real file path and register it afterwards.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Save the name and description of a sound file into a content values instance.
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, ringtone.fileName);
                values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                // The result is a path like Ringtones/<package name>, so files land in a per-app
                // subfolder of the Ringtones collection.
                values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_RINGTONES + File.separator + fragment.Y().getPackageName());
                // Target and copy the file to shared storage.
                android.net.Uri uri = resolver.insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                NullChecks.notNull(uri);
                // Both streams are closed when the copy ends, returns early or fails.
                try (java.io.InputStream input = fragment.Y().getAssets().open(("ringtones/" + ringtone.fileName));
                     java.io.OutputStream output = resolver.openOutputStream(uri)) {
                    NullChecks.expression("open(...)", input);
                    // If openOutputStream gives null, the dialog closes without any result message.
                    if (output == null) {
                        fragment.f0();
                        return;
                    }
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream. With a 1024-byte buffer, a 2500-byte asset is
                    // copied in three reads: 1024, 1024 and 452.
                    while ((len = input.read(buf)) > 0) {
                        output.write(buf, 0, len);
                    }
                    output.flush();
                }
                // Set the file as the default sound for the chosen target.
                switch (ringtoneTarget.ordinal()) {
                    case 0:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_RINGTONE, uri);
                        break;
                    case 1:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_NOTIFICATION, uri);
                        break;
                    case 2:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_ALARM, uri);
                        break;
                }
                MainVM vm = fragment.getMainVM();
                String message = fragment.A(R.string.operation_completed_successfully);
                NullChecks.expression("getString(...)", message);
                ToastLength length = ToastLength.LONG;
                vm.setAction(new ResultMessage(message));
            } else {
                // Store the file in a folder named after the package, or in the cache when storage is not mounted.
                java.io.File root;
                // When external storage is not mounted, the file goes to the app cache directory
                // instead.
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
                    root = new File(android.os.Environment.getExternalStorageDirectory(), fragment.Y().getPackageName());
                else
                    root = fragment.Y().getCacheDir();
                NullChecks.notNull(root);
                // Create the directory if it doesn't exist.
                if (!root.exists()) {
                    // If the folder cannot be created, the dialog closes with no message.
                    if (!root.mkdirs()) {
                        fragment.f0();
                        return;
                    }
                }
                java.io.File ringtone = new File(root, this.ringtone.fileName);
                // check before create a music file to prevent overwriting the old file
                boolean success = false;
                // An existing file with the same name is reused rather than rewritten, and it
                // still counts as success.
                if (!ringtone.exists()) {
                    try {
                        boolean created = ringtone.createNewFile();
                        try (java.io.InputStream input = fragment.Y().getAssets().open(("ringtones/" + this.ringtone.fileName));
                             java.io.OutputStream output = new FileOutputStream(ringtone)) {
                            NullChecks.expression("open(...)", input);
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = input.read(buf)) > 0) {
                                output.write(buf, 0, len);
                            }
                            output.flush();
                        }
                        // Success requires createNewFile to have made the file.
                        success = created;
                    } catch (java.io.IOException e) {
                        // A failed copy leaves no partial file for a later click to reuse, and the
                        // outer catch shows the error message.
                        ringtone.delete();
                        throw e;
                    }
                } else {
                    success = true;
                }
                if (!success) {
                    fragment.f0();
                    return;
                }
                // Scan and publish the new file.
                fragment.Y().sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(ringtone)));
                android.net.Uri uri = android.provider.MediaStore.Audio.Media.getContentUriForPath(ringtone.getAbsolutePath());
                NullChecks.notNull(uri);
                // Save the name and description of a sound file into a content values instance.
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.MediaColumns.DATA, ringtone.getAbsolutePath());
                values.put(android.provider.MediaStore.MediaColumns.TITLE, this.ringtone.fileName);
                values.put(android.provider.MediaStore.MediaColumns.SIZE, ringtone.length());
                values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                // Remove the music from database if it is existing
                // Insert it into the database
                resolver.delete(uri, android.provider.MediaStore.MediaColumns.DATA + " = ?", new String[]{ringtone.getAbsolutePath()});
                // From here uri refers to the newly inserted row, and the default sound below is
                // set from it.
                uri = resolver.insert(uri, values);
                // Set the file as the default sound for the chosen target.
                switch (ringtoneTarget.ordinal()) {
                    case 0:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_RINGTONE, uri);
                        break;
                    case 1:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_NOTIFICATION, uri);
                        break;
                    case 2:
                        android.media.RingtoneManager.setActualDefaultRingtoneUri(fragment.Y(), android.media.RingtoneManager.TYPE_ALARM, uri);
                        break;
                }
                MainVM vm = fragment.getMainVM();
                String message = fragment.A(R.string.operation_completed_successfully);
                NullChecks.expression("getString(...)", message);
                ToastLength length = ToastLength.LONG;
                vm.setAction(new ResultMessage(message));
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            MainVM vm = fragment.getMainVM();
            String message = fragment.A(R.string.operation_completed_with_error);
            NullChecks.expression("getString(...)", message);
            ToastLength length = ToastLength.LONG;
            vm.setAction(new ResultMessage(message));
        }
        // Reached after success and after an IOException. The early returns call f0 themselves.
        fragment.f0();
    }
}
