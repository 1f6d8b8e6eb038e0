package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.RingtoneDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import messages.ResultMessage;
import actions.ClickAction;
import types.RingtoneTarget;
import ringtones.Ringtone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled ringtone from assets/ringtones into shared storage, registers it with
 * MediaStore and sets it as a default system sound. Each instance is bound to one Ringtone.
 */
public final class RingtoneSaveClickListener implements View.OnClickListener {
    public final RingtoneDialogFragment fragment;
    public final Ringtone ringtone;

    public RingtoneSaveClickListener(RingtoneDialogFragment fragment, Ringtone ringtone) {
        this.fragment = fragment;
        this.ringtone = ringtone;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMainVM().selectItem(ClickAction.CLICK);
        RingtoneTarget ringtoneTarget;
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
            ContentResolver resolver = fragment.requireContext().getContentResolver();
            // On Android 10 (Q) and later the file is written through MediaStore with
            // RELATIVE_PATH. Older versions write a real file path and register it afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Save the name and description of a sound file into a content values instance.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtone.fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                // The result is a path like Ringtones/<package name>, so files land in a per-app
                // subfolder of the Ringtones collection.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES + File.separator + fragment.requireActivity().getPackageName());
                // Target and copy the file to shared storage.
                Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                Intrinsics.checkNotNull(uri);
                // Both streams are closed when the copy ends, returns early or fails.
                try (InputStream input = fragment.requireActivity().getAssets().open("ringtones/" + ringtone.fileName);
                     OutputStream output = resolver.openOutputStream(uri)) {
                    Intrinsics.checkNotNullExpressionValue(input, "open(...)");
                    // If openOutputStream gives null, the dialog closes without any result message.
                    if (output == null) {
                        fragment.dismiss();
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
                switch (ringtoneTarget) {
                    case CALLS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_RINGTONE, uri);
                        break;
                    case NOTIFICATIONS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_NOTIFICATION, uri);
                        break;
                    case ALARMS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_ALARM, uri);
                        break;
                }
                MainVM vm = fragment.getMainVM();
                String message = fragment.getString(R.string.operation_completed_successfully);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                vm.setAction(new ResultMessage(message));
            } else {
                // Store the file in a folder named after the package, or in the cache when storage is not mounted.
                File root;
                // When external storage is not mounted, the file goes to the app cache directory
                // instead.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                    root = new File(Environment.getExternalStorageDirectory(), fragment.requireActivity().getPackageName());
                else
                    root = fragment.requireActivity().getCacheDir();
                Intrinsics.checkNotNull(root);
                // Create the directory if it doesn't exist.
                if (!root.exists()) {
                    // If the folder cannot be created, the dialog closes with no message.
                    if (!root.mkdirs()) {
                        fragment.dismiss();
                        return;
                    }
                }
                File ringtoneFile = new File(root, ringtone.fileName);
                // check before create a music file to prevent overwriting the old file
                boolean success = false;
                // An existing file with the same name is reused rather than rewritten, and it
                // still counts as success.
                if (!ringtoneFile.exists()) {
                    try {
                        boolean created = ringtoneFile.createNewFile();
                        try (InputStream input = fragment.requireActivity().getAssets().open("ringtones/" + ringtone.fileName);
                             OutputStream output = new FileOutputStream(ringtoneFile)) {
                            Intrinsics.checkNotNullExpressionValue(input, "open(...)");
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = input.read(buf)) > 0) {
                                output.write(buf, 0, len);
                            }
                            output.flush();
                        }
                        // Success requires createNewFile to have made the file.
                        success = created;
                    } catch (IOException e) {
                        // A failed copy leaves no partial file for a later click to reuse, and the
                        // outer catch shows the error message.
                        ringtoneFile.delete();
                        throw e;
                    }
                } else {
                    success = true;
                }
                if (!success) {
                    fragment.dismiss();
                    return;
                }
                // Scan and publish the new file.
                fragment.requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(ringtoneFile)));
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                Intrinsics.checkNotNull(uri);
                // Save the name and description of a sound file into a content values instance.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, ringtone.fileName);
                values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                // Remove the music from database if it is existing
                // Insert it into the database
                resolver.delete(uri, MediaStore.MediaColumns.DATA + " = ?", new String[]{ringtoneFile.getAbsolutePath()});
                // From here uri refers to the newly inserted row, and the default sound below is
                // set from it.
                uri = resolver.insert(uri, values);
                // Set the file as the default sound for the chosen target.
                switch (ringtoneTarget) {
                    case CALLS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_RINGTONE, uri);
                        break;
                    case NOTIFICATIONS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_NOTIFICATION, uri);
                        break;
                    case ALARMS:
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.requireActivity(), RingtoneManager.TYPE_ALARM, uri);
                        break;
                }
                MainVM vm = fragment.getMainVM();
                String message = fragment.getString(R.string.operation_completed_successfully);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                vm.setAction(new ResultMessage(message));
            }
        } catch (IOException e) {
            e.printStackTrace();
            MainVM vm = fragment.getMainVM();
            String message = fragment.getString(R.string.operation_completed_with_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            vm.setAction(new ResultMessage(message));
        }
        // Reached after success and after an IOException. The early returns dismiss the dialog themselves.
        fragment.dismiss();
    }
}
